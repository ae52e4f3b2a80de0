/*
 * Wraps fragment_add_self_choose_data behind static inflate and bind overloads. They all pass that
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and they fall back to
 * DataBindingUtil.getDefaultComponent() when no component is given. Each returns the concrete
 * subclass instance, which fills rv in its constructor.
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

/**
 * Binding for R.layout.fragment_add_self_choose_data, exposing the quotation list. It declares no
 * variables.
 */
public abstract class FragmentAddSelfChooseDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv is assigned once here and never changed, so callers can keep a reference to it.
   */
  protected FragmentAddSelfChooseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  /**
   * With attachToRoot true the new view is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSelfChooseDataBinding>inflateInternal(inflater, R.layout.fragment_add_self_choose_data, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params on the root are ignored.
   */
  @NonNull
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSelfChooseDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSelfChooseDataBinding>inflateInternal(inflater, R.layout.fragment_add_self_choose_data, null, false, component);
  }

  /**
   * Expects a view already inflated from this layout; nothing is inflated.
   */
  @NonNull
  public static FragmentAddSelfChooseDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSelfChooseDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddSelfChooseDataBinding)bind(component, view, R.layout.fragment_add_self_choose_data);
  }
}
