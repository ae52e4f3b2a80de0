/*
 * Lists history records between a start and an end date, which default to the seven days ending
 * today. Two date pickers set the date strings and their labels, and the query button shows a
 * progress indicator and reloads. Each load turns both dates into stamps with DateUtil.dateToStamp
 * and asks the view model for the history. When the quote list is non-empty, only records whose
 * currency pair matches a quote name are kept, in the order the server sent them.
 */
package com.pelberen.app.news.fragment;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTouhangHistoryBinding;
import com.pelberen.app.news.adapter.TouhangHistoryAdapter;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.TouhangHistory;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TouhangHistoryFragment extends BaseFragment {
    private TodayDataViewModel viewModel;
    private FragmentTouhangHistoryBinding binding;
    private TouhangHistoryAdapter adapter;

    private DatePickerDialog startDialog, endDialog;
    private String startDate, endDate;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang_history, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void initView() {
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // endDialog and endDate are read from the calendar before it is moved back seven days, so
        // these two blocks must stay in this order.
        Calendar calendar = Calendar.getInstance();
        endDialog = new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> {
                    // The picker's month is zero-based, hence +1, and no part is zero-padded:
                    // month index 2 with day 5 gives a string ending "-3-5".
                    endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    binding.tvEndDate.setText(endDate);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        endDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar normalizes the out-of-range day, so going back 7 days from the 3rd lands on the
        // 27th when the previous month has 31 days.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 7);
        startDialog = new DatePickerDialog(getActivity(),
                (view, year, month, dayOfMonth) -> {
                    startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    binding.tvStartDate.setText(startDate);
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        startDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);

        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
    }

    @Override
    public void initData() {
        adapter = new TouhangHistoryAdapter();
        binding.rv.setAdapter(adapter);

        viewModel = new TodayDataViewModel();
        // The first load uses the default range and shows no progress indicator, unlike a load
        // from the query button.
        getTouhangHistory();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_start_date) {
            startDialog.show();
        } else if (id == R.id.tv_end_date) {
            endDialog.show();
        } else if (id == R.id.tv_query) {
            progressUtil.showProgress();
            getTouhangHistory();
        }
    }

    public void getTouhangHistory() {
        // The repository gets stamps made by DateUtil.dateToStamp, not the date strings shown in
        // the labels.
        viewModel.getTouhangHistory(DateUtil.dateToStamp(startDate), DateUtil.dateToStamp(endDate))
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        List<TouhangHistory> rspList = new ArrayList<>();
                        if (!QuotationManager.getAllQuotes().isEmpty()) { // 只保留行情列表中存在的货币对
                            for (int i = 0; i < listResult.getValue().size(); i++) {
                                for (int j = 0; j < QuotationManager.getAllQuotes().size(); j++) {
                                    // The slash is removed before comparing, so a record "EUR/USD"
                                    // matches a quote named "EURUSD". The break makes sure each
                                    // record is added at most once.
                                    if (listResult.getValue().get(i).getCurrency().replace("/", "").equals(((QuotationInfo) QuotationManager.getAllQuotes().get(j)).name)) {
                                        rspList.add(listResult.getValue().get(i));
                                        break;
                                    }
                                }
                            }
                        } else {
                            // With no quotes loaded, all records are kept unfiltered.
                            rspList.addAll(listResult.getValue());
                        }
                        // The adapter is updated only on success; on failure the previous rows
                        // stay.
                        adapter.replaceData(rspList);
                    }
                    // The progress indicator is closed for every result, including the first load,
                    // where it was never shown.
                    progressUtil.closeProgress();
                });
    }
}
