/*
 * Holds typed references to the eleven views of fragment_trade_history_all, plus the
 * TradeHistoryAllFragment variable. The views are the time and type filters, the profit and volume
 * totals, the RecyclerView, the loading view and the PtrClassicFrameLayout. A concrete subclass
 * supplies the views through the constructor and implements setContext. The static inflate and
 * bind methods return the binding that data binding makes for that layout, and each form without a
 * component uses DataBindingUtil's default component.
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
import com.pelberen.app.trade.fragment.TradeHistoryAllFragment;
import com.pelberen.app.view.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Exposes the filter bar, the totals and the refreshable list of fragment_trade_history_all, and
 * holds the TradeHistoryAllFragment variable.
 */
public abstract class FragmentTradeHistoryAllBinding extends ViewDataBinding {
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
  public final TextView tvAllProfit;

  @NonNull
  public final TextView tvAllProfitQuestion;

  @NonNull
  public final TextView tvAllVolume;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @Bindable
  protected TradeHistoryAllFragment mContext;

  /**
   * The arguments come in alphabetical order of field name, from llFilter to tvType. The subclass
   * must pass its casts in this same order; otherwise two views of the same type, such as tvTime
   * and tvType, would be swapped without any error.
   */
  protected FragmentTradeHistoryAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llFilter, LinearLayout llTime, LinearLayout llType, LoadingView loadingview,
      PtrClassicFrameLayout ptr, RecyclerView rv, TextView tvAllProfit,
      TextView tvAllProfitQuestion, TextView tvAllVolume, TextView tvTime, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFilter = llFilter;
    this.llTime = llTime;
    this.llType = llType;
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
    this.tvAllProfit = tvAllProfit;
    this.tvAllProfitQuestion = tvAllProfitQuestion;
    this.tvAllVolume = tvAllVolume;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  public abstract void setContext(@Nullable TradeHistoryAllFragment context);

  /**
   * Returns whatever setContext last stored, possibly null.
   */
  @Nullable
  public TradeHistoryAllFragment getContext() {
    return mContext;
  }

  /**
   * When attachToRoot is true, root receives the inflated view; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed unchanged to inflateInternal together with the layout
   * id.
   */
  @NonNull
  @Deprecated
  public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeHistoryAllBinding>inflateInternal(inflater, R.layout.fragment_trade_history_all, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default component.
   */
  @NonNull
  public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentTradeHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeHistoryAllBinding>inflateInternal(inflater, R.layout.fragment_trade_history_all, null, false, component);
  }

  /**
   * For a view already inflated from fragment_trade_history_all.
   */
  @NonNull
  public static FragmentTradeHistoryAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeHistoryAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on fragment_trade_history_all mapping to this binding class.
    return (FragmentTradeHistoryAllBinding)bind(component, view, R.layout.fragment_trade_history_all);
  }
}
