/*
 * Holds the seven views of the help-center layout and the bindable HelpCenterActivity through
 * which the menu rows' clicks are routed. setContext is left to ActivityHelpCenterBindingImpl,
 * which stores the activity and rebinds the row listeners, while getContext returns whatever was
 * stored last. The static inflate and bind factories all resolve through ViewDataBinding with
 * R.layout.activity_help_center, and those without a component use the default one.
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

import com.pelberen.app.R;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_help_center. The default menu rows call HelpCenterActivity.onClick;
 * ll_menu holds the rows.
 */
public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvDepositGuide;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvWithdrawGuide;

  @Bindable
  protected HelpCenterActivity mContext;

  /**
   * The local field count is 0 from the subclass, since no observable fields are tracked.
   */
  protected ActivityHelpCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llMenu, TopBarView topbar, TextView tvAbout, TextView tvAccountType, TextView tvDepositGuide, TextView tvService, TextView tvWithdrawGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llMenu = llMenu;
    this.topbar = topbar;
    this.tvAbout = tvAbout;
    this.tvAccountType = tvAccountType;
    this.tvDepositGuide = tvDepositGuide;
    this.tvService = tvService;
    this.tvWithdrawGuide = tvWithdrawGuide;
  }

  /**
   * An implementation must store the activity in mContext and request a rebind, or the rows keep
   * their old listeners.
   */
  public abstract void setContext(@Nullable HelpCenterActivity context);

  @Nullable
  public HelpCenterActivity getContext() {
    // May be null, either before setContext or after it was called with null.
    return mContext;
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Routes to inflateInternal with this layout id, and the library builds the matching concrete
    // binding.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the caller attaches the returned root.
    return ViewDataBinding.<ActivityHelpCenterBinding>inflateInternal(inflater, R.layout.activity_help_center, null, false, component);
  }

  public static ActivityHelpCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_help_center, or the cast fails.
    return (ActivityHelpCenterBinding)bind(component, view, R.layout.activity_help_center);
  }
}
