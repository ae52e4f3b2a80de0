/*
 * Runs the withdrawal screen. It shows the account, name and bank card tail, works out the
 * withdrawable balance, and checks the typed USD amount against the server limits and that
 * balance. It then submits a withdrawal or cancels one. initData starts three separate requests
 * (local user info, account assets, withdraw limits), and the amount watcher does nothing until
 * the limits arrive. The submit button reads the warning row's visibility as the check result and
 * may show one caution dialog before the real apply call.
 */
package com.pelberen.app.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityWithdrawNativeBinding;
import com.pelberen.app.mine.dialog.WithdrawFailDialog;
import com.pelberen.app.mine.dialog.WithdrawSuccessDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.WithdrawConfig;
import com.pelberen.entity.event.DepositEvent;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class WithdrawActivity extends BaseActivity {

    private ActivityWithdrawNativeBinding binding;

    private MineViewModel mineViewModel;
    private DepositViewModel depositViewModel;
    private UserInfo mUserInfo;
    private WithdrawConfig withdrawConfig;

    private WithdrawSuccessDialog withdrawSuccessDialog;
    /**
     * Set only by a successful apply. While it is empty, the success dialog's cancel does nothing.
     */
    private String withdrawId;
    private WithdrawFailDialog withdrawFailDialog;
    private TipDialog tipDialog;

    //出金金额
    private float amount;

    //可用于出金金额
    private double balance;

    /**
     * Taken from the account data. A positive value adds the credit caution to the submit tip.
     */
    private double credit;

    //出金是否满足弹窗显示条件
    private boolean isShowTips = true;

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {

        binding.topbar.setOnRightIvClickListener(() -> H5ForServiceActivity.startActivity(WithdrawActivity.this, getString(R.string.service_online)));

        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // With no limits loaded, neither amount nor the warning row changes;
                // getWithdrawConfig re-sets the text later so this check runs again.
                if (withdrawConfig == null) {
                    return;
                }

                // Each edit re-arms the caution, so a changed amount has to pass the tip again
                // before it is applied.
                isShowTips = true;

                try {

                    // The whole field is parsed. Empty or non-numeric text throws and lands in the
                    // catch, which shows the invalid-amount warning and leaves amount at its
                    // previous value.
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());

                    // Limits are checked before the balance. Example: with limits 50 to 5000 and a
                    // balance of 100, typing 30 shows the range warning and typing 200 shows the
                    // over-balance warning.
                    if (amount < withdrawConfig.getOutMinimum() || amount > withdrawConfig.getOutMaximum()) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(String.format("%s%s（USD）%s%s（USD）", getString(R.string.withdraw_lowest_money), withdrawConfig.getOutMinimum(), getString(R.string.withdraw_highest_money), withdrawConfig.getOutMaximum()));
                    } else if (amount > balance) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText("输入金额超过可取金额，请重新输入");
                    } else {
                        binding.llWarn.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon appears only while the field has text.
                if (TextUtils.isEmpty(binding.etMoneyUsd.getText().toString())) {
                    binding.ivDel.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivDel.setVisibility(View.VISIBLE);
                }
            }
        });

        withdrawSuccessDialog = new WithdrawSuccessDialog(this);
        withdrawSuccessDialog.setOnClickListener(new WithdrawSuccessDialog.OnClickListener() {
            @Override
            public void onCancel() {
                // Without an id no apply has succeeded, so there is nothing to cancel.
                if (TextUtils.isEmpty(withdrawId)) {
                    return;
                }
                withdrawCancel();
            }

            @Override
            public void onSure() {
                WithdrawActivity.this.finish();
                // Opens the money flow screen with the "Withdraw" argument after closing this one.
                MoneyFlowActivity.startActivity(WithdrawActivity.this, "Withdraw");
            }
        });

        withdrawFailDialog = new WithdrawFailDialog(this);

        // One caution dialog is reused; onClick only changes its content.
        tipDialog = new TipDialog(this);
        tipDialog.setTitle(getString(R.string.warn));
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();

        // The three requests finish in any order. Submit stays blocked until both user info and
        // limits are set.
        getUserInfo();
        getAccountAsset();
        getWithdrawConfig();

    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_balance_question) {
            // A new help dialog is built on each tap, separate from the caution dialog field.
            TipDialog tipDialog = new TipDialog(this);
            tipDialog.setTitle(getString(R.string.withdraw_available2));
            tipDialog.setContent(getString(R.string.withdraw_available_tip));
            tipDialog.show();
        } else if (id == R.id.tv_sure) {
            // Submit does nothing until user info and limits have loaded and some amount is typed.
            if (mUserInfo == null
                    || withdrawConfig == null
                    || TextUtils.isEmpty(binding.etMoneyUsd.getText().toString())) {
                return;
            }

            // The watcher's warning row serves as the check result, so any visible warning blocks
            // the apply.
            if (binding.llWarn.getVisibility() == View.VISIBLE) {
                return;
            }

            // The first press after an edit may show a caution instead of applying. Amounts under
            // 50 get withdraw_t1, plus withdraw_t2 when credit is positive. Amounts of 50 or more
            // get withdraw_t2 only when credit is positive, and otherwise apply at once. Example:
            // with amount 30 and credit 0, the first press shows withdraw_t1 and the second press
            // calls withdrawApply.
            if (isShowTips) {
                if (amount < 50) {
                    if (credit > 0) {
                        tipDialog.setContent(getString(R.string.withdraw_t1) + getString(R.string.withdraw_t2));
                    } else {
                        tipDialog.setContent(getString(R.string.withdraw_t1));
                    }
                    tipDialog.show();
                    isShowTips = false;
                } else {
                    if (credit > 0) {
                        tipDialog.setContent(getString(R.string.withdraw_t2));
                        tipDialog.show();
                        isShowTips = false;
                    } else {
                        withdrawApply();
                    }
                }
            } else {
                withdrawApply();
            }
        } else if (id == R.id.tv_cjguide) {
            // The page address is built from the host registered under "WEB".
            H5Activity.startActivity(this, getString(R.string.deposit_guide), HostInfo.getHost("WEB") + "/app/cjlc.html");
        } else if (id == R.id.tv_bank) {
            startActivity(UserinfoActivity.class);
        } else if (id == R.id.iv_del) {
            // Clearing the field fires the watcher, which shows the invalid-amount warning once
            // limits are loaded and hides the delete icon.
            binding.etMoneyUsd.setText("");
        }
    }

    /**
     * 获取本地userinfo
     */
    private void getUserInfo() {
        // A null emission leaves mUserInfo null, which keeps submit blocked.
        mineViewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userinfo -> {
            if (userinfo != null) {
                this.mUserInfo = userinfo;
                binding.tvAccount.setText(mUserInfo.getTranAccount());
                binding.tvName.setText(mUserInfo.getRealName());
                String card = mUserInfo.getBankCard();
                // Keeps the last four characters, or the whole string if it is shorter. Example:
                // "12345678" gives "5678", "123" gives "123", and a null card gives an empty tail.
                String cardTail = card == null ? "" : card.substring(Math.max(0, card.length() - 4));
                binding.tvBank.setText(String.format("%s（%s）", mUserInfo.getBankName(), cardTail));
            }
        });
    }

    private void getAccountAsset() {
        progressUtil.showProgress();
        mineViewModel.getAccount().compose(bindToLifecycle()).subscribe(tradingAccountDataResult -> {
            progressUtil.closeProgress();
            try {
                // A failed result or missing value shows the server message. Balance then stays 0,
                // so any positive amount shows the over-balance warning.
                TradingAccountData tradingAccountData = tradingAccountDataResult.getValue();
                if (!tradingAccountDataResult.isSuccess() || tradingAccountData == null) {
                    ToastUtil.show(tradingAccountDataResult.getMessage());
                    return;
                }

                credit = tradingAccountData.credit;

                // Credit is added and then subtracted, so it cancels out, leaving fL + balance −
                // 1.4 × margin. Example: fL 10, balance 500, credit 100 and margin 50 give
                // 10+500+100−50 = 560, minus 100 = 460, minus 20 = 440.
                double _balance = Arith.sub(Arith.add(Arith.add(tradingAccountData.fL, tradingAccountData.balance), tradingAccountData.credit), tradingAccountData.margin) - tradingAccountData.credit - tradingAccountData.margin * 0.4f;

                binding.tvBalance.setText(FloatUtils.formatWithComma(_balance));

                // Text typed before this point was checked against the earlier balance and is only
                // checked again on the next edit.
                balance = _balance;
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * 获取出金配置
     */
    private void getWithdrawConfig() {
        depositViewModel.getWithdrawConfig().compose(bindToLifecycle()).subscribe(withdrawConfigResult -> {
            // If this fails, withdrawConfig stays null, so the watcher stays inert and submit
            // stays blocked.
            if (withdrawConfigResult.isSuccess()) {
                withdrawConfig = withdrawConfigResult.getValue();
                String typed = binding.etMoneyUsd.getText().toString();
                if (!TextUtils.isEmpty(typed)) {
                    // Setting the same text again fires the watcher, so input typed before the
                    // limits arrived gets checked now. setSelection puts the cursor back at the
                    // end.
                    binding.etMoneyUsd.setText(typed);
                    binding.etMoneyUsd.setSelection(typed.length());
                }
            }
        });
    }

    /**
     * 出金申请
     */
    private void withdrawApply() {

        progressUtil.showProgress();
        // The amount is sent as String.valueOf of the float. Example: 120.5 becomes "120.5" and
        // 100 becomes "100.0".
        depositViewModel.withdrawApply(mUserInfo.getTranAccount(), String.valueOf(amount)).compose(bindToLifecycle()).subscribe(it -> {
            if (it.isSuccess()) {
                // The returned id is kept so the success dialog's cancel can revoke this request.
                withdrawId = it.getValue();
                withdrawSuccessDialog.show();
            } else {
                withdrawFailDialog.setTip(it.getMessage());
                withdrawFailDialog.show();
            }
            // Progress closes after either branch, once the result has been shown.
            progressUtil.closeProgress();
        });

    }

    /**
     * 取消出金申请
     */
    private void withdrawCancel() {
        progressUtil.showProgress();
        depositViewModel.withdrawCancel(withdrawId).compose(bindToLifecycle()).subscribe(it -> {
            if (it.isSuccess()) {
                // On success the toast shows the result's value, not its message.
                ToastUtil.show(it.getValue());
                withdrawSuccessDialog.dismiss();
            } else {
                ToastUtil.show(it.getMessage());
            }
            progressUtil.closeProgress();
        });
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Posts a DepositEvent on every exit, whether or not a withdrawal was made, before the
        // normal teardown.
        EventBus.getDefault().post(new DepositEvent());
        super.onDestroy();
    }
}
