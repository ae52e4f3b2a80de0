/*
 * Exposes the views of the user-info layout (the avatar image, the top bar, seven rows and six
 * value texts) together with its UserinfoActivity variable. Static inflate and bind factories
 * return the concrete binding. The overloads without a component pass DataBindingUtil's default
 * component to deprecated ones, which call ViewDataBinding with R.layout.activity_userinfo.
 * Subclasses implement setContext, and the constructor only assigns the views it receives.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.mine.activity.UserinfoActivity;
import com.pelberen.app.view.TopBarView;

/**
 * Binding for R.layout.activity_userinfo. Each profile row calls UserinfoActivity.onClick and
 * shows its value in the text view named after it.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llMt4;

  @NonNull
  public final LinearLayout llNickname;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final TopBarView topbar;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMt4;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRealName;

  @Bindable
  protected UserinfoActivity mContext;

  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llAvatar, LinearLayout llBankCard, LinearLayout llEmail, LinearLayout llMt4, LinearLayout llNickname, LinearLayout llPhone, LinearLayout llRealName, TopBarView topbar, TextView tvBankCard, TextView tvEmail, TextView tvMt4, TextView tvNickname, TextView tvPhone, TextView tvRealName) {
    // The views arrive in alphabetical field order, and a subclass must pass them in that same
    // order, since each LinearLayout or TextView parameter would accept a wrong view without
    // error.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAvatar = llAvatar;
    this.llBankCard = llBankCard;
    this.llEmail = llEmail;
    this.llMt4 = llMt4;
    this.llNickname = llNickname;
    this.llPhone = llPhone;
    this.llRealName = llRealName;
    this.topbar = topbar;
    this.tvBankCard = tvBankCard;
    this.tvEmail = tvEmail;
    this.tvMt4 = tvMt4;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvRealName = tvRealName;
  }

  public abstract void setContext(@Nullable UserinfoActivity context);

  @Nullable
  public UserinfoActivity getContext() {
    return mContext;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_userinfo view tree instead of inflating a new one.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
