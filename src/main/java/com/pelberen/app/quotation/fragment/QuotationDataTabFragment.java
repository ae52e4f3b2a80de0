/*
 * Shows the quotes tab as one QuotationDataFragment page per product type. updateData requests the
 * full list once, stores it in QuotationManager and hands it to every page; each live push is then
 * forwarded to all pages. EventBus registration follows visibility, so pushes and network-state
 * events are handled only while the tab is shown, and judgeNetwork re-reads the connection on each
 * visibility change to cover events missed in between. A page whose view is created after the list
 * arrived gets the stored allQuotationList from the lifecycle callback.
 */
package com.pelberen.app.quotation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentQuotationDataTabBinding;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.QuotationDelegate;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.tradebean.Quotation;
import com.pelberen.manager.QuotationManager;
import com.pelberen.manager.SymbolType;
import com.pelberen.util.ToastUtil;
import com.pelberen.websocket.NetState;
import com.pelberen.websocket.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 行情 tab：每个品种类型一页（QuotationDataFragment），数据请求一次后按类型分发给各页，
 * 推送转发给各页。The loaded list also becomes QuotationManager's quote cache, which the trade
 * screens pick their products from.
 */
public class QuotationDataTabFragment extends BaseFragment {

    private FragmentQuotationDataTabBinding binding;
    private QuotationDataTabViewModel viewModel;
    private final List<SymbolType> types = new ArrayList<>();
    /**
     * Shares indexes with types; toTab and the adapter both rely on this.
     */
    private final List<QuotationDataFragment> fragments = new ArrayList<>();
    /**
     * Last successful full list, handed again to a page whose view did not exist yet at the first
     * hand-over.
     */
    private List<QuotationInfo> allQuotationList;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation_data_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        // The delegate's order, or every product type by default ("全部" is not a page).
        QuotationDelegate delegate = ARouteApi.getQuotationDelegate();
        if (delegate != null) {
            for (SymbolType type : delegate.provideCategoryTypes()) {
                if (type != null && type != SymbolType.All) {
                    types.add(type);
                }
            }
        } else {
            types.add(SymbolType.Forex);
            types.add(SymbolType.Precious);
            types.add(SymbolType.Oil);
            types.add(SymbolType.Index);
        }
        for (SymbolType type : types) {
            // After a restore the pager shows the pages kept by the child fragment manager.
            Fragment restored = getChildFragmentManager().findFragmentByTag(
                    "android:switcher:" + binding.vp.getId() + ":" + fragments.size());
            fragments.add(restored instanceof QuotationDataFragment ? (QuotationDataFragment) restored
                    : QuotationDataFragment.newInstance(type.getValue()));
        }
        // With every page kept alive, each one keeps receiving pushes while the tab is visible.
        binding.vp.setOffscreenPageLimit(types.size());
        binding.vp.setAdapter(new VpAdapter(getChildFragmentManager()));
        binding.tab.setupWithViewPager(binding.vp);
        // A page whose view is made after the list came gets the list then.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (allQuotationList != null) {
                    ((QuotationDataFragment) f).setQuotation(allQuotationList);
                }
            }
        }, false);
        // Pull-to-refresh from the loading view repeats the same full request.
        binding.loadingview.setOnRefreshListener(this::updateData);
    }

    @Override
    public void initData() {
        // Created here rather than in initView, which is why updateData returns early until the
        // tab has opened once.
        viewModel = new QuotationDataTabViewModel();
        binding.loadingview.showLoading();
        updateData();
    }

    /**
     * 重新请求全部行情（登录状态变化后也会调用，账户分组不同报价不同）
     */
    public void updateData() {
        // Not shown yet: initData loads it when the tab first opens.
        if (viewModel == null) {
            return;
        }
        // bindToLifecycle ends the subscription with the fragment. Each call subscribes again, so
        // repeated calls run repeated requests.
        viewModel.quotationFlowable.compose(bindToLifecycle()).subscribe(result -> {
            if (result.isSuccess() && result.getValue() != null) {
                allQuotationList = result.getValue();
                // Refreshed on every successful load, so the trade screens see the latest list,
                // including after a login change.
                QuotationManager.setAllQuotes(allQuotationList);
                for (QuotationDataFragment fragment : fragments) {
                    fragment.setQuotation(allQuotationList);
                }
                binding.loadingview.showContent();
            } else {
                ToastUtil.show(result.getMessage());
                // A failed reload keeps the rows already shown.
                if (allQuotationList == null) {
                    binding.loadingview.showError();
                }
            }
        });
    }

    public void toTab(int position) {
        // Ignored before the view exists or when the index is outside the pages.
        if (binding != null && position >= 0 && position < fragments.size()) {
            binding.vp.setCurrentItem(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(Quotation pushInfo) {
        // Each page keeps only the codes of its own type.
        for (QuotationDataFragment fragment : fragments) {
            fragment.setPushQuotation(pushInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecv(NetState netState) {
        // Events can arrive after the view is gone.
        if (binding == null) return;
        binding.netView.setVisibility(netState.isEnable() ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the current connection state directly, because NetState events sent while this tab was
     * hidden were not received.
     */
    public void judgeNetwork() {
        if (binding == null) return;
        if (NetUtils.getNetWorkEnable(requireContext())) {
            binding.netView.setVisibility(View.GONE);
        } else {
            binding.netView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Registration is tied to visibility, so nothing is delivered to onRecv while the tab is
        // hidden.
        super.onFragmentVisibleChange(isVisible);
        // As on the self-chosen page, pushes arrive while this page is shown.
        if (isVisible) {
            EventBusReg();
        } else {
            EventBusUnreg();
        }
        judgeNetwork();
    }

    class VpAdapter extends FragmentPagerAdapter {
        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(types.get(position).getTextRes());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
