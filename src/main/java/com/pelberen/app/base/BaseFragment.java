package com.pelberen.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment 基类。onCreateView 依次调用 dataBinding、before、initView、initData。
 * 可见性回调：hide/show（onHiddenChanged）、ViewPager 页面（setUserVisibleHint）和 resume/pause
 * 都会触发 onFragmentVisibleChange；第一次可见时先调用 onFragmentFirstVisible。
 */
public abstract class BaseFragment extends RxFragment {

    protected View rootView;

    protected ProgressUtil progressUtil;

    private boolean isFirstVisible = true;
    /**
     * The last state handed to onFragmentVisibleChange, so each change is reported once.
     */
    private boolean isFragmentVisible = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        progressUtil = new ProgressUtil(getActivity());
        rootView = dataBinding(inflater, container).getRoot();
        before(savedInstanceState);
        initView();
        initData();
        return rootView;
    }

    public abstract ViewDataBinding dataBinding(LayoutInflater inflater, ViewGroup container);

    public void before(Bundle savedInstanceState) {
    }

    public abstract void initView();

    public abstract void initData();

    /**
     * Called once, just before the first onFragmentVisibleChange(true). Lazy loading goes here.
     */
    public void onFragmentFirstVisible() {
    }

    public void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed()) {
            dispatchVisible(isShownToUser());
        }
    }

    /**
     * Shown means: not hidden, the current ViewPager page, and every parent fragment the same.
     */
    private boolean isShownToUser() {
        Fragment fragment = this;
        while (fragment != null) {
            if (fragment.isHidden() || !fragment.getUserVisibleHint()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }

    private void dispatchVisible(boolean visible) {
        if (visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * Public because parent fragments register and unregister their children. Both check
     * isRegistered, so repeated calls from onResume and the visibility hook are safe.
     */
    public void EventBusReg() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A recreated view (a ViewPager page coming back) is new and empty, so its lazy load runs
     * again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isFirstVisible = true;
        isFragmentVisible = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressUtil != null) {
            progressUtil.closeProgress();
        }
        EventBusUnreg();
    }
}
