/*
 * Declares the view references of the fragment_held layout and the bindable HeldFragment that a
 * subclass wires to them. The views include a loading panel, an error panel with a refresh label,
 * and a RecyclerView. Every static inflate and bind method targets fragment_held, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.HeldFragment;

public abstract class FragmentHeldBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar ivLoading;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvRefresh;

  @Bindable
  protected HeldFragment mContext;

  protected FragmentHeldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar ivLoading, LinearLayout llError, LinearLayout llLoading, RecyclerView rv,
      TextView tvLoading, TextView tvRefresh) {
    // The local field count tells the base class how many observable objects this binding may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.llError = llError;
    this.llLoading = llLoading;
    this.rv = rv;
    this.tvLoading = tvLoading;
    this.tvRefresh = tvRefresh;
  }

  public abstract void setContext(@Nullable HeldFragment Context);

  @Nullable
  public HeldFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it supplies the default component, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHeldBinding>inflateInternal(inflater, R.layout.fragment_held, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentHeldBinding>inflateInternal(inflater, R.layout.fragment_held, null, false, component);
  }

  @NonNull
  public static FragmentHeldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHeldBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an inflated fragment_held layout for this cast to hold.
    return (FragmentHeldBinding)bind(component, view, R.layout.fragment_held);
  }
}
