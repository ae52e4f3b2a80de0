/*
 * Gives typed access to the views of the gesture login layout and holds a bindable
 * GestureLoginActivity variable. Static factories build a binding either by inflating
 * R.layout.activity_gesture_login or by attaching to a view tree that already exists. The
 * non-deprecated inflate and bind overloads fill in the default binding component and pass it to
 * the overloads that take it as Object. setContext is abstract, so the subclass decides how
 * storing the activity turns into view updates, while getContext only reads the stored field.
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
import com.pelberen.app.mine.activity.GestureLoginActivity;
import com.pelberen.app.view.TopBarView;
import com.pelberen.app.view.gesture.GestureLockView;

public abstract class ActivityGestureLoginBinding extends ViewDataBinding {
  @NonNull
  public final GestureLockView glv;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvFingerLogin;

  @NonNull
  public final TextView tvForgetGesture;

  @NonNull
  public final TextView tvTip;

  /**
   * Starts as null and changes only through setContext, so getContext can return null before the
   * first call.
   */
  @Bindable
  protected GestureLoginActivity mContext;

  /**
   * Takes views that the subclass has already located and keeps them in final fields.
   * _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected ActivityGestureLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureLockView glv, TopBarView topbar, TextView tvFingerLogin, TextView tvForgetGesture,
      TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glv = glv;
    this.topbar = topbar;
    this.tvFingerLogin = tvFingerLogin;
    this.tvForgetGesture = tvForgetGesture;
    this.tvTip = tvTip;
  }

  public abstract void setContext(@Nullable GestureLoginActivity context);

  @Nullable
  public GestureLoginActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This follows LayoutInflater: with attachToRoot false, root only supplies layout parameters,
    // and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_login, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which binding class is built, and the type parameter casts the result
    // back to this type.
    return ViewDataBinding.<ActivityGestureLoginBinding>inflateInternal(inflater, R.layout.activity_gesture_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left detached for the caller to add.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_login, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureLoginBinding>inflateInternal(inflater, R.layout.activity_gesture_login, null, false, component);
  }

  public static ActivityGestureLoginBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, for example one set with setContentView; the view
    // passed in should be the root of activity_gesture_login.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGestureLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view, and the result is
    // cast back to this abstract type.
    return (ActivityGestureLoginBinding)bind(component, view, R.layout.activity_gesture_login);
  }
}
