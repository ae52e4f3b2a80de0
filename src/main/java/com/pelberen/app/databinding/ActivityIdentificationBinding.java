/*
 * Exposes the identification screen's views as public final fields: the top bar, the two step
 * labels and the frame that holds the step fragments. The layout has no bindable variable, so the
 * class only stores the views its subclass mapped and offers static inflate and bind factories.
 * Those all resolve through ViewDataBinding with R.layout.activity_identification, and the library
 * creates ActivityIdentificationBindingImpl, or whichever class is registered for that id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for activity_identification: the top bar, the two step labels and the container of the
 * step fragments.
 */
public abstract class ActivityIdentificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvIdNumber;

  @NonNull
  public final TextView tvUpBankcard;

  /**
   * The local field count is 0 from the subclass, as no observable fields exist here.
   */
  protected ActivityIdentificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, TopBarView topbar, TextView tvIdNumber, TextView tvUpBankcard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.topbar = topbar;
    this.tvIdNumber = tvIdNumber;
    this.tvUpBankcard = tvUpBankcard;
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only uses it for layout
    // parameters.
    return ViewDataBinding.<ActivityIdentificationBinding>inflateInternal(inflater, R.layout.activity_identification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ActivityIdentificationBinding>inflateInternal(inflater, R.layout.activity_identification, null, false, component);
  }

  public static ActivityIdentificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdentificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Only succeeds if the view is the root of activity_identification, since the result is cast
    // to this type.
    return (ActivityIdentificationBinding)bind(component, view, R.layout.activity_identification);
  }
}
