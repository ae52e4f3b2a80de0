/*
 * Declares the typed binding for the fragment_trade_history layout, exposing its LoadingView,
 * PtrClassicFrameLayout and RecyclerView as final fields set once by the constructor. No bindable
 * variable is declared. The static inflate and bind overloads without a component delegate to the
 * deprecated overloads, passing DataBindingUtil's default component. Those overloads inflate or
 * bind fragment_trade_history through ViewDataBinding and cast the result to this type.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTradeHistoryBinding extends ViewDataBinding {

    @NonNull
    public final com.pelberen.app.view.LoadingView loadingview;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout ptr;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;

    protected FragmentTradeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelberen.app.view.LoadingView loadingview
        , in.srain.cube.views.ptr.PtrClassicFrameLayout ptr
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        // The concrete subclass passes views it has already resolved from the layout; they are
        // stored here and never reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingview = loadingview;
        this.ptr = ptr;
        this.rv = rv;
    }



    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_trade_history. With attachToRoot false, the parent only supplies
        // layout parameters, and the returned binding's root is not added to it.
        return (FragmentTradeHistoryBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelberen.app.R.layout.fragment_trade_history, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTradeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root view gets no layout parameters from a container.
        return (FragmentTradeHistoryBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelberen.app.R.layout.fragment_trade_history, null, false, component);
    }


    public static FragmentTradeHistoryBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTradeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a view hierarchy that is already inflated instead of inflating a new one.
        return (FragmentTradeHistoryBinding)bind(component, view, com.pelberen.app.R.layout.fragment_trade_history);
    }

}
