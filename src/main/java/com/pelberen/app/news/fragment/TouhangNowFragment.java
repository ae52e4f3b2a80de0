/*
 * Shows a list of positions loaded from the view model, filters it by one of five tabs, and keeps
 * prices live from pushed quotes. A fetch fills datas, keeping only items whose currency code is
 * among the known quotes when any exist. It then sorts the list and hands a filtered subset to the
 * adapter. A tab click only changes typeIndex and reruns the filter over datas. Quote pushes
 * arrive over EventBus while the fragment is resumed or visible, and they update matching items in
 * place.
 */
package com.pelberen.app.news.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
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
import com.pelberen.app.databinding.FragmentTouhangNowBinding;
import com.pelberen.app.news.adapter.TouhangNowAdapter;
import com.pelberen.entity.TouhangNow;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NonConstantResourceId")
public class TouhangNowFragment extends BaseFragment {
    /**
     * Tab views in index order, so entry i is the tab for typeIndex i; initView refills it for
     * each new view and onDestroyView clears it.
     */
    private final List<TextView> textViewList = new ArrayList<>();
    /**
     * Unfiltered master list shared by the fetch, the tab filter and the push handler; filterData
     * derives each tab's rows from it and onRecv mutates its items.
     */
    private final List<TouhangNow.DataBean> datas = new ArrayList<>();
    private TouhangNowAdapter adapter;
    private TodayDataViewModel viewModel;
    /**
     * Selected tab, 0 to 4: all, codes containing USD, codes without USD, and the two order-status
     * filters.
     */
    private int typeIndex = 0;
    private FragmentTouhangNowBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_now, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void onDestroyView() {
        // Without this, a recreated view would append five more tabs after the stale ones, and
        // typeIndex would keep pointing at the old views.
        textViewList.clear();
        binding.rv.setAdapter(null);
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        ((SimpleItemAnimator) binding.rv.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        textViewList.add(binding.tv1);
        textViewList.add(binding.tv2);
        textViewList.add(binding.tv3);
        textViewList.add(binding.tv4);
        textViewList.add(binding.tv5);
        // This runs before initData creates the adapter, so here it only paints the tab indicators
        // and the guard in switchType skips filtering.
        switchType();
    }

    @Override
    public void initData() {
        adapter = new TouhangNowAdapter();
        binding.rv.setAdapter(adapter);
        viewModel = new TodayDataViewModel();
        getTouhangNow();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv1:
                typeIndex = 0;
                break;
            case R.id.tv2:
                typeIndex = 1;
                break;
            case R.id.tv3:
                typeIndex = 2;
                break;
            case R.id.tv4:
                typeIndex = 3;
                break;
            case R.id.tv5:
                typeIndex = 4;
                break;
        }
        // An unmatched id leaves typeIndex unchanged but still repaints the tabs and refilters.
        switchType();
    }

    public void switchType() {
        for (TextView item : textViewList)
            item.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_normal, 0, 0, 0);
        // Every tab is reset to the normal circle first, so only the selected one shows the
        // selected drawable.
        textViewList.get(typeIndex).setCompoundDrawablesWithIntrinsicBounds(R.drawable.circle_selected, 0, 0, 0);
        // There is nothing to filter before the first successful fetch or before initData; the
        // fetch calls filterData itself once data arrives.
        if (datas.size() == 0 || adapter == null) return;
        filterData();
    }

    private void filterData() {
        adapter.clearShow();
        //全部
        if (typeIndex == 0)
            adapter.replaceData(datas);
        //美元
        else if (typeIndex == 1) {
            List<TouhangNow.DataBean> cur = new ArrayList<>();
            for (TouhangNow.DataBean b : datas)
                if (b.getCurrency_code().contains("USD")) cur.add(b);
            adapter.replaceData(cur);
        }
        //非美元
        else if (typeIndex == 2) {
            List<TouhangNow.DataBean> cur = new ArrayList<>();
            for (TouhangNow.DataBean b : datas)
                if (!b.getCurrency_code().contains("USD")) cur.add(b);
            adapter.replaceData(cur);
        }
        //持单
        else if (typeIndex == 3) {
            List<TouhangNow.DataBean> cur = new ArrayList<>();
            for (TouhangNow.DataBean b : datas)
                if (!TextUtils.isEmpty(b.getOrder_status()) && b.getOrder_status().contains("开仓"))
                    cur.add(b);
            adapter.replaceData(cur);
        }
        //挂单
        else if (typeIndex == 4) {
            List<TouhangNow.DataBean> cur = new ArrayList<>();
            for (TouhangNow.DataBean b : datas)
                if (!TextUtils.isEmpty(b.getOrder_status()) && b.getOrder_status().contains("挂单"))
                    cur.add(b);
            adapter.replaceData(cur);
        }
        // Jumps back to the top because the new subset may be shorter than the previous scroll
        // position.
        binding.rv.scrollToPosition(0);
    }

    @SuppressLint("SetTextI18n")
    public void getTouhangNow() {
        viewModel.getTouhangNow()
                .compose(bindToLifecycle())
                .subscribe((result) -> {
                    // Failed responses and empty data leave datas and the shown list untouched, so
                    // the last good result stays on screen.
                    if (result.isSuccess() && result.getValue().getData() != null && result.getValue()
                            .getData()
                            .size() != 0) {
                        datas.clear();
                        //根据行情列表数据
                        if (!QuotationManager.getAllQuotes()
                                .isEmpty()) {
                            // Keeps only items whose currency code equals some known quote's code,
                            // in response order; for codes A, B, C and quotes B, C, D, datas
                            // becomes B, C. The break stops at the first match, so a code repeated
                            // in the quote list still adds the item once.
                            for (int i = 0; i < result.getValue()
                                    .getData()
                                    .size(); i++)
                                for (int j = 0; j < QuotationManager.getAllQuotes()
                                        .size(); j++) {
                                    if (result.getValue()
                                            .getData()
                                            .get(i)
                                            .getCurrency_code()
                                            .equals(QuotationManager.getAllQuotes()
                                                    .get(j).code)) {
                                        datas.add(result.getValue()
                                                .getData()
                                                .get(i));
                                        break;
                                    }
                                }
                        } else {
                            // With no quotes known yet, every item is kept unfiltered.
                            datas.addAll(result.getValue()
                                    .getData());
                        }
                        // Sorting uses the items' natural order and runs before filterData, so
                        // every tab shows the same relative order.
                        Collections.sort(datas);
                        filterData();
                        binding.tvUpdateTime.setText("最后更新时间:" + result.getValue()
                                .getTime());
                    }
                });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            // Registration follows visibility as well as resume and pause, so pushes stop while
            // the fragment is hidden inside a resumed host.
            EventBusReg();
        } else {
            EventBusUnreg();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBusReg();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusUnreg();
    }

    //行情更新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        if (datas.size() == 0) return;
        // There is no break, so every item with the pushed code is updated, not just the first.
        for (TouhangNow.DataBean b : datas)
            if (pushInfo.code.equals(b.getCurrency_code())) {
                b.setMarketPrice(pushInfo.last);
                b.setLastClose(pushInfo.lastClose);
                // The position comes from the adapter's current list rather than datas, because
                // the adapter may be showing a filtered subset.
                adapter.notifyItemChanged(adapter.getData().indexOf(b));
            }
    }
}
