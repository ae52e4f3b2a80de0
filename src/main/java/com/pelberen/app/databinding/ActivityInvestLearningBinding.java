/*
 * Declares the abstract binding for the activity_invest_learning layout, exposing three of its
 * views as public final fields and the InvestLearningActivity as a bindable property. The
 * generated subclass supplies the views through the protected constructor and implements
 * setContext. Callers create an instance through one of the inflate overloads or attach to an
 * existing view with bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.learning.activity.InvestLearningActivity;
import com.pelberen.app.view.Tab2View;

/**
 * Binding for activity_invest_learning: the back button, the two-tab bar and the fragment
 * container, plus the InvestLearningActivity variable.
 */
public abstract class ActivityInvestLearningBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final Tab2View tb;

  @Bindable
  protected InvestLearningActivity mContext;

  /**
   * Views arrive already cast by the subclass, which takes them from its mapped slot array; the
   * fields are final, so they stay fixed for the binding's lifetime.
   */
  protected ActivityInvestLearningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivLeft, Tab2View tb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.ivLeft = ivLeft;
    this.tb = tb;
  }

  public abstract void setContext(@Nullable InvestLearningActivity context);

  /**
   * Null before setContext is first called, or after it is called with null.
   */
  @Nullable
  public InvestLearningActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityInvestLearningBinding>inflateInternal(inflater, R.layout.activity_invest_learning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInvestLearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInvestLearningBinding>inflateInternal(inflater, R.layout.activity_invest_learning, null, false, component);
  }

  public static ActivityInvestLearningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInvestLearningBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from activity_invest_learning, and the result is cast to this
    // type.
    return (ActivityInvestLearningBinding)bind(component, view, R.layout.activity_invest_learning);
  }
}
