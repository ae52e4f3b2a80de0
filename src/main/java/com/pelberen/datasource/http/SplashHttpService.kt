/*
 * Retrofit interface: getAppConfig defaults to a JSON URL named by the APP_CONFIG metadata value,
 * and getContent sends a timeOut header of 3 that TimeoutInterceptor applies as seconds.
 */
package com.pelberen.datasource.http

import com.pelberen.entity.AppConfig
import com.pelberen.entity.Result
import com.pelberen.util.AppUtil

import io.reactivex.Flowable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface SplashHttpService {

    @GET
    fun getAppConfig(
        @Url url: String = "https://appconfig.example/${AppUtil.getMetaDataValue("APP_CONFIG")}.json"
    ): Flowable<Result<AppConfig>>

    @GET
    @Headers("timeOut:3")
    fun getContent(@Url url: String): Flowable<Result<Any>>
}
