/*
 * Binds activity_set_stop to typed fields and a SetStopActivity variable. The fields cover the
 * stop-profit and stop-loss inputs, their add and subtract buttons, the price and estimate texts
 * and the confirm button. Callers obtain an instance through inflate or bind and then pass the
 * activity with setContext, after which the subclass wires the buttons' clicks to the activity.
 * The inputs and texts are public fields, so code holding the binding can read and change them
 * directly.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.trade.activity.SetStopActivity;

/**
 * Binding for activity_set_stop: the stop-profit and stop-loss inputs with their step buttons,
 * the price texts, the confirm button and the SetStopActivity variable.
 */
public abstract class ActivitySetStopBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 11 of its bindings array, and etSp from slot 8.
   */
  @NonNull
  public final EditText etSl;

  @NonNull
  public final EditText etSp;

  /**
   * The four step buttons receive the activity's click listener, along with tvConfirm.
   */
  @NonNull
  public final ImageView ivStopLossAdd;

  @NonNull
  public final ImageView ivStopLossSub;

  @NonNull
  public final ImageView ivStopProfitAdd;

  @NonNull
  public final ImageView ivStopProfitSub;

  /**
   * The binding gives the price, estimate and input views neither content nor listeners.
   */
  @NonNull
  public final TextView tvClosePrice;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOpenPrice;

  @NonNull
  public final TextView tvPredictFlSl;

  @NonNull
  public final TextView tvPredictFlTp;

  @NonNull
  public final TextView tvStopLossPrice;

  @NonNull
  public final TextView tvStopProfitPrice;

  /**
   * Last value passed to setContext; null until it is called.
   */
  @Bindable
  protected SetStopActivity mContext;

  /**
   * Arguments are stored in declaration order. Many share a type, so passing them in a different
   * order would put a view in the wrong field without any cast error.
   */
  protected ActivitySetStopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSl, EditText etSp, ImageView ivStopLossAdd, ImageView ivStopLossSub,
      ImageView ivStopProfitAdd, ImageView ivStopProfitSub, TextView tvClosePrice,
      TextView tvConfirm, TextView tvOpenPrice, TextView tvPredictFlSl, TextView tvPredictFlTp,
      TextView tvStopLossPrice, TextView tvStopProfitPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSl = etSl;
    this.etSp = etSp;
    this.ivStopLossAdd = ivStopLossAdd;
    this.ivStopLossSub = ivStopLossSub;
    this.ivStopProfitAdd = ivStopProfitAdd;
    this.ivStopProfitSub = ivStopProfitSub;
    this.tvClosePrice = tvClosePrice;
    this.tvConfirm = tvConfirm;
    this.tvOpenPrice = tvOpenPrice;
    this.tvPredictFlSl = tvPredictFlSl;
    this.tvPredictFlTp = tvPredictFlTp;
    this.tvStopLossPrice = tvStopLossPrice;
    this.tvStopProfitPrice = tvStopProfitPrice;
  }

  /**
   * Implementations record the change and request a rebind, so listeners reach the buttons on the
   * next binding pass.
   */
  public abstract void setContext(@Nullable SetStopActivity context);

  @Nullable
  public SetStopActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_set_stop under the given parent, attaching only when attachToRoot is true.
    return ViewDataBinding.<ActivitySetStopBinding>inflateInternal(inflater, R.layout.activity_set_stop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent.
    return ViewDataBinding.<ActivitySetStopBinding>inflateInternal(inflater, R.layout.activity_set_stop, null, false, component);
  }

  public static ActivitySetStopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetStopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from activity_set_stop, because the result is cast to this
    // type.
    return (ActivitySetStopBinding)bind(component, view, R.layout.activity_set_stop);
  }
}
