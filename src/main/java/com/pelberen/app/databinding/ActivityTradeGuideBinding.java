/*
 * Declares the typed view fields and the activity variable for the trade guide layout. setContext
 * is left to the concrete subclass, which marks the binding dirty and schedules a rebind. Every
 * static inflate and bind overload ends in ViewDataBinding's inflate or bind with this layout's
 * id, using the default component unless one is passed in.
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
import com.pelberen.app.trade.activity.TradeGuideActivity;

/**
 * Binding for activity_trade_guide: the open-account and login buttons and the
 * TradeGuideActivity variable.
 */
public abstract class ActivityTradeGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOpen;

  @Bindable
  protected TradeGuideActivity mContext;

  protected ActivityTradeGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLogin, TextView tvOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLogin = tvLogin;
    this.tvOpen = tvOpen;
  }

  /**
   * The implementation stores the value in mContext and requests a rebind. Passing null clears
   * both buttons' click listeners on the next pass.
   */
  public abstract void setContext(@Nullable TradeGuideActivity context);

  @Nullable
  public TradeGuideActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeGuideBinding>inflateInternal(inflater, R.layout.activity_trade_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root unattached, so the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ActivityTradeGuideBinding>inflateInternal(inflater, R.layout.activity_trade_guide, null, false, component);
  }

  public static ActivityTradeGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view against the trade guide layout id and casts the result to this type.
    return (ActivityTradeGuideBinding)bind(component, view, R.layout.activity_trade_guide);
  }
}
