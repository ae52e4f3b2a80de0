/*
 * Shows the user's trade history as a paged list, filtered by a date range and product codes, with
 * summed volume and profit in a header. Every load sets page and isRefresh and then calls
 * getTradeHistory(), whether it comes from first open, pull-to-refresh, the loading view's retry,
 * either filter popup or load-more. getTradeHistory() replaces the adapter data when page is 1 and
 * appends otherwise. The filter popups write startTime, endTime and codes, which later page loads
 * reuse. calculateAll() redraws the totals from the last successful bundle.
 */
package com.pelberen.app.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeHistoryAllBinding;
import com.pelberen.app.mine.adapter.TradeHistoryAllAdapter;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.pop.FlowProductTypeFilterPopForTradeHis;
import com.pelberen.app.trade.pop.FlowTimeFilterPopForTradeHis;
import com.pelberen.entity.TradeHistory;
import com.pelberen.entity.TradeHistoryBundle;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TradeHistoryAllFragment extends BaseFragment {
    private FragmentTradeHistoryAllBinding binding;
    private TradeHistoryViewModel tradeHistoryViewModel;
    /**
     * One-based page number. Load-more advances it, and a failed load-more steps it back.
     */
    public int page = 1;
    /**
     * True for pull-to-refresh and filter changes, false for the loading view's retry. A failed
     * first page shows the error screen only when this is false, so existing rows stay visible
     * after a failed pull.
     */
    private boolean isRefresh;
    private TradeHistoryAllAdapter tradeHistoryAdapter;
    private FlowTimeFilterPopForTradeHis flowTimeFilterPop;
    private FlowProductTypeFilterPopForTradeHis flowProductTypeFilterPop;

    /**
     * codes stays null until the product-type popup confirms a choice.
     */
    private String startTime, endTime, codes;
    private final List<TradeHistory> list = new ArrayList<>();
    private TradeHistoryBundle tradeHistoryBundle;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_history_all, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        super.before(savedInstanceState);
        // The default range is the last seven days, including today.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance = Calendar.getInstance();
        endTime = sdf.format(instance.getTime());
        // Calendar is lenient by default, so going back past day 1 rolls into the previous year.
        // On day-of-year 3 the value becomes -3, which resolves to the fourth-to-last day of the
        // previous year.
        instance.set(Calendar.DAY_OF_YEAR, instance.get(Calendar.DAY_OF_YEAR) - 6);
        startTime = sdf.format(instance.getTime());
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                page = 1;
                getTradeHistory();
            }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 1;
            getTradeHistory();
        });

        binding.loadingview.setNoDataDes(getString(R.string.no_data));

        flowTimeFilterPop = new FlowTimeFilterPopForTradeHis(getActivity());
        flowProductTypeFilterPop = new FlowProductTypeFilterPopForTradeHis(getActivity());

        flowTimeFilterPop.setOnSureClick((startTime, endTime, timeStr) -> {
            // Shows a progress indicator until getTradeHistory closes it, which it also does when
            // it returns early with no user.
            progressUtil.showProgress();
            this.startTime = startTime;
            this.endTime = endTime;
            isRefresh = true;
            page = 1;
            getTradeHistory();

            binding.tvTime.setText(timeStr);
        });
        // The type popup changes only codes; the date range chosen earlier is kept.
        flowProductTypeFilterPop.setOnSureClick((typeStr, codeStr) -> {
            progressUtil.showProgress();
            isRefresh = true;
            page = 1;
            this.codes = codeStr;
            getTradeHistory();

            binding.tvType.setText(typeStr);
        });

        // Dismissing a popup, confirmed or not, resets its header label from the highlighted look
        // set in onClick.
        flowTimeFilterPop.setOnDismissListener(() -> {
            binding.tvTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.f6));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });
        flowProductTypeFilterPop.setOnDismissListener(() -> {
            binding.tvType.setTextColor(ContextCompat.getColor(requireContext(), R.color.f6));
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });
    }

    @Override
    public void initData() {
        tradeHistoryViewModel = new TradeHistoryViewModel();
        tradeHistoryAdapter = new TradeHistoryAllAdapter(0);
        tradeHistoryAdapter.bindToRecyclerView(binding.rv);

        // Load-more increments page before requesting. On failure, getTradeHistory decrements it,
        // so the next attempt asks for the same page.
        tradeHistoryAdapter.setOnLoadMoreListener(() -> {
            page++;
            getTradeHistory();
        });

        getTradeHistory();
    }

    public void getTradeHistory() {
        // With no logged-in user no request is made, but the pull-to-refresh and progress
        // indicators are still stopped.
        if (TheApplication.user == null) {
            binding.ptr.refreshComplete();
            progressUtil.closeProgress();
            return;
        }
        tradeHistoryViewModel.getTradeHistoryWithTime(page, startTime, endTime, codes).compose(bindToLifecycle()).subscribe(tradeHistoryBundleResult -> {
            if (tradeHistoryBundleResult.isSuccess()) {
                tradeHistoryBundle = tradeHistoryBundleResult.getValue();
                // An empty first page shows the empty state and still clears the adapter, so rows
                // from an earlier filter do not linger. The totals are recomputed from the new
                // bundle.
                if (page == 1 && tradeHistoryBundleResult.getValue().getResultList().size() == 0) {
                    binding.loadingview.showNoData();
                    list.clear();
                    tradeHistoryAdapter.replaceData(tradeHistoryBundleResult.getValue().getResultList());
                    calculateAll();
                } else {
                    binding.loadingview.showContent();

                    if (page == 1) {
                        list.clear();
                        tradeHistoryAdapter.replaceData(tradeHistoryBundleResult.getValue().getResultList());
                    } else {
                        tradeHistoryAdapter.addData(tradeHistoryBundleResult.getValue().getResultList());
                    }
                    list.addAll(tradeHistoryBundleResult.getValue().getResultList());
                    calculateAll();
                    // A full page holds 20 rows. A shorter page, say 15 rows, is treated as the
                    // last one through loadMoreEnd.
                    if (tradeHistoryBundleResult.getValue().getResultList().size() < 20) {
                        tradeHistoryAdapter.loadMoreEnd();
                    } else {
                        tradeHistoryAdapter.loadMoreComplete();
                    }
                }

            } else {
                if (page == 1 && !isRefresh) {
                    binding.loadingview.showError();
                }
                // Only a failed load-more rolls the page back; for example, a failure on page 3
                // leaves page at 2.
                if (page > 1) {
                    page--;
                    tradeHistoryAdapter.loadMoreFail();
                }
                ToastUtil.show(tradeHistoryBundleResult.getMessage());
            }
            // Runs on success and on failure, so the pull header and the progress indicator close
            // once any response arrives.
            binding.ptr.refreshComplete();
            progressUtil.closeProgress();
        });
    }

    /**
     * Click handler bound through binding.setContext. Each filter row highlights its label before
     * opening its popup under the filter bar.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_time) {
            binding.tvTime.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
            flowTimeFilterPop.showAsDropDown(binding.llFilter);
        } else if (id == R.id.ll_type) {
            binding.tvType.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorPrimary));
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
            flowProductTypeFilterPop.showAsDropDown(binding.llFilter);
        } else if (id == R.id.tvAllProfitQuestion) {
            TipDialog tipDialog = new TipDialog(getActivity());
            tipDialog.setTitle(getString(R.string.warn));
            tipDialog.setContent(getString(R.string.not_include_interest));
            tipDialog.show();
        }
    }

    /**
     * Before any successful load, tradeHistoryBundle is null and both totals show 0.00. Afterwards
     * they show the last bundle's values as they are.
     */
    private void calculateAll() {
        if (tradeHistoryBundle == null) {
            binding.tvAllProfit.setText("0.00");
            binding.tvAllVolume.setText("0.00");
        } else {
            binding.tvAllVolume.setText(String.format("%s", tradeHistoryBundle.getVolume()));

            // A profit of zero also gets a leading plus sign, and negative values keep their own
            // minus.
            if (tradeHistoryBundle.getProfit() >= 0) {
                binding.tvAllProfit.setText(String.format("+%s", tradeHistoryBundle.getProfit()));
            } else {
                binding.tvAllProfit.setText(String.format("%s", tradeHistoryBundle.getProfit()));
            }
        }
    }
}
