package com.pelberen.app.base;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.SplashRepository;
import com.pelberen.entity.AppConfig;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * 启动页：拉取 App 配置，探测域名是否可用。
 */
public class SplashViewModel {

    @Inject
    SplashRepository splashRepository;

    public SplashViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<AppConfig>> getAppConfig() {
        return splashRepository.getAppConfig();
    }

    /**
     * A GET with a 3 s timeout. Errors arrive as a failed Result whose throwable tells a network
     * failure (IOException) from a server that answered.
     */
    public Flowable<Result<Object>> getContent(String url) {
        return splashRepository.getContent(url);
    }
}
