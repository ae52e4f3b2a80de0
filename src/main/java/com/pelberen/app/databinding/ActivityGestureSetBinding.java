/*
 * Gives typed access to the gesture set layout's lock view, top bar and tip text, with no bindable
 * variables. It provides static factories that inflate R.layout.activity_gesture_set or bind to a
 * tree that already exists. The non-deprecated overloads add DataBindingUtil's default component
 * and delegate to the Object-typed overloads, which call ViewDataBinding.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;
import com.pelberen.app.view.gesture.GestureLockView;

public abstract class ActivityGestureSetBinding extends ViewDataBinding {
  @NonNull
  public final GestureLockView glv;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvTip;

  /**
   * Stores the views located by the subclass. _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityGestureSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GestureLockView glv, TopBarView topbar, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.glv = glv;
    this.topbar = topbar;
    this.tvTip = tvTip;
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_set, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class to build, and the type parameter casts the result to
    // this type.
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the root anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_gesture_set, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGestureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGestureSetBinding>inflateInternal(inflater, R.layout.activity_gesture_set, null, false, component);
  }

  public static ActivityGestureSetBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, whose root is the activity_gesture_set layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGestureSetBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the binding for the view; the result is cast
    // back to this type.
    return (ActivityGestureSetBinding)bind(component, view, R.layout.activity_gesture_set);
  }
}
