/*
 * Declares banner lookups by category id, shortcuts for the home and video categories, and clear,
 * which returns an untyped Flowable.
 */
package com.pelberen.datasource;

import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

public interface BannerDataSource {
    Flowable clear();

    Flowable<Result<List<Banner>>> getHomeBanner();
    Flowable<Result<List<Banner>>> getVideoBanner();
    Flowable<Result<List<Banner>>> getBannerByCatId(String catId);
}
