/*
 * Holds typed references to every view in the strategy layout, along with the StrategyFragment
 * variable that drives it. It also provides static factories that inflate or bind that layout.
 * Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_strategy, and the library uses that id to build the concrete binding, so
 * callers never construct one directly. A concrete subclass fills the view fields through the
 * protected constructor and implements setContext. getContext only reads the stored field.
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

public abstract class FragmentStrategyBinding extends ViewDataBinding {

    /**
     * The view fields are final and assigned once in the constructor. They refer to the views
     * found in the inflated layout.
     */
    @NonNull
    public final android.widget.ImageView ivShare;
    @NonNull
    public final android.widget.LinearLayout layoutHome;
    @NonNull
    public final android.widget.LinearLayout llRv;
    @NonNull
    public final android.widget.LinearLayout llTab;
    @NonNull
    public final com.pelberen.app.view.LoadingView loadingview;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategory;
    @NonNull
    public final android.widget.ScrollView sv;
    @NonNull
    public final android.widget.TextView tv1;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.TextView tvIncreasePercent;
    @NonNull
    public final android.widget.TextView tvLong;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvShort;
    @NonNull
    public final wendu.dsbridge.DWebView wv;
    @Bindable
    protected com.pelberen.app.news.fragment.StrategyFragment mContext;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
     * must come in the same order as the fields, because each one is assigned by position.
     */
    protected FragmentStrategyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout layoutHome
        , android.widget.LinearLayout llRv
        , android.widget.LinearLayout llTab
        , com.pelberen.app.view.LoadingView loadingview
        , androidx.recyclerview.widget.RecyclerView rvCategory
        , android.widget.ScrollView sv
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tvHome
        , android.widget.TextView tvIncreasePercent
        , android.widget.TextView tvLong
        , android.widget.TextView tvName
        , android.widget.TextView tvPrice
        , android.widget.TextView tvShort
        , wendu.dsbridge.DWebView wv
    ) {
        // The superclass must be set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShare = ivShare;
        this.layoutHome = layoutHome;
        this.llRv = llRv;
        this.llTab = llTab;
        this.loadingview = loadingview;
        this.rvCategory = rvCategory;
        this.sv = sv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvHome = tvHome;
        this.tvIncreasePercent = tvIncreasePercent;
        this.tvLong = tvLong;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvShort = tvShort;
        this.wv = wv;
    }
    /**
     * Implementations store the fragment and schedule a rebind so that the click listeners follow
     * it.
     */
    public abstract void setContext(@Nullable com.pelberen.app.news.fragment.StrategyFragment Context);
    @Nullable
    public com.pelberen.app.news.fragment.StrategyFragment getContext() {
        return mContext;
    }

    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which stays null unless one was set
        // through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the new view is added to root. With a non-null root and false,
        // root only supplies layout parameters.
        return ViewDataBinding.<FragmentStrategyBinding>inflateInternal(inflater, R.layout.fragment_strategy, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the inflated view is returned unattached.
        return ViewDataBinding.<FragmentStrategyBinding>inflateInternal(inflater, R.layout.fragment_strategy, null, false, component);
    }
    public static FragmentStrategyBinding bind(@NonNull android.view.View view) {
        // The view must already have been inflated from fragment_strategy. This overload again
        // uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentStrategyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id tells the library which binding class to build for the view.
        return (FragmentStrategyBinding)bind(component, view, R.layout.fragment_strategy);
    }
}
