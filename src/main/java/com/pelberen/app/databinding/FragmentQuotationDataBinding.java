/*
 * Holds the single RecyclerView of the fragment_quotation_data layout in rv and offers static
 * factories that inflate that layout or bind to an existing view. The overloads without a
 * component argument pass DataBindingUtil's default component to the ones that take it. All
 * inflation goes through ViewDataBinding.inflateInternal with the same layout id, so rv always
 * refers to that layout's list.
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

public abstract class FragmentQuotationDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  protected FragmentQuotationDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the new tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationDataBinding>inflateInternal(inflater, R.layout.fragment_quotation_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentQuotationDataBinding>inflateInternal(inflater, R.layout.fragment_quotation_data, null, false, component);
  }

  public static FragmentQuotationDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_quotation_data.
    return (FragmentQuotationDataBinding)bind(component, view, R.layout.fragment_quotation_data);
  }
}
