/*
 * Shows one of three date-keyed lists in a pull-to-refresh RecyclerView, picked by the "type"
 * argument: "1" loads Cjrl items, "2" Cjsj items and "3" Jq items through TodayDataViewModel.
 * initView reads the type and routes both the loading view's retry and the pull gesture to
 * getTodayData. initData then creates the view model and binds only the matching adapter. The
 * first load runs when the fragment first becomes visible, using the date of a parent
 * CalendarFragment or else the current date. Each load ends by showing content, no-data or error
 * and releasing the pull header.
 */
package com.pelberen.app.news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentRvRefreshBinding;
import com.pelberen.app.home.adapter.CJRLAdapter;
import com.pelberen.app.home.adapter.CJSJAdapter;
import com.pelberen.app.home.adapter.HolidayAdapter;
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.entity.Cjrl;
import com.pelberen.util.DateUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class TodayDataFragment extends BaseFragment {
    private TodayDataViewModel viewModel;
    private FragmentRvRefreshBinding binding;

    private String date;
    /**
     * Replaced in initView by the value from the arguments, so this default only holds until then.
     */
    private String type = "1";

    private CJRLAdapter cjrlAdapter;
    private CJSJAdapter cjsjAdapter;
    private HolidayAdapter holidayAdapter;

    /**
     * Stores the type in the arguments bundle so it survives re-creation; initView reads it back
     * under the same "type" key.
     */
    public static TodayDataFragment newInstance(String type) {
        TodayDataFragment fragment = new TodayDataFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rv_refresh, container, false);
        return binding;
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the adapter fields are cleared and the binding is
        // unbound. binding is null afterwards, and getTodayData checks for that before touching
        // the loading view.
        binding.rv.setAdapter(null);
        cjrlAdapter = null;
        cjsjAdapter = null;
        holidayAdapter = null;
        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void initView() {
        // A missing argument yields "0". That matches no switch case in initData or getTodayData,
        // so no adapter is bound and no request is made.
        type = getArguments().getString("type", "0");
        binding.rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.loadingview.setOnRefreshListener(() -> getTodayData());
        binding.ptr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getTodayData();
            }
        });
    }

    @Override
    public void initData() {
        viewModel = new TodayDataViewModel();
        cjrlAdapter = new CJRLAdapter();
        cjsjAdapter = new CJSJAdapter();
        holidayAdapter = new HolidayAdapter();
        // Only one adapter is attached per type. For example, type "2" binds cjsjAdapter, and the
        // other two adapters are created but stay detached.
        switch (type) {
            case "1":
                cjrlAdapter.bindToRecyclerView(binding.rv);
                break;
            case "2":
                cjsjAdapter.bindToRecyclerView(binding.rv);
                break;
            case "3":
                holidayAdapter.bindToRecyclerView(binding.rv);
                break;
        }
        // The listener is set whatever the type, but it only fires when cjrlAdapter is the bound
        // one (type "1"). It opens AnswerActivity with the tapped item's data id.
        cjrlAdapter.setOnItemClickListener((adapter, view, position) -> {
            AnswerActivity.startActivity(getActivity(), ((Cjrl) adapter.getData().get(position)).getDataId());
        });
    }

    @Override
    public void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        getTodayData();
    }

    public void getTodayData() {
        // The date is read again on every load, so a refresh uses whatever date the parent
        // calendar holds at that moment.
        if (getParentFragment() != null && getParentFragment() instanceof CalendarFragment) {
            date = ((CalendarFragment) getParentFragment()).date;
        } else {
            date = DateUtil.getCurrentDate();
        }
        if (binding != null) {
            binding.loadingview.showLoading();
        }
        switch (type) {
            case "1":
                getCjrl();
                break;
            case "2":
                getCjsj();
                break;
            case "3":
                getJq();
                break;
        }
    }

    public void getCjrl() {
        // viewModel is created in initData; a refresh that comes in before then is ignored.
        if (viewModel == null) {
            return;
        }
        // bindToLifecycle ties the subscription to the fragment's lifecycle, so results are not
        // delivered after it ends.
        viewModel.getCjrl(date)
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        // A successful but null or empty list shows the no-data state and leaves
                        // the previous rows in the adapter as they were.
                        if (listResult.getValue() == null || listResult.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            cjrlAdapter.replaceData(listResult.getValue());
                            // Scrolls back to the top so the replaced list starts at its first
                            // row.
                            binding.rv.scrollToPosition(0);
                        }
                    } else {
                        binding.loadingview.showError();
                    }
                    // Runs on success, empty and failure alike, so the pull-to-refresh header is
                    // always released.
                    binding.ptr.refreshComplete();
                });
    }

    public void getCjsj() {
        if (viewModel == null) {
            return;
        }
        // Same flow as getCjrl, but the results fill cjsjAdapter.
        viewModel.getCjsj(date)
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        if (listResult.getValue() == null || listResult.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            cjsjAdapter.replaceData(listResult.getValue());
                            binding.rv.scrollToPosition(0);
                        }
                    } else {
                        binding.loadingview.showError();
                    }
                    binding.ptr.refreshComplete();
                });
    }

    public void getJq() {
        if (viewModel == null) {
            return;
        }
        // Same flow as getCjrl, but the results fill holidayAdapter.
        viewModel.getJq(date)
                .compose(bindToLifecycle())
                .subscribe(listResult -> {
                    if (listResult.isSuccess()) {
                        if (listResult.getValue() == null || listResult.getValue().size() == 0) {
                            binding.loadingview.showNoData();
                        } else {
                            binding.loadingview.showContent();
                            holidayAdapter.replaceData(listResult.getValue());
                            binding.rv.scrollToPosition(0);
                        }
                    } else {
                        binding.loadingview.showError();
                    }
                    binding.ptr.refreshComplete();
                });
    }
}
