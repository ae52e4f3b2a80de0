/*
 * Declares the abstract binding for the activity_login layout, holding eight views as public final
 * fields plus the LoginActivity as a bindable property. The generated subclass hands in the views
 * through the protected constructor, in the parameter order declared there, and implements
 * setContext. Callers obtain an instance from one of the inflate overloads or from bind on an
 * existing view. Overloads without a component argument use DataBindingUtil.getDefaultComponent()
 * and otherwise behave like the deprecated ones they call.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.login.LoginActivity;
import com.pelberen.app.view.EyeImageView;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_login, exposing the phone and password inputs. The links and the
 * login button call LoginActivity.onClick.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * The binding attaches nothing to the two text fields, ivEye or topbar; only the four TextViews
   * get the click listener.
   */
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EyeImageView ivEye;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpenPan;

  @NonNull
  public final TextView tvRegister;

  /**
   * Set through setContext; null until the first call.
   */
  @Bindable
  protected LoginActivity mContext;

  /**
   * Parameters are in alphabetical order by field name, not layout order, so the subclass must
   * pass its mapped slots in exactly this order; a swap among the four TextViews would still
   * compile and mislabel them.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPwd, EyeImageView ivEye, TopBarView topbar, TextView tvForgetPwd, TextView tvLogin, TextView tvOpenPan, TextView tvRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.topbar = topbar;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvOpenPan = tvOpenPan;
    this.tvRegister = tvRegister;
  }

  public abstract void setContext(@Nullable LoginActivity context);

  @Nullable
  public LoginActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add the root to a window or container.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_login, because the library's bind result is cast to this
    // type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
