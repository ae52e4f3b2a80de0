/*
 * Shows one news category as a paged article list, with a horizontal video strip added as the
 * list's header, and loads both through NewsDataViewModel. initView reads the "id" and "videoId"
 * arguments and wires pull-to-refresh and the loading view's retry. initData builds the view model
 * and both adapters. The fetch methods use fields set in both, so both must run before
 * onFragmentFirstVisible starts the first load. The fields page and isRefresh are shared by the
 * refresh, retry and load-more handlers, and getNewsList reads them to decide how to show each
 * result.
 */
package com.pelberen.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.learning.adapter.InvestLearningVideoAdapter;
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.ArticleAdapter;
import com.pelberen.app.view.CustomLoadMoreView;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.HashMap;

/**
 * app对应的新闻首页
 */
public class NewsDataFragment extends BaseFragment {

    private FragmentRvRefreshBinding binding;
    private NewsDataViewModel newsDataViewModel;
    /**
     * One-based page of the article list: refresh and retry reset it to 1, load-more raises it
     * before the request, and a failed later page lowers it again.
     */
    private int page = 1;
    private ArticleAdapter articleAdapter;
    private InvestLearningVideoAdapter videoAdapter;
    /**
     * Category id from the "id" argument, defaulting to "0"; it is sent as catid for both the
     * article list and the analytics event.
     */
    private String id_2;
    /**
     * True only while a pull-to-refresh started the load, so a failed first page keeps the current
     * content and only shows a toast instead of the error view.
     */
    private boolean isRefresh;
    private String videoId;

    /**
     * Without a videoId argument, initView falls back to "0" for the video request.
     */
    public static NewsDataFragment newInstance(String id1) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id1);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NewsDataFragment newInstance(String id1, String videoId1) {
        NewsDataFragment fragment = new NewsDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id1);
        bundle.putString("videoId", videoId1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // getArguments is only non-null when the fragment was created through newInstance.
        id_2 = getArguments().getString("id", "0");
        videoId = getArguments().getString("videoId", "0");

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        // Stops horizontal drags, such as swipes on the video strip in the header, from starting a
        // pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
                getVideoList();
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            // Retry from the loading view clears isRefresh, so a failure here shows the error view
            // again.
            isRefresh = false;
            page = 1;
            getNewsList();
            getVideoList();
        });

        //友盟统计
        HashMap<String, String> map = new HashMap<>();
        map.put("catid", id_2);
        MobclickAgentUtil.onEvent(getActivity(), "40002", map);
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();

        // Inflated with no parent; addHeaderView below attaches it above the articles.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_invest_learning, null, false);
        RecyclerView rvVideo = headerView.findViewById(R.id.rv);
        rvVideo.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        videoAdapter = new InvestLearningVideoAdapter(videoId);
        videoAdapter.bindToRecyclerView(rvVideo);

        articleAdapter = new ArticleAdapter();
        articleAdapter.bindToRecyclerView(binding.rv);
        articleAdapter.addHeaderView(headerView);
        articleAdapter.setLoadMoreView(new CustomLoadMoreView());
        articleAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivity(getActivity(), articleAdapter.getItem(position).getId());
        });
        articleAdapter.setOnLoadMoreListener(() -> {
            // Raising page before the request lets getNewsList treat any page above 1 as an
            // append.
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        // The first load runs with isRefresh false, so a failed first page shows the error view.
        getNewsList();
        getVideoList();
    }

    private void getNewsList() {
        newsDataViewModel.getNewsList("" + page, id_2)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // An empty first page shows the no-data state; an empty later page falls
                        // through to the else branch, appends nothing and ends load-more because 0
                        // is below 10.
                        if (page == 1 && result.getValue().size() == 0)
                            binding.loadingview.showNoData();
                        else {
                            binding.loadingview.showContent();
                            if (page == 1)
                                articleAdapter.replaceData(result.getValue());
                            else
                                articleAdapter.addData(result.getValue());

                            // A page with fewer than 10 items counts as the last one. For example,
                            // 7 items call loadMoreEnd and 20 items call loadMoreComplete.
                            if (result.getValue().size() < 10)
                                articleAdapter.loadMoreEnd();
                            else articleAdapter.loadMoreComplete();
                        }
                    } else {
                        if (page == 1 && !isRefresh)
                            binding.loadingview.showError();
                        // Rolling back keeps the page number in step with the loaded data: if page
                        // 3 fails, page returns to 2, and the next load-more asks for 3 again.
                        if (page > 1) {
                            page--;
                            articleAdapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    // Runs for every result, success or not, so the pull-to-refresh indicator
                    // never stays open.
                    binding.ptr.refreshComplete();
                });
    }

    private void getVideoList() {
        newsDataViewModel.getVideoList("1", videoId)//固定取第一页
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A failed or empty video result leaves the strip's current items in place.
                    if (result.isSuccess() && result.getValue().size() != 0) {
                        // Reverses the server's list in place before it replaces the adapter's
                        // data.
                        Collections.reverse(result.getValue());//倒序
                        videoAdapter.replaceData(result.getValue());
                    }
                });
    }
}
