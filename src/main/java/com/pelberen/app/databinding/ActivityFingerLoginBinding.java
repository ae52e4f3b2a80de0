/*
 * Declares the typed binding for the finger login layout. The constructor receives views already
 * found in the inflated tree and keeps them in public final fields. The FingerLoginActivity
 * variable lives in mContext and is set through the abstract setContext. The static inflate and
 * bind methods all resolve to R.layout.activity_finger_login, and the forms without a component
 * argument add the library's default one.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.FingerLoginActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for activity_finger_login: the top bar, the switch to gesture login and the
 * FingerLoginActivity variable.
 */
public abstract class ActivityFingerLoginBinding extends ViewDataBinding {
  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvGestureLogin;

  @Bindable
  protected FingerLoginActivity mContext;

  /**
   * Views arrive in this order and are stored as given, so the implementation must pass its
   * bindings slots in the same parameter order.
   */
  protected ActivityFingerLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarView topbar, TextView tvGestureLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.tvGestureLogin = tvGestureLogin;
  }

  public abstract void setContext(@Nullable FingerLoginActivity context);

  @Nullable
  public FingerLoginActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; the returned binding is the
    // same either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFingerLoginBinding>inflateInternal(inflater, R.layout.activity_finger_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFingerLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters on the XML root are not resolved against a
    // container.
    return ViewDataBinding.<ActivityFingerLoginBinding>inflateInternal(inflater, R.layout.activity_finger_login, null, false, component);
  }

  public static ActivityFingerLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFingerLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_finger_login layout for the cast to this type to hold.
    return (ActivityFingerLoginBinding)bind(component, view, R.layout.activity_finger_login);
  }
}
