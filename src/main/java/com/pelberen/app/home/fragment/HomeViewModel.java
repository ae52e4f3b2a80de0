package com.pelberen.app.home.fragment;

import com.pelberen.app.base.Constants;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.BannerRepository;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.NewsRepository;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.Banner;
import com.pelberen.entity.Cjrl;
import com.pelberen.entity.InstantInfo;
import com.pelberen.entity.New;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DateUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Data of the home page: banners and ads, quotes, headlines, the latest strategy, flash news and
 * today's calendar. Each method builds a new Flowable.
 */
public class HomeViewModel {

    @Inject
    HomeRepository homeRepository;
    @Inject
    QuotationRepository quotationRepository;
    @Inject
    BannerRepository mBannerRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    NewsRepository newsRepository;

    public HomeViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * Loads every symbol's quote, keeps the full list in QuotationManager for the other screens,
     * and hands on only the home symbols (QuotationManager.HOME_CODES, in that order).
     */
    public Flowable<Result<List<QuotationInfo>>> getHomeQuotation() {
        return quotationRepository.getQuotation()
                .map(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        QuotationManager.setAllQuotes(result.getValue());
                        result.setValue(QuotationManager.filterHqForHome(result.getValue()));
                    }
                    return result;
                });
    }

    /**
     * Cached banners first, then the server's. The repository applies no scheduler, so it is
     * applied here.
     */
    public Flowable<Result<List<Banner>>> getBanner() {
        return mBannerRepository.getBannerByCatId(Constants.HOME_BANNER_ID)
                .compose(new MySchedulerTransformer<>());
    }

    public Flowable<Result<List<Banner>>> getFloatAd() {
        return homeRepository.getBanner(Constants.HOME_AD_ID);
    }

    public Flowable<Result<List<Banner>>> getActivities() {
        return homeRepository.getBanner(Constants.HOME_ACTIVITIES_ID);
    }

    /**
     * Ad shown in a result dialog; catid names the dialog.
     */
    public Flowable<Result<List<Banner>>> getOpResultAd(String catid) {
        return homeRepository.getOpResultAd(catid);
    }

    /**
     * The first page of announcements, each marked "公告" for the marquee. A failure gives an
     * empty list.
     */
    public Flowable<List<New>> getHeadLine() {
        HashMap<String, String> param = new HashMap<>();
        param.put("num", "20");
        param.put("page", "1");
        param.put("type", "2");
        param.put("catid", Constants.ANNOUNCEMENT_ID);
        return newsRepository.getNewsList(param)
                .map(result -> {
                    List<New> news = new ArrayList<>();
                    if (result.isSuccess() && result.getValue() != null) {
                        for (New item : result.getValue()) {
                            item.setHeadlineType("公告");
                            news.add(item);
                        }
                    }
                    return news;
                });
    }

    public Flowable<Result<New>> getHomeStrategy() {
        return newsRepository.getHomeStrategy();
    }

    /**
     * The first page of flash news ("0" asks for the newest).
     */
    public Flowable<Result<List<InstantInfo>>> getInstantInfo() {
        return homeRepository.getInstantInfo("0");
    }

    public Flowable<Result<List<Cjrl>>> getTodayData() {
        return homeRepository.getCjrl(DateUtil.getCurrentDate());
    }
}
