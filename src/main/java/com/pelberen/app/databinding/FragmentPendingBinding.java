/*
 * Defines typed handles for six views of fragment_pending and the MyPendingFragment variable, and
 * routes every inflate and bind overload into the data binding runtime with that layout id. The
 * subclass locates the views and passes them to the constructor. setContext is left abstract for
 * that subclass. The overloads without a component use DataBindingUtil's default and call the
 * deprecated forms.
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
import com.pelberen.app.trade.fragment.MyPendingFragment;

/**
 * Exposes the loading, error and list views of fragment_pending, and holds the MyPendingFragment
 * variable.
 */
public abstract class FragmentPendingBinding extends ViewDataBinding {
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
  protected MyPendingFragment mContext;

  /**
   * The six views come in field-name order, and the subclass must pass them in exactly this order.
   */
  protected FragmentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar ivLoading, LinearLayout llError, LinearLayout llLoading, RecyclerView rv,
      TextView tvLoading, TextView tvRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoading = ivLoading;
    this.llError = llError;
    this.llLoading = llLoading;
    this.rv = rv;
    this.tvLoading = tvLoading;
    this.tvRefresh = tvRefresh;
  }

  public abstract void setContext(@Nullable MyPendingFragment context);

  @Nullable
  public MyPendingFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the layout detached.
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, null, false, component);
  }

  @NonNull
  public static FragmentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view inflated from fragment_pending and casts it to
    // this type.
    return (FragmentPendingBinding)bind(component, view, R.layout.fragment_pending);
  }
}
