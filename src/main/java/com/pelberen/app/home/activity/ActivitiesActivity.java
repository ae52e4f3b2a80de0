/*
 * Shows a vertical list of activities loaded through HomeViewModel. The adapter is attached to the
 * RecyclerView in initView, and initData then requests the data and records a page-view event.
 * Only a successful, non-empty result replaces the adapter's contents.
 */
package com.pelberen.app.home.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityActivitiesBinding;
import com.pelberen.app.home.adapter.ActivityAdapter;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.util.MobclickAgentUtil;

public class ActivitiesActivity extends BaseActivity {

    private ActivityActivitiesBinding binding;
    private HomeViewModel homeViewModel;
    private ActivityAdapter mActivityAdapter;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activities);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Vertical orientation, not reversed, so the first item returned is at the top.
        binding.rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mActivityAdapter = new ActivityAdapter();
        mActivityAdapter.bindToRecyclerView(binding.rv);
    }

    @Override
    public void initData() {
        homeViewModel = new HomeViewModel();
        // This uses mActivityAdapter, so initView must already have created it, or the result
        // callback fails.
        requestActivities();
        // 頁面訪問量統計
        MobclickAgentUtil.onEvent(this, "80010");
    }

    private void requestActivities() {
        homeViewModel.getActivities()
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // A null or empty list and any unsuccessful result leave the current rows
                        // in place instead of clearing them.
                        if (result.getValue() != null && result.getValue().size() > 0) {
                            mActivityAdapter.replaceData(result.getValue());
                        }
                    }
                });
    }


}
