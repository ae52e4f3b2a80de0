/*
 * Shows the trading account figures in a header and, below it, two child lists: holdings and
 * pending orders. Account, holdings and pending orders are fetched through AssetsViewModel. The
 * results fill the header, the cached account and heldList, and the two children. A CloseSuccess
 * event fetches everything again. While isVisible is true, each quote push goes to both children
 * and is applied to heldList, from which floating profit and equity are recomputed without a
 * server call. before recovers restored children, initView creates any that are missing, and no
 * fetch starts until initData has created viewModel.
 */
package com.pelberen.app.trade.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.H5Activity;
import com.pelberen.app.databinding.FragmentTradeAssetsBinding;
import com.pelberen.app.databinding.HeaderAssetsBinding;
import com.pelberen.app.trade.activity.AccountAnalysisActivity;
import com.pelberen.app.trade.activity.AssetsDetailActivity;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.trade.activity.TransHistoryActivity;
import com.pelberen.app.trade.dialog.TipDialog;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.AssetsDelegate;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.event.CloseSuccess;
import com.pelberen.entity.tradebean.OrderData;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.entity.tradebean.TradingAccountData;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.FloatUtils;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 交易-资产：上面是账户数据（header_assets），下面是持仓（HeldFragment）和挂单（MyPendingFragment）。
 * Both children call back into this fragment (reloadData, getMyPending). The header's floating
 * profit and equity follow the quote pushes while the tab is visible.
 */
public class AssetsFragment extends BaseFragment {

    /**
     * Set when this tab is shown or hidden, and by TradeFragment when the trade tab is; pushes are
     * skipped while false.
     */
    public boolean isVisible;

    /**
     * Assigned in dataBinding; switchFragment, judgeNetwork and the push handlers return early
     * while it is null.
     */
    private FragmentTradeAssetsBinding binding;
    /**
     * Inflated into flHeader in initView; showAccount does nothing while it is null.
     */
    private HeaderAssetsBinding headerBinding;
    private AssetsViewModel viewModel;
    private TipDialog tipDialog;

    private FragmentManager fm;
    private HeldFragment heldFragment;
    private MyPendingFragment myPendingFragment;
    /**
     * Index 0 is holdings and 1 is pending orders, the same order as tags and the tab titles, so
     * one index selects the fragment, its tag and its tab.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final String[] tags = {"HeldFragment", "MyPendingFragment"};
    /**
     * Kept so that initView can show the tab last chosen, even if switchFragment was called before
     * the view existed.
     */
    private int currentIndex = 0;

    /**
     * The last account and holdings from the server; pushes update the holdings in place.
     */
    private TradingAccountData account;
    /**
     * Holds the same OrderData objects as the list handed to heldFragment (addAll copies
     * references), so a push that changes an order here changes that object too.
     */
    private final List<OrderData> heldList = new ArrayList<>();

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade_assets, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // A child manager, so the two lists are kept and restored with this fragment rather than
        // with the activity.
        fm = getChildFragmentManager();
        // After a restore the children are already in the child manager under these tags.
        if (savedInstanceState != null) {
            heldFragment = (HeldFragment) fm.findFragmentByTag(tags[0]);
            myPendingFragment = (MyPendingFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        // attachToRoot is true, so the header is added to flHeader at once.
        headerBinding = HeaderAssetsBinding.inflate(LayoutInflater.from(getActivity()), binding.flHeader, true);
        // The header's clickable views call onClick through the binding.
        headerBinding.setContext(this);
        AssetsDelegate assetsDelegate = ARouteApi.getAssetsDelegate();
        // With no delegate the intro link stays visible; it is hidden only when a delegate exists
        // and reports it off.
        if (assetsDelegate != null && !assetsDelegate.isAccountIntroVisible()) {
            headerBinding.tvAccountIntro.setVisibility(View.GONE);
        }

        // Cleared so that a second initView does not grow the list past two entries and break the
        // index-to-tag pairing.
        fragments.clear();
        // A restored instance is reused, otherwise a new one is made; the field and the list then
        // hold the same object, which the network callbacks write to.
        fragments.add(heldFragment == null ? heldFragment = new HeldFragment() : heldFragment);
        fragments.add(myPendingFragment == null ? myPendingFragment = new MyPendingFragment() : myPendingFragment);
        binding.tb.setTitles("持仓", "挂单");
        binding.tb.setOnItemClickListener(this::switchFragment);
        // While viewModel is still null this only shows the tab; no fetch starts.
        switchFragment(currentIndex);
    }

    @Override
    public void initData() {
        // Must exist before reloadData; until then reloadData and the fetch in switchFragment
        // return without doing anything.
        viewModel = new AssetsViewModel();
        tipDialog = new TipDialog(getActivity());
        // Registered for the fragment's lifetime; isVisible decides whether pushes are used.
        EventBusReg();
        reloadData();
    }

    /**
     * TradeFragment sets isVisible only when the trade tab itself is shown or hidden; switching its
     * tabs reaches this fragment through its own hidden change.
     */
    @Override
    public void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        isVisible = visible;
    }

    /**
     * 持仓/挂单切换，0 持仓，1 挂单
     */
    public void switchFragment(int index) {
        // Before the view exists the index is kept for initView.
        currentIndex = index;
        if (binding == null) {
            return;
        }
        binding.tb.changeStatus(index);
        // Every child is hidden first, so exactly one is shown after the commit.
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        Fragment target = fragments.get(index);
        // Added once; the tag lookup also catches a fragment that is already in the manager, such
        // as one restored after process death.
        if (!target.isAdded() && fm.findFragmentByTag(tags[index]) == null) {
            transaction.add(R.id.fl_container, target, tags[index]);
        }
        // Does not throw when called after the state was saved, but the change can then be lost on
        // restore.
        transaction.show(target).commitAllowingStateLoss();
        // The shown list is fetched again, which also fills a child whose view did not exist
        // when the last data arrived.
        if (viewModel != null) {
            if (index == 0) {
                getMyHold();
            } else {
                getMyPending();
            }
        }
    }

    /**
     * 刷新账户、持仓和挂单
     */
    public void reloadData() {
        if (viewModel == null) {
            return;
        }
        getAccount();
        getMyHold();
        getMyPending();
    }

    private void getAccount() {
        // bindToLifecycle ends the request with the fragment, so no callback reaches a destroyed
        // view.
        viewModel.getAccount().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                // Kept for the push handler, which needs balance and credit to rebuild equity.
                account = result.getValue();
                showAccount(account.fL, account.equity);
            }
        });
    }

    private void getMyHold() {
        viewModel.getMyHold().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                // The list is replaced, not appended to; the next push works on these new objects.
                heldList.clear();
                heldList.addAll(result.getValue());
                heldFragment.setHeldList(result.getValue());
            } else {
                // A failed result and a successful but null value both show the error state.
                heldFragment.setError();
            }
        }, throwable -> heldFragment.setError());
    }

    public void getMyPending() {
        viewModel.getMyPending().compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                myPendingFragment.setPendingList(result.getValue());
            } else {
                myPendingFragment.setError();
            }
        }, throwable -> myPendingFragment.setError());
    }

    /**
     * Equity / margin as a percentage, for example 1500 / 500 gives 300%. With no margin used the
     * rate shows "--".
     */
    private void showAccount(double profit, double equity) {
        // Pushes that arrive before the first account fetch succeeds do nothing here.
        if (headerBinding == null || account == null) {
            return;
        }
        headerBinding.tvAssets.setText(FloatUtils.format(equity));
        headerBinding.tvProfit.setText(FloatUtils.format(profit));
        headerBinding.tvBalance.setText(FloatUtils.format(account.balance));
        headerBinding.tvCredit1.setText(FloatUtils.format(account.credit));
        headerBinding.tvUsedPromiseMoney.setText(FloatUtils.format(account.margin));
        headerBinding.tvUseablePromiseMoney.setText(FloatUtils.format(account.marginFree));
        // A margin of 0 would make the division infinite, so the rate falls back to "--".
        if (account.margin == 0) {
            headerBinding.tvPromiseMoneyRate.setText("--");
        } else {
            headerBinding.tvPromiseMoneyRate.setText(FloatUtils.format(equity / account.margin * 100) + "%");
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_account_detail) {
            startActivity(AssetsDetailActivity.class);
        } else if (id == R.id.tv_account_analysis) {
            startActivity(AccountAnalysisActivity.class);
        } else if (id == R.id.tv_trade_history) {
            startActivity(TradeQueryActivity.class);
        } else if (id == R.id.tv_trade_flow) {
            startActivity(TransHistoryActivity.class);
        } else if (id == R.id.tv_churujin) {//出入金
            // Opens the deposit/withdrawal flow through AccountManager, passing 0 as its second
            // argument.
            AccountManager.getInstance().toChurujin(getActivity(), 0);
        } else if (id == R.id.tv_account_intro) {
            // The page address is built from the host registered under "WEB".
            H5Activity.startActivity(getActivity(), getString(R.string.account_intro), HostInfo.getHost("WEB") + "/app/spread.html");
        } else if (id == R.id.tv_question_balance) {
            showTip(getString(R.string.asset_detail_balance), getString(R.string.asset_detail_balance_des));
        } else if (id == R.id.tv_question_credit1) {
            showTip(getString(R.string.asset_detail_credit), getString(R.string.asset_detail_credit_des));
        } else if (id == R.id.tv_question_promise_money_rate) {
            showTip(getString(R.string.asset_detail_promise_money_2), getString(R.string.asset_detail_promise_money_2_des));
        } else if (id == R.id.tv_question_assets) {
            showTip("净值", "净值 = 余额 + 信用额 + 浮动盈亏");
        } else if (id == R.id.tv_question_used_promise_money) {
            showTip("已用保证金", "当前持仓占用的保证金");
        } else if (id == R.id.tv_question_useable_promise_money) {
            showTip("可用保证金", "可用保证金 = 净值 - 已用保证金，可用于开新仓");
        }
    }

    /**
     * One dialog is reused; each call overwrites its title and content before showing it.
     */
    private void showTip(String title, String content) {
        tipDialog.setTitle(title);
        tipDialog.setContent(content);
        tipDialog.show();
    }

    /**
     * Reads the current network state directly; the NetState handler below does the same from an
     * event.
     */
    public void judgeNetwork() {
        if (binding == null) return;
        if (NetUtils.getNetWorkEnable(requireContext())) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation quotation) {
        // Pushes are dropped while the tab is hidden or before the view exists, even though the
        // subscription stays registered.
        if (!isVisible || binding == null) {
            return;
        }
        // Both children get every quote, even when there are no holdings.
        heldFragment.setMarsQuotation(quotation);
        myPendingFragment.setMarsQuotation(quotation);
        if (account != null && !heldList.isEmpty()) {
            // Updates the orders in heldList in place from the quote; the sum over heldList then
            // gives the floating profit.
            QuotationManager.changeOrderByPushForHeld(quotation, heldList);
            double profit = QuotationManager.calculateAllProfit(heldList);
            // Equity is rebuilt as balance + credit + profit; for example, 1000 + 200 + (-50)
            // gives 1150. Margin, free margin and balance stay at the last server values, so the
            // rate uses the new equity over the old margin.
            showAccount(profit, account.balance + account.credit + profit);
        }
    }

    /**
     * An order was opened or closed somewhere; the figures and lists are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(CloseSuccess closeSuccess) {
        // Runs whether the tab is visible or not.
        reloadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState) {
        if (binding == null) return;
        // An enabled network hides the offline banner; a lost one shows it.
        binding.netView.setVisibility(netState.isEnable() ? View.GONE : View.VISIBLE);
    }
}
