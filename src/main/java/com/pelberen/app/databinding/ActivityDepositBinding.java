/*
 * Exposes the activity_deposit layout's LoadingView, TopBarView and DWebView as final fields, with
 * a bindable DepositWithdrawActivity held in mContext. The static inflate and bind overloads
 * without a component argument fill in DataBindingUtil's default component. They delegate to the
 * component-taking versions, which pass the fixed layout id to ViewDataBinding.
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
import com.pelberen.app.base.DepositWithdrawActivity;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import wendu.dsbridge.DWebView;

public abstract class ActivityDepositBinding extends ViewDataBinding {
  /**
   * Null until setContext is called on the concrete binding; getContext returns it as stored.
   */
  @Bindable
  protected DepositWithdrawActivity mContext;

  public final LoadingView loadingview;

  public final TopBarView topbar;

  /**
   * A WebView from the dsbridge library, which adds a JavaScript bridge.
   */
  public final DWebView wv;

  /**
   * Views arrive already located, so this only assigns them.
   */
  protected ActivityDepositBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, TopBarView topbar, DWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.topbar = topbar;
    this.wv = wv;
  }

  public abstract void setContext(@Nullable DepositWithdrawActivity context);

  @Nullable
  public DepositWithdrawActivity getContext() {
    return mContext;
  }

  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root during inflation; with a null root,
    // nothing is attached.
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositBinding>inflateInternal(inflater, R.layout.activity_deposit, null, false, component);
  }

  /**
   * The view must belong to activity_deposit, because bind casts the result to this type.
   */
  public static ActivityDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepositBinding)bind(component, view, R.layout.activity_deposit);
  }
}
