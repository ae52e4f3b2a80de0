/*
 * Gives typed access to the tab strip and view pager of fragment_invest_learning_tab and supplies
 * the entry points that create or attach its binding. Every inflate overload ends in
 * inflateInternal with this layout id, and bind resolves an existing view through the same id. The
 * overloads without a component add DataBindingUtil's default component and call the deprecated
 * forms.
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

/**
 * Binding for R.layout.fragment_invest_learning_tab, exposing the tab strip and the pager. It
 * declares no variables.
 */
public abstract class FragmentInvestLearningTabBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Views arrive already located by the subclass; the fields are final, so they stay fixed for the
   * binding's life.
   */
  protected FragmentInvestLearningTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.vp = vp;
  }

  @NonNull
  public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInvestLearningTabBinding>inflateInternal(inflater, R.layout.fragment_invest_learning_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestLearningTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the layout detached.
    return ViewDataBinding.<FragmentInvestLearningTabBinding>inflateInternal(inflater, R.layout.fragment_invest_learning_tab, null, false, component);
  }

  @NonNull
  public static FragmentInvestLearningTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInvestLearningTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view whose root was inflated from this layout and casts
    // it to this type.
    return (FragmentInvestLearningTabBinding)bind(component, view, R.layout.fragment_invest_learning_tab);
  }
}
