/*
 * Reads a per-request "timeOut" header and, if present, applies its value in seconds as connect,
 * read and write timeouts for that call; other requests proceed unchanged.
 */
package com.pelberen.dagger.module

import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class TimeoutInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val timeOut = request.header("timeOut")
        return timeOut?.let {
            // A non-numeric header value makes toInt throw NumberFormatException.
            val timeLimit = it.toInt()
            chain
                .withConnectTimeout(timeLimit, TimeUnit.SECONDS)
                .withReadTimeout(timeLimit, TimeUnit.SECONDS)
                .withWriteTimeout(timeLimit, TimeUnit.SECONDS)
                .proceed(request)
        } ?: chain.proceed(request)
    }
}
