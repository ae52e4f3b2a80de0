/*
 * Hosts the news tab's sub-pages in one container and keeps exactly one visible by hiding the rest
 * and showing the target inside a single transaction. tabItems fixes the order of titles,
 * positions and fragments, and comes either from a NewsDelegate or from the six built-in pages,
 * each reused from the child fragment manager by tag when it already exists there. The to* helpers
 * find a tab by tag through indexOfTag, seed the strategy or hot page with a category, and then
 * call switchFragment. fm is assigned in before and must be set before initView runs, because
 * findOrCreate and switchFragment both use it.
 */
package com.pelberen.app.news.fragment;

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
import com.pelberen.app.base.Constants;
import com.pelberen.app.databinding.FragmentNewsBinding;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.NewsDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯 tab：快讯、观点、热门、投行、日历、数据中心，一次显示一个（hide/show）。
 * Positions used by MainActivity: 0 快讯 (ui://1/44), 4 日历 (ui://1/43). A NewsDelegate may supply
 * its own tabs; the to* methods then find their tab by tag.
 */
public class NewsFragment extends BaseFragment {

    /**
     * The data-center page is tagged with this local tag rather than a NewsTabItem one.
     */
    private static final String TAG_DATA_CENTER = "DataCenterFragment";

    private FragmentNewsBinding binding;
    private FragmentManager fm;
    private final List<NewsTabItem> tabItems = new ArrayList<>();
    /**
     * Survives a view rebuild, so initView reopens the last tab that was chosen.
     */
    private int currentPosition = 0;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding;
    }

    @Override
    public void before(Bundle savedInstanceState) {
        fm = getChildFragmentManager();
    }

    @Override
    public void initView() {
        // Cleared so that running initView again does not append a second set of tabs.
        tabItems.clear();
        NewsDelegate newsDelegate = ARouteApi.getNewsDelegate();
        if (newsDelegate != null) {
            tabItems.addAll(newsDelegate.provideTabItems(requireContext()));
        } else {
            InstantInfoFragment instantInfoFragment = (InstantInfoFragment) findOrCreate(NewsTabItem.TAG_INSTA);
            // The flash list lets the user pull to refresh only when its host allows it.
            instantInfoFragment.canRefresh = true;
            tabItems.add(new NewsTabItem(NewsTabItem.TAG_INSTA, "快讯", instantInfoFragment));
            tabItems.add(new NewsTabItem(NewsTabItem.TAG_STRATEGY, "观点", findOrCreate(NewsTabItem.TAG_STRATEGY)));
            tabItems.add(new NewsTabItem(NewsTabItem.TAG_HOT, "热门", findOrCreate(NewsTabItem.TAG_HOT)));
            tabItems.add(new NewsTabItem(NewsTabItem.TAG_TOUHUANG, "投行", findOrCreate(NewsTabItem.TAG_TOUHUANG)));
            tabItems.add(new NewsTabItem(NewsTabItem.TAG_CALENDAR, "日历", findOrCreate(NewsTabItem.TAG_CALENDAR)));
            // Any tag not matched in findOrCreate's switch falls through to DataCenterFragment,
            // which is the case for this one.
            tabItems.add(new NewsTabItem(TAG_DATA_CENTER, "数据", findOrCreate(TAG_DATA_CENTER)));
        }
        String[] titles = new String[tabItems.size()];
        for (int i = 0; i < tabItems.size(); i++) {
            titles[i] = tabItems.get(i).getTitle();
        }
        binding.tb.setTitles(titles);
        binding.tb.setOnItemClickListener(this::switchFragment);
        // Before initView, tabItems is empty, so earlier switchFragment calls were rejected by the
        // range check. This call shows the stored position, which is 0 by default.
        switchFragment(currentPosition);
    }

    /**
     * After a restore the child manager already holds the fragment under its tag.
     */
    private Fragment findOrCreate(String tag) {
        Fragment fragment = fm.findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        switch (tag) {
            case NewsTabItem.TAG_INSTA:
                return new InstantInfoFragment();
            case NewsTabItem.TAG_STRATEGY:
                return new StrategyFragment();
            case NewsTabItem.TAG_HOT:
                return new HotFragment();
            case NewsTabItem.TAG_TOUHUANG:
                return new TouhangFragment();
            case NewsTabItem.TAG_CALENDAR:
                return new CalendarFragment();
            default:
                return new DataCenterFragment();
        }
    }

    @Override
    public void initData() {
    }

    /**
     * 切换子页面，position 超出范围时不变
     */
    public void switchFragment(int position) {
        // The range check runs before currentPosition is stored, so an invalid index such as -1
        // from indexOfTag changes nothing.
        if (position < 0 || position >= tabItems.size()) {
            return;
        }
        currentPosition = position;
        if (binding == null) {
            return;
        }
        binding.tb.changeStatus(position);
        // Every added page is hidden and the target is then shown, so only one page is ever
        // visible after the commit.
        FragmentTransaction transaction = fm.beginTransaction();
        for (NewsTabItem item : tabItems) {
            if (item.getFragment().isAdded()) {
                transaction.hide(item.getFragment());
            }
        }
        NewsTabItem target = tabItems.get(position);
        // The tag lookup stops a second copy from being added when a restored fragment is already
        // in the manager under that tag.
        if (!target.getFragment().isAdded() && fm.findFragmentByTag(target.getTag()) == null) {
            transaction.add(R.id.fl_container, target.getFragment(), target.getTag());
        }
        // The commit runs later on the main thread and does not throw if state was already saved;
        // the change may be lost on restore.
        transaction.show(target.getFragment()).commitAllowingStateLoss();
    }

    /**
     * Returns -1 when a delegate-supplied tab list has no such tag.
     */
    private int indexOfTag(String tag) {
        for (int i = 0; i < tabItems.size(); i++) {
            if (tabItems.get(i).getTag().equals(tag)) {
                return i;
            }
        }
        return -1;
    }

    public void toHot() {
        switchFragment(indexOfTag(NewsTabItem.TAG_HOT));
    }

    public void toStrategy() {
        switchFragment(indexOfTag(NewsTabItem.TAG_STRATEGY));
    }

    public void toTouHang() {
        switchFragment(indexOfTag(NewsTabItem.TAG_TOUHUANG));
    }

    /**
     * 观点的第 position 个分类。The category is set before the tab shows, so a fragment shown for the
     * first time loads it; one already on screen reloads.
     */
    public void toStrategyWithPosition(int position) {
        int index = indexOfTag(NewsTabItem.TAG_STRATEGY);
        // Both the tab's presence and the category index are checked before the fragment is
        // touched.
        if (index < 0 || position < 0 || position >= Constants.STRATEGY_TYPE_IDS.length) {
            return;
        }
        // This cast assumes that the page under TAG_STRATEGY is a StrategyFragment.
        StrategyFragment strategyFragment = (StrategyFragment) tabItems.get(index).getFragment();
        strategyFragment.position = position;
        strategyFragment.categoryId = Constants.STRATEGY_TYPE_IDS[position];
        switchFragment(index);
        if (strategyFragment.getView() != null) {
            strategyFragment.doAction();
        }
    }

    /**
     * 热门的第 position 个频道，同上
     */
    public void toHotWithPosition(int position) {
        int index = indexOfTag(NewsTabItem.TAG_HOT);
        if (index < 0) {
            return;
        }
        HotFragment hotFragment = (HotFragment) tabItems.get(index).getFragment();
        // The hot page's own IDS array gives the valid range for position.
        if (position < 0 || position >= hotFragment.IDS.length) {
            return;
        }
        hotFragment.position = position;
        hotFragment.id_2 = hotFragment.IDS[position];
        switchFragment(index);
        if (hotFragment.getView() != null) {
            hotFragment.doAction();
        }
    }

    /**
     * 日历 tab 的第 position 个列表
     */
    public void toCalendarWithPosition(int position) {
        int index = indexOfTag(NewsTabItem.TAG_CALENDAR);
        if (index < 0) {
            return;
        }
        // The calendar page is added by an asynchronous commit, so on its first show its binding
        // may still be null; CalendarFragment.switchFragment then stores the position for its
        // initView.
        switchFragment(index);
        Fragment fragment = tabItems.get(index).getFragment();
        if (fragment instanceof CalendarFragment) {
            ((CalendarFragment) fragment).switchFragment(position);
        }
    }
}
