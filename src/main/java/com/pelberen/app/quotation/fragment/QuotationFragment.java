/*
 * Hosts two child pages under a two-title tab bar and swaps between them with show and hide
 * transactions in the child FragmentManager. before looks up any children restored after
 * recreation by their tags. initView then fills the page list, creating whichever pages were not
 * found, wires tab clicks and shows the current page. The page list, the tags array and the tab
 * positions share one index order: 0 is MySelfChooseFragment and 1 is QuotationDataTabFragment.
 * Visibility changes register or unregister the children's event subscriptions, and
 * reloadQuotation and toTab let outside code refresh data or jump to a sub-tab.
 */
package com.pelberen.app.quotation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentQuotationBinding;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.RDLog;

import java.util.ArrayList;
import java.util.List;

public class QuotationFragment extends BaseFragment {

    private FragmentQuotationBinding binding;

    private FragmentManager fm;



    /**
     * Filled in initView; its order must match tags so that one index picks a fragment and its tag
     * together.
     */
    private final java.util.List<Fragment> fragments = new ArrayList<>();
    private final String[] tags = {"MySelfChooseFragment", "QuotationDataTabFragment"};

    private MySelfChooseFragment mySelfChooseFragment;
    private QuotationDataTabFragment quotationDataTabFragment;

    /**
     * Index of the page being shown; onFragmentVisibleChange reads it to decide which child
     * subscribes to events.
     */
    public int currentPosition = 0;


    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotation, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // The child manager makes the pages belong to this fragment and get restored with it, not
        // with the activity.
        fm = getChildFragmentManager();

        // On recreation the manager has already restored the children under their tags; keeping
        // those instances lets initView reuse them instead of adding duplicates.
        if (null != savedInstanceState) {
            mySelfChooseFragment = (MySelfChooseFragment) fm.findFragmentByTag(tags[0]);
            quotationDataTabFragment = (QuotationDataTabFragment) fm.findFragmentByTag(tags[1]);
        }
    }

    @Override
    public void initView() {
        // Reuses the instance found in before when there is one, otherwise creates one and keeps
        // it in the field as well.
        fragments.add(mySelfChooseFragment == null ? mySelfChooseFragment = new MySelfChooseFragment() : mySelfChooseFragment);
        fragments.add(quotationDataTabFragment == null ? quotationDataTabFragment = new QuotationDataTabFragment() : quotationDataTabFragment);

        binding.tb.setTitles(getString(R.string.my_self), getString(R.string.quo));
        // Besides switching pages, a click on position 0 also records an event through
        // MobclickAgentUtil.
        binding.tb.setOnItemClickListener(position -> {
            currentPosition = position;
            switchFragment(currentPosition);

            if (currentPosition == 0) {
                MobclickAgentUtil.onEvent(getContext(), "20001");  //自选
            }

        });
        switchFragment(currentPosition);

        RDLog.memory(false);

    }


    //切换Fragment
    private void switchFragment(int index) {
        binding.tb.changeStatus(index);

        FragmentTransaction ft = this.fm.beginTransaction();
        for (Fragment fragment : fragments) {
            // Hiding every page first means only the selected one is visible after show, whichever
            // page was showing before.
            ft.hide(fragment);
        }
        Fragment fragment = fragments.get(index);

        // A fragment that is not added may still have some other instance registered under its
        // tag, such as a restored copy; removing that copy first keeps a single fragment per tag
        // in the container.
        if (!fragment.isAdded()) {
            Fragment fmH = fm.findFragmentByTag(tags[index]);
            if (null != fmH) {
                RDLog.heyJ("targetFragment: " + tags[index] + " not added, but it's in FM, remove from FM.");
                ft.remove(fmH);
            }
            RDLog.heyJ("targetFragment: " + tags[index] + " add to FM.");
            ft.add(R.id.fl_container, fragment, tags[index]);
        }

        ft.show(fragment);
        // Commits even when state has already been saved, so a tab switch after
        // onSaveInstanceState does not throw, though such a change can be lost on restore.
        ft.commitAllowingStateLoss();

        RDLog.memory(false);

    }

    @Override
    public void initData() {
    }


    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        // Does nothing until both children exist. When shown, only the current tab's child
        // registers for events but both recheck the network; when hidden, both unregister.
        if (null != mySelfChooseFragment && null != quotationDataTabFragment) {
            if (isVisible) {
                if (currentPosition == 0) {
                    mySelfChooseFragment.EventBusReg();
                } else if (currentPosition == 1) {
                    quotationDataTabFragment.EventBusReg();
                }

                mySelfChooseFragment.judgeNetwork();
                quotationDataTabFragment.judgeNetwork();
            } else {
                mySelfChooseFragment.EventBusUnreg();
                quotationDataTabFragment.EventBusUnreg();
            }
        }
    }

    public void reloadQuotation() {
        RDLog.heyJ();

        if (null != mySelfChooseFragment) {
            mySelfChooseFragment.requestData();
        }
        if (null != quotationDataTabFragment) {
            quotationDataTabFragment.updateData();
        }
    }

    public void toTab(int pos) {
        switchFragment(1);

        // Committing only schedules the transaction, so the 200 ms delay gives the page switch
        // time to run before pos is forwarded to the inner tabs.
        binding.tb.postDelayed(() -> {
            if (null != quotationDataTabFragment) {
                quotationDataTabFragment.toTab(pos);
            }
        }, 200);
    }



}
