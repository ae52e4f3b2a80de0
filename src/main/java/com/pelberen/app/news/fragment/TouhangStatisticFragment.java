/*
 * Queries statistics for a date range and lists them. initView sets the range by default to seven
 * days ago through today and creates one date picker for each end. Picking a date only updates the
 * stored string and its label. The query button, and initData on start, send both dates as
 * timestamps and show the sorted result.
 */
package com.pelberen.app.news.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTouhangStatisticBinding;
import com.pelberen.app.news.adapter.TouhangStatisticAdapter;
import com.pelberen.util.DateUtil;

import java.util.Calendar;
import java.util.Collections;

@SuppressLint("NonConstantResourceId")
public class TouhangStatisticFragment extends BaseFragment {
    private DatePickerDialog startDialog;
    private DatePickerDialog endDialog;
    private TouhangStatisticAdapter adapter;
    private TodayDataViewModel viewModel;
    /**
     * Held as year-month-day without zero padding, and converted by DateUtil.dateToStamp on each
     * query.
     */
    private String startDate;
    private String endDate;
    private FragmentTouhangStatisticBinding binding;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_statistic, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void onDestroyView() {
        binding.rv.setAdapter(null);
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        Calendar calendar = Calendar.getInstance();
        endDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            // DatePickerDialog reports months zero-based, hence the plus one.
            endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            binding.tvEndDate.setText(endDate);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The end date is read before calendar is moved back, since the same instance is then
        // shifted for the start date.
        endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                Calendar.DAY_OF_MONTH);
        // Calendar is lenient by default, so a day below one rolls into the previous month: on day
        // 3, setting 3 - 7 = -4 yields a day near the end of the prior month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);
        startDialog = new DatePickerDialog(getActivity(), (view, year, month, dayOfMonth) -> {
            startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
            binding.tvStartDate.setText(startDate);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        startDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(
                Calendar.DAY_OF_MONTH);
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
    }

    @Override
    public void initData() {
        adapter = new TouhangStatisticAdapter();
        binding.rv.setAdapter(adapter);
        viewModel = new TodayDataViewModel();
        getTouhangStatistic();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_date:
                startDialog.show();
                break;
            case R.id.tv_end_date:
                endDialog.show();
                break;
            case R.id.tv_query:
                // The spinner is closed in the fetch callback whether or not the request
                // succeeded.
                progressUtil.showProgress();
                getTouhangStatistic();
                break;
        }
    }

    public void getTouhangStatistic() {
        viewModel.getTouhangStatistic(DateUtil.dateToStamp(startDate), DateUtil.dateToStamp(endDate))
                .compose(bindToLifecycle())
                .subscribe((result) -> {
                    // A failed response keeps the previous list on screen.
                    if (result.isSuccess()) {
                        // Sorted by the items' natural order before being handed to the adapter.
                        Collections.sort(result.getValue());
                        adapter.replaceData(result.getValue());
                    }
                    progressUtil.closeProgress();
                });
    }
}
