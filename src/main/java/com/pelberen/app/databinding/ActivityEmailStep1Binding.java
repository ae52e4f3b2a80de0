/*
 * Exposes the activity_email_step1 layout's EditText, TopBarView and a TextView as final fields,
 * plus a bindable EmailStep1Activity in mContext. Instances come from the static inflate and bind
 * factories. Overloads without a component use DataBindingUtil's default component and forward to
 * the versions that pass the fixed layout id to ViewDataBinding. A concrete subclass implements
 * setContext.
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
import com.pelberen.app.mine.activity.EmailStep1Activity;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityEmailStep1Binding extends ViewDataBinding {
  /**
   * Null until the subclass's setContext stores an activity; getContext returns it unchanged.
   */
  @Bindable
  protected EmailStep1Activity mContext;

  public final EditText etEmail;

  public final TopBarView topbar;

  public final TextView tvSend;

  /**
   * Views arrive already located in the inflated tree; only assignment happens here.
   */
  protected ActivityEmailStep1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, TopBarView topbar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.topbar = topbar;
    this.tvSend = tvSend;
  }

  public abstract void setContext(@Nullable EmailStep1Activity context);

  /**
   * Returns null until setContext has been called.
   */
  @Nullable
  public EmailStep1Activity getContext() {
    return mContext;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a true attachToRoot and a non-null root, the inflated tree is added to root during
   * inflation.
   */
  @Deprecated
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailStep1Binding>inflateInternal(inflater, R.layout.activity_email_step1, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEmailStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailStep1Binding>inflateInternal(inflater, R.layout.activity_email_step1, null, false, component);
  }

  /**
   * The view must come from activity_email_step1, because the result is cast to this type.
   */
  public static ActivityEmailStep1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailStep1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEmailStep1Binding)bind(component, view, R.layout.activity_email_step1);
  }
}
