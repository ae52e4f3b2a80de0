/*
 * Lists money-flow records, withdrawals or deposits over a date range, in pages of 20 with
 * pull-to-refresh, retry, load-more and a filter popup. All these paths set page and call getFlow,
 * which takes responses only from the latest request and appends or replaces rows depending on
 * whether it asked for offset 0.
 */
package com.pelberen.app.trade.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityTransHistoryBinding;
import com.pelberen.app.mine.adapter.MoneyFlowAdapter;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel;
import com.pelberen.app.trade.pop.FlowFilterPop;
import com.pelberen.util.ToastUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 流水记录
 */
public class TransHistoryActivity extends BaseActivity {


    private ActivityTransHistoryBinding binding;
    private String startTime;
    private String endTime;
    /**
     * Withdraw(出金)
     * Deposit(入金)
     */
    private String type;
    public static final String WITHDRAW="Withdraw";
    public static final String DEPOSIT="Deposit";

    private MoneyFlowAdapter adapter;
    /**
     * Start offset of the next block of 20 rows. Every refresh or filter change resets it to 0.
     */
    public int page = 0;

    private MoneyFlowViewModel moneyFlowViewModel;
    private FlowFilterPop flowFilterPop;
    /**
     * Increases with every getFlow call; only the result of the latest call is applied.
     */
    private int requestSeq = 0;
    @Override
    public void before(Bundle savedInstanceState) {

        // The default filter covers the last twelve months up to today with type Withdraw, both
        // formatted as yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar=Calendar.getInstance();
        this.endTime=simpleDateFormat.format(calendar.getTime());
        calendar.add(Calendar.MONTH,-12);
        this.startTime=simpleDateFormat.format(calendar.getTime());
        this.type=WITHDRAW;
    }

    @Override
    public void initView() {
        flowFilterPop =new FlowFilterPop(this);
        binding.rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page=0;
                getFlow();
            }
        });

        binding.loadingview.setOnRefreshListener(() -> {
            page=0;
            getFlow();

        });

        binding.topbar.setOnRightTvClickListener(() -> {
            flowFilterPop.showAsDropDown(binding.topbar);

        });

        // A confirmed filter replaces the range and type and restarts from offset 0; the progress
        // shown here closes in getFlow's handler.
        flowFilterPop.setOnSureClick((startTime, endTime, type) -> {
            progressUtil.showProgress();
            this.startTime=startTime;
            this.endTime =endTime;
            this.type=type;
            page=0;
            getFlow();
        });
    }

    @Override
    public void initData() {
        moneyFlowViewModel=new MoneyFlowViewModel();
        adapter=new MoneyFlowAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnLoadMoreListener(() -> {
            // Advances the offset before the request; a failed load-more rolls it back in getFlow.
            page += 20;
            getFlow();
        });
        getFlow();
    }


    @Override
    public void dataBinding() {
        binding= DataBindingUtil.setContentView(this,R.layout.activity_trans_history);
    }


    public void getFlow(){


        // The offset is captured so the handler knows whether this was a first page even if page
        // changes in the meantime.
        final int reqPage = page;
        final int seq = ++requestSeq;
        moneyFlowViewModel.getCashFlow(page+"",startTime,endTime,type,"0").compose(bindToLifecycle()).subscribe(result -> {
            // A response overtaken by a newer request is dropped entirely, leaving progress and
            // the refresh indicator to the newer response.
            if(seq != requestSeq){
                return;
            }

            if(result.isSuccess()){
              // An empty first page shows the no-data state; an empty later page ends load-more
              // through the size check below.
              if(reqPage == 0 && result.getValue().list.size() == 0){
                  binding.loadingview.showNoData();
              }else{
                  binding.loadingview.showContent();
                  if(reqPage == 0){
                      adapter.replaceData(result.getValue().list);
                  }else{
                      adapter.addData(result.getValue().list);
                  }
                  //分页
                  if(result.getValue().list.size() <20){
                      adapter.loadMoreEnd();
                  }else{
                      adapter.loadMoreComplete();
                  }
              }

            }else{
                if(reqPage == 0){
                    binding.loadingview.showError();
                }else{
                    // Undoes the increment made for this request; for example, a failed load at
                    // offset 40 puts page back to 20, so the next load-more retries offset 40.
                    page = reqPage - 20;
                    adapter.loadMoreFail();
                }
                ToastUtil.show(result.getMessage());
            }
            progressUtil.closeProgress();
            binding.ptr.refreshComplete();
        });

    }

}
