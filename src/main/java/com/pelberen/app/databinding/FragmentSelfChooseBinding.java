/*
 * Holds the views of the fragment_self_choose layout and a MySelfChooseFragment binding variable.
 * The views are an add row (llAdd with tvAdd), a LoadingView, a NetWorkStateView and a
 * RecyclerView. Static factories inflate that layout or bind to a view already inflated from it.
 * Overloads without a component argument call the ones with one, passing DataBindingUtil's default
 * component. A subclass supplies setContext, and getContext returns the stored value.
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
import com.pelberen.app.quotation.fragment.MySelfChooseFragment;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.NetWorkStateView;

public abstract class FragmentSelfChooseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvAdd;

  @Bindable
  protected MySelfChooseFragment mContext;

  /**
   * Stores the five views in the order given; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentSelfChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout llAdd, @NonNull LoadingView loadingview, @NonNull NetWorkStateView netView,
      @NonNull RecyclerView rv, @NonNull TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.loadingview = loadingview;
    this.netView = netView;
    this.rv = rv;
    this.tvAdd = tvAdd;
  }

  /**
   * The implementation decides whether storing a new fragment also marks the binding dirty.
   */
  public abstract void setContext(@Nullable MySelfChooseFragment context);

  @Nullable
  public MySelfChooseFragment getContext() {
    // Returns null before any setContext call or after setContext(null).
    return mContext;
  }

  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelfChooseBinding>inflateInternal(inflater, R.layout.fragment_self_choose, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelfChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places getRoot() itself.
    return ViewDataBinding.<FragmentSelfChooseBinding>inflateInternal(inflater, R.layout.fragment_self_choose, null, false, component);
  }

  public static FragmentSelfChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelfChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_self_choose.
    return (FragmentSelfChooseBinding)bind(component, view, R.layout.fragment_self_choose);
  }
}
