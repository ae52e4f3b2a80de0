/*
 * Declares the views and the MoneyFlowActivity variable of the activity_money_flow layout,
 * together with static factories that inflate or bind it. Every factory reaches either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, filling in
 * DataBindingUtil's default component when the caller gives none. A concrete subclass stores the
 * views through the protected constructor and implements setContext.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Callers work with this abstract type; the factories return the concrete subclass chosen for the
 * layout.
 */
public abstract class ActivityMoneyFlowBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final PtrClassicFrameLayout ptr;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * Marked bindable so changes can be announced under BR.context; it may be null, and only the
   * subclass's setContext writes it.
   */
  @Bindable
  protected MoneyFlowActivity mContext;

  /**
   * The view fields are final, so the references passed here stay fixed for the binding's
   * lifetime.
   */
  protected ActivityMoneyFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilter, LinearLayout llTime, LinearLayout llType, LoadingView loadingview,
      PtrClassicFrameLayout ptr, RecyclerView rv, TopBarView topbar, TextView tvTime,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.llTime = llTime;
    this.llType = llType;
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
    this.topbar = topbar;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Implementations store the activity and schedule a rebind that wires click handling to it.
   */
  public abstract void setContext(@Nullable MoneyFlowActivity Context);

  @Nullable
  public MoneyFlowActivity getContext() {
    return mContext;
  }

  /**
   * With attachToRoot false the parent only supplies layout parameters and the inflated view is
   * not added to it.
   */
  @NonNull
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the overloads without one use the
   * default component.
   */
  @NonNull
  @Deprecated
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMoneyFlowBinding>inflateInternal(inflater, R.layout.activity_money_flow, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMoneyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is created detached and without
    // layout parameters from a parent.
    return ViewDataBinding.<ActivityMoneyFlowBinding>inflateInternal(inflater, R.layout.activity_money_flow, null, false, component);
  }

  /**
   * The view is expected to be the root of an already inflated activity_money_flow layout.
   */
  public static ActivityMoneyFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMoneyFlowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMoneyFlowBinding)bind(component, view, R.layout.activity_money_flow);
  }
}
