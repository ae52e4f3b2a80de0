/*
 * Declares the typed binding for the forgotten password layout. The constructor takes the six
 * views already found in the inflated tree and exposes them as public final fields. The
 * ForgetPwdActivity variable is held in mContext and is set through the abstract setContext, which
 * the implementation provides. The static inflate and bind overloads all end in the data binding
 * library with R.layout.activity_forget_pwd, and the shorter forms add the library's default
 * binding component.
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
import com.pelberen.app.login.ForgetPwdActivity;
import com.pelberen.app.view.EyeImageView;

/**
 * Binding for activity_forget_pwd: phone, code and new password fields, the eye toggle, the
 * get-code and submit buttons, and the ForgetPwdActivity variable.
 */
public abstract class ActivityForgetPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EyeImageView ivEye;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvUpdate;

  @Bindable
  protected ForgetPwdActivity mContext;

  /**
   * Parameter order fixes which bindings slot lands in which field. The implementation passes
   * slots 3 to 6 for the three inputs and the eye view, and slots 1 and 2 for the two text
   * buttons.
   */
  protected ActivityForgetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPhoneCode, EditText etPwd, EyeImageView ivEye,
      TextView tvGetPhoneCode, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.etPwd = etPwd;
    this.ivEye = ivEye;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvUpdate = tvUpdate;
  }

  public abstract void setContext(@Nullable ForgetPwdActivity context);

  @Nullable
  public ForgetPwdActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the inflated root is added to root
    // or only gets layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds the returned root to a container or sets it as
    // content.
    return ViewDataBinding.<ActivityForgetPwdBinding>inflateInternal(inflater, R.layout.activity_forget_pwd, null, false, component);
  }

  public static ActivityForgetPwdBinding bind(@NonNull View view) {
    // view must be the root of an activity_forget_pwd layout, or the result cannot be this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPwdBinding)bind(component, view, R.layout.activity_forget_pwd);
  }
}
