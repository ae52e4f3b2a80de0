/*
 * Holds the email EditText of fragment_fill_email and a FillIdEmailFragment variable, whose setter
 * the concrete subclass implements. The static inflate and bind overloads all pass
 * R.layout.fragment_fill_email to ViewDataBinding. They use DataBindingUtil.getDefaultComponent()
 * when no component is supplied, and they return the subclass instance.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.fragment.FillIdEmailFragment;

/**
 * Exposes the email input of fragment_fill_email and holds the FillIdEmailFragment variable. The
 * submit button has no id, so it is not a field.
 */
public abstract class FragmentFillEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  /**
   * Returned as is by getContext; it stays null until something assigns it.
   */
  @Bindable
  protected FillIdEmailFragment mContext;

  /**
   * etEmail is set once here and never reassigned.
   */
  protected FragmentFillEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
  }

  /**
   * The subclass decides what happens on set; this class only declares the method.
   */
  public abstract void setContext(@Nullable FillIdEmailFragment context);

  @Nullable
  public FillIdEmailFragment getContext() {
    return mContext;
  }

  /**
   * With attachToRoot true the view is added to root now; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFillEmailBinding>inflateInternal(inflater, R.layout.fragment_fill_email, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout params are ignored.
   */
  @NonNull
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFillEmailBinding>inflateInternal(inflater, R.layout.fragment_fill_email, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_fill_email; nothing is inflated.
   */
  @NonNull
  public static FragmentFillEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFillEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFillEmailBinding)bind(component, view, R.layout.fragment_fill_email);
  }
}
