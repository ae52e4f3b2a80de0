/*
 * Abstract binding for the header_assets layout, exposing one image view and eighteen text views
 * as final fields, plus a bindable AssetsFragment context. The static inflate overloads create
 * R.layout.header_assets through ViewDataBinding, either inside an optional parent or detached,
 * and the bind overloads wrap a view already inflated from it. Each returns the concrete subclass
 * the binding runtime supplies for this layout. The fragment is supplied through the abstract
 * setContext, which that subclass implements, and read back through getContext.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.AssetsFragment;

public abstract class HeaderAssetsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAccountDetail;

  @NonNull
  public final TextView tvAccountAnalysis;

  @NonNull
  public final TextView tvAccountIntro;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChurujin;

  @NonNull
  public final TextView tvCredit1;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvPromiseMoneyRate;

  @NonNull
  public final TextView tvQuestionAssets;

  @NonNull
  public final TextView tvQuestionBalance;

  @NonNull
  public final TextView tvQuestionCredit1;

  @NonNull
  public final TextView tvQuestionPromiseMoneyRate;

  @NonNull
  public final TextView tvQuestionUseablePromiseMoney;

  @NonNull
  public final TextView tvQuestionUsedPromiseMoney;

  @NonNull
  public final TextView tvTradeFlow;

  @NonNull
  public final TextView tvTradeHistory;

  @NonNull
  public final TextView tvUseablePromiseMoney;

  @NonNull
  public final TextView tvUsedPromiseMoney;

  /**
   * Backing field for the bindable context. Only the subclass writes it, so getContext returns
   * null until setContext has run.
   */
  @Bindable
  protected AssetsFragment mContext;

  /**
   * All parameters after the third are views in alphabetical order of their field names, and the
   * subclass must pass them in that order. The eighteen TextView parameters share one type, so two
   * swapped arguments still compile but leave the fields pointing at the wrong views.
   */
  protected HeaderAssetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAccountDetail, TextView tvAccountAnalysis, TextView tvAccountIntro,
      TextView tvAssets, TextView tvBalance, TextView tvChurujin, TextView tvCredit1,
      TextView tvProfit, TextView tvPromiseMoneyRate, TextView tvQuestionAssets,
      TextView tvQuestionBalance, TextView tvQuestionCredit1, TextView tvQuestionPromiseMoneyRate,
      TextView tvQuestionUseablePromiseMoney, TextView tvQuestionUsedPromiseMoney,
      TextView tvTradeFlow, TextView tvTradeHistory, TextView tvUseablePromiseMoney,
      TextView tvUsedPromiseMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountDetail = ivAccountDetail;
    this.tvAccountAnalysis = tvAccountAnalysis;
    this.tvAccountIntro = tvAccountIntro;
    this.tvAssets = tvAssets;
    this.tvBalance = tvBalance;
    this.tvChurujin = tvChurujin;
    this.tvCredit1 = tvCredit1;
    this.tvProfit = tvProfit;
    this.tvPromiseMoneyRate = tvPromiseMoneyRate;
    this.tvQuestionAssets = tvQuestionAssets;
    this.tvQuestionBalance = tvQuestionBalance;
    this.tvQuestionCredit1 = tvQuestionCredit1;
    this.tvQuestionPromiseMoneyRate = tvQuestionPromiseMoneyRate;
    this.tvQuestionUseablePromiseMoney = tvQuestionUseablePromiseMoney;
    this.tvQuestionUsedPromiseMoney = tvQuestionUsedPromiseMoney;
    this.tvTradeFlow = tvTradeFlow;
    this.tvTradeHistory = tvTradeHistory;
    this.tvUseablePromiseMoney = tvUseablePromiseMoney;
    this.tvUsedPromiseMoney = tvUsedPromiseMoney;
  }

  /**
   * The subclass decides how the fragment is stored and when a rebind is requested.
   */
  public abstract void setContext(@Nullable AssetsFragment context);

  @Nullable
  public AssetsFragment getContext() {
    return mContext;
  }

  /**
   * Uses the default binding component. A non-null root supplies layout params, and attachToRoot
   * decides whether the header is also added to it.
   */
  @NonNull
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderAssetsBinding>inflateInternal(inflater, R.layout.header_assets, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against a container.
   */
  @NonNull
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderAssetsBinding>inflateInternal(inflater, R.layout.header_assets, null, false, component);
  }

  /**
   * The view must have been inflated from header_assets, or the cast fails.
   */
  public static HeaderAssetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAssetsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HeaderAssetsBinding)bind(component, view, R.layout.header_assets);
  }
}
