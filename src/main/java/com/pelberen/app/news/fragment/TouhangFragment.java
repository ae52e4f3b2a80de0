/*
 * Hosts three child fragments (now, history and statistics) in one container and switches between
 * them with hide/show transactions; after re-creation it finds them again by tag. A one-thread
 * scheduled executor ticks every second. While auto refresh is on, each tick counts down from 60
 * and updates the label on the UI thread. At zero the count resets and a click on the refresh icon
 * is simulated, which spins the icon and reloads only the now child. The executor is created in
 * initView and shut down in onDestroyView.
 */
package com.pelberen.app.news.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseFragment;
import com.pelberen.app.databinding.FragmentTouhangBinding;
import com.pelberen.util.RDLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TouhangFragment extends BaseFragment {

    private FragmentTouhangBinding binding;

    private FragmentManager fm;
    private List<Fragment> fragmentList = new ArrayList<>();
    private TouhangNowFragment touhangNowFragment;
    private TouhangHistoryFragment touhangHistoryFragment;
    private TouhangStatisticFragment touhangStatisticFragment;

    /**
     * The order matches fragmentList and the positions passed to switchFragment: 0 Now, 1 History,
     * 2 Statistic.
     */
    private final String[] tags = {"Now", "History", "Statistic"};
    /**
     * Both fields are shared between the UI thread, which toggles isAutoRefresh, and the executor
     * thread, which decrements maxSecond; hence volatile.
     */
    private volatile boolean isAutoRefresh = false;
    private volatile int maxSecond = 60;

    /**
     * The value maxSecond returns to each time the countdown reaches zero.
     */
    private static final int MAX_SECOND = 60;

    private ScheduledExecutorService scheduledThreadPool;

    @Override
    public ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_touhang, container, false);
        binding.setContext(this);
        return binding;
    }

    @Override
    public void onDestroyView() {
        RDLog.heyJ();
        if (scheduledThreadPool != null) {
            // Stops further ticks before the binding is cleared below. A UI update already posted
            // by a tick finds binding null and only logs.
            scheduledThreadPool.shutdownNow();
            // The cast holds because Executors.newScheduledThreadPool returns a
            // ScheduledThreadPoolExecutor.
            RDLog.heyJ("pool size= " + ((ScheduledThreadPoolExecutor) scheduledThreadPool).getQueue().size());
            RDLog.heyJ("current Thread count= " + Thread.getAllStackTraces().size() + ", Thread activeCount= " + Thread.activeCount());
            scheduledThreadPool = null;
        }

        binding.unbind();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // After re-creation the child fragment manager still holds the earlier children, so they
        // are looked up by tag here and reused; initView only creates the ones not found.
        fm = getChildFragmentManager();
        // 恢复时保留原来的显示的fragment
        if (savedInstanceState != null) {
            touhangNowFragment = (TouhangNowFragment) fm.findFragmentByTag(tags[0]);
            touhangHistoryFragment = (TouhangHistoryFragment) fm.findFragmentByTag(tags[1]);
            touhangStatisticFragment = (TouhangStatisticFragment) fm.findFragmentByTag(tags[2]);
        }
    }

    @Override
    public void initView() {
        if (binding != null) {
            binding.tvCounter.setText("60秒后刷新");
        }
        // Each child is either the restored instance or a new one. They are added in tag order so
        // that list positions match tags.
        touhangNowFragment = touhangNowFragment == null ? new TouhangNowFragment() : touhangNowFragment;
        fragmentList.add(touhangNowFragment);
        touhangHistoryFragment = touhangHistoryFragment == null ? new TouhangHistoryFragment() : touhangHistoryFragment;
        fragmentList.add(touhangHistoryFragment);
        touhangStatisticFragment = touhangStatisticFragment == null ? new TouhangStatisticFragment() : touhangStatisticFragment;
        fragmentList.add(touhangStatisticFragment);
        // The now child is shown first.
        switchFragment(0);

        // The null check keeps a single pool and a single periodic task per view.
        if (scheduledThreadPool == null) {
            RDLog.heyJ("current Thread count= " + Thread.getAllStackTraces().size());
            scheduledThreadPool = Executors.newScheduledThreadPool(1);
            RDLog.heyJ("pool size= " + ((ScheduledThreadPoolExecutor) scheduledThreadPool).getQueue().size());
            RDLog.heyJ("current Thread count= " + Thread.getAllStackTraces().size());
            // Trace with auto refresh on: the first tick makes maxSecond 59 and shows "59". After
            // 60 ticks it reaches 0, resets to 60 and clicks ivRefresh. Ticks keep running while
            // auto refresh is off, but the count stays where it was.
            scheduledThreadPool.scheduleAtFixedRate(() -> {
                if (isAutoRefresh) {
                    maxSecond--;
                    // Views may only be touched on the main thread. binding is checked again
                    // inside the runnable because the view may be gone by the time it runs.
                    requireActivity().runOnUiThread(() -> {
                        if (binding != null) {
                            binding.tvCounter.setText(maxSecond + "秒后刷新");
                        } else {
                            RDLog.heyJ("binding NULL");
                        }
                    });
                    if (maxSecond == 0) {
                        maxSecond = MAX_SECOND;
                        requireActivity().runOnUiThread(() -> {
                            if (binding != null) {
                                // performClick goes through onClick, so an automatic refresh gets
                                // the same spin animation and refreshData call as a manual tap.
                                binding.ivRefresh.performClick();
                            }
                        });
                    }
                }
            }, 1, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    public void initData() {
    }

    public void onClick(View view) {
        int id = view.getId();
        // Each tab hides its own label and shows the others, except the statistics branch, which
        // hides both the history and statistics labels and shows only the now label.
        if (id == R.id.tv_history) {
            binding.tvHistory.setVisibility(View.GONE);
            binding.tvNow.setVisibility(View.VISIBLE);
            binding.tvStatistics.setVisibility(View.VISIBLE);
            switchFragment(1);
        } else if (id == R.id.tv_now) {
            binding.tvHistory.setVisibility(View.VISIBLE);
            binding.tvNow.setVisibility(View.GONE);
            binding.tvStatistics.setVisibility(View.VISIBLE);
            switchFragment(0);
        } else if (id == R.id.tv_statistics) {
            binding.tvNow.setVisibility(View.VISIBLE);
            binding.tvHistory.setVisibility(View.GONE);
            binding.tvStatistics.setVisibility(View.GONE);
            switchFragment(2);
        } else if (id == R.id.iv_refresh_check) {
            // Only the flag flips; maxSecond is not reset, so turning auto refresh back on
            // continues the countdown from where it stopped.
            isAutoRefresh = !isAutoRefresh;
            if (isAutoRefresh) {
                binding.ivRefreshCheck.setImageResource(R.drawable.refresh_selected);
            } else {
                binding.ivRefreshCheck.setImageResource(R.drawable.refresh_normal);
            }
        } else if (id == R.id.iv_refresh) {
            // 动画开始
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.ivRefresh, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.start();
            // 刷新
            refreshData();
        }
    }

    /**
     * Hides every child, adds the target if it is not yet added, then shows it, all in one
     * transaction. commitAllowingStateLoss lets this run even after state has been saved.
     */
    public void switchFragment( int position) {
        // 开启事务
        FragmentTransaction ft = fm.beginTransaction();
        // 隐藏所有的fragment
        for (Fragment fragment : fragmentList) {
            ft.hide(fragment);
        }
        // 显示选中的 fragment,判断是否已经添加到容器里
        Fragment targetFragment = fragmentList.get(position);
        if (targetFragment != null && !targetFragment.isAdded()) {
            // 当 有一个未添加的fragment 存在 FM 里时，先删除，在添加
            if (fm.findFragmentByTag(tags[position]) != null) {
                RDLog.heyJ("targetFragment: " + tags[position] + " not added, but it's in FM, remove from FM.");
                // commitNow finishes the removal synchronously, before ft, which was opened
                // earlier, adds the new fragment under the same tag.
                fm.beginTransaction().remove(fm.findFragmentByTag(tags[position]))
                        // 立即执行移除操作
                        .commitNow();
            }
            RDLog.heyJ("targetFragment: " + tags[position] + " add to FM.");
            ft.add(R.id.fl_container, targetFragment, tags[position]);
        }
        if (targetFragment != null) {
            ft.show(targetFragment);
        }
        ft.commitAllowingStateLoss();
    }

    private void refreshData() {
        // Only the now child is reloaded; the history and statistics children keep their data.
        if (touhangNowFragment != null) {
            touhangNowFragment.getTouhangNow();
        }
    }
}
