/*
 * Declares typed fields for the activity_assets_detail views and a bindable AssetsDetailActivity
 * variable, leaving setContext to a subclass. The views are handed in once through the protected
 * constructor and kept in final fields, so callers reach them directly without id lookups. Every
 * static inflate and bind overload ends in the library's inflateInternal or bind with the
 * activity_assets_detail layout id. The shorter overloads fill in DataBindingUtil's default
 * component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.pelberen.app.R;

public abstract class ActivityAssetsDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBalance;

  @NonNull
  public final android.widget.ImageView ivCredit;

  @NonNull
  public final android.widget.ImageView ivProfit;

  @NonNull
  public final android.widget.ImageView ivPromiseMoney;

  @NonNull
  public final android.widget.TextView tvBalance;

  @NonNull
  public final android.widget.TextView tvChurujin;

  @NonNull
  public final android.widget.TextView tvCredit;

  @NonNull
  public final android.widget.TextView tvCredit1;

  @NonNull
  public final android.widget.TextView tvEquity;

  @NonNull
  public final android.widget.TextView tvFl;

  @NonNull
  public final android.widget.TextView tvFreeMarginRisk;

  @NonNull
  public final android.widget.TextView tvTime;

  @NonNull
  public final android.widget.TextView tvTotalFreeMargin;

  @NonNull
  public final android.widget.TextView tvUsedMargin;

  @Bindable
  protected com.pelberen.app.trade.activity.AssetsDetailActivity mContext;

  /**
   * Each view argument is copied into the field of the same name. _bindingComponent, _root and
   * _localFieldCount go to the parent unchanged.
   */
  protected ActivityAssetsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBalance, android.widget.ImageView ivCredit,
      android.widget.ImageView ivProfit, android.widget.ImageView ivPromiseMoney,
      android.widget.TextView tvBalance, android.widget.TextView tvChurujin,
      android.widget.TextView tvCredit, android.widget.TextView tvCredit1,
      android.widget.TextView tvEquity, android.widget.TextView tvFl,
      android.widget.TextView tvFreeMarginRisk, android.widget.TextView tvTime,
      android.widget.TextView tvTotalFreeMargin, android.widget.TextView tvUsedMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBalance = ivBalance;
    this.ivCredit = ivCredit;
    this.ivProfit = ivProfit;
    this.ivPromiseMoney = ivPromiseMoney;
    this.tvBalance = tvBalance;
    this.tvChurujin = tvChurujin;
    this.tvCredit = tvCredit;
    this.tvCredit1 = tvCredit1;
    this.tvEquity = tvEquity;
    this.tvFl = tvFl;
    this.tvFreeMarginRisk = tvFreeMarginRisk;
    this.tvTime = tvTime;
    this.tvTotalFreeMargin = tvTotalFreeMargin;
    this.tvUsedMargin = tvUsedMargin;
  }

  /**
   * ActivityAssetsDetailBindingImpl stores the activity, flags it dirty and requests a rebind, so
   * click listeners are attached on a later binding pass, not inside this call.
   */
  public abstract void setContext(@Nullable com.pelberen.app.trade.activity.AssetsDetailActivity Context);

  @Nullable
  public com.pelberen.app.trade.activity.AssetsDetailActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then follows the overload that inflates without a parent view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent and attachToRoot false, the inflated tree is returned detached, and the
    // caller decides where it goes.
    return (ActivityAssetsDetailBinding)androidx.databinding.ViewDataBinding.<ActivityAssetsDetailBinding>inflateInternal(inflater, R.layout.activity_assets_detail, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ActivityAssetsDetailBinding)androidx.databinding.ViewDataBinding.<ActivityAssetsDetailBinding>inflateInternal(inflater, R.layout.activity_assets_detail, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityAssetsDetailBinding bind(@NonNull View view) {
    // For a view tree that is already inflated; the layout id passed on names
    // activity_assets_detail as the layout whose binding is wanted.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAssetsDetailBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Casts the result of the parent's bind, which looks up the binding for this layout id.
    return (ActivityAssetsDetailBinding)bind(_bindingComponent, view, R.layout.activity_assets_detail);
  }
}
