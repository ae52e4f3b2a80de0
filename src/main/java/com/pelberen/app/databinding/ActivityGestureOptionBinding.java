/*
 * Gives typed access to the gesture option layout's views and holds a bindable
 * GestureOptionActivity variable. The inflate and bind factories either create the view tree from
 * R.layout.activity_gesture_option or wrap one that already exists. The overloads without a
 * component use DataBindingUtil's default component and delegate to the deprecated overloads that
 * take it as Object. The subclass implements setContext; getContext returns whatever was last
 * stored, which is null until the first call.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.GestureOptionActivity;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityGestureOptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOpenFingerprint;

  @NonNull
  public final ImageView ivShowPath;

  @NonNull
  public final LinearLayout llChangeGesture;

  @NonNull
  public final TopBarView topbar;

  /**
   * Written only through setContext, which the subclass implements.
   */
  @Bindable
  protected GestureOptionActivity mContext;

  /**
   * Keeps the views located by the subclass in final fields, in the order they are passed:
   * ivOpenFingerprint, ivShowPath, llChangeGesture and topbar.
   */
  protected ActivityGestureOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivOpenFingerprint, ImageView ivShowPath,
      LinearLayout llChangeGesture, TopBarView topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOpenFingerprint = ivOpenFingerprint;
    this.ivShowPath = ivShowPath;
    this.llChangeGesture = llChangeGesture;
    this.topbar = topbar;
  }

  public abstract void setContext(@Nullable GestureOptionActivity context);

  @Nullable
  public GestureOptionActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root still provides layout
    // parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_option, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_gesture_option and returns the binding registered for it,
    // which is expected to be a subclass of this type.
    return ViewDataBinding.<ActivityGestureOptionBinding>inflateInternal(inflater, R.layout.activity_gesture_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_option, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureOptionBinding>inflateInternal(inflater, R.layout.activity_gesture_option, null, false, component);
  }

  public static ActivityGestureOptionBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated; the view passed in should be the layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGestureOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for the view, and the result is cast back to this
    // abstract type.
    return (ActivityGestureOptionBinding)bind(component, view, R.layout.activity_gesture_option);
  }
}
