/*
 * Runs the native deposit form. The user picks a payment channel, or the first one is chosen
 * automatically, then taps a preset amount or types a USD figure. The typed amount is checked
 * against the channel's minimum and maximum and converted with its exchange rate for display.
 * Confirm sends the account, channel type and amount, parses the returned form into a URL and
 * opens it in a web deposit screen. The fields payment and amount are shared by the text watcher,
 * the two adapters' listeners and depositApply. The warning row's visibility doubles as the form's
 * validity flag.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.databinding.ActivityDepositNativeBinding;
import com.pelberen.app.mine.adapter.PaymentAdapter;
import com.pelberen.app.mine.dialog.RiskDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.DepositDelegate;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.Payment;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.event.DepositEvent;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;
import com.pelberen.util.highlighttext.HighlightStringBuilder;
import com.pelberen.util.highlighttext.MyClickableSpan;
import com.pelberen.util.xml.ParseForm;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 入金
 */
public class DepositActivity extends BaseActivity {

    private ActivityDepositNativeBinding binding;
    private MineViewModel mineViewModel;
    /**
     * Loaded from local storage. While it is null, confirm does nothing.
     */
    private UserInfo mUserInfo;
    private DepositViewModel depositViewModel;
    private DepositUsdAdapter adapter;
    private PaymentAdapter paymentAdapter;
    /**
     * The selected channel. It stays null until getPayments returns or the user picks one, and
     * every amount path returns early while it is null.
     */
    private Payment payment;
    /**
     * The last USD amount parsed or chosen, and the value depositApply submits. A failed parse
     * leaves the old value, but the visible warning then blocks submission.
     */
    private float amount;

    @Override
    public void before(Bundle savedInstanceState) {
    }

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deposit_native);
        binding.setContext(this);
    }

    @Override
    public void initView() {
        // Preset amounts are laid out three per row.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.etMoneyUsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Also fires for the programmatic setText calls in setPaymentText and the preset
                // listener, so those values are validated too.
                if (payment == null) return;

                try {
                    // For a channel with minimum 50 and maximum 5000, typing 20 shows the range
                    // warning. Typing 100 at rate 7 shows 700 with comma grouping. An empty or
                    // non-numeric field throws inside parseFloat, and the catch shows the generic
                    // message.
                    amount = Float.parseFloat(binding.etMoneyUsd.getText().toString());
                    if (amount < payment.getInMinimum() || amount > payment.getInMaximum()) {
                        binding.llWarn.setVisibility(View.VISIBLE);
                        binding.tvWarn.setText(String.format("%s：%s（USD）%s：%s（USD）",
                                getString(R.string.deposit_min_money),
                                payment.getInMinimum(),
                                getString(R.string.deposit_max_money),
                                payment.getInMaximum()));
                    } else {
                        binding.llWarn.setVisibility(View.GONE);
                        // The converted figure updates only on the valid path. While the warning
                        // shows, the previous figure stays.
                        binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(amount * payment.getExchangeRate()));
                    }
                } catch (Exception e) {
                    binding.llWarn.setVisibility(View.VISIBLE);
                    binding.tvWarn.setText(getString(R.string.deposit_type_available_money));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.topbar.setOnRightIvClickListener(() -> H5ForServiceActivity.startActivity(this, getString(R.string.service_online)));

        // The payment list scrolls with the page instead of on its own.
        binding.rvPayment.setNestedScrollingEnabled(false);
        binding.rvPayment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        paymentAdapter = new PaymentAdapter();
        paymentAdapter.bindToRecyclerView(binding.rvPayment);
        // Picking a channel resets the amount to that channel's default through setPaymentText.
        paymentAdapter.setOnChooseListener(payment -> {
            this.payment = payment;
            setPaymentText();
        });
        // Turns two phrases inside the tip text into red links. One opens online service, the
        // other opens the deposit guide under the WEB host.
        new HighlightStringBuilder(this)
                .setHighlightContent(getString(R.string.deposit_tip2_service), new MyClickableSpan(this, R.color.red_F56262) {
                    @Override
                    public void onClick(View widget) {
                        H5ForServiceActivity.startActivity(DepositActivity.this, getString(R.string.service_online));
                    }
                })
                .setHighlightContent(getString(R.string.deposit_tip2_guide), new MyClickableSpan(DepositActivity.this, R.color.red_F56262) {
                    @Override
                    public void onClick(View widget) {
                        H5Activity.startActivity(DepositActivity.this, getString(R.string.deposit_guide), HostInfo.getHost("WEB") + "/app/deposit_step.html");
                    }
                })
                .setContent(getString(R.string.deposit_tip2))
                .setTextView(binding.tvMention2)
                .create();
        // Sets the network banner once from the current state. onRecv updates it later from
        // NetState events.
        EventBusReg();
        judgeNetwork();

        DepositDelegate depositDelegate = ARouteApi.getDepositDelegate();
        if (depositDelegate != null) {
            // Without a delegate the account-type link stays visible. Only a delegate that reports
            // it invisible hides it.
            if (!depositDelegate.isAccountTypeVisible()){
                binding.tvType.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initData() {
        adapter = new DepositUsdAdapter();
        adapter.bindToRecyclerView(binding.rv);
        adapter.setOnCheckListener(moneyUsd -> {
            // Preset taps are ignored until a channel exists, because the conversion needs its
            // exchange rate.
            if (payment == null) return;

            amount = moneyUsd;
            // Writing the field retriggers the text watcher, which range-checks the preset against
            // the channel.
            binding.etMoneyUsd.setText(String.format("%s", amount));
            binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
            binding.tvMoneyRmb.setText(FloatUtils.formatWithComma(moneyUsd * payment.getExchangeRate()));
        });
        mineViewModel = new MineViewModel();
        depositViewModel = new DepositViewModel();

        // The three loads run independently, and their replies may arrive in any order.
        getUserInfo();
        getPayMoneySetting();
        getPayments();
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sure) {
            RDLog.heyJ("入金點確認支付");
            if (mUserInfo == null || payment == null) return;
            // A visible warning means the amount is out of range or unparsable, so confirm is
            // ignored.
            if (binding.llWarn.getVisibility() == View.VISIBLE) return;
            depositApply();
        } else if (id == R.id.tv_type) {
            H5Activity.startActivity(this, getString(R.string.account_intro), HostInfo.getHost("WEB") + "/app/spread.html");
        }
    }

    private void getUserInfo() {
        mineViewModel.getUserInfoLocal()
                .compose(bindToLifecycle())
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        mUserInfo = userInfo;
                        binding.tvAccount.setText(mUserInfo.getTranAccount());
                        binding.tvName.setText(mUserInfo.getRealName());
                    }
                });
    }

    private void getPayMoneySetting() {
        depositViewModel.getPayMoneySetting()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null) {
                        adapter.replaceData(result.getValue());
                    }
                });
    }

    private void getPayments() {
        RDLog.heyJ();
        // The progress indicator opened here is closed inside the reply handler, whether or not
        // the list is usable.
        progressUtil.showProgress();
        depositViewModel.getPayments()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess() && result.getValue() != null && result.getValue().size() != 0) {
                        // The first channel is selected automatically, and its default amount
                        // fills the field.
                        payment = result.getValue().get(0);
                        setPaymentText();
                        paymentAdapter.setNewData(result.getValue());
                    }
                    progressUtil.closeProgress();
                });
    }

    private void setPaymentText() {
        if (payment == null) return;
        // The channel's getInNum value, cast to float, becomes the starting amount.
        amount = (float) payment.getInNum();
        binding.etMoneyUsd.setText(String.format("%s", amount));
        binding.etMoneyUsd.setSelection(binding.etMoneyUsd.length());
        binding.tvMoneyRmb.setText(String.format("%s", FloatUtils.formatWithComma(amount * payment.getExchangeRate())));
    }

    private void depositApply() {
        progressUtil.showProgress();
        // The amount is sent as String.valueOf of the float, e.g. 100.0f becomes "100.0".
        depositViewModel.pay(mUserInfo.getTranAccount(), payment.getType(), String.valueOf(amount))
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    RDLog.heyJ("pay success");
                    if (result.isSuccess() && !TextUtils.isEmpty(result.getValue())) {
                        // The reply value is a form that ParseForm reduces to a URL. An empty
                        // result opens nothing and shows no message.
                        String url = ParseForm.parseForm(result.getValue());
                        RDLog.heyJ("pay success url = " + url);
                        if (!TextUtils.isEmpty(url)) {
                            DepositWithdrawActivity.startActivity(DepositActivity.this, getString(R.string.deposit), url);
                        }
                    } else {
                        RDLog.heyJ("pay fail, code=" + result.getErrCode());
                        // Error code 10825 opens RiskDialog instead of a toast with the server
                        // message.
                        if (result.getErrCode() == 10825) {
                            new RiskDialog(this).show();
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }
                    progressUtil.closeProgress();
                });
    }

    /**
     * 入金页直接入口
     *
     * @param context
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, DepositActivity.class);
        context.startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState state) {
        // Guards against NetState events arriving before dataBinding has set binding.
        if (binding != null) {
            if (state.isEnable()) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void judgeNetwork() {
        if (binding != null) {
            if (NetUtils.getNetWorkEnable(this)) {
                binding.netView.setVisibility(View.GONE);
            } else {
                binding.netView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Posts DepositEvent before the activity is torn down, so subscribers learn that this
        // screen closed.
        EventBus.getDefault().post(new DepositEvent());
        super.onDestroy();
    }
}
