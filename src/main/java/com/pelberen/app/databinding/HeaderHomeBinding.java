/*
 * Holds typed references to the views of header_home, plus the HomeFragmentNew variable. The views
 * are a Banner, a MarqueeView, the LinearLayouts ll1 to ll4 with the TextViews tv1 to tv4, several
 * title and menu rows, and four RecyclerViews for quotation, activity, video and hot items. A
 * concrete subclass assigns the fields once through the constructor, supplying views by position,
 * and implements setContext. The static inflate and bind methods create the binding for
 * R.layout.header_home. Each overload without a component uses DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.gongwen.marqueen.MarqueeView;
import com.pelberen.app.R;
import com.pelberen.app.home.fragment.HomeFragmentNew;
import com.youth.banner.Banner;

/**
 * Binding for R.layout.header_home, the part of the home page that fragment_home_new includes. It
 * exposes the banner, the marquee, the entry menu and the quotation, activity, video and hot lists,
 * and holds the HomeFragmentNew variable that the including binding passes down.
 */
public abstract class HeaderHomeBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivHot;

  @NonNull
  public final ImageView ivMoreActivity;

  @NonNull
  public final ImageView ivTradeDirection;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llHotMenu;

  @NonNull
  public final LinearLayout llHotTitle;

  @NonNull
  public final LinearLayout llMarquee;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final RecyclerView rvQuotation;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvFresh;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvVideo;

  @Bindable
  protected HomeFragmentNew mContext;

  /**
   * All twenty-eight views arrive in alphabetical order of field name, from banner to tvVideo. The
   * subclass must pass its casts in exactly this order. Neighbouring views of the same type, such
   * as rvActivity and rvHot, would otherwise be swapped without a cast error.
   */
  protected HeaderHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, ImageView ivHot, ImageView ivMoreActivity, ImageView ivTradeDirection,
      ImageView ivVideo, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3, LinearLayout ll4,
      LinearLayout llActivity, LinearLayout llHotMenu, LinearLayout llHotTitle,
      LinearLayout llMarquee, LinearLayout llVideo, MarqueeView marqueeView,
      RecyclerView rvActivity, RecyclerView rvHot, RecyclerView rvQuotation, RecyclerView rvVideo,
      TextView tv1, TextView tv2, TextView tv3, TextView tv4, TextView tvAnalysis, TextView tvFresh,
      TextView tvMore, TextView tvService, TextView tvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivHot = ivHot;
    this.ivMoreActivity = ivMoreActivity;
    this.ivTradeDirection = ivTradeDirection;
    this.ivVideo = ivVideo;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.llActivity = llActivity;
    this.llHotMenu = llHotMenu;
    this.llHotTitle = llHotTitle;
    this.llMarquee = llMarquee;
    this.llVideo = llVideo;
    this.marqueeView = marqueeView;
    this.rvActivity = rvActivity;
    this.rvHot = rvHot;
    this.rvQuotation = rvQuotation;
    this.rvVideo = rvVideo;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAnalysis = tvAnalysis;
    this.tvFresh = tvFresh;
    this.tvMore = tvMore;
    this.tvService = tvService;
    this.tvVideo = tvVideo;
  }

  public abstract void setContext(@Nullable HomeFragmentNew context);

  @Nullable
  public HomeFragmentNew getContext() {
    // Returns the last fragment stored, possibly null.
    return mContext;
  }

  /**
   * When attachToRoot is true, the inflated header is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object and passed unchanged to inflateInternal together with the
   * header_home layout id.
   */
  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the header's root are not turned into LayoutParams
   * until it is added to a container.
   */
  @NonNull
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static HeaderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderHomeBinding>inflateInternal(inflater, R.layout.header_home, null, false, component);
  }

  /**
   * For a view already inflated from header_home; uses the default component.
   */
  @NonNull
  public static HeaderHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on header_home mapping to this binding class.
    return (HeaderHomeBinding)bind(component, view, R.layout.header_home);
  }
}
