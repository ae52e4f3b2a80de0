/*
 * Declares the typed binding for the activity_news_detail layout and holds its loading view, top
 * bar and DWebView as final fields that the constructor sets once. The static inflate overloads
 * inflate the layout and return the binding, and bind attaches to a tree that is already inflated.
 * Each overload without a component forwards DataBindingUtil's default component, and a subclass
 * supplies the constructor's views from the mapped tree.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import wendu.dsbridge.DWebView;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
    /**
     * These views are non-null and never reassigned, so callers can keep references to them for
     * the binding's lifetime.
     */
    @NonNull
    public final LoadingView loadingview;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final DWebView wv;

    /**
     * A subclass must pass the views in this parameter order; passing them in another order would
     * assign views to the wrong fields.
     */
    protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadingView loadingview, TopBarView topbar, DWebView wv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingview = loadingview;
        this.topbar = topbar;
        this.wv = wv;
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout is attached to root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is detached until the caller adds it
        // somewhere.
        return androidx.databinding.ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
    }
    public static ActivityNewsDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_news_detail layout.
        return ViewDataBinding.<ActivityNewsDetailBinding>bind(component, view, R.layout.activity_news_detail);
    }
}
