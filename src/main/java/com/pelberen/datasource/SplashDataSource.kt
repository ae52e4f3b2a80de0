/*
 * Contract for fetching the app configuration and URL content as Result streams.
 */
package com.pelberen.datasource

import com.pelberen.entity.AppConfig
import com.pelberen.entity.Result

import io.reactivex.Flowable

interface SplashDataSource {
    fun getAppConfig(): Flowable<Result<AppConfig>>
    fun getContent(url: String): Flowable<Result<Any>>
}
