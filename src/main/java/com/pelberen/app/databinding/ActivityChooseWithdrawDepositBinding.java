/*
 * Exposes the views of the activity_choose_withdraw_deposit layout as final fields, plus a
 * bindable ChooseDepositWithdrawActivity held in mContext. Callers get an instance from the static
 * inflate or bind factories. The overloads without a component argument fill in DataBindingUtil's
 * default component and delegate to the component-taking versions, which hand the fixed layout id
 * to ViewDataBinding. setContext is left abstract for a concrete subclass, which stores the
 * activity and schedules the click wiring.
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
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityChooseWithdrawDepositBinding extends ViewDataBinding {
  @Bindable
  protected ChooseDepositWithdrawActivity mContext;

  public final TextView ivDeposit;

  public final TextView ivWithdraw;

  public final LinearLayout llBankCard;

  public final TopBarView topbar;

  public final TextView tvBank;

  public final TextView tvCard;

  public final TextView tvTransHistory;

  /**
   * Receives views already located in the inflated tree and only assigns them; the local field
   * count goes to ViewDataBinding for observable tracking.
   */
  protected ActivityChooseWithdrawDepositBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivDeposit, TextView ivWithdraw, LinearLayout llBankCard,
      TopBarView topbar, TextView tvBank, TextView tvCard, TextView tvTransHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeposit = ivDeposit;
    this.ivWithdraw = ivWithdraw;
    this.llBankCard = llBankCard;
    this.topbar = topbar;
    this.tvBank = tvBank;
    this.tvCard = tvCard;
    this.tvTransHistory = tvTransHistory;
  }

  public abstract void setContext(@Nullable ChooseDepositWithdrawActivity context);

  /**
   * Returns null until setContext has been called with an activity.
   */
  @Nullable
  public ChooseDepositWithdrawActivity getContext() {
    return mContext;
  }

  /**
   * Inflates with no parent and does not attach the result anywhere.
   */
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in inflateInternal with this class's layout id, so the returned
   * binding's fields match that layout.
   */
  @Deprecated
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_choose_withdraw_deposit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChooseWithdrawDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseWithdrawDepositBinding>inflateInternal(inflater, R.layout.activity_choose_withdraw_deposit, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view must come from activity_choose_withdraw_deposit,
   * because the result is cast to this binding type.
   */
  public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseWithdrawDepositBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityChooseWithdrawDepositBinding)bind(component, view, R.layout.activity_choose_withdraw_deposit);
  }
}
