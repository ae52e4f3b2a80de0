/*
 * Builds request parameter maps for the news, video and strategy endpoints and passes them to
 * repositories that Dagger injects in the constructor. The returned Flowables come straight from
 * the repositories, except getStrategyCategory, which renames some category titles before passing
 * the result on. NewsDataFragment uses getNewsList and getVideoList.
 */
package com.pelberen.app.news.fragment;

import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;
import com.pelberen.entity.Banner;
import com.pelberen.entity.New;
import com.pelberen.entity.NewDetail;
import com.pelberen.entity.Result;
import com.pelberen.entity.StrategyCategory;
import com.pelberen.entity.Video;
import com.pelberen.manager.QuotationManager;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NewsDataViewModel {
    @Inject
    HomeRepository homeRepository;
    @Inject
    NewsRepository newsRepository;

    public NewsDataViewModel() {
        // Injecting in the constructor sets both repository fields before any method can use them;
        // each instance builds its own component.
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<List<New>>> getNewsList(String page, String id_2) {
        HashMap<String, String> param1 = new HashMap<>();
        // Article pages hold 20 items and always send type "2".
        param1.put("num", "20");
        param1.put("page", page);
        param1.put("type", "2");
        param1.put("catid", id_2);

        return newsRepository.getNewsList(param1);
    }

    public Flowable<Result<NewDetail>> getNewDetail(String postid) {
        return newsRepository.getNewDetail(postid);
    }

    public Flowable<Result<List<Video>>> getVideoList(String page, String id_2) {
        HashMap<String, String> param = new HashMap<>();
        // Asks for up to 100 videos per page; the fragment only ever requests page 1.
        param.put("num", "100");
        param.put("page", page);
        param.put("catid", id_2);

        return newsRepository.getVideoList(param);
    }

    public Flowable<Result<List<Banner>>> getBanner() {
        return homeRepository.getBanner("9");
    }

    public Flowable<Result<List<StrategyCategory>>> getStrategyCategory(String id) {
        // Successful results have matching titles rewritten in place; failed results pass through
        // unchanged.
        return newsRepository.getStrategyCategory(id).map(result -> {
            if (result.isSuccess()) {
                List<StrategyCategory> datas = result.getValue();

                QuotationDelegate quotationDelegate = ARouteApi.getQuotationDelegate();
                // Titles equal to QuotationManager's gold or silver name are swapped for the
                // delegate's names. With no delegate, the titles stay as they are.
                if (quotationDelegate != null) {//替换金、银品种名称
                    for (int i = 0; i < datas.size(); i++) {
                        if (datas.get(i).getTitle().equals(QuotationManager.getGoldName(true))) {
                            datas.get(i).setTitle(quotationDelegate.provideGoldName());
                        } else if (datas.get(i).getTitle().equals(QuotationManager.getSilverName(true))) {
                            datas.get(i).setTitle(quotationDelegate.provideSilverName());
                        }
                    }
                }
            }
            return result;
        });
    }

    public Flowable<Result<List<New>>> getStrategyList(String id) {
        HashMap<String, String> param = new HashMap<>();
        // Uses the same news-list request as getNewsList, but for a single item on page 1 and
        // without the type parameter.
        param.put("num", "1");
        param.put("page", "1");
        param.put("catid", id);
        return newsRepository.getNewsList(param);
    }
}
