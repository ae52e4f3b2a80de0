/*
 * Holds the views of the touhang history layout, a list, two date fields and a query field,
 * together with the TouhangHistoryFragment variable. It also provides factories that inflate or
 * bind the layout. Every factory passes R.layout.fragment_touhang_history to ViewDataBinding,
 * which builds the concrete binding. That binding assigns the final view fields through the
 * protected constructor and implements setContext.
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

public abstract class FragmentTouhangHistoryBinding extends ViewDataBinding {

    /**
     * Set once in the constructor from the inflated layout.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView tvEndDate;
    @NonNull
    public final android.widget.TextView tvQuery;
    @NonNull
    public final android.widget.TextView tvStartDate;
    @Bindable
    protected com.pelberen.app.news.fragment.TouhangHistoryFragment mContext;

    /**
     * The views are assigned by position, so the argument order must match the fields.
     */
    protected FragmentTouhangHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tvEndDate
        , android.widget.TextView tvQuery
        , android.widget.TextView tvStartDate
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.tvEndDate = tvEndDate;
        this.tvQuery = tvQuery;
        this.tvStartDate = tvStartDate;
    }
    /**
     * Implementations store the fragment and request a rebind.
     */
    public abstract void setContext(@Nullable com.pelberen.app.news.fragment.TouhangHistoryFragment Context);
    @Nullable
    public com.pelberen.app.news.fragment.TouhangHistoryFragment getContext() {
        return mContext;
    }

    @NonNull
    public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root.
        return ViewDataBinding.<FragmentTouhangHistoryBinding>inflateInternal(inflater, R.layout.fragment_touhang_history, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTouhangHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching the view.
        return ViewDataBinding.<FragmentTouhangHistoryBinding>inflateInternal(inflater, R.layout.fragment_touhang_history, null, false, component);
    }
    public static FragmentTouhangHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTouhangHistoryBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from fragment_touhang_history, and that layout id tells the library
        // which binding to build.
        return (FragmentTouhangHistoryBinding)bind(component, view, R.layout.fragment_touhang_history);
    }
}
