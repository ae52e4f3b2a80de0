/*
 * Declares the view references of the fragment_home_new layout and the bindable HomeFragmentNew
 * that a subclass wires to them. Among the views are a PtrClassicFrameLayout, a RatingBar, many
 * ImageView and TextView fields, and the nested HeaderHomeBinding of an included header layout.
 * Every field is final and set once by the constructor. The static inflate and bind methods all
 * target fragment_home_new, and the shorter overloads supply DataBindingUtil's default component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.home.fragment.HomeFragmentNew;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public abstract class FragmentHomeNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout flHomebottom;

  @NonNull
  public final FrameLayout flSign;

  /**
   * This is the binding of the included header layout rather than a plain view. The subclass
   * passes it the same HomeFragmentNew and runs its bindings along with this one.
   */
  @NonNull
  public final HeaderHomeBinding include;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMoreData;

  @NonNull
  public final ImageView ivMoreInstant;

  @NonNull
  public final ImageView ivMoreStrategy;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivSignClose;

  @NonNull
  public final LinearLayout llFinanceCalenderNoEvent;

  @NonNull
  public final LinearLayout llInstant;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final LinearLayout llStrategy;

  @NonNull
  public final LinearLayout llTodayData;

  @NonNull
  public final PtrClassicFrameLayout ptr;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvFinanceCalenderTime;

  @NonNull
  public final TextView tvFinanceCalenderTitle;

  @NonNull
  public final TextView tvFinanceJieGuo;

  @NonNull
  public final TextView tvFinanceQianZhi;

  @NonNull
  public final TextView tvFinanceYuCe;

  @NonNull
  public final TextView tvInstantDate;

  @NonNull
  public final TextView tvInstantTitle;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvStrategyDate;

  @NonNull
  public final TextView tvStrategyTag;

  @NonNull
  public final TextView tvStrategyTitle;

  /**
   * Declared as a plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View viewNotch;

  @Bindable
  protected HomeFragmentNew mContext;

  /**
   * Parameters come in alphabetical field order, and the subclass must pass its cast
   * bindings-array slots in exactly this order. Most of them share the types ImageView,
   * LinearLayout or TextView, so a swapped pair would still compile.
   */
  protected FragmentHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout flHomebottom, FrameLayout flSign, HeaderHomeBinding include, ImageView ivDelete,
      ImageView ivMoreData, ImageView ivMoreInstant, ImageView ivMoreStrategy, ImageView ivSign,
      ImageView ivSignClose, LinearLayout llFinanceCalenderNoEvent, LinearLayout llInstant,
      LinearLayout llLicense, LinearLayout llStrategy, LinearLayout llTodayData,
      PtrClassicFrameLayout ptr, RatingBar ratingBar, TextView tvFinanceCalenderTime,
      TextView tvFinanceCalenderTitle, TextView tvFinanceJieGuo, TextView tvFinanceQianZhi,
      TextView tvFinanceYuCe, TextView tvInstantDate, TextView tvInstantTitle, TextView tvLogin,
      TextView tvRegister, TextView tvStrategyDate, TextView tvStrategyTag,
      TextView tvStrategyTitle, View viewNotch) {
    // Passes the subclass's local field count on; for this layout it is 1, reserved for the header
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flHomebottom = flHomebottom;
    this.flSign = flSign;
    this.include = include;
    this.ivDelete = ivDelete;
    this.ivMoreData = ivMoreData;
    this.ivMoreInstant = ivMoreInstant;
    this.ivMoreStrategy = ivMoreStrategy;
    this.ivSign = ivSign;
    this.ivSignClose = ivSignClose;
    this.llFinanceCalenderNoEvent = llFinanceCalenderNoEvent;
    this.llInstant = llInstant;
    this.llLicense = llLicense;
    this.llStrategy = llStrategy;
    this.llTodayData = llTodayData;
    this.ptr = ptr;
    this.ratingBar = ratingBar;
    this.tvFinanceCalenderTime = tvFinanceCalenderTime;
    this.tvFinanceCalenderTitle = tvFinanceCalenderTitle;
    this.tvFinanceJieGuo = tvFinanceJieGuo;
    this.tvFinanceQianZhi = tvFinanceQianZhi;
    this.tvFinanceYuCe = tvFinanceYuCe;
    this.tvInstantDate = tvInstantDate;
    this.tvInstantTitle = tvInstantTitle;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
    this.tvStrategyDate = tvStrategyDate;
    this.tvStrategyTag = tvStrategyTag;
    this.tvStrategyTitle = tvStrategyTitle;
    this.viewNotch = viewNotch;
  }

  /**
   * Abstract so the concrete binding can also raise its dirty bit and schedule a rebind when the
   * fragment changes.
   */
  public abstract void setContext(@Nullable HomeFragmentNew Context);

  @Nullable
  public HomeFragmentNew getContext() {
    return mContext;
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Non-deprecated entry point; it supplies the default component, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument reaches inflateInternal unchanged, together with the
    // fragment_home_new layout id.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return ViewDataBinding.<FragmentHomeNewBinding>inflateInternal(inflater, R.layout.fragment_home_new, null, false, component);
  }

  @NonNull
  public static FragmentHomeNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed must be the root of an inflated fragment_home_new layout for this cast to
    // hold.
    return (FragmentHomeNewBinding)bind(component, view, R.layout.fragment_home_new);
  }
}
