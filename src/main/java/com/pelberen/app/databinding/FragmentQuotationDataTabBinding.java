/*
 * Holds the four views of the fragment_quotation_data_tab layout: a LoadingView, a
 * NetWorkStateView, a TabLayout and a ViewPager. It also offers static factories that inflate that
 * layout or bind to a view already inflated from it. Overloads without a component argument call
 * the ones with one, passing DataBindingUtil's default component. The layout declares no binding
 * variables, so there is no setter or getter besides the view fields.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelberen.app.R;
import com.pelberen.app.view.LoadingView;
import com.pelberen.app.view.NetWorkStateView;

public abstract class FragmentQuotationDataTabBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final NetWorkStateView netView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Stores each view as passed, with no checks; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected FragmentQuotationDataTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull LoadingView loadingview, @NonNull NetWorkStateView netView,
      @NonNull TabLayout tab, @NonNull ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.netView = netView;
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentQuotationDataTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_data_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuotationDataTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving the caller to place getRoot() in
    // a container.
    return ViewDataBinding.<FragmentQuotationDataTabBinding>inflateInternal(inflater, R.layout.fragment_quotation_data_tab, null, false, component);
  }

  public static FragmentQuotationDataTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuotationDataTabBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_quotation_data_tab.
    return (FragmentQuotationDataTabBinding)bind(component, view, R.layout.fragment_quotation_data_tab);
  }
}
