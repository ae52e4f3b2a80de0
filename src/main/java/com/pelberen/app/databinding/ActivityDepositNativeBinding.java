/*
 * Exposes the thirteen views of the activity_deposit_native layout as final fields, including an
 * EditText, two RecyclerViews, a NetWorkStateView and several TextViews, along with a bindable
 * DepositActivity in mContext. Construction goes through the static inflate and bind overloads.
 * Those without a component argument use DataBindingUtil's default component and delegate to the
 * versions that hand the fixed layout id to ViewDataBinding. setContext is left abstract for the
 * concrete subclass.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.view.NetWorkStateView;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityDepositNativeBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setContext stores an activity; the binding pass reads it to wire
   * clicks.
   */
  @Bindable
  protected DepositActivity mContext;

  public final EditText etMoneyUsd;

  public final LinearLayout llWarn;

  public final NetWorkStateView netView;

  public final RecyclerView rv;

  public final RecyclerView rvPayment;

  public final TopBarView topbar;

  public final TextView tvAccount;

  public final TextView tvMention2;

  public final TextView tvMoneyRmb;

  public final TextView tvName;

  public final TextView tvSure;

  public final TextView tvType;

  public final TextView tvWarn;

  /**
   * Parameters are ordered by field name, and the subclass must pass views in the same order;
   * swapping two TextView arguments would still compile but bind the wrong views.
   */
  protected ActivityDepositNativeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etMoneyUsd, LinearLayout llWarn, NetWorkStateView netView,
      RecyclerView rv, RecyclerView rvPayment, TopBarView topbar, TextView tvAccount,
      TextView tvMention2, TextView tvMoneyRmb, TextView tvName, TextView tvSure, TextView tvType,
      TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etMoneyUsd = etMoneyUsd;
    this.llWarn = llWarn;
    this.netView = netView;
    this.rv = rv;
    this.rvPayment = rvPayment;
    this.topbar = topbar;
    this.tvAccount = tvAccount;
    this.tvMention2 = tvMention2;
    this.tvMoneyRmb = tvMoneyRmb;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvType = tvType;
    this.tvWarn = tvWarn;
  }

  public abstract void setContext(@Nullable DepositActivity context);

  /**
   * Returns null until setContext has been called.
   */
  @Nullable
  public DepositActivity getContext() {
    return mContext;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end here or in the overload below, always with activity_deposit_native
   * as the layout id.
   */
  @Deprecated
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositNativeBinding>inflateInternal(inflater, R.layout.activity_deposit_native, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDepositNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDepositNativeBinding>inflateInternal(inflater, R.layout.activity_deposit_native, null, false, component);
  }

  /**
   * The view must come from activity_deposit_native, because the result is cast to this type.
   */
  public static ActivityDepositNativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDepositNativeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDepositNativeBinding)bind(component, view, R.layout.activity_deposit_native);
  }
}
