/*
 * Exposes the views of the inflated activity_h5_privacy layout as public final fields, with static
 * inflate and bind factories. Every factory goes through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_h5_privacy, and the library picks the concrete
 * binding for that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Unlike activity_h5, the web view field here is typed as
 * android.webkit.WebView.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for activity_h5_privacy: the top bar, the loading view and a plain WebView.
 */
public abstract class ActivityH5PrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final WebView wv;

  /**
   * The local field count is 0 from ActivityH5PrivacyBindingImpl, as nothing in this layout is
   * observed.
   */
  protected ActivityH5PrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TopBarView topbar, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.topbar = topbar;
    this.wv = wv;
  }

  @NonNull
  public static ActivityH5PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters and the
    // view is not added to it.
    return ViewDataBinding.<ActivityH5PrivacyBinding>inflateInternal(inflater, R.layout.activity_h5_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityH5PrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityH5PrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the returned root must be attached by the caller.
    return ViewDataBinding.<ActivityH5PrivacyBinding>inflateInternal(inflater, R.layout.activity_h5_privacy, null, false, component);
  }

  public static ActivityH5PrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityH5PrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must be the root of activity_h5_privacy, or the cast to this type fails.
    return (ActivityH5PrivacyBinding)bind(component, view, R.layout.activity_h5_privacy);
  }
}
