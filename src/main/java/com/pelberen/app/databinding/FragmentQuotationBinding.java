/*
 * Holds the two views of the fragment_quotation layout, a FrameLayout container and a Tab2View,
 * and offers static factories that inflate that layout or bind to an already inflated view. Each
 * overload without a component argument falls back to DataBindingUtil's default component. All
 * inflation paths go through ViewDataBinding.inflateInternal with the same layout id, so the
 * returned binding's fields always refer to views of that layout.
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
import com.pelberen.app.view.Tab2View;

public abstract class FragmentQuotationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final Tab2View tb;

  /**
   * Only stores the two views; _localFieldCount is handed to ViewDataBinding unchanged.
   */
  protected FragmentQuotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout flContainer, @NonNull Tab2View tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.tb = tb;
  }

  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationBinding>inflateInternal(inflater, R.layout.fragment_quotation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so getRoot() must be added to a container by
    // the caller.
    return ViewDataBinding.<FragmentQuotationBinding>inflateInternal(inflater, R.layout.fragment_quotation, null, false, component);
  }

  public static FragmentQuotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_quotation.
    return (FragmentQuotationBinding)bind(component, view, R.layout.fragment_quotation);
  }
}
