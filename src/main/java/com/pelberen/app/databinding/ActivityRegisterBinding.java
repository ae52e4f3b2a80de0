/*
 * Binds the register screen's layout to typed view fields and a RegisterActivity variable, and
 * leaves it to subclasses to implement setContext and apply the variable to the views. Callers get
 * an instance from inflate, which builds the view tree, or from bind, which wraps a view already
 * inflated. They then call setContext so the clickable views can forward clicks.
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
import com.pelberen.app.login.RegisterActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_register, exposing the phone and SMS code inputs. The code, login
 * and account-login views call RegisterActivity.onClick.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPhoneCode;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAccountLogin;

  @NonNull
  public final TextView tvGetPhoneCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * Holds whatever setContext last stored, and getContext returns it unchanged: null before the
   * first call or after setContext(null).
   */
  @Bindable
  protected RegisterActivity mContext;

  /**
   * Each view argument is stored once in a final field, so the fields stay tied to the same views
   * for the life of this object.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, EditText etPhoneCode, TopBarView topbar, TextView tvAccountLogin, TextView tvGetPhoneCode, TextView tvLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etPhoneCode = etPhoneCode;
    this.topbar = topbar;
    this.tvAccountLogin = tvAccountLogin;
    this.tvGetPhoneCode = tvGetPhoneCode;
    this.tvLogin = tvLogin;
  }

  /**
   * Implementations store the activity, mark it changed and request a rebind, so the views pick it
   * up on the next binding pass rather than at once.
   */
  public abstract void setContext(@Nullable RegisterActivity context);

  @Nullable
  public RegisterActivity getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_register, because the result is cast to this
    // type.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
