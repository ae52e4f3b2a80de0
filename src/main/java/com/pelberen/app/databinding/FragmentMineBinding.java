/*
 * Describes fragment_mine as sixteen typed view handles plus a MineFragment variable, with inflate
 * and bind entry points that all resolve to that layout id. The constructor only stores what the
 * subclass has located. The subclass wires the clickable rows and buttons to the fragment when
 * setContext runs. The overloads without a component add DataBindingUtil's default component and
 * call the deprecated forms.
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
import com.pelberen.app.mine.fragment.MineFragment;

/**
 * Binding for R.layout.fragment_mine. The user header, the funds buttons and the menu rows call
 * MineFragment.onClick.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Found by id in the subclass and given no click listener there.
   */
  @NonNull
  public final ImageView ivAvatar;

  /**
   * One shared listener serves every LinearLayout row, so the clicked view passed to
   * MineFragment.onClick is the only thing that tells which row fired.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAnnouncement;

  @NonNull
  public final LinearLayout llExclusiveService;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUser;

  /**
   * Like tvAssets, tvBalance, tvNickname and tvProfit, this is found by id and gets no binding
   * expression or listener from the subclass.
   */
  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAssets;

  @NonNull
  public final TextView tvBalance;

  /**
   * tvDeposit and tvWithdraw are the only TextViews that share the rows' click listener.
   */
  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Null until setContext runs; while it is null the subclass leaves every wired view without a
   * click listener.
   */
  @Bindable
  protected MineFragment mContext;

  /**
   * Parameters follow the alphabetical order of the field names and must match the order of the
   * casts in the subclass constructor, or views would land in the wrong fields.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, LinearLayout llAbout, LinearLayout llAnnouncement, LinearLayout llExclusiveService, LinearLayout llHelp, LinearLayout llMsg, LinearLayout llService, LinearLayout llSetting, LinearLayout llUser, TextView tvAccount, TextView tvAssets, TextView tvBalance, TextView tvDeposit, TextView tvNickname, TextView tvProfit, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.llAbout = llAbout;
    this.llAnnouncement = llAnnouncement;
    this.llExclusiveService = llExclusiveService;
    this.llHelp = llHelp;
    this.llMsg = llMsg;
    this.llService = llService;
    this.llSetting = llSetting;
    this.llUser = llUser;
    this.tvAccount = tvAccount;
    this.tvAssets = tvAssets;
    this.tvBalance = tvBalance;
    this.tvDeposit = tvDeposit;
    this.tvNickname = tvNickname;
    this.tvProfit = tvProfit;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setContext(@Nullable MineFragment context);

  @Nullable
  public MineFragment getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the layout detached.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view inflated from fragment_mine and casts it to this
    // type.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
