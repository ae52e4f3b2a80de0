/*
 * Gives typed access to the guide screen's views: a ViewPager, a dot row, a button row and two
 * text views. It also holds a bindable GuideActivity variable. Static factories inflate
 * R.layout.activity_guide or wrap a tree that already exists. The overloads without a component
 * add DataBindingUtil's default component and delegate to the Object-typed ones. setContext is
 * left to the subclass, and getContext returns the last stored activity, or null before any call.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelberen.app.R;
import com.pelberen.app.base.GuideActivity;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llDot;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final ViewPager vp;

  /**
   * Changed only by the subclass's setContext. It is read back through getContext.
   */
  @Bindable
  protected GuideActivity mContext;

  /**
   * Keeps the views located by the subclass in final fields. The parameter order llBtn, llDot,
   * tvExperience, tvReg, vp has to match the subclass's call.
   */
  protected ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBtn, LinearLayout llDot, TextView tvExperience, TextView tvReg, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBtn = llBtn;
    this.llDot = llDot;
    this.tvExperience = tvExperience;
    this.tvReg = tvReg;
    this.vp = vp;
  }

  public abstract void setContext(@Nullable GuideActivity context);

  @Nullable
  public GuideActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class to build, and the result is cast to this type.
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller has to attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_guide, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGuideBinding>inflateInternal(inflater, R.layout.activity_guide, null, false, component);
  }

  public static ActivityGuideBinding bind(@NonNull View view) {
    // For a view tree that is already inflated, whose root is the activity_guide layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding creates or finds the binding for the view using the layout id; the result is
    // cast back to this abstract type.
    return (ActivityGuideBinding)bind(component, view, R.layout.activity_guide);
  }
}
