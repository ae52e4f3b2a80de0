/*
 * Shows a paged list of account money movements for a date range and a movement type, with
 * pull-to-refresh, load-more, type and time filter popups, and a cancel action on list entries.
 * The fields page, startTime, endTime and type hold the current query. Filters, refreshes, retries
 * and cancels all write to these fields, reset page, and call getFlow, which reads them when the
 * request is built. before() writes through binding, so dataBinding() must run first. initData()
 * creates the view models that getFlow() needs, so no fetch may start before it.
 */
package com.pelberen.app.trade.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityMoneyFlowBinding;
import com.pelberen.app.mine.activity.DepositViewModel;
import com.pelberen.app.mine.adapter.MoneyFlowAdapter;
import com.pelberen.app.trade.pop.FlowTimeFilterPop;
import com.pelberen.app.trade.pop.FlowTypeFilterPop;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class MoneyFlowActivity extends BaseActivity {

    private ActivityMoneyFlowBinding binding;
    private MoneyFlowViewModel moneyFlowViewModel;
    private DepositViewModel depositViewModel;
    private FlowTimeFilterPop flowTimeFilterPop;
    private FlowTypeFilterPop flowTypeFilterPop;
    private MoneyFlowAdapter adapter;
    /**
     * Row offset, not a page number: it moves in steps of 20, the page size fixed in
     * MoneyFlowViewModel, so requests ask for rows from 0, 20, 40 and so on, sent as startIndex.
     */
    public int page = 0;
    private String endTime;
    private String startTime;
    /**
     * Defaults to "Deposit" unless the launching intent carries a non-empty "type" extra.
     * "Withdraw" and "Deposit" get their own header labels, and any other value shows the reward
     * label.
     */
    private String type = "Deposit";
    /**
     * Set to true by pull-to-refresh and to false by the loading view's retry, and left unchanged
     * by other loads. While true, a failed first-page load keeps the current list instead of
     * switching to the error view.
     */
    private boolean isRefresh;

    /**
     * Passes the movement type in the "type" extra, which before() reads back.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, MoneyFlowActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(MoneyFlowActivity.this, R.layout.activity_money_flow);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // Both bounds start as today's date in yyyy-MM-dd, so the first load covers one day.
        // MoneyFlowViewModel adjusts the end bound before sending it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        endTime = sdf.format(calendar.getTime());
        startTime = sdf.format(calendar.getTime());
        if (type.equals("Withdraw")) {
            binding.tvType.setText(getString(R.string.withdraw));
        } else if (type.equals("Deposit")) {
            binding.tvType.setText(getString(R.string.deposit));
        } else {
            binding.tvType.setText(getString(R.string.money_flow_reward));
        }
    }

    @Override
    public void initView() {
        flowTimeFilterPop = new FlowTimeFilterPop(MoneyFlowActivity.this);
        flowTypeFilterPop = new FlowTypeFilterPop(MoneyFlowActivity.this);
        flowTypeFilterPop.setDefaultType(type);
        binding.rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Pull-to-refresh and the loading view's retry both restart from offset 0. They differ
        // only in isRefresh, which decides whether a first-page failure shows the error view.
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
                        @Override
                        public void onRefreshBegin(PtrFrameLayout frame) {
                            isRefresh = true;
                            page = 0;
                            getFlow();
                        }
        });
        binding.loadingview.setOnRefreshListener(() -> {
            isRefresh = false;
            page = 0;
            getFlow();
        });
        // The callback parameters shadow the fields, so the new range is stored through this
        // before refetching from offset 0.
        flowTimeFilterPop.setOnSureClick((startTime, endTime, desc) -> {
            progressUtil.showProgress();
            this.startTime = startTime;
            this.endTime = endTime;
            page = 0;
            getFlow();
            binding.tvTime.setText(desc);
        });
        flowTypeFilterPop.setOnSureClick((type) -> {
            progressUtil.showProgress();
            MoneyFlowActivity.this.type = type;
            page = 0;
            getFlow();
            if (type.equals("Withdraw")) {
                binding.tvType.setText(getString(R.string.withdraw));
            } else if (type.equals("Deposit")) {
                binding.tvType.setText(getString(R.string.deposit));
            } else {
                binding.tvType.setText(getString(R.string.money_flow_reward));
            }
        });
        // The dismiss listeners undo the highlight that onClick applied to the matching header
        // when it opened the popup.
        flowTimeFilterPop.setOnDismissListener(() -> {
            binding.tvTime.setTextColor(ContextCompat.getColor(MoneyFlowActivity.this, R.color.f6));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });
        flowTypeFilterPop.setOnDismissListener(() -> {
            binding.tvType.setTextColor(ContextCompat.getColor(MoneyFlowActivity.this, R.color.f6));
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_normal, 0);
        });
    }

    @Override
    public void initData() {
        depositViewModel = new DepositViewModel();
        moneyFlowViewModel = new MoneyFlowViewModel();
        adapter = new MoneyFlowAdapter();
        adapter.bindToRecyclerView(binding.rv);
        // Advances the offset by one page before fetching. getFlow steps it back by 20 if that
        // request fails, so the next load-more asks for the same rows again.
        adapter.setOnLoadMoreListener(() -> {
            page += 20;
            getFlow();
        });
        // The entry's agent order number is sent as the withdrawal id to cancel.
        adapter.setOnCancelLisntener((flow) -> {
            withdrawCancel(flow.getAgentOrderNo());
        });
        getFlow();
    }

    /**
     * Shows a toast with the outcome, then reloads from offset 0 in both cases so the list shows
     * the entry's updated state.
     */
    private void withdrawCancel(String withdrawId) {
        progressUtil.showProgress();
        depositViewModel.withdrawCancel(withdrawId).compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                ToastUtil.show("出金申请取消成功");
            } else {
                ToastUtil.show(result.getMessage());
            }
            page = 0;
            getFlow();
            progressUtil.closeProgress();
        });
    }

    public void getFlow() {
        // Captures the offset this request was made for. A reply that arrives after page has
        // changed is dropped. Example: load-more sets page to 20, then a filter resets it to 0;
        // the late reply for offset 20 sees 20 != 0 and returns without touching the list.
        final int requestPage = page;
        moneyFlowViewModel.getCashFlow(page + "", startTime, endTime, type, "0").compose(bindToLifecycle()).subscribe(result -> {
            if (requestPage != page) {
                return;
            }
            if (result.isSuccess()) {
                // Only an empty first page shows the no-data view. An empty later page takes the
                // else branch, appends nothing and ends load-more, because 0 < 20.
                if (page == 0 && result.getValue().list.size() == 0) {
                    binding.loadingview.showNoData(getString(R.string.money_flow_no_data));
                } else {
                    binding.loadingview.showContent();
                    if (page == 0) {
                        adapter.replaceData(result.getValue().list);
                    } else {
                        adapter.addData(result.getValue().list);
                    }
                    // A short page marks the end. For example, 13 rows ends load-more, while
                    // exactly 20 rows keeps it enabled, even if the next request comes back empty.
                    if (result.getValue().list.size() < 20) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                    }
                }
            } else {
                // On a first-page failure the error view is shown unless a pull-to-refresh is
                // running. A failed load-more rolls the offset back so a retry requests the same
                // rows.
                if (page == 0 && !isRefresh) {
                    binding.loadingview.showError();
                }
                if (page > 0) {
                    page -= 20;
                    adapter.loadMoreFail();
                }
                ToastUtil.show(result.getMessage());
            }
            // Runs for both success and failure, so the progress dialog and the pull-to-refresh
            // header always close once a reply is handled.
            progressUtil.closeProgress();
            binding.ptr.refreshComplete();
        });
    }

    /**
     * Highlights the tapped header with the primary color and the selected arrow, then opens its
     * popup under the filter bar. The dismiss listeners set in initView restore the header.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_time) {
            binding.tvTime.setTextColor(ContextCompat.getColor(MoneyFlowActivity.this, R.color.colorPrimary));
            binding.tvTime.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
            flowTimeFilterPop.showAsDropDown(binding.llFilter);
        } else if (id == R.id.ll_type) {
            binding.tvType.setTextColor(ContextCompat.getColor(MoneyFlowActivity.this, R.color.colorPrimary));
            binding.tvType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.flow_arrow_selected, 0);
            flowTypeFilterPop.showAsDropDown(binding.llFilter);
        }
    }

}
