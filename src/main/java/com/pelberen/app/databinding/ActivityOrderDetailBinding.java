/*
 * Declares the typed binding for the activity_order_detail layout and holds the views of an order
 * detail screen. These include a volume input with plus and minus text views, a content
 * FrameLayout, a KlineTopTabView, the profit detail and top bar rows, and text views for prices,
 * charges, stop levels, time, type and used margin. It also carries a bindable OrderDetailActivity
 * called context, whose setter a subclass must implement. The static inflate overloads inflate the
 * layout and return this binding, and bind attaches to a tree that is already inflated; each
 * overload without a component argument uses DataBindingUtil's default component.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.R;
import com.pelberen.app.trade.activity.OrderDetailActivity;
import com.pelberen.chartcopy.KlineTopTabView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor, so references to it stay valid
     * for the binding's lifetime.
     */
    @NonNull
    public final EditText etVolume;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivLeft;
    /**
     * The field's type comes from the com.pelberen.chartcopy package rather than the app's own
     * view package, so the layout depends on that module.
     */
    @NonNull
    public final KlineTopTabView klineTopView;
    @NonNull
    public final LinearLayout llProfitDetail;
    @NonNull
    public final LinearLayout llTopBar;
    @NonNull
    public final TextView tvCharge;
    @NonNull
    public final TextView tvClose;
    @NonNull
    public final TextView tvCurrentPrice;
    @NonNull
    public final TextView tvMinus;
    @NonNull
    public final TextView tvNight;
    @NonNull
    public final TextView tvOpenPrice;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvPlus;
    @NonNull
    public final TextView tvProfit;
    @NonNull
    public final TextView tvProfitNoCharge;
    @NonNull
    public final TextView tvSetStop;
    @NonNull
    public final TextView tvSl;
    @NonNull
    public final TextView tvSp;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTopTitle;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUsedPromiseMoney;
    @NonNull
    public final TextView tvVolume;
    /**
     * A bindable variable whose changes can be reported through BR.context; it is null until
     * setContext is called.
     */
    @Bindable
    protected OrderDetailActivity mContext;

    /**
     * Twenty-four views are passed in alphabetical order of their field names, and a subclass must
     * pass them in exactly this order or the fields would hold the wrong views.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etVolume, FrameLayout flContent, ImageView ivLeft, KlineTopTabView klineTopView
        , LinearLayout llProfitDetail, LinearLayout llTopBar, TextView tvCharge, TextView tvClose
        , TextView tvCurrentPrice, TextView tvMinus, TextView tvNight, TextView tvOpenPrice
        , TextView tvOrder, TextView tvPlus, TextView tvProfit, TextView tvProfitNoCharge
        , TextView tvSetStop, TextView tvSl, TextView tvSp, TextView tvTime
        , TextView tvTopTitle, TextView tvType, TextView tvUsedPromiseMoney, TextView tvVolume
        ) {
        // The superclass receives only the component, root and observable field count; the views
        // are stored here.
        super(_bindingComponent, _root, _localFieldCount);
        this.etVolume = etVolume;
        this.flContent = flContent;
        this.ivLeft = ivLeft;
        this.klineTopView = klineTopView;
        this.llProfitDetail = llProfitDetail;
        this.llTopBar = llTopBar;
        this.tvCharge = tvCharge;
        this.tvClose = tvClose;
        this.tvCurrentPrice = tvCurrentPrice;
        this.tvMinus = tvMinus;
        this.tvNight = tvNight;
        this.tvOpenPrice = tvOpenPrice;
        this.tvOrder = tvOrder;
        this.tvPlus = tvPlus;
        this.tvProfit = tvProfit;
        this.tvProfitNoCharge = tvProfitNoCharge;
        this.tvSetStop = tvSetStop;
        this.tvSl = tvSl;
        this.tvSp = tvSp;
        this.tvTime = tvTime;
        this.tvTopTitle = tvTopTitle;
        this.tvType = tvType;
        this.tvUsedPromiseMoney = tvUsedPromiseMoney;
        this.tvVolume = tvVolume;
    }
    /**
     * Get The Data
     */
    public OrderDetailActivity getContext() {
        // Returns the last value given to setContext without any lookup, or null if none has been
        // set.
        return mContext;
    }
    /**
     * Set The Data
     */
    public abstract void setContext(@Nullable OrderDetailActivity context);
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_order_detail and adds it to root only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and left detached, so the caller must add getRoot() to a window
        // or container.
        return androidx.databinding.ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
    }
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // Falls through to the overload below with the default component, which may be null if
        // none has been set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated activity_order_detail layout.
        return ViewDataBinding.<ActivityOrderDetailBinding>bind(component, view, R.layout.activity_order_detail);
    }
}
