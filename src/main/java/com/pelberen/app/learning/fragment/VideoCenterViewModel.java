/*
 * Wraps the home and news repositories behind calls that return Flowable results for banners,
 * video categories, paged video lists and single videos. The constructor runs the Dagger
 * component, so both repositories are set before any method is called.
 */
package com.pelberen.app.learning.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Result;
import com.pelberen.entity.Video;
import com.pelberen.entity.VideoCategory;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class VideoCenterViewModel {

    @Inject
    HomeRepository homeRepository;
    @Inject
    NewsRepository newsRepository;

    public VideoCenterViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner("179");
    }

    public Flowable<Result<List<Video>>> getVideoCenterList(String page, String id) {
        HashMap<String, String> params = new HashMap<>();
        // Each page asks for up to 100 videos of the given category, and page is passed through as
        // text.
        params.put("num", "100");
        params.put("page", page);
        params.put("catid", id);
        return newsRepository.getVideoCenterList(params);
    }

    public Flowable<Result<List<VideoCategory>>> getVideoCategory() {
        return newsRepository.getVideoCategory();
    }

    public Flowable<Result<Video>> getVideo(String id) {
        return newsRepository.getVideo(id);
    }
}
