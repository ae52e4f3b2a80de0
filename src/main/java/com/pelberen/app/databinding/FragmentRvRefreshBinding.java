/*
 * Holds the views of the fragment_rv_refresh layout, a LoadingView, a PtrClassicFrameLayout
 * pull-to-refresh container and a RecyclerView, plus a HotFragment binding variable in mContext.
 * Static factories inflate that layout or bind to an existing view, and the overloads without a
 * component argument pass DataBindingUtil's default component. A subclass must provide setContext;
 * getContext only returns whatever that setter last stored.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.news.fragment.HotFragment;
import com.pelberen.app.view.LoadingView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentRvRefreshBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final PtrClassicFrameLayout ptr;

  @NonNull
  public final RecyclerView rv;

  @Bindable
  protected HotFragment mContext;

  /**
   * Stores the three views as given; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentRvRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LoadingView loadingview, @NonNull PtrClassicFrameLayout ptr,
      @NonNull RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
  }

  /**
   * Each implementation decides how a new context is stored and whether it triggers a rebind.
   */
  public abstract void setContext(@Nullable HotFragment context);

  @Nullable
  public HotFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRvRefreshBinding>inflateInternal(inflater, R.layout.fragment_rv_refresh, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRvRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must put getRoot() into a container.
    return ViewDataBinding.<FragmentRvRefreshBinding>inflateInternal(inflater, R.layout.fragment_rv_refresh, null, false, component);
  }

  public static FragmentRvRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRvRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_rv_refresh.
    return (FragmentRvRefreshBinding)bind(component, view, R.layout.fragment_rv_refresh);
  }
}
