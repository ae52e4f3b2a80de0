/*
 * Holds five view references that the subclass passes in after it maps the inflated
 * fragment_calendar tree. It also offers static inflate and bind overloads, which all pass
 * R.layout.fragment_calendar to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the instance they return is the concrete subclass.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelberen.app.R;

/**
 * Binding for R.layout.fragment_calendar: the day strip, the calendar button and the tabbed pager.
 * It has no variable.
 */
public abstract class FragmentCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final RecyclerView rvDate;

  /**
   * tab and vp are separate fields; nothing in this binding links the tabs to the pager's pages.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameters come in alphabetical order of field name, not slot order, so the subclass passes
   * slots 3, 1, 2, 4 and 5 to match.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCalendar, LinearLayout llDate, RecyclerView rvDate, TabLayout tab, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalendar = ivCalendar;
    this.llDate = llDate;
    this.rvDate = rvDate;
    this.tab = tab;
    this.vp = vp;
  }

  /**
   * With attachToRoot true the new view is added to root at once; with false, root only supplies
   * layout params.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout params on the root are ignored.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_calendar; nothing is inflated.
   */
  public static FragmentCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
