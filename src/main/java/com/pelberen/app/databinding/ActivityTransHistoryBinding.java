/*
 * Gives typed access to the transaction history screen's four views: a top bar, a loading view, a
 * pull-to-refresh frame and a list. The layout has no variable, so the binding only holds view
 * references, which the subclass fills from the mapped view array through the protected
 * constructor. Every inflate and bind overload passes this layout's id to ViewDataBinding, using
 * the default component unless one is given.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.TopBarView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binding for activity_trans_history: the top bar, the loading view and the refreshable list.
 */
public abstract class ActivityTransHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  /**
   * This binding sets no handler or listener on the pull-to-refresh frame.
   */
  @NonNull
  public final PtrClassicFrameLayout ptr;

  /**
   * Exposed without an adapter or layout manager; the binding pass never assigns either.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  protected ActivityTransHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, PtrClassicFrameLayout ptr, RecyclerView rv, TopBarView topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain field stores whose order matches the constructor parameters. The subclass fills them
    // from slots 2, 3, 4 and 1.
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTransHistoryBinding>inflateInternal(inflater, R.layout.activity_trans_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTransHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTransHistoryBinding>inflateInternal(inflater, R.layout.activity_trans_history, null, false, component);
  }

  public static ActivityTransHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the given view against the history layout id and casts the result to this type.
    return (ActivityTransHistoryBinding)bind(component, view, R.layout.activity_trans_history);
  }
}
