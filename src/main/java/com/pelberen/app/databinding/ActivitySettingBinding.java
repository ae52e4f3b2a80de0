/*
 * Binds activity_setting to typed fields and a SettingActivity variable. The fields cover its
 * option rows, two switches, the top bar and three text views. Callers create an instance with
 * inflate or bind and then set the activity, after which the subclass makes the rows and the two
 * bottom texts forward clicks to it. The switches, the gesture-state text and llExtra are public
 * fields that code holding the binding can update directly.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.SettingActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_setting. Each row calls SettingActivity.onClick; ll_extra holds
 * rows a SettingsDelegate supplies.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llChangePwd;

  /**
   * Located by id only; the binding attaches no listener to it.
   */
  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final LinearLayout llFinger;

  @NonNull
  public final LinearLayout llGesture;

  @NonNull
  public final LinearLayout llQuickTrade;

  /**
   * The binding attaches no listener to either switch; only their rows, llFinger and llQuickTrade,
   * forward clicks.
   */
  @NonNull
  public final SwitchCompat swFinger;

  @NonNull
  public final SwitchCompat swQuickTrade;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvGestureState;

  @NonNull
  public final TextView tvLogout;

  /**
   * Receives the shared click listener, like tvLogout.
   */
  @NonNull
  public final TextView tvZhuxiao;

  /**
   * Last activity passed to setContext, null until then.
   */
  @Bindable
  protected SettingActivity mContext;

  /**
   * Stored in parameter order; several arguments share a type, so the subclass must pass views in
   * exactly this order.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAbout, LinearLayout llChangePwd, LinearLayout llExtra, LinearLayout llFinger, LinearLayout llGesture, LinearLayout llQuickTrade, SwitchCompat swFinger, SwitchCompat swQuickTrade, TopBarView topbar, TextView tvGestureState, TextView tvLogout, TextView tvZhuxiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAbout = llAbout;
    this.llChangePwd = llChangePwd;
    this.llExtra = llExtra;
    this.llFinger = llFinger;
    this.llGesture = llGesture;
    this.llQuickTrade = llQuickTrade;
    this.swFinger = swFinger;
    this.swQuickTrade = swQuickTrade;
    this.topbar = topbar;
    this.tvGestureState = tvGestureState;
    this.tvLogout = tvLogout;
    this.tvZhuxiao = tvZhuxiao;
  }

  /**
   * Implementations mark the variable changed and request a rebind instead of touching views
   * immediately.
   */
  public abstract void setContext(@Nullable SettingActivity context);

  @Nullable
  public SettingActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting into the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_setting, because the result is cast to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
