/*
 * Hosts three child tabs (current-price trading, pending trading and assets) in one container and
 * shows one at a time by hiding the others inside a single fragment transaction. before() recovers
 * the children that the child fragment manager kept across recreation. initView() then builds the
 * fragments list in tab order, reusing any recovered instances, and selects currentItemIndex.
 * Every tab change goes through switchFragment(), including those made by switchPending() and
 * switchHold(). When this fragment becomes visible, the change is forwarded only to the selected
 * child, while hiding pauses the trading children. On the first visit to the pending tab, a
 * two-step highlight guide is shown, and its second step continues inside the pending fragment.
 */
package com.pelberen.app.trade.fragment;

import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTradeBinding;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.util.MyRectLightShape;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;
import zhy.com.highlight.position.OnRightPosCallback;
import zhy.com.highlight.shape.RectLightShape;

public class TradeFragment extends BaseFragment {
    private FragmentTradeBinding binding;
    private CurrentPriceTradeFragment currentPriceTradeFragment;
    private PendingTradeFragment pendingTradeFragment;
    private AssetsFragment assetsFragment;

    private TradeFragmentViewModel viewModel;
    /**
     * The index order here, in tags and in the tab titles must match: 0 is current price, 1 is
     * pending and 2 is assets.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    //Tags used to find the child fragments already kept by the fragment manager.
    private final String[] tags = {"CurrentPriceTradeFragment",
            "PendingTradeFragment", "AssetsFragment"};
    private FragmentManager fm;
    /**
     * Index of the selected tab. It starts at 2, so the assets tab is shown first, and the refresh
     * and visibility code reads it to decide which child gets the work.
     */
    public int currentItemIndex = 2;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_trade, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
        // Only after recreation can the manager still hold the old children. Reusing them keeps
        // initView from adding a second copy under the same tag.
        if (savedInstanceState != null) {
            currentPriceTradeFragment = (CurrentPriceTradeFragment) fm.findFragmentByTag(tags[0]);
            pendingTradeFragment = (PendingTradeFragment) fm.findFragmentByTag(tags[1]);
            assetsFragment = (AssetsFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        // Each field keeps any instance found in before() and otherwise gets a new one, so the
        // fields and the list refer to the same objects.
        fragments.add(currentPriceTradeFragment = currentPriceTradeFragment == null ? new CurrentPriceTradeFragment() : currentPriceTradeFragment);
        fragments.add(pendingTradeFragment = pendingTradeFragment == null ? new PendingTradeFragment() : pendingTradeFragment);
        fragments.add(assetsFragment = assetsFragment == null ? new AssetsFragment() : assetsFragment);
        binding.tb.setTitles(getString(R.string.trade), getString(R.string.pending_trade), getString(R.string.asset));


        binding.tb.setOnItemClickListener(this::switchFragment);
        // The refresh icon acts only while the assets tab is selected; on other tabs the click
        // does nothing.
        binding.ivRefresh.setOnClickListener(v -> {
            if (assetsFragment != null && currentItemIndex == 2) {
                assetsFragment.reloadData();
            }
        });

        switchFragment(currentItemIndex);
    }

    @Override
    public void initData() {
        viewModel = new TradeFragmentViewModel();
        viewModel.getUserInfoLocal().compose(bindToLifecycle()).subscribe(userInfo -> {
            if (userInfo != null) {
                // A certStatus of 0 or -1 opens the identify dialog; any other status, or a null
                // user, shows nothing.
                if (userInfo.getCertStatus() == 0 || userInfo.getCertStatus() == -1) {
                    new AskIdentifyDialog(getActivity()).show();
                }
            }
        });
    }

    public void switchFragment(int position) {
        binding.ivRefresh.setVisibility(View.GONE);
        currentItemIndex = position;

        binding.tb.changeStatus(position);

        // All children are hidden and then the target is shown in the same transaction, so only
        // one child is visible once it commits.
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.hide(fragment);
        }
        Fragment targetFragment = fragments.get(position);
        if (!targetFragment.isAdded()) {
            // The target instance is not attached, but another fragment holds its tag. That
            // fragment is removed synchronously with commitNow before the add, so the container
            // never holds two children under one tag.
            if (fm.findFragmentByTag(tags[position]) != null) {
                RDLog.heyJ("targetFragment: " + tags[position] + " not added, but it's in FM, remove from FM.");
                fm.beginTransaction().remove(fm.findFragmentByTag(tags[position])).commitNow();
            }
            RDLog.heyJ("targetFragment: " + tags[position] + " add to FM.");
            transaction.add(R.id.fl_container, targetFragment, tags[position]);
        }
        transaction.show(targetFragment);
        // Allowing state loss lets a tab switch made after the state is saved go through instead
        // of throwing.
        transaction.commitAllowingStateLoss();

        // The preference flag is set at once, before the guide appears 500 ms later, so the guide
        // is scheduled only on the first visit to tab 1.
        if (position == 1 && !PreferenceUtil.getShowPendingGuide()) {
            binding.tb.postDelayed(() -> {
                guide();
            }, 500);
            PreferenceUtil.setShowedPendingGuide();
        }
    }


    public void switchPending() {
        switchFragment(2);
        // Read from the list rather than the field; after initView both refer to the same
        // instance.
        AssetsFragment assetsFragment = (AssetsFragment) fragments.get(2);
        // The 200 ms delay gives the switch transaction, committed asynchronously, time to attach
        // the assets fragment before its inner tab 1 is chosen.
        binding.tb.postDelayed(() -> {
            if (assetsFragment != null) {
                assetsFragment.switchFragment(1);
            }
        }, 200);
    }

    public void switchHold() {
        switchFragment(2);
        AssetsFragment assetsFragment = (AssetsFragment) fragments.get(2);
        // Same as switchPending, but it selects the assets fragment's inner tab 0.
        binding.tb.postDelayed(() -> {
            if (assetsFragment != null) {
                assetsFragment.switchFragment(0);
            }
        }, 200);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // On becoming visible, only the selected child reloads, registers for events and
        // reactivates its chart. For example, with currentItemIndex 1 only the pending fragment is
        // touched.
        if (isVisible) {
            if (assetsFragment != null && currentItemIndex == 2) {
                assetsFragment.isVisible = true;
                assetsFragment.judgeNetwork();
            }
            if (currentPriceTradeFragment != null && currentItemIndex == 0) {
                currentPriceTradeFragment.reloadData();
                currentPriceTradeFragment.EventBusReg();
                currentPriceTradeFragment.setChartActive(true);
                currentPriceTradeFragment.judgeNetwork();
            }
            if (pendingTradeFragment != null && currentItemIndex == 1) {
                pendingTradeFragment.reloadData();
                pendingTradeFragment.EventBusReg();
                pendingTradeFragment.setChartActive(true);
                pendingTradeFragment.judgeNetwork();
            }

        } else {
            if (assetsFragment != null) {
                assetsFragment.isVisible = false;
            }
            if (currentPriceTradeFragment != null) {
                currentPriceTradeFragment.EventBusUnreg();
                currentPriceTradeFragment.setChartActive(false);
            }
            if (pendingTradeFragment != null) {
                pendingTradeFragment.EventBusUnreg();
                pendingTradeFragment.setChartActive(false);
            }
        }
    }

    private void guide() {
        // With autoRemove(false), taps on the overlay itself do not dismiss it; the Next and Skip
        // buttons wired below remove it.
        HighLight mHightLight = new HighLight(getActivity())
                .autoRemove(false)
                .anchor(requireActivity().findViewById(android.R.id.content))
                .addHighLight(binding.tb.getTvCenter(), R.layout.guide_pending_1, new OnBottomPosCallback(0) {
                    @Override
                    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
                        // Places the first tip at the tab's bottom edge (top plus height) plus
                        // offset, flush with the right side.
                        marginInfo.rightMargin = 0;
                        marginInfo.topMargin = rectF.top + rectF.height() + offset;
                    }
                }, new MyRectLightShape())
                .addHighLight(binding.tb.getTvCenter(), R.layout.guide_skip, new OnRightPosCallback(100), new RectLightShape());

        mHightLight.show();
        View view = mHightLight.getHightLightView();

        // Both buttons are looked up in the overlay built from the two guide layouts, so those
        // layouts must contain tv_next and tv_skip.
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvNext.setOnClickListener(v->{
            mHightLight.remove();
            if (pendingTradeFragment != null) {
                // Next hands over to the pending fragment's second guide step.
                pendingTradeFragment.guide2();
            }
        });
        tvSkip.setOnClickListener(v->{
            mHightLight.remove();
        });

    }

    /**
     * Lets callers reload the assets data without selecting the assets tab.
     */
    public void reloadAssetData() {
        if (assetsFragment != null) {
            assetsFragment.reloadData();
        }
    }

}
