/*
 * Holds the privacy screen's five views as final fields: a container, the top bar and three texts.
 * It also holds the PrivacyActivity context that the implementing subclass stores and binds clicks
 * to. The static inflate and bind methods all end in inflateInternal or bind with
 * R.layout.activity_privacy. Those without a component argument use DataBindingUtil's default
 * component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.login.PrivacyActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_privacy. The agree and disagree buttons call the PrivacyActivity
 * given to setContext; the agreement page goes into fl_container.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvDisagree;

  @NonNull
  public final TextView tvTip;

  @Bindable
  protected PrivacyActivity mContext;

  protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TopBarView topbar, TextView tvAgree, TextView tvDisagree, TextView tvTip) {
    // _localFieldCount is the number of observable fields the subclass watches. The subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.topbar = topbar;
    this.tvAgree = tvAgree;
    this.tvDisagree = tvDisagree;
    this.tvTip = tvTip;
  }

  public abstract void setContext(@Nullable PrivacyActivity context);

  @Nullable
  public PrivacyActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the deprecated overload below does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return ViewDataBinding.<ActivityPrivacyBinding>inflateInternal(inflater, R.layout.activity_privacy, null, false, component);
  }

  public static ActivityPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from this layout. The cast assumes the binding found belongs to
    // activity_privacy.
    return (ActivityPrivacyBinding)bind(component, view, R.layout.activity_privacy);
  }
}
