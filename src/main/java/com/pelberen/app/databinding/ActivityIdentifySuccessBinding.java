/*
 * Declares the abstract binding type for the activity_identify_success layout, holding the
 * bindable activity reference and static factories that either inflate the layout or attach to an
 * already inflated view. Every factory ends in the data binding library's inflateInternal or bind
 * with this layout id, and the result is cast to this type. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.IdentifySuccessActivity;

/**
 * Binding for activity_identify_success. It has no view fields, only the IdentifySuccessActivity
 * variable.
 */
public abstract class ActivityIdentifySuccessBinding extends ViewDataBinding {
  @Bindable
  protected IdentifySuccessActivity mContext;

  protected ActivityIdentifySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContext(@Nullable IdentifySuccessActivity context);

  @Nullable
  public IdentifySuccessActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdentifySuccessBinding>inflateInternal(inflater, R.layout.activity_identify_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentifySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params are applied and the caller must attach
    // the root itself.
    return ViewDataBinding.<ActivityIdentifySuccessBinding>inflateInternal(inflater, R.layout.activity_identify_success, null, false, component);
  }

  public static ActivityIdentifySuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentifySuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_identify_success layout, since the cast assumes the
    // library returned this layout's binding.
    return (ActivityIdentifySuccessBinding)bind(component, view, R.layout.activity_identify_success);
  }
}
