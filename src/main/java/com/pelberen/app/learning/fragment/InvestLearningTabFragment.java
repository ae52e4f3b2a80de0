/*
 * Shows five fixed tabs of learning content in a ViewPager. Each page is a NewsDataFragment built
 * from the category id and top-video id at the same position in two constant arrays. initView
 * builds the titles, picks the starting tab from the "action" argument, and only then attaches the
 * pager adapter and the tab bar. An analytics event is logged each time a page fragment is
 * created.
 */
package com.pelberen.app.learning.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.base.Constants;
import com.pelberen.app.databinding.FragmentInvestLearningTabBinding;
import com.pelberen.app.news.fragment.NewsDataFragment;
import com.pelberen.util.MobclickAgentUtil;

import java.util.HashMap;

public class InvestLearningTabFragment extends BaseFragment {

    private FragmentInvestLearningTabBinding binding;
    private int index = 0;
    private String[] titles;
    /**
     * ids and video_ids are read at the same position as titles, so each must hold at least as
     * many entries as titles.
     */
    private final String[] ids = Constants.VIDEO_NEW_IDS;
    private final String[] video_ids = Constants.VIDEO_TOP_VIDEO_IDS;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_invest_learning_tab, container, false);
        return binding;
    }

    @Override
    public void initView() {
        titles = new String[]{getString(R.string.all), getString(R.string.invest_start),
                getString(R.string.jbm), getString(R.string.jsm), getString(R.string.invest_skill)};
        // Needs an arguments bundle. A null or empty action keeps index at its starting value of
        // 0.
        String action = getArguments().getString("action");
        getIndexByAction(action);
        // A limit of 10 exceeds the five pages, so all pages are created and kept as soon as the
        // adapter is set.
        binding.vp.setOffscreenPageLimit(10);
        VpAdapter vpAdapter = new VpAdapter(getChildFragmentManager());
        binding.vp.setAdapter(vpAdapter);
        binding.tab.setupWithViewPager(binding.vp);
        binding.vp.setCurrentItem(index);
    }

    /**
     * Each of the four known actions selects tab 1 to 4, and any other non-empty action selects
     * tab 0. An empty or null action leaves index unchanged.
     */
    public void getIndexByAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case "ui://93/94":
                    index = 1;
                    break;
                case "ui://93/95":
                    index = 2;
                    break;
                case "ui://93/96":
                    index = 3;
                    break;
                case "ui://93/97":
                    index = 4;
                    break;
                default:
                    index = 0;
                    break;
            }
        }
    }

    @Override
    public void initData() {
    }


    class VpAdapter extends FragmentPagerAdapter {
        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
         * the event fires once per created page rather than once per visit.
         */
        @Override
        public Fragment getItem(int position) {
            HashMap<String, String> map = new HashMap<>();
            map.put("catid", ids[position]);
            map.put("catName", titles[position]);
            MobclickAgentUtil.onEvent(getActivity(), "10010", map);
            return NewsDataFragment.newInstance(ids[position], video_ids[position]);

        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

}
