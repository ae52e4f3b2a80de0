/*
 * Holds the four views of the activity_msg_list layout and provides static inflate and bind
 * helpers for it. The layout declares no variables, so there is no context field or setter, and
 * the helpers hand back the concrete binding produced by ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, using DataBindingUtil's default component when none is supplied.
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
 * Callers reach the loading view, pull-to-refresh frame, list and top bar directly through the
 * final fields.
 */
public abstract class ActivityMsgListBinding extends ViewDataBinding {

  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final PtrClassicFrameLayout ptr;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TopBarView topbar;

  /**
   * The subclass passes each view once; the references then stay fixed.
   */
  protected ActivityMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, PtrClassicFrameLayout ptr, RecyclerView rv, TopBarView topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.ptr = ptr;
    this.rv = rv;
    this.topbar = topbar;
  }

  /**
   * attachToRoot false means the parent only supplies layout parameters.
   */
  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, leaving the root detached.
   */
  @NonNull
  @Deprecated
  public static ActivityMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgListBinding>inflateInternal(inflater, R.layout.activity_msg_list, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_msg_list layout.
   */
  public static ActivityMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgListBinding)bind(component, view, R.layout.activity_msg_list);
  }
}
