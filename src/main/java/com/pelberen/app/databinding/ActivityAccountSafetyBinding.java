/*
 * Holds typed references to the top bar and three text views of the activity_account_safety layout
 * plus a bindable AccountSafetyActivity, with static inflate and bind factories. The factories
 * give the layout id to ViewDataBinding, which creates the concrete subclass. That subclass passes
 * the views into the constructor and implements setContext. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.pelberen.app.mine.activity.AccountSafetyActivity;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityAccountSafetyBinding extends ViewDataBinding {
  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvSetFinger;

  @NonNull
  public final TextView tvSetGesture;

  @NonNull
  public final TextView tvSkip;

  /**
   * Null until a context is set; getContext returns it as stored.
   */
  @Bindable
  protected AccountSafetyActivity mContext;

  /**
   * The subclass must pass views in this parameter order; three are TextViews, so a swap would
   * compile and give a field the wrong view.
   */
  protected ActivityAccountSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopBarView topbar, TextView tvSetFinger, TextView tvSetGesture, TextView tvSkip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topbar = topbar;
    this.tvSetFinger = tvSetFinger;
    this.tvSetGesture = tvSetGesture;
    this.tvSkip = tvSkip;
  }

  public abstract void setContext(@Nullable AccountSafetyActivity context);

  @Nullable
  public AccountSafetyActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityAccountSafetyBinding>inflateInternal(inflater, R.layout.activity_account_safety, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityAccountSafetyBinding>inflateInternal(inflater, R.layout.activity_account_safety, null, false, component);
  }

  public static ActivityAccountSafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSafetyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_account_safety for the result to be this binding type.
    return (ActivityAccountSafetyBinding)bind(component, view, R.layout.activity_account_safety);
  }
}
