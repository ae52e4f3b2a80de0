/*
 * Abstract binding for the fragment_video_center layout, holding final references to a Banner, a
 * TabLayout and a ViewPager from that layout; it declares no bindable variables. The static
 * inflate overloads create R.layout.fragment_video_center through ViewDataBinding, either inside
 * an optional parent or detached, and the bind overloads wrap a view already inflated from it.
 * Each path resolves to the concrete subclass the binding runtime supplies for this layout.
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
import com.youth.banner.Banner;

public abstract class FragmentVideoCenterBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Only stores the three views the subclass located. The component, root and local field count go
   * to ViewDataBinding unchanged.
   */
  protected FragmentVideoCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tab = tab;
    this.vp = vp;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout params, and attachToRoot
   * decides whether the new view is also added to it.
   */
  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoCenterBinding>inflateInternal(inflater, R.layout.fragment_video_center, null, false, component);
  }

  /**
   * The view must come from fragment_video_center, or the cast fails.
   */
  public static FragmentVideoCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoCenterBinding)bind(component, view, R.layout.fragment_video_center);
  }
}
