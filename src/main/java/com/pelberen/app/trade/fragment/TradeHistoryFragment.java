/*
 * Shows one of three lists chosen by the type argument: 0 is paged trade history, 1 is pending
 * orders and any other value is held positions. Pull-to-refresh and the loading view's retry both
 * reset offset and go through requestByType(). Only type 0 registers load-more, which moves offset
 * forward in steps of 20. The pending and hold lists are fetched whole and replace the adapter
 * data when they come back non-empty.
 */
package com.pelberen.app.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeHistoryBinding;
import com.pelberen.app.mine.adapter.TradeHistoryAdapter;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class TradeHistoryFragment extends BaseFragment {
    private FragmentTradeHistoryBinding binding;
    private TradeHistoryViewModel tradeHistoryViewModel;
    /**
     * Row offset of the next history page, always a multiple of 20; only type 0 uses it.
     */
    public int offset = 0;
    /**
     * Set by pull-to-refresh and cleared by retry. A failed first load shows the error screen only
     * when this is false, so a failed pull keeps the current rows.
     */
    private boolean isRefresh;
    private int type;
    private TradeHistoryAdapter tradeHistoryAdapter;

    /**
     * The type goes into the arguments so it survives fragment recreation; initView reads it back
     * with 0 as the default.
     */
    public static TradeHistoryFragment newInstance(int type) {
        TradeHistoryFragment fragment = new TradeHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_history, container, false);
        return binding;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type", 0);

        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                offset = 0;
                requestByType();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            offset = 0;
            requestByType();
        });
    }

    @Override
    public void initData() {
        tradeHistoryViewModel = new TradeHistoryViewModel();
        // The adapter receives the same type as the request, so its rows match the list being
        // fetched.
        tradeHistoryAdapter = new TradeHistoryAdapter(type);
        tradeHistoryAdapter.bindToRecyclerView(binding.rv);

        if (type == 0) {
            tradeHistoryAdapter.setOnLoadMoreListener(() -> {
                // Starting from 0, the second page is requested with offset 20 and the third with
                // offset 40.
                offset += 20;
                requestByType();
            });
        }

        requestByType();
    }

    private void requestByType() {
        // Any type other than 0 or 1 falls through to the hold list.
        if (type == 0) {
            getTradeHistory();
        } else if (type == 1) {
            getMyPending();
        } else {
            getMyHold();
        }
    }

    private void getMyHold() {
        tradeHistoryViewModel.getMyHold().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // An empty result shows the empty state, and a non-empty one replaces all rows at
                // once because this list is not paged.
                if (result.getValue().size() == 0) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();
                    tradeHistoryAdapter.replaceData(result.getValue());
                }
            } else {
                // The error screen appears only for a retry or the first load; a failed
                // pull-to-refresh just shows the toast.
                if (!isRefresh) {
                    binding.loadingview.showError();
                }
                ToastUtil.show(result.getMessage());
            }
            binding.ptr.refreshComplete();
        });
    }

    private void getMyPending() {
        tradeHistoryViewModel.getMyPending().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                if (result.getValue().size() == 0) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();
                    tradeHistoryAdapter.replaceData(result.getValue());
                }
            } else {
                if (!isRefresh) {
                    binding.loadingview.showError();
                }
                ToastUtil.show(result.getMessage());
            }
            binding.ptr.refreshComplete();
        });
    }

    public void getTradeHistory() {
        tradeHistoryViewModel.getTradeHistory(offset).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                // Only an empty first page counts as no data. An empty later page takes the else
                // branch and, since 0 is below 20, just ends load-more.
                if (offset == 0 && result.getValue().size() == 0) {
                    binding.loadingview.showNoData();
                } else {
                    binding.loadingview.showContent();

                    if (offset == 0) {
                        tradeHistoryAdapter.replaceData(result.getValue());
                    } else {
                        tradeHistoryAdapter.addData(result.getValue());
                    }
                    if (result.getValue().size() < 20) {
                        tradeHistoryAdapter.loadMoreEnd();
                    } else {
                        tradeHistoryAdapter.loadMoreComplete();
                    }
                }

            } else {
                if (offset == 0 && !isRefresh) {
                    binding.loadingview.showError();
                }
                // A failed load-more winds offset back by 20, for example from 40 to 20, so the
                // next attempt refetches the same page.
                if (offset > 0) {
                    offset -= 20;
                    tradeHistoryAdapter.loadMoreFail();
                }
                ToastUtil.show(result.getMessage());
            }
            // Called on every response, so the pull header stops whether the request succeeded or
            // not.
            binding.ptr.refreshComplete();
        });
    }
}
