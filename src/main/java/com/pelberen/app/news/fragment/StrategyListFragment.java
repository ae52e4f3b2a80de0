/*
 * Shows a paged list of strategy items for the id given to newInstance, with a header view,
 * pull-to-refresh, a retry view and load-more. Each trigger sets page and calls getNewsList, whose
 * result replaces the list on page 1 and appends on later pages; the first request waits until the
 * fragment is first visible.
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
import com.pelberen.app.news.NewsDetailActivity;
import com.pelberen.app.news.adapter.StrategyAdapter;
import com.pelberen.app.view.CustomLoadMoreView;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class StrategyListFragment extends BaseFragment {
    private FragmentRvRefreshBinding binding;

    private StrategyAdapter strategyAdapter;

    private NewsDataViewModel newsDataViewModel;

    private String id;
    /**
     * Counts from 1; load-more increments it before requesting and a failed load-more steps it
     * back.
     */
    private int page = 1;
    /**
     * True only for pull-to-refresh, so a failed first page then keeps the current list instead of
     * showing the error view.
     */
    private boolean isRefresh;

    public static StrategyListFragment newInstance(String id) {
        StrategyListFragment fragment = new StrategyListFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // Falls back to "0" when no id argument was set.
        id = getArguments().getString("id", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Stops a sideways swipe from starting a pull-to-refresh.
        binding.ptr.disableWhenHorizontalMove(true);
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getNewsList();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getNewsList();
        });
    }

    @Override
    public void initData() {
        newsDataViewModel = new NewsDataViewModel();

        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.header_strategy, null, false);

        strategyAdapter = new StrategyAdapter();
        strategyAdapter.bindToRecyclerView(binding.rv);
        strategyAdapter.addHeaderView(headView);
        strategyAdapter.setLoadMoreView(new CustomLoadMoreView());
        strategyAdapter.setOnItemClickListener((adapter, view, position) -> {
            NewsDetailActivity.startActivityForStrategy(getActivity(), strategyAdapter.getItem(position).getId());
        });
        strategyAdapter.setOnLoadMoreListener(() -> {
            page++;
            getNewsList();
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getNewsList();
    }

    /**
     * Fewer than 10 items ends load-more and 10 or more keeps it enabled, so 7 items on page 3
     * calls loadMoreEnd; refreshComplete runs after every response.
     */
    private void getNewsList() {
        newsDataViewModel.getNewsList(page + "", id)
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        if (page == 1 && result.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            if (page == 1) {
                                strategyAdapter.replaceData(result.getValue());
                            } else {
                                strategyAdapter.addData(result.getValue());
                            }

                            if (result.getValue().size() < 10) {
                                strategyAdapter.loadMoreEnd();
                            } else {
                                strategyAdapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // A failed first page shows the error view unless it came from a pull, a
                        // failed later page undoes the increment, and every failure shows the
                        // server message.
                        if (page == 1 && !isRefresh) {
                            binding.loadingview.showError();
                        } else if (page > 1) {
                            page--;
                            strategyAdapter.loadMoreFail();
                        }
                        ToastUtil.show(result.getMessage());
                    }
                    binding.ptr.refreshComplete();
                });
    }
}
