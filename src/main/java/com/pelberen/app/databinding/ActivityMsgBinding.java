/*
 * Holds the message screen's views for the activity_msg layout and a bindable MsgActivity, and
 * offers static inflate and bind entry points. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * the activity_msg id; the overloads without a component fall back to DataBindingUtil's default
 * one. The subclass supplies the view references through the protected constructor and decides
 * what setContext wires up.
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
import com.pelberen.app.mine.activity.MsgActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Exposes six rows, a push toggle text, a top bar and count and content texts as public final
 * fields for direct use by callers.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llOpenPush;

  @NonNull
  public final LinearLayout llQuo;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final LinearLayout llSys;

  @NonNull
  public final LinearLayout llToday;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvActivityContent;

  @NonNull
  public final TextView tvCountActivity;

  @NonNull
  public final TextView tvCountQuo;

  @NonNull
  public final TextView tvCountStrategy;

  @NonNull
  public final TextView tvCountSys;

  @NonNull
  public final TextView tvCountToday;

  @NonNull
  public final TextView tvOpenPush;

  @NonNull
  public final TextView tvQuoContent;

  @NonNull
  public final TextView tvSysContent;

  @NonNull
  public final TextView tvTodayContent;

  @NonNull
  public final TextView tvTradeContent;

  /**
   * Bindable so a change is reported under BR.context; nullable, and written only by the
   * subclass's setContext.
   */
  @Bindable
  protected MsgActivity mContext;

  /**
   * Stores each view exactly once; callers rely on the fields never changing after construction.
   */
  protected ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llActivity, LinearLayout llOpenPush, LinearLayout llQuo,
      LinearLayout llStrategy, LinearLayout llSys, LinearLayout llToday, TopBarView topbar,
      TextView tvActivityContent, TextView tvCountActivity, TextView tvCountQuo,
      TextView tvCountStrategy, TextView tvCountSys, TextView tvCountToday, TextView tvOpenPush,
      TextView tvQuoContent, TextView tvSysContent, TextView tvTodayContent,
      TextView tvTradeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llActivity = llActivity;
    this.llOpenPush = llOpenPush;
    this.llQuo = llQuo;
    this.llStrategy = llStrategy;
    this.llSys = llSys;
    this.llToday = llToday;
    this.topbar = topbar;
    this.tvActivityContent = tvActivityContent;
    this.tvCountActivity = tvCountActivity;
    this.tvCountQuo = tvCountQuo;
    this.tvCountStrategy = tvCountStrategy;
    this.tvCountSys = tvCountSys;
    this.tvCountToday = tvCountToday;
    this.tvOpenPush = tvOpenPush;
    this.tvQuoContent = tvQuoContent;
    this.tvSysContent = tvSysContent;
    this.tvTodayContent = tvTodayContent;
    this.tvTradeContent = tvTradeContent;
  }

  /**
   * Implementations record the activity and queue a rebind that attaches it as click handler.
   */
  public abstract void setContext(@Nullable MsgActivity Context);

  /**
   * Returns whatever setContext last stored, or null before any call.
   */
  @Nullable
  public MsgActivity getContext() {
    return mContext;
  }

  /**
   * When attachToRoot is false the parent only provides layout parameters; the view is not added
   * to it.
   */
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers supplying a specific binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root view is created on its own.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  /**
   * Expects the root view of an already inflated activity_msg layout.
   */
  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
