/*
 * Abstract binding for R.layout.fragment_trade_assets that holds four resolved views as public
 * final fields: two FrameLayouts, a NetWorkStateView and a Tab2View. It has no variable, so it
 * declares no setter or getter. Callers obtain it through the inflate overloads, which go to
 * ViewDataBinding.inflateInternal, or through the bind overloads for a view already inflated from
 * this layout.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.NetWorkStateView;
import com.pelberen.app.view.Tab2View;

/**
 * Binding for R.layout.fragment_trade_assets: the header container, the holdings/pending tabs and
 * their container. It has no variable.
 */
public abstract class FragmentTradeAssetsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final Tab2View tb;

  /**
   * _localFieldCount is 0 in the implementation, since nothing is observed; the four views are
   * stored as they are passed in.
   */
  protected FragmentTradeAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, FrameLayout flHeader, NetWorkStateView netView, Tab2View tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.flHeader = flHeader;
    this.netView = netView;
    this.tb = tb;
  }

  @NonNull
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTradeAssetsBinding>inflateInternal(inflater, R.layout.fragment_trade_assets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentTradeAssetsBinding>inflateInternal(inflater, R.layout.fragment_trade_assets, null, false, component);
  }

  public static FragmentTradeAssetsBinding bind(@NonNull View view) {
    // Binds an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTradeAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which implementation is created for the view.
    return (FragmentTradeAssetsBinding)bind(component, view, R.layout.fragment_trade_assets);
  }
}
