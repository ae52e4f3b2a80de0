/*
 * Shows a paged list of announcements fetched through NewsDataViewModel under category "79".
 * Pull-to-refresh and the loading view's retry both reset the page to 1. The adapter's load-more
 * raises it by one. Every path funnels into getNewsList, which drops stale replies, then replaces
 * or appends rows and switches between the content, no-data and error views.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAnnouncementBinding;
import com.pelberen.app.mine.adapter.AnnouncementAdapter;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class AnnouncementActivity extends BaseActivity {

    private ActivityAnnouncementBinding binding;
    private NewsDataViewModel newsDataViewModel;
    private AnnouncementAdapter adapter;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_announcement);
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Keeps sideways swipes from starting the pull-to-refresh gesture.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getNewsList();
            }
        });
        // A retry from the loading view restarts from the first page, the same as a pull.
        binding.loadingview.setOnRefreshListener(() -> {
            page = 1;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();
        adapter = new AnnouncementAdapter();
        // Attaches the adapter to the list. From then on, load-more bumps page by one and fetches
        // the next page.
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
        getNewsList();

    }

    /**
     * The page being requested, where 1 means a fresh load that replaces the list. It is raised by
     * load-more, reset by refresh, and stepped back when a later page fails.
     */
    private int page = 1;

    private void getNewsList() {
        // Captures the page at request time. If a refresh resets page from 3 to 1 while page 3 is
        // still loading, the late page-3 reply fails the check below and is ignored.
        final int requestedPage = page;
        // The page number is sent as a string, e.g. "2".
        newsDataViewModel.getNewsList(requestedPage + "", "79")
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (requestedPage != page) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // An empty first page shows the no-data view. An empty later page ends
                        // paging.
                        if (page == 1 && result.getValue() == null) {
                            binding.loadingview.showNoData();
                        } else if (result.getValue() == null) {
                            adapter.loadMoreEnd();
                        } else {
                            binding.loadingview.showContent();
                            if (page == 1) {
                                adapter.replaceData(result.getValue());
                            } else {
                                adapter.addData(result.getValue());
                            }

                            // Fewer than 20 items marks the last page. For example, 12 items end
                            // paging, while exactly 20 leave load-more open for another request.
                            if (result.getValue().size() < 20) {
                                adapter.loadMoreEnd();
                            } else {
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Only a failed first page swaps in the error view. A failed later page
                        // keeps the list, marks load-more failed and steps the page back.
                        if (page == 1) {
                            binding.loadingview.showError();
                        } else {
                            adapter.loadMoreFail();
                            page--;
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    // Ends the pull indicator for every reply that passed the staleness check,
                    // whether it succeeded or failed.
                    binding.ptr.refreshComplete();
                });
    }
}
