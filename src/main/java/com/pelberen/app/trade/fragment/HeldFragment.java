/*
 * Shows the user's held orders in a RecyclerView. It loads nothing itself: the parent passes the
 * list in through setHeldList, reports failure through setError, and forwards pushed quotes
 * through setMarsQuotation, which update the matching rows. Tapping a row opens that order's
 * detail screen, and the refresh button shows the loading state and asks the parent AssetsFragment
 * to reload.
 */
package com.pelberen.app.trade.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentHeldBinding;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.app.trade.adapter.HeldAdapter;
import com.pelberen.entity.OrderDataBean;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;

import java.util.ArrayList;
import java.util.List;

public class HeldFragment extends BaseFragment {

    private FragmentHeldBinding binding;

    /**
     * One list instance shared with the adapter; its contents are replaced in place so the adapter
     * always sees the current orders.
     */
    private final List<OrderData> mHeldList = new ArrayList<>();
    private HeldAdapter heldAdapter;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_held, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, null);
        TextView tv_noData = emptyView.findViewById(R.id.tv_noDate);
        tv_noData.setText(getString(R.string.no_hold));

        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        // Turning off change animations lets rows updated by quote pushes rebind without the
        // cross-fade.
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        heldAdapter = new HeldAdapter(mHeldList);
        heldAdapter.bindToRecyclerView(binding.rv);
        // The adapter shows this view while the list is empty.
        heldAdapter.setEmptyView(emptyView);

        heldAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Ignores taps while the list is empty.
            if (mHeldList.size() == 0) {
                return;
            }

            OrderDataBean orderDataBean = new OrderDataBean(mHeldList.get(position));
            OrderDetailActivity.startActivity(getActivity(), orderDataBean);
        });
    }

    public void setHeldList(List<OrderData> list) {
        // A null list, or a call before initView has created the adapter, is ignored and the
        // loading state stays on screen.
        if (list != null && heldAdapter != null) {
            mHeldList.clear();
            mHeldList.addAll(list);
            heldAdapter.notifyDataSetChanged();
            binding.llLoading.setVisibility(View.GONE);
            binding.llError.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        }
    }

    public void setError() {
        binding.llLoading.setVisibility(View.GONE);
        binding.llError.setVisibility(View.VISIBLE);
        binding.rv.setVisibility(View.GONE);
    }

    public void setMarsQuotation(Quotation info) {
        // QuotationManager updates the held orders that match the pushed quote and refreshes the
        // adapter.
        QuotationManager.changeOrderByPushForHeld(info, mHeldList, heldAdapter);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.tv_refresh) {
            // Shows loading and hides the error, then relies on the parent being an AssetsFragment
            // to fetch the data again.
            binding.llLoading.setVisibility(View.VISIBLE);
            binding.llError.setVisibility(View.GONE);
            ((AssetsFragment) getParentFragment()).reloadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows when the page resumes, since the list may have changed while it was
        // paused.
        if (heldAdapter != null) {
            heldAdapter.notifyDataSetChanged();
        }
    }
}
