/*
 * Lists the user's pending orders inside AssetsFragment. The parent pushes data in through
 * setPendingList and setError, and pushes quotes in through setMarsQuotation. mPendingList is
 * shared with PendingAdapter, so updates change the list in place and then notify the adapter.
 * Tapping cancel either cancels right away or first asks for confirmation, depending on the
 * quick-trade preference. initView assumes this fragment sits inside AssetsFragment, which sits
 * inside TradeFragment. The methods the parent calls return early until initView has created the
 * adapter.
 */
package com.pelberen.app.trade.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentPendingBinding;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.trade.adapter.PendingAdapter;
import com.pelberen.app.trade.dialog.CancelOrderSuccessDialog;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyPendingFragment extends BaseFragment {
    private FragmentPendingBinding binding;
    /**
     * This is the same list object handed to PendingAdapter, so it is only changed in place and
     * never replaced; otherwise the adapter would keep showing the old list.
     */
    private final List<OrderData> mPendingList = new ArrayList<>();
    private PendingAdapter pendingAdapter;
    private AssetsFragment assetsFragment;
    private CancelOrderSuccessDialog successDialog;
    private TradeFragment tradeFragment;
    private AssetsViewModel viewModel;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pending, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        // Both casts assume this fragment sits inside AssetsFragment inside TradeFragment. Any
        // other parent throws ClassCastException here.
        assetsFragment = (AssetsFragment) getParentFragment();
        tradeFragment = (TradeFragment) assetsFragment.getParentFragment();
        successDialog = new CancelOrderSuccessDialog(getActivity());
        // The success dialog's buy action switches TradeFragment to its first tab.
        successDialog.setOnBuyClick((index) -> {
            tradeFragment.switchFragment(0);
        });
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        ((TextView) emptyView.findViewById(R.id.tv_noDate)).setText("您尚无商品挂单");
        // Turning off change animations stops the frequent quote-driven notifyItemChanged calls
        // from cross-fading rows.
        RecyclerView.ItemAnimator itemAnimator = binding.rv.getItemAnimator();
        if (itemAnimator != null) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        pendingAdapter = new PendingAdapter(mPendingList);
        pendingAdapter.bindToRecyclerView(binding.rv);
        pendingAdapter.setEmptyView(emptyView);
        // With quick trade on, a tap on cancel goes straight to cancelOrder. Otherwise a
        // confirmation dialog runs it when the user confirms.
        pendingAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_cancel) {
                if (PreferenceUtil.isQuickTrade()) {
                    cancelOrder(position);
                } else {
                    AskOrderDialog askOrderDialog = new AskOrderDialog(getActivity());
                    askOrderDialog.setTips("是否确认撤单？");
                    askOrderDialog.setOnSureListener(() -> {
                        cancelOrder(position);
                    });
                    askOrderDialog.show();
                }
            }
        });
    }

    /**
     * Returns early on an empty list. The order is looked up by position in mPendingList, and its
     * ticket is sent as a string. On success it shows the dialog and asks AssetsFragment to fetch
     * pending orders again. On failure it only shows the error message.
     */
    private void cancelOrder(int position) {
        if (mPendingList.size() == 0) {
            return;
        }
        OrderData orderData = mPendingList.get(position);
        progressUtil.showProgress();
        viewModel.cancel(orderData.ticket + "").compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                successDialog.show();
                assetsFragment.getMyPending();
            } else {
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    @Override
    public void initData() {
        viewModel = new AssetsViewModel();
    }

    /**
     * Ignores a null list, and ignores calls before initView has built the adapter. Otherwise it
     * replaces the contents in place and switches from the loading or error view to the list.
     */
    public void setPendingList(List<OrderData> heldList) {
        if (heldList == null || pendingAdapter == null) {
            return;
        }
        mPendingList.clear();
        mPendingList.addAll(heldList);
        pendingAdapter.notifyDataSetChanged();
        binding.llLoading.setVisibility(View.GONE);
        binding.llError.setVisibility(View.GONE);
        binding.rv.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before the adapter exists. Otherwise it hides both the loading view and the
     * list and shows the error view.
     */
    public void setError() {
        if (pendingAdapter == null) {
            return;
        }
        binding.llLoading.setVisibility(View.GONE);
        binding.llError.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }

    /**
     * The retry button shows the loading view again and asks the parent AssetsFragment to reload
     * its data.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.tv_refresh) {
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.llError.setVisibility(View.GONE);
            ((AssetsFragment) getParentFragment()).reloadData();
        }
    }

    /**
     * Ignores null quotes, and ignores quotes that arrive before the view is built.
     */
    public void setMarsQuotation(Quotation info) {
        if (info == null || pendingAdapter == null) {
            return;
        }
        // Every order whose symbol matches the quote code is updated, so several orders on one
        // symbol all refresh from a single quote.
        for (OrderData orderData : mPendingList) {
            if (orderData.symbol.equals(info.code)) {
                // order types 2 and 4 are priced at the sell quote, all others at the buy quote
                if (orderData.cmd == 2 || orderData.cmd == 4) {
                    orderData.closePrice = info.sell;
                } else {
                    orderData.closePrice = info.buy;
                }
                pendingAdapter.notifyItemChanged(mPendingList.indexOf(orderData));
            }
        }
    }

    /**
     * Rebinds every row on resume, so the rows show the current contents of mPendingList.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingAdapter != null) {
            pendingAdapter.notifyDataSetChanged();
        }
    }
}
