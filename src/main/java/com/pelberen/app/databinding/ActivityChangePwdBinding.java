/*
 * Declares typed fields for the password-change layout, namely three EditTexts, three
 * EyeImageViews, the top bar and an update TextView, together with a bindable ChangePwdActivity
 * variable. The protected constructor stores each view once in a final field. The static inflate
 * and bind overloads all resolve through the library with the activity_change_pwd layout id; those
 * without a component argument use DataBindingUtil's default component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelberen.app.R;

public abstract class ActivityChangePwdBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.EditText etNewPwd;

  @NonNull
  public final android.widget.EditText etPwd;

  @NonNull
  public final android.widget.EditText etSureNewPwd;

  @NonNull
  public final com.pelberen.app.view.EyeImageView ivEye;

  @NonNull
  public final com.pelberen.app.view.EyeImageView ivEye1;

  @NonNull
  public final com.pelberen.app.view.EyeImageView ivEye2;

  @NonNull
  public final com.pelberen.app.view.TopBarView topbar;

  @NonNull
  public final android.widget.TextView tvUpdate;

  /**
   * Null until setContext stores an activity; getContext returns the value last stored.
   */
  @Bindable
  protected com.pelberen.app.login.ChangePwdActivity mContext;

  /**
   * Copies each view into its same-named field and forwards the component, root and local field
   * count to the parent.
   */
  protected ActivityChangePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etNewPwd, android.widget.EditText etPwd,
      android.widget.EditText etSureNewPwd, com.pelberen.app.view.EyeImageView ivEye,
      com.pelberen.app.view.EyeImageView ivEye1, com.pelberen.app.view.EyeImageView ivEye2,
      com.pelberen.app.view.TopBarView topbar, android.widget.TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNewPwd = etNewPwd;
    this.etPwd = etPwd;
    this.etSureNewPwd = etSureNewPwd;
    this.ivEye = ivEye;
    this.ivEye1 = ivEye1;
    this.ivEye2 = ivEye2;
    this.topbar = topbar;
    this.tvUpdate = tvUpdate;
  }

  /**
   * ActivityChangePwdBindingImpl stores the activity and schedules a rebind; the update button's
   * listener is attached on that later pass.
   */
  public abstract void setContext(@Nullable com.pelberen.app.login.ChangePwdActivity Context);

  @Nullable
  public com.pelberen.app.login.ChangePwdActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is not attached to any container.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ActivityChangePwdBinding)androidx.databinding.ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated tree to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityChangePwdBinding)androidx.databinding.ViewDataBinding.<ActivityChangePwdBinding>inflateInternal(inflater, R.layout.activity_change_pwd, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default component and the
    // activity_change_pwd layout id.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePwdBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityChangePwdBinding)bind(_bindingComponent, view, R.layout.activity_change_pwd);
  }
}
