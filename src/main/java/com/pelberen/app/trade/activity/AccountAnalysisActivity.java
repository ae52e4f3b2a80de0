/*
 * Loads an account-analysis summary once through AssetsViewModel and renders it into the
 * data-bound layout. initData subscribes with bindToLifecycle. A successful value goes to setData,
 * and a failure only shows the returned message as a toast. setData either shows a tip instead of
 * figures, fills the profit, long/short and trade-analysis sections, or hides the data panel when
 * any section cannot be read. onClick explains the floating-profit figures in a shared TipDialog.
 */
package com.pelberen.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAccountAnalyseBinding;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;

public class AccountAnalysisActivity extends BaseActivity {

    /**
     * Created in dataBinding; every view access in setData goes through it, so setData depends on
     * dataBinding having run.
     */
    private ActivityAccountAnalyseBinding binding;

    private AssetsViewModel viewModel;

    /**
     * One dialog reused for every explanation; title and content are overwritten before each show.
     */
    private TipDialog tipDialog;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_analyse);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        tipDialog = new TipDialog(this);
    }

    @Override
    public void initData() {
        viewModel = new AssetsViewModel();
        // The request is made once per initData call; nothing here refreshes the figures
        // afterwards.
        viewModel.getAccountAnalysis().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                setData(result.getValue());
            }else {
                ToastUtil.show(result.getMessage());
            }
        });

    }

    /**
     * A null info, or a null nested section such as getProfitInfo(), throws inside the try and
     * ends in the catch rather than escaping.
     */
    private void setData(AccountAnalysisInfo info){
        try {
            // With a total below 10, e.g. 9, only the tip is shown and no figure is written; 10 or
            // more falls through and fills every section.
            if (info.getTotal() < 10){
                binding.llData.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
                return;
            }

            // Both visibilities are set explicitly, so the result does not depend on the layout's
            // initial state.
            binding.tvTip.setVisibility(View.GONE);
            binding.llData.setVisibility(View.VISIBLE);

            //收益概况
            binding.tvTotalFl.setText(FloatUtils.format(info.getTotalPL()));
            binding.tvAvFl.setText(FloatUtils.format(info.getAvgPL()));
            // Counts are concatenated with the analyse_stock suffix string.
            binding.tvProfitOrder.setText(info.getProfitInfo().profitNum + getString(R.string.analyse_stock));
            binding.tvLossOrder.setText(info.getProfitInfo().lossNum + getString(R.string.analyse_stock));
            // winRate is treated as a fraction: 0.625 becomes 62.5 before formatting, then a
            // percent sign is appended.
            binding.tvWinRate.setText(FloatUtils.format(info.getProfitInfo().winRate * 100) + "%");
            binding.tvBestTrade.setText(FloatUtils.format(info.getProfitInfo().maxProfit));
            binding.tvWorstTrade.setText(FloatUtils.format(info.getProfitInfo().maxLoss));
            binding.tvLastReturnsRate.setText(FloatUtils.format(info.getProfitInfo().lastDayPL));
            binding.tvTotalProfit.setText(FloatUtils.format(info.getProfitInfo().totalProfit));
            binding.tvTotalLoss.setText(FloatUtils.format(info.getProfitInfo().totalLoss));
            binding.tvProfitLossRate.setText(info.getProfitInfo().profitToLoss);

            //多空统计
            binding.tvLongOrder.setText(info.getLongShortInfo().longNum + getString(R.string.analyse_stock));
            binding.tvShortOrder.setText(info.getLongShortInfo().shortNum + getString(R.string.analyse_stock));
            binding.tvLongShortPreference.setText(info.getLongShortInfo().volumePreference);
            binding.tvLongOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().longPL));
            binding.tvShortOrderTotalPl.setText(FloatUtils.format(info.getLongShortInfo().shortPL));
            binding.tvLongShortProfitStatistic.setText(info.getLongShortInfo().profitPreference);

            //交易分析
            binding.tvMaxOpen.setText(FloatUtils.format(info.getTradeInfo().maxOpenVolume) + getString(R.string.analyse_hand));

            binding.tvMinOpen.setText(FloatUtils.format(info.getTradeInfo().minOpenVolume) + getString(R.string.analyse_hand));
            binding.tvAvOpen.setText(FloatUtils.format(info.getTradeInfo().avgOpenVolume) + getString(R.string.analyse_hand));
            // Time fields are shown exactly as received, without reformatting.
            binding.tvLongestOpenTime.setText(info.getTradeInfo().maxTime);
            binding.tvShortestOpenTime.setText(info.getTradeInfo().minTime);
            binding.tvAvOpenTime.setText(info.getTradeInfo().avgTime);
        }catch (Exception e){
            // Any failure while reading a section is logged and the whole panel hidden. Texts
            // already written stay set but are not visible, and the tip's visibility is left as it
            // was.
            RDLog.heyJ("incomplete account analysis data: " + e);
            binding.llData.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        // Both question icons share one explanation text.
        if (id == R.id.tv_total_fl_question || id == R.id.tv_av_fl_question) {//累计浮盈
            tipDialog.setTitle(getString(R.string.warn));
            tipDialog.setContent(getString(R.string.not_include_interest));
            tipDialog.show();
        }
    }
}
