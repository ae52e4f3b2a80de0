/*
 * Gets a HomeRepository by Dagger field injection in its constructor, so the field is set before
 * any call. It returns the repository's instant-info Flowable for a maxId cursor unchanged.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class InstantInfoViewModel {

    @Inject
    HomeRepository homeRepository;


    public InstantInfoViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<InstantInfo>>> getInstantInfo(String maxId){
        return homeRepository.getInstantInfo(maxId);
    }

}
