/*
 * Shows a seven-day date strip with the selected day in the middle cell, a pop-up calendar for
 * picking any day, and a tab pager of lists below it. The chosen day is held twice: in the
 * Calendar selected, which drives the strip, and in the public string date, which the child lists
 * read. selectDate updates both, rebuilds the strip with fillDays and asks already-created
 * TodayDataFragment pages to reload. Tabs come from a CalendarDelegate when one is registered,
 * otherwise from three built-in TodayDataFragment pages. switchFragment may be called before the
 * view exists; the position is then stored and applied at the end of initView.
 */
package com.pelberen.app.news.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentCalendarBinding;
import com.pelberen.app.home.adapter.CalendarAdapter;
import com.pelberen.app.home.pop.CalendarPop;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.CalendarDelegate;
import com.pelberen.entity.CalendarFilter;
import com.pelberen.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日历：上面一条 7 天的日期（选中日居中，第 4 格）和日历弹框，下面是财经日历 / 财经事件 / 假期预告。
 * Children (TodayDataFragment) read {@link #date} through getParentFragment().
 */
public class CalendarFragment extends BaseFragment {

    /**
     * Indexed by DAY_OF_WEEK - 1, so Calendar.SUNDAY (1) maps to index 0.
     */
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * The selected day, yyyy-MM-dd.
     */
    public String date = DateUtil.getCurrentDate();

    private FragmentCalendarBinding binding;
    /**
     * Page titles in pager order. They can be fewer or more than the fragments when the delegate
     * skips null fragments, so getPageTitle guards the index.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<CalendarFilter> days = new ArrayList<>();
    private CalendarAdapter calendarAdapter;
    private CalendarPop calendarPop;
    /**
     * Centre of the strip; fillDays and the strip click both measure their offsets from this day.
     */
    private Calendar selected = Calendar.getInstance();
    /**
     * Pager position requested through switchFragment; it is applied in initView only when it is
     * in range and above 0.
     */
    private int currentPosition = 0;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calendar, container, false);
        return binding;
    }

    @Override
    public void initView() {
        CalendarDelegate delegate = ARouteApi.getCalendarDelegate();
        if (delegate != null) {
            for (String title : delegate.provideTitles(requireContext())) {
                titles.add(title);
            }
            // Null fragments are dropped, while their titles stay, so titles and pages can drift
            // out of step.
            for (Fragment fragment : delegate.provideFragments()) {
                if (fragment != null) {
                    fragments.add(fragment);
                }
            }
        } else {
            titles.add("财经日历");
            titles.add("财经事件");
            titles.add("假期预告");
            fragments.add(TodayDataFragment.newInstance("1"));
            fragments.add(TodayDataFragment.newInstance("2"));
            fragments.add(TodayDataFragment.newInstance("3"));
        }

        // Seven equal columns, three days either side of the selected one.
        binding.rvDate.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendarAdapter = new CalendarAdapter(days);
        calendarAdapter.bindToRecyclerView(binding.rvDate);
        // Cell 3 is the selected day, so position - 3 is the offset in days: cell 0 goes three
        // days back and cell 6 goes three days forward.
        calendarAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clone keeps the click from changing selected in place before selectDate compares
            // the new day with the old one.
            Calendar calendar = (Calendar) selected.clone();
            calendar.add(Calendar.DAY_OF_MONTH, position - 3);
            selectDate(calendar);
        });

        calendarPop = new CalendarPop(getActivity());
        calendarPop.setOnDateSelectedListener((year, month, day) -> {
            Calendar calendar = Calendar.getInstance();
            // The pop-up reports its values as strings with a month from 1 to 12, while Calendar
            // months start at 0, hence the - 1. A value that is not numeric makes parseInt throw.
            calendar.set(Integer.parseInt(year), Integer.parseInt(month) - 1, Integer.parseInt(day));
            selectDate(calendar);
            calendarPop.dismiss();
        });
        // The pop reports its own current day at once when the listener is set; the strip starts
        // on today whatever that was.
        selected = Calendar.getInstance();
        date = DateUtil.getCurrentDate();
        fillDays();
        binding.ivCalendar.setOnClickListener(v -> calendarPop.showAsDropDown(binding.llDate));

        // Keeping every page alive means each list stays created after its first show, so
        // selectDate can reload all of them.
        binding.vp.setOffscreenPageLimit(fragments.size());
        binding.vp.setAdapter(new VpAdapter(getChildFragmentManager()));
        binding.tab.setupWithViewPager(binding.vp);
        if (currentPosition > 0 && currentPosition < fragments.size()) {
            binding.vp.setCurrentItem(currentPosition);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Selects the day and reloads the lists already shown; the others read the new date when they
     * first become visible.
     */
    private void selectDate(Calendar calendar) {
        // The comparison must run before date is overwritten. Picking the same day again still
        // rebuilds the strip but skips reloading the lists.
        boolean changed = !DateUtil.getTimeYYYYMMDDEN(calendar.getTime()).equals(date);
        selected = calendar;
        date = DateUtil.getTimeYYYYMMDDEN(calendar.getTime());
        fillDays();
        if (!changed) {
            return;
        }
        for (Fragment fragment : fragments) {
            // Only pages with a view have already loaded data. The others read the new date when
            // they first show.
            if (fragment instanceof TodayDataFragment && fragment.getView() != null) {
                ((TodayDataFragment) fragment).getTodayData();
            }
        }
    }

    /**
     * Builds seven cells for offsets -3 to +3 around selected. For example, if selected is the 1st
     * of a month, the first three cells show the last three days of the previous month with that
     * month's label, because Calendar.add rolls the month over.
     */
    private void fillDays() {
        days.clear();
        for (int i = -3; i <= 3; i++) {
            Calendar calendar = (Calendar) selected.clone();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            days.add(new CalendarFilter(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)),
                    (calendar.get(Calendar.MONTH) + 1) + "月",
                    WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1]));
        }
        // days is the list the adapter was built with, so a notify is enough and no new adapter is
        // needed.
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * 切换到第 position 个列表；超出范围时不变
     */
    public void switchFragment(int position) {
        // Before the pages exist the position is kept for initView.
        if (binding == null) {
            // This stores the value unchecked; initView applies the range check later.
            currentPosition = position;
            return;
        }
        // An out-of-range position leaves both the page and currentPosition unchanged.
        if (position < 0 || position >= fragments.size()) {
            return;
        }
        currentPosition = position;
        binding.vp.setCurrentItem(position);
    }

    class VpAdapter extends FragmentPagerAdapter {
        VpAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles can be shorter than the page list when the delegate dropped null fragments.
            return position < titles.size() ? titles.get(position) : "";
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
