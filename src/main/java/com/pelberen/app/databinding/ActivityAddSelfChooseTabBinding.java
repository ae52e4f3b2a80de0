/*
 * Declares the binding type for the activity_add_self_choose_tab layout and exposes its loading
 * view, tab layout, top bar and ViewPager as final fields. Callers either inflate the layout, in
 * which case the overloads without a component use DataBindingUtil's default one and all of them
 * end in inflateInternal, or they bind a view that already exists. Every entry point names the
 * same layout resource, so the binding returned always matches these four fields.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityAddSelfChooseTabBinding extends ViewDataBinding {

    @NonNull
    public final LoadingView loadingview;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final ViewPager vp;

    /**
     * Parameters come in alphabetical field order, not layout order. The subclass therefore
     * reorders its slot array when it calls this constructor.
     */
    protected ActivityAddSelfChooseTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LoadingView loadingview, TabLayout tab, TopBarView topbar, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingview = loadingview;
        this.tab = tab;
        this.topbar = topbar;
        this.vp = vp;
    }

    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated view is added to root as part of this call.
        return ViewDataBinding.<ActivityAddSelfChooseTabBinding>inflateInternal(inflater, R.layout.activity_add_self_choose_tab, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAddSelfChooseTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the result is detached and gets no parent layout parameters.
        return ViewDataBinding.<ActivityAddSelfChooseTabBinding>inflateInternal(inflater, R.layout.activity_add_self_choose_tab, null, false, component);
    }

    public static ActivityAddSelfChooseTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddSelfChooseTabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have come from activity_add_self_choose_tab, or the cast or the lookup by
        // layout id fails.
        return (ActivityAddSelfChooseTabBinding)bind(component, view, R.layout.activity_add_self_choose_tab);
    }
}
