/*
 * Shows and changes the account's local preferences and runs the account actions. refresh copies
 * the login state and the gesture, fingerprint and quick-trade flags from PreferenceUtil into the
 * rows; it runs on each resume and after each toggle made here, so the rows follow the stored
 * values. Clicks route through onClick. Turning fingerprint login on passes a device check and a
 * verification dialog. Logout asks for confirmation, calls the server through MineViewModel, and
 * on success clears TheApplication.user, posts LogOutEvent and closes the screen.
 */
package com.pelberen.app.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.ZhuxiaoDialog;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.ActivitySettingBinding;
import com.pelberen.app.login.ChangePwdActivity;
import com.pelberen.app.mine.dialog.AskOrderDialog;
import com.pelberen.app.mine.dialog.SettingFingerDialog;
import com.pelberen.app.mine.dialog.VerifyFingerDialog;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.SettingsDelegate;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.AppUtil;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：手势密码、指纹登录、快速交易、修改密码、关于我们、退出登录、注销账户。
 * The account rows show only while logged in. A SettingsDelegate may add its own rows.
 */
public class SettingActivity extends BaseActivity {

    private ActivitySettingBinding binding;
    private MineViewModel mineViewModel;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        // onClick is registered nowhere in this class; the layout is given the activity here
        // instead.
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // With no delegate the screen keeps only its own rows.
        SettingsDelegate settingsDelegate = ARouteApi.getSettingsDelegate();
        if (settingsDelegate != null) {
            binding.llExtra.addView(settingsDelegate.provideExtraSettings(this));
        }
    }

    @Override
    public void initData() {
        mineViewModel = new MineViewModel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Gesture and fingerprint pages change these settings, so they are read again on return.
        refresh();
    }

    private void refresh() {
        // The five account rows share one visibility, so a logged-out user sees only the rows that
        // need no account.
        int loginVisibility = AccountManager.isLogin() ? View.VISIBLE : View.GONE;
        binding.llGesture.setVisibility(loginVisibility);
        binding.llFinger.setVisibility(loginVisibility);
        binding.llChangePwd.setVisibility(loginVisibility);
        binding.tvLogout.setVisibility(loginVisibility);
        binding.tvZhuxiao.setVisibility(loginVisibility);
        // The gesture row shows a state text rather than a switch, because tapping it opens
        // another page.
        binding.tvGestureState.setText(PreferenceUtil.isGestureLogin() ? "已开启" : "未开启");
        // The switches only mirror the stored flags; taps reach the rows through onClick, which
        // changes the flag and then calls refresh.
        binding.swFinger.setChecked(PreferenceUtil.isFingerLogin());
        binding.swQuickTrade.setChecked(PreferenceUtil.isQuickTrade());
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_gesture) {
            // Without a pattern the user draws one first; with one, the options page opens.
            if (TextUtils.isEmpty(PreferenceUtil.getGesturePwd())) {
                startActivity(GestureSetActivity.class);
            } else {
                startActivity(GestureOptionActivity.class);
            }
        } else if (id == R.id.ll_finger) {
            switchFinger();
        } else if (id == R.id.ll_quick_trade) {
            // The stored flag is flipped first, and refresh then redraws the switch from it.
            PreferenceUtil.setQuickTrade(!PreferenceUtil.isQuickTrade());
            refresh();
        } else if (id == R.id.ll_change_pwd) {
            startActivity(ChangePwdActivity.class);
        } else if (id == R.id.ll_about) {
            // The page address is the web host plus a fixed path.
            H5Activity.startActivity(this, getString(R.string.about_title), HostInfo.getHost("WEB") + Constants.ABOUT_URL_PATH);
        } else if (id == R.id.tv_logout) {
            AskOrderDialog askOrderDialog = new AskOrderDialog(this);
            askOrderDialog.setTips("确定退出登录？");
            // logout runs only when the user confirms; cancelling leaves everything as it is.
            askOrderDialog.setOnSureListener(this::logout);
            askOrderDialog.show();
        } else if (id == R.id.tv_zhuxiao) {
            new ZhuxiaoDialog(this).show();
        }
    }

    /**
     * Turning it off needs nothing. Turning it on needs an enrolled fingerprint (otherwise the
     * system settings are offered) and one successful scan.
     */
    private void switchFinger() {
        if (PreferenceUtil.isFingerLogin()) {
            PreferenceUtil.setFingerLogin(false);
            refresh();
            return;
        }
        FingerprintIdentify fingerprintIdentify = new FingerprintIdentify(this);
        // init must come before isFingerprintEnable is asked.
        fingerprintIdentify.init();
        if (!fingerprintIdentify.isFingerprintEnable()) {
            // With no usable fingerprint the flag stays off, and the dialog points the user to the
            // system settings.
            new SettingFingerDialog(this).show();
            return;
        }
        VerifyFingerDialog verifyFingerDialog = new VerifyFingerDialog(this);
        // Only a successful scan stores true; closing the dialog leaves the flag off.
        verifyFingerDialog.setOnVerifySuccess(() -> {
            PreferenceUtil.setFingerLogin(true);
            refresh();
        });
        verifyFingerDialog.show();
        verifyFingerDialog.setmFingerprintCore(fingerprintIdentify);
    }

    /**
     * The push registration id is unbound from the user first; then the local user and tokens
     * are cleared and every screen is told.
     */
    private void logout() {
        // The answer to the unbind request is ignored.
        mineViewModel.deleteRegistrationId(JPushInterface.getRegistrationID(this), AppUtil.getMetaDataValue("JPUSH_APPKEY"))
                .subscribe(result -> {
                });
        // The progress dialog stays up until the logout answer arrives, whatever its outcome.
        progressUtil.showProgress();
        mineViewModel.logout().compose(bindToLifecycle()).subscribe(result -> {
            progressUtil.closeProgress();
            if (result.isSuccess()) {
                TheApplication.user = null;
                // Screens that listen for LogOutEvent, such as MineFragment, switch to their
                // logged-out state.
                EventBus.getDefault().post(new LogOutEvent());
                ToastUtil.show("已退出登录");
                finish();
            } else {
                // On failure the screen stays open and the local user is kept.
                ToastUtil.show(result.getMessage());
            }
        });
    }
}
