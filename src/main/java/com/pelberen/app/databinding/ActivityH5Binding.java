/*
 * Exposes the views of the inflated activity_h5 layout as public final fields and offers static
 * inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_h5, and the data binding library then builds the
 * concrete binding registered for that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import wendu.dsbridge.DWebView;

/**
 * Binding for activity_h5: the top bar, the loading view and the DWebView that shows the page.
 */
public abstract class ActivityH5Binding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final DWebView wv;

  /**
   * _localFieldCount is the number of observed fields; ActivityH5BindingImpl passes 0 because this
   * layout observes nothing.
   */
  protected ActivityH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TopBarView topbar, DWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.topbar = topbar;
    this.wv = wv;
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when root is null the layout's
    // own parameters are not resolved against a parent.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityH5Binding>inflateInternal(inflater, R.layout.activity_h5, null, false, component);
  }

  public static ActivityH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated; the cast only succeeds if the view is the root of
    // activity_h5.
    return (ActivityH5Binding)bind(component, view, R.layout.activity_h5);
  }
}
