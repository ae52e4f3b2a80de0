/*
 * Declares the trade query screen's typed views (fragment container, back image and three-tab
 * view) and its activity variable. setContext is left abstract so the subclass can mark itself
 * dirty and rebind. Every inflate and bind overload resolves to ViewDataBinding with this layout's
 * id. The short forms use DataBindingUtil's default component, and the deprecated forms accept one
 * explicitly.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.trade.activity.TradeQueryActivity;
import com.pelberen.app.view.Tab3View;

/**
 * Binding for activity_trade_query: the back button, the three-tab bar and the fragment
 * container, plus the TradeQueryActivity variable.
 */
public abstract class ActivityTradeQueryBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final Tab3View tb;

  @Bindable
  protected TradeQueryActivity mContext;

  protected ActivityTradeQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivLeft, Tab3View tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivLeft = ivLeft;
    this.tb = tb;
  }

  public abstract void setContext(@Nullable TradeQueryActivity context);

  @Nullable
  public TradeQueryActivity getContext() {
    // Returns whatever was last stored, or null before any setContext call.
    return mContext;
  }

  @NonNull
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTradeQueryBinding>inflateInternal(inflater, R.layout.activity_trade_query, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTradeQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with a null parent and attachToRoot false, and passes the given
    // component through.
    return ViewDataBinding.<ActivityTradeQueryBinding>inflateInternal(inflater, R.layout.activity_trade_query, null, false, component);
  }

  public static ActivityTradeQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTradeQueryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding the given view against the trade query layout id.
    return (ActivityTradeQueryBinding)bind(component, view, R.layout.activity_trade_query);
  }
}
