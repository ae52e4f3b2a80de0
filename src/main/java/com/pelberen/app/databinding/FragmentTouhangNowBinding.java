/*
 * Abstract binding for R.layout.fragment_touhang_now. Its constructor stores the views that the
 * implementation resolves, and its one variable, mContext, is marked @Bindable and set through the
 * abstract setContext. Every static inflate overload reaches ViewDataBinding.inflateInternal with
 * this layout id, and every bind overload reaches ViewDataBinding.bind with it. The short forms
 * fill in DataBindingUtil's default component.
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
import com.pelberen.app.news.fragment.TouhangNowFragment;

/**
 * Exposes the five filter tabs, the update time and the list of fragment_touhang_now, and holds the
 * TouhangNowFragment variable.
 */
public abstract class FragmentTouhangNowBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * Protected so the implementation's setContext can assign it. getContext returns null until a
   * fragment is set.
   */
  @Bindable
  protected TouhangNowFragment mContext;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected FragmentTouhangNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv, TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tv5,
      TextView tvUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvUpdateTime = tvUpdateTime;
  }

  /**
   * The implementation stores the fragment, marks it dirty and schedules a rebind so the tab
   * listeners pick up the new target.
   */
  public abstract void setContext(@Nullable TouhangNowFragment context);

  @Nullable
  public TouhangNowFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentTouhangNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTouhangNowBinding>inflateInternal(inflater, R.layout.fragment_touhang_now, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTouhangNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // view tree.
    return ViewDataBinding.<FragmentTouhangNowBinding>inflateInternal(inflater, R.layout.fragment_touhang_now, null, false, component);
  }

  @NonNull
  public static FragmentTouhangNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTouhangNowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, with the layout id choosing the
    // implementation.
    return (FragmentTouhangNowBinding)bind(component, view, R.layout.fragment_touhang_now);
  }
}
