package com.pelberen.ad

import android.content.Context
import io.reactivex.Observable

/**
 * 获取设备 OAID（移动安全联盟匿名设备标识）。
 * The identifier comes from the vendor's MSA identity service, which this build does not link, so
 * every request ends in a failure Result and callers keep no OAID. The native msaoaidsec library
 * is loaded by TheApplication, not here.
 *
 * @param listener 结果回调，可为 null；结果同时由 getOAID 返回的流发出
 */
class OaidHelper(private val listener: ((Result<String>) -> Unit)?) {

    /**
     * 发出一次结果：成功为 OAID，失败带原因
     */
    fun getOAID(context: Context): Observable<Result<String>> {
        return Observable.fromCallable {
            val result: Result<String> =
                Result.failure(UnsupportedOperationException("OAID service unavailable for ${context.packageName}"))
            listener?.invoke(result)
            result
        }
    }
}
