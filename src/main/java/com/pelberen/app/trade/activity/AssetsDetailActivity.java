/*
 * Shows live account figures by polling AssetsViewModel.getAccount once at start and then every
 * second on a single-thread scheduler. Each poll writes straight into the binding created by
 * dataBinding. For that reason onDestroy shuts the scheduler down before it unbinds and clears the
 * binding. A failed poll or a null account leaves the previous figures on screen. onClick shows
 * per-figure explanations in one shared TipDialog or hands off to AccountManager.toChurujin.
 */
package com.pelberen.app.trade.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAssetsDetailBinding;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.Arith;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;

import java.util.Date;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AssetsDetailActivity extends BaseActivity {

    private ActivityAssetsDetailBinding binding;

    private AssetsViewModel assetsViewModel;

    private TipDialog tipDialog;

    /**
     * Owns the one-second polling; created in initData and set back to null in onDestroy.
     */
    private ScheduledExecutorService scheduledThreadPool;

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assets_detail);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Date stamp set once at creation; it does not advance while the screen stays open.
        binding.tvTime.setText(DateUtil.getTimeYYYYMMDDEN(new Date()));
        tipDialog = new TipDialog(this);
    }


    @Override
    public void initData() {
        assetsViewModel = new AssetsViewModel();
        // The first fetch runs immediately rather than waiting for the scheduler's first tick one
        // second later.
        getAccount();
        scheduledThreadPool = Executors.newScheduledThreadPool(1);
        // Fixed rate, starting after one second and repeating each second. With a single thread,
        // ticks never run concurrently; an overrunning tick delays the next.
        scheduledThreadPool.scheduleAtFixedRate(this::getAccount, 1, 1, TimeUnit.SECONDS);
    }

    public void onClick(View view) {
        int id = view.getId();

        // Each icon sets its own title and description on the shared dialog before showing it.
        if (id == R.id.iv_profit) {
            tipDialog.setTitle(getString(R.string.asset_detail_float));
            tipDialog.setContent(getString(R.string.asset_detail_float_des));
            tipDialog.show();
        } else if (id == R.id.iv_balance) {
            tipDialog.setTitle(getString(R.string.asset_detail_balance));
            tipDialog.setContent(getString(R.string.asset_detail_balance_des));
            tipDialog.show();
        } else if (id == R.id.iv_credit) {
            tipDialog.setTitle(getString(R.string.asset_detail_credit));
            tipDialog.setContent(getString(R.string.asset_detail_credit_des));
            tipDialog.show();
        } else if (id == R.id.iv_promise_money) {
            tipDialog.setTitle(getString(R.string.asset_detail_promise_money_2));
            tipDialog.setContent(getString(R.string.asset_detail_promise_money_2_des));
            tipDialog.show();
        } else if (id == R.id.tv_churujin) {//出入金
            // The second argument, 0, is passed through as is.
            AccountManager.getInstance().toChurujin(this, 0);
        }
    }

    /**
     * Each call opens a new lifecycle-bound subscription, and every successful result overwrites
     * the texts written by the one before.
     */
    private void getAccount() {
        assetsViewModel.getAccount().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess()) {
                TradingAccountData account = result.getValue();
                if (account != null) {
                    binding.tvEquity.setText(FloatUtils.format(account.equity));
                    binding.tvUsedMargin.setText(FloatUtils.format(account.margin));
                    binding.tvTotalFreeMargin.setText(FloatUtils.format(account.marginFree));
                    // Credit is written twice: once wrapped in full-width parentheses after the
                    // include-credit label, once as a plain number.
                    binding.tvCredit.setText(String.format("（%s%s）", getString(R.string.asset_detail_include_credit), FloatUtils.format(account.credit)));
                    binding.tvCredit1.setText(FloatUtils.format(account.credit));
                    binding.tvFl.setText(FloatUtils.format(account.fL));
                    binding.tvBalance.setText(FloatUtils.format(account.balance));
                    binding.tvUsedMargin.setText(FloatUtils.format(account.margin));

                    // Dividing by a zero margin on doubles would give Infinity or NaN, so the
                    // ratio text keeps its previous value when margin is 0.
                    if (account.margin == 0) {
                        return;
                    }

                    // Example: equity 1500 and margin 500 give 3.0, times 100 is 300, shown as the
                    // label, the formatted 300 and a percent sign; %% is the format escape for
                    // that sign.
                    binding.tvFreeMarginRisk.setText(String.format("%s%s%%", getString(R.string.asset_detail_promise_money_2), FloatUtils.format(Arith.mul(account.equity / account.margin, 100))));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // shutdownNow cancels future ticks and interrupts one in progress. It runs before the
        // binding is nulled so no new poll is scheduled against a cleared binding.
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
            scheduledThreadPool = null;
        }

        binding.unbind();
        binding = null;
    }
}
