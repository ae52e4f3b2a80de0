/*
 * Implements the data source by delegating to the HTTP service and applying MySchedulerTransformer
 * to each stream, then turning any error into Result.fail, so subscribers get failures as items
 * rather than onError.
 */
package com.pelberen.datasource

import com.pelberen.datasource.http.MySchedulerTransformer
import com.pelberen.datasource.http.SplashHttpService
import com.pelberen.entity.AppConfig
import com.pelberen.entity.Result

import io.reactivex.Flowable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplashRepository @Inject constructor(private val service: SplashHttpService) : SplashDataSource {
    override fun getAppConfig(): Flowable<Result<AppConfig>> =
        service.getAppConfig()
            .compose(MySchedulerTransformer())
            .onErrorReturn { Result.fail(it) }

    override fun getContent(url: String): Flowable<Result<Any>> = service
        .getContent(url)
        .compose(MySchedulerTransformer())
        .onErrorReturn { Result.fail(it) }

}
