/*
 * Gives typed access to a LoadingView and a dsbridge DWebView from fragment_data_center. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, each with R.layout.fragment_data_center. The overloads use
 * DataBindingUtil.getDefaultComponent() when no component is passed. The concrete subclass fills
 * both fields in its constructor.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;

import wendu.dsbridge.DWebView;

/**
 * Binding for R.layout.fragment_data_center, exposing the loading overlay and the web view. It
 * declares no variables.
 */
public abstract class FragmentDataCenterBinding extends ViewDataBinding {
  /**
   * The binding itself never changes either view after construction; any show, hide or load calls
   * have to come from outside it.
   */
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final DWebView wv;

  /**
   * Both views are set once here and never reassigned.
   */
  protected FragmentDataCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, DWebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.wv = wv;
  }

  /**
   * With attachToRoot true the view is added to root now; with false, root is used only for layout
   * params.
   */
  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDataCenterBinding>inflateInternal(inflater, R.layout.fragment_data_center, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout params on the root are ignored.
   */
  @NonNull
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDataCenterBinding>inflateInternal(inflater, R.layout.fragment_data_center, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_data_center.
   */
  @NonNull
  public static FragmentDataCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDataCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDataCenterBinding)bind(component, view, R.layout.fragment_data_center);
  }
}
