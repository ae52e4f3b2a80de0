/*
 * Declares the typed binding for the fragment_trade_pending layout: thirty-six final view fields,
 * filled once by the constructor, plus a bindable mContext that holds the PendingTradeFragment.
 * setContext is left to the concrete subclass, which uses the fragment to wire click handling;
 * getContext only reads the field. The static inflate and bind overloads follow one pattern. The
 * versions without a component pass DataBindingUtil's default component to deprecated versions,
 * which inflate or bind fragment_trade_pending and cast the result.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentTradePendingBinding extends ViewDataBinding {

    /**
     * The four EditText fields are only held here; the concrete binding attaches no listener or
     * text watcher to them.
     */
    @NonNull
    public final android.widget.EditText etPrice;
    @NonNull
    public final android.widget.EditText etStopLossVolume;
    @NonNull
    public final android.widget.EditText etStopProfitVolume;
    @NonNull
    public final android.widget.EditText etVolume;
    @NonNull
    public final android.widget.FrameLayout flContent;
    /**
     * ivStopLoss and ivStopProfit are among the fifteen views whose clicks the concrete binding
     * routes to the fragment.
     */
    @NonNull
    public final android.widget.ImageView ivStopLoss;
    @NonNull
    public final android.widget.ImageView ivStopProfit;
    /**
     * The KlineTopTabView is held for direct use; no binding logic touches it.
     */
    @NonNull
    public final com.pelberen.chartcopy.KlineTopTabView klineTopView;
    @NonNull
    public final android.widget.LinearLayout llDirection;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    /**
     * llProduct is the only LinearLayout wired for clicks. llDirection, llPrice, llSetStop and
     * llVolume are only held.
     */
    @NonNull
    public final android.widget.LinearLayout llProduct;
    @NonNull
    public final android.widget.LinearLayout llSetStop;
    @NonNull
    public final android.widget.LinearLayout llVolume;
    /**
     * The NetWorkStateView is resolved by id and given no binding logic.
     */
    @NonNull
    public final com.pelberen.app.view.NetWorkStateView netView;
    /**
     * tvBuyDown and tvBuyUp both send their clicks to the fragment's onClick through the shared
     * listener.
     */
    @NonNull
    public final android.widget.TextView tvBuyDown;
    @NonNull
    public final android.widget.TextView tvBuyUp;
    /**
     * tvCode, tvName, tvPrice, tvIncrease and tvPercent are not wired for clicks; any text they
     * show is set by other code.
     */
    @NonNull
    public final android.widget.TextView tvCode;
    /**
     * tvConfirm is wired to the same click listener as the plus, minus and stop views.
     */
    @NonNull
    public final android.widget.TextView tvConfirm;
    @NonNull
    public final android.widget.TextView tvIncrease;
    @NonNull
    public final android.widget.TextView tvMinus;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvPercent;
    @NonNull
    public final android.widget.TextView tvPlus;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPriceMinus;
    @NonNull
    public final android.widget.TextView tvPricePlus;
    /**
     * The two range TextViews are held without listeners.
     */
    @NonNull
    public final android.widget.TextView tvPriceRangeMax;
    @NonNull
    public final android.widget.TextView tvPriceRangeMin;
    @NonNull
    public final android.widget.TextView tvSetStop;
    @NonNull
    public final android.widget.TextView tvStopLossMinus;
    @NonNull
    public final android.widget.TextView tvStopLossPlus;
    @NonNull
    public final android.widget.TextView tvStopProfitMinus;
    @NonNull
    public final android.widget.TextView tvStopProfitPlus;
    /**
     * The two promise-money TextViews are held without listeners.
     */
    @NonNull
    public final android.widget.TextView tvUseablePromiseMoney;
    @NonNull
    public final android.widget.TextView tvUsedPromiseMoney;
    /**
     * Held as a plain View; the binding sets nothing on it.
     */
    @NonNull
    public final View v;
    @Bindable
    protected com.pelberen.app.trade.fragment.PendingTradeFragment mContext;

    protected FragmentTradePendingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etPrice
        , android.widget.EditText etStopLossVolume
        , android.widget.EditText etStopProfitVolume
        , android.widget.EditText etVolume
        , android.widget.FrameLayout flContent
        , android.widget.ImageView ivStopLoss
        , android.widget.ImageView ivStopProfit
        , com.pelberen.chartcopy.KlineTopTabView klineTopView
        , android.widget.LinearLayout llDirection
        , android.widget.LinearLayout llPrice
        , android.widget.LinearLayout llProduct
        , android.widget.LinearLayout llSetStop
        , android.widget.LinearLayout llVolume
        , com.pelberen.app.view.NetWorkStateView netView
        , android.widget.TextView tvBuyDown
        , android.widget.TextView tvBuyUp
        , android.widget.TextView tvCode
        , android.widget.TextView tvConfirm
        , android.widget.TextView tvIncrease
        , android.widget.TextView tvMinus
        , android.widget.TextView tvName
        , android.widget.TextView tvPercent
        , android.widget.TextView tvPlus
        , android.widget.TextView tvPrice
        , android.widget.TextView tvPriceMinus
        , android.widget.TextView tvPricePlus
        , android.widget.TextView tvPriceRangeMax
        , android.widget.TextView tvPriceRangeMin
        , android.widget.TextView tvSetStop
        , android.widget.TextView tvStopLossMinus
        , android.widget.TextView tvStopLossPlus
        , android.widget.TextView tvStopProfitMinus
        , android.widget.TextView tvStopProfitPlus
        , android.widget.TextView tvUseablePromiseMoney
        , android.widget.TextView tvUsedPromiseMoney
        , View v
    ) {
        // The subclass passes a field count of 0, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.etStopLossVolume = etStopLossVolume;
        this.etStopProfitVolume = etStopProfitVolume;
        this.etVolume = etVolume;
        this.flContent = flContent;
        this.ivStopLoss = ivStopLoss;
        this.ivStopProfit = ivStopProfit;
        this.klineTopView = klineTopView;
        this.llDirection = llDirection;
        this.llPrice = llPrice;
        this.llProduct = llProduct;
        this.llSetStop = llSetStop;
        this.llVolume = llVolume;
        this.netView = netView;
        this.tvBuyDown = tvBuyDown;
        this.tvBuyUp = tvBuyUp;
        this.tvCode = tvCode;
        this.tvConfirm = tvConfirm;
        this.tvIncrease = tvIncrease;
        this.tvMinus = tvMinus;
        this.tvName = tvName;
        this.tvPercent = tvPercent;
        this.tvPlus = tvPlus;
        this.tvPrice = tvPrice;
        this.tvPriceMinus = tvPriceMinus;
        this.tvPricePlus = tvPricePlus;
        this.tvPriceRangeMax = tvPriceRangeMax;
        this.tvPriceRangeMin = tvPriceRangeMin;
        this.tvSetStop = tvSetStop;
        this.tvStopLossMinus = tvStopLossMinus;
        this.tvStopLossPlus = tvStopLossPlus;
        this.tvStopProfitMinus = tvStopProfitMinus;
        this.tvStopProfitPlus = tvStopProfitPlus;
        this.tvUseablePromiseMoney = tvUseablePromiseMoney;
        this.tvUsedPromiseMoney = tvUsedPromiseMoney;
        this.v = v;
    }

    /**
     * The implementation stores the fragment, raises a dirty bit and requests a rebind. Passing
     * null removes the click listeners on the next pass.
     */
    public abstract void setContext(@Nullable com.pelberen.app.trade.fragment.PendingTradeFragment Context);
    @Nullable
    public com.pelberen.app.trade.fragment.PendingTradeFragment getContext() {
        // Returns null until setContext has been called with a fragment.
        return mContext;
    }

    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_trade_pending and casts the binding; with attachToRoot false, the
        // parent only supplies layout parameters.
        return (FragmentTradePendingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelberen.app.R.layout.fragment_trade_pending, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTradePendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return (FragmentTradePendingBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.pelberen.app.R.layout.fragment_trade_pending, null, false, component);
    }


    public static FragmentTradePendingBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads without a component do.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTradePendingBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds to a hierarchy that is already inflated instead of creating new views.
        return (FragmentTradePendingBinding)bind(component, view, com.pelberen.app.R.layout.fragment_trade_pending);
    }

}
