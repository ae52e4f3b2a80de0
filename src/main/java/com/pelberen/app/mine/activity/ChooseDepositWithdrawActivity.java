/*
 * Lets the user choose between deposit, withdrawal and transaction history. On each resume it
 * reloads user info and shows the bank name and, when a card exists, its last four characters.
 * Deposit and withdrawal both go through AccountManager.toChurujin with different codes, and each
 * logs the same analytics event with a different type value.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityChooseWithdrawDepositBinding;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

/**
 * 入金or出金
 */
public class ChooseDepositWithdrawActivity extends BaseActivity {
    /**
     * Created in initData and dereferenced in onResume, so initData has to run before the first
     * resume.
     */
    private MineViewModel viewModel;
    private ActivityChooseWithdrawDepositBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChooseDepositWithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_withdraw_deposit);
        binding.setContext(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        viewModel = new MineViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so bank details edited on screens opened from here show up on
        // return.
        viewModel.getUserInfo()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    // A failed request leaves the previous texts and visibility unchanged.
                    if (result.isSuccess()) {
                        binding.tvBank.setText(result.getValue().getBankName());
                        String card = result.getValue().getBankCard();
                        if (!TextUtils.isEmpty(card)) {
                            binding.llBankCard.setVisibility(View.VISIBLE);
                            // Keeps only the last four characters. For example, 6222020200112233
                            // is shown as (2233).
                            card = card.substring(card.length() - 4, card.length());
                            binding.tvCard.setText("(" + card + ")");
                        } else {
                            binding.llBankCard.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void onClick(View v) {
        int id = v.getId();
        // Deposit passes 2 to toChurujin but logs type "1". Withdrawal passes 1 and logs type "2",
        // so the two codes run opposite to each other.
        if (id == R.id.iv_deposit) {
            AccountManager.getInstance().toChurujin(this, 2);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", "1");
            MobclickAgentUtil.onEvent(this, "30014", map);
        } else if (id == R.id.iv_withdraw) {
            AccountManager.getInstance().toChurujin(this, 1);
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("type", "2");
            MobclickAgentUtil.onEvent(this, "30014", map2);
        } else if (id == R.id.tv_trans_history) {
            // Opens the money-flow history without logging any event.
            startActivity(MoneyFlowActivity.class);
        }
    }
}
