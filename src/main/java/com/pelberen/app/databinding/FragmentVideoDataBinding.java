/*
 * Abstract binding for the fragment_video_data layout, holding final references to a LoadingView
 * and a RecyclerView; it declares no bindable variables. The static inflate overloads create
 * R.layout.fragment_video_data through ViewDataBinding, with or without a parent, and the bind
 * overloads attach to a view already inflated from that layout. All of them resolve to the binding
 * runtime's concrete subclass for this layout.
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

public abstract class FragmentVideoDataBinding extends ViewDataBinding {
  @NonNull
  public final LoadingView loadingview;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the two views the subclass located. The other arguments go to ViewDataBinding
   * unchanged.
   */
  protected FragmentVideoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView loadingview, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingview = loadingview;
    this.rv = rv;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout params, and attachToRoot
   * decides whether the inflated view is also added to it.
   */
  @NonNull
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDataBinding>inflateInternal(inflater, R.layout.fragment_video_data, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the root's layout attributes are not resolved against any container.
   */
  @NonNull
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoDataBinding>inflateInternal(inflater, R.layout.fragment_video_data, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_video_data, or the cast fails.
   */
  public static FragmentVideoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoDataBinding)bind(component, view, R.layout.fragment_video_data);
  }
}
