/*
 * Shows the 我的 tab: the user's name and trading account, the account's equity, balance and
 * floating profit, and entries to other screens. Each time the tab becomes visible it reloads the
 * user and the account figures. It also listens on EventBus, registered in initData, for UserInfo
 * and LogOutEvent, so the header follows login and logout while the tab is hidden. Loading paths
 * check AccountManager.isLogin first and fall back to showLoggedOut, and showUser drops user data
 * that arrives after logout.
 */
package com.pelberen.app.mine.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.base.H5ForServiceActivity;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.databinding.FragmentMineBinding;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.mine.activity.AnnouncementActivity;
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.mine.dialog.ExclusiveServiceDialog;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.MineDelegate;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.event.LogOutEvent;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.AccountManager;
import com.pelberen.util.FloatUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的：用户信息、账户资金（净值、余额、浮动盈亏）、出入金和各功能入口。
 * Logged out, the header invites to log in and the figures show "--".
 */
public class MineFragment extends BaseFragment {

    private FragmentMineBinding binding;
    private MineViewModel viewModel;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // onClick is registered nowhere in this class; the layout is given the fragment here
        // instead.
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        MineDelegate mineDelegate = ARouteApi.getMineDelegate();
        if (mineDelegate != null) {
            // The delegate decides whether the message and announcement entries show; without one
            // the layout's own visibility stays.
            binding.llMsg.setVisibility(mineDelegate.getMsgVisibility());
            binding.llAnnouncement.setVisibility(mineDelegate.getAnnouncementVisibility());
        }
    }

    @Override
    public void initData() {
        viewModel = new MineViewModel();
        // Login and logout events arrive while the tab is hidden too.
        EventBusReg();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Only becoming visible triggers a reload; hiding the tab does nothing.
        if (isVisible) {
            refreshUser();
            getAccountAsset();
        }
    }

    /**
     * The stored user shows at once; the server's copy replaces it when it arrives.
     */
    private void refreshUser() {
        if (!AccountManager.isLogin()) {
            showLoggedOut();
            return;
        }
        // Errors from the local read are swallowed, and when no profile is stored nothing is shown
        // until the server answers.
        viewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(this::showUser, throwable -> {
        });
        // A failed server answer leaves the local copy on screen.
        viewModel.getUserInfo().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                showUser(result.getValue());
            }
        });
    }

    private void showUser(UserInfo userInfo) {
        // Drops answers that arrive after the view is gone or after logout, so a late reply cannot
        // overwrite the logged-out header.
        if (binding == null || !AccountManager.isLogin()) {
            return;
        }
        // Without a nickname the phone number is shown as the name.
        String name = TextUtils.isEmpty(userInfo.getNickname()) ? userInfo.getPhone() : userInfo.getNickname();
        binding.tvNickname.setText(name);
        // With no trading account the line stays blank instead of showing an empty label.
        binding.tvAccount.setText(TextUtils.isEmpty(userInfo.getTranAccount()) ? "" : "交易账号：" + userInfo.getTranAccount());
    }

    private void showLoggedOut() {
        binding.tvNickname.setText("登录/注册");
        binding.tvAccount.setText("");
        // The figures show "--" rather than 0, so a logged-out state is not read as an empty
        // account.
        binding.tvAssets.setText("--");
        binding.tvBalance.setText("--");
        binding.tvProfit.setText("--");
    }

    /**
     * 刷新账户资金（MainActivity 收到账户推送时也会调用）
     */
    public void getAccountAsset() {
        // The method is public and can be called before the view or the view model exists; it then
        // does nothing.
        if (binding == null || viewModel == null) {
            return;
        }
        if (!AccountManager.isLogin()) {
            showLoggedOut();
            return;
        }
        viewModel.getAccount().compose(bindToLifecycle()).subscribe(result -> {
            // binding is checked again because the view may have been destroyed before the answer;
            // a failed answer leaves the previous figures.
            if (result.isSuccess() && result.getValue() != null && binding != null) {
                TradingAccountData account = result.getValue();
                // Equity, balance and floating profit all go through FloatUtils.format.
                binding.tvAssets.setText(FloatUtils.format(account.equity));
                binding.tvBalance.setText(FloatUtils.format(account.balance));
                binding.tvProfit.setText(FloatUtils.format(account.fL));
            }
        });
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_user) {
            // A logged-out tap on the header opens login instead of the profile.
            startActivity(AccountManager.isLogin() ? UserinfoActivity.class : LoginActivity.class);
        } else if (id == R.id.tv_deposit) {
            toFunds(2);
        } else if (id == R.id.tv_withdraw) {
            toFunds(1);
        } else if (id == R.id.ll_msg) {
            startActivity(MsgActivity.class);
        } else if (id == R.id.ll_announcement) {
            startActivity(AnnouncementActivity.class);
        } else if (id == R.id.ll_exclusive_service) {
            new ExclusiveServiceDialog(getActivity()).show();
        } else if (id == R.id.ll_service) {
            H5ForServiceActivity.startActivity(getActivity(), getString(R.string.service_online));
        } else if (id == R.id.ll_help) {
            startActivity(HelpCenterActivity.class);
        } else if (id == R.id.ll_about) {
            H5Activity.startActivity(getActivity(), getString(R.string.about_title), HostInfo.getHost("WEB") + Constants.ABOUT_URL_PATH);
        } else if (id == R.id.ll_setting) {
            startActivity(SettingActivity.class);
        }
    }

    /**
     * 1 出金，2 入金；未登录先登录
     */
    private void toFunds(int type) {
        if (!AccountManager.isLogin()) {
            startActivity(LoginActivity.class);
            return;
        }
        // The type is passed on unchanged to the account manager's funds flow.
        AccountManager.getInstance().toChurujin(getActivity(), type);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfo userInfo) {
        // A UserInfo event refreshes the header and then the account figures for that user.
        showUser(userInfo);
        getAccountAsset();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogOutEvent logOutEvent) {
        // The event can arrive before the view exists, when binding is still null.
        if (binding != null) {
            showLoggedOut();
        }
    }
}
