/*
 * Abstract binding for R.layout.fragment_touhang_statistic. Its constructor stores the list, the
 * start and end date views and the query view that the implementation resolves. The @Bindable
 * mContext holds the statistic fragment, written through the abstract setContext and read back by
 * getContext. The static inflate and bind overloads pass this layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the short forms use
 * DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.TouhangStatisticFragment;

/**
 * Exposes the date fields, the query button and the list of fragment_touhang_statistic, and holds
 * the TouhangStatisticFragment variable.
 */
public abstract class FragmentTouhangStatisticBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Assigned by the implementation's setContext; getContext returns null until a fragment is set.
   */
  @Bindable
  protected TouhangStatisticFragment mContext;

  /**
   * _localFieldCount counts the observable fields the subclass tracks; the implementation passes
   * 0.
   */
  protected FragmentTouhangStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tvEndDate, TextView tvQuery, TextView tvStartDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tvEndDate = tvEndDate;
    this.tvQuery = tvQuery;
    this.tvStartDate = tvStartDate;
  }

  /**
   * The implementation stores the fragment, sets its dirty bit and requests a rebind so the click
   * handlers follow it.
   */
  public abstract void setContext(@Nullable TouhangStatisticFragment context);

  @Nullable
  public TouhangStatisticFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouhangStatisticBinding>inflateInternal(inflater, R.layout.fragment_touhang_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the result is left detached, and the caller adds its root to a view tree.
    return ViewDataBinding.<FragmentTouhangStatisticBinding>inflateInternal(inflater, R.layout.fragment_touhang_statistic, null, false, component);
  }

  @NonNull
  public static FragmentTouhangStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_touhang_statistic, with the layout id selecting
    // the implementation.
    return (FragmentTouhangStatisticBinding)bind(component, view, R.layout.fragment_touhang_statistic);
  }
}
