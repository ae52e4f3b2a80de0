/*
 * Holds the views of the touhang layout and the TouhangFragment variable bound to it, and provides
 * the factories that create this binding. Each inflate and bind overload passes
 * R.layout.fragment_touhang to ViewDataBinding, which builds the concrete binding. That binding
 * fills the final view fields through the protected constructor and implements setContext to store
 * the fragment and schedule a rebind.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;

public abstract class FragmentTouhangBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor, and never null after construction.
     */
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final android.widget.ImageView ivRefresh;
    @NonNull
    public final android.widget.ImageView ivRefreshCheck;
    @NonNull
    public final android.widget.TextView tvCounter;
    @NonNull
    public final android.widget.TextView tvHistory;
    @NonNull
    public final android.widget.TextView tvNow;
    @NonNull
    public final android.widget.TextView tvStatistics;
    @Bindable
    protected com.pelberen.app.news.fragment.TouhangFragment mContext;

    /**
     * The view arguments are assigned to fields by position, so their order must match the field
     * list.
     */
    protected FragmentTouhangBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.ImageView ivRefresh
        , android.widget.ImageView ivRefreshCheck
        , android.widget.TextView tvCounter
        , android.widget.TextView tvHistory
        , android.widget.TextView tvNow
        , android.widget.TextView tvStatistics
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivRefresh = ivRefresh;
        this.ivRefreshCheck = ivRefreshCheck;
        this.tvCounter = tvCounter;
        this.tvHistory = tvHistory;
        this.tvNow = tvNow;
        this.tvStatistics = tvStatistics;
    }
    /**
     * Implementations must update mContext and request a rebind so that the click listeners follow
     * it.
     */
    public abstract void setContext(@Nullable com.pelberen.app.news.fragment.TouhangFragment Context);
    @Nullable
    public com.pelberen.app.news.fragment.TouhangFragment getContext() {
        return mContext;
    }

    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. Otherwise root only
        // provides layout parameters.
        return ViewDataBinding.<FragmentTouhangBinding>inflateInternal(inflater, R.layout.fragment_touhang, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTouhangBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view.
        return ViewDataBinding.<FragmentTouhangBinding>inflateInternal(inflater, R.layout.fragment_touhang, null, false, component);
    }
    public static FragmentTouhangBinding bind(@NonNull android.view.View view) {
        // The view must come from fragment_touhang.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTouhangBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view.
        return (FragmentTouhangBinding)bind(component, view, R.layout.fragment_touhang);
    }
}
