/*
 * Connects the current-price trade views to a CurrentPriceTradeFragment: once a fragment is set,
 * the product row and both buy rows pass their clicks to its onClick. setContext records the
 * fragment and raises dirty bit 0x1, and requestRebind schedules executeBindings. executeBindings
 * takes the bits and zeroes them under the lock, then attaches or clears one shared listener. Bit
 * 0x2 marks a full invalidation, and either bit sends executeBindings through the listener step.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

/**
 * Binds the product picker and the two buy buttons to the onClick of the CurrentPriceTradeFragment
 * set as context.
 */
public class FragmentTradeCurrentPriceBindingImpl extends FragmentTradeCurrentPriceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 are the clickable views, found by tag. llTrade, volumeView and v are also
        // the guide highlight targets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.netView, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_code, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_increase, 8);
        sViewsWithIds.put(R.id.tv_percent, 9);
        sViewsWithIds.put(R.id.klineTopView, 10);
        sViewsWithIds.put(R.id.volume_view, 11);
        sViewsWithIds.put(R.id.ll_trade, 12);
        sViewsWithIds.put(R.id.tv_buy_down, 13);
        sViewsWithIds.put(R.id.tv_buy_up, 14);
        sViewsWithIds.put(R.id.v, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTradeCurrentPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root at 0, the three tagged clickable rows at 1 to 3 and the twelve
        // id-mapped views at 4 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentTradeCurrentPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the alphabetical parameter order of FragmentTradeCurrentPriceBinding;
        // for example, klineTopView comes first and takes slot 10.
        super(bindingComponent, root, 0
            , (com.pelberen.chartcopy.KlineTopTabView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (com.pelberen.app.view.NetWorkStateView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            , (com.pelberen.app.view.VolumeView) bindings[11]
            );
        // mapBindings found these three rows and the root by their binding tags; once the views
        // are stored, those tags are cleared.
        this.llBuyDown.setTag(null);
        this.llBuyUp.setTag(null);
        this.llProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind runs even if no fragment has been set. It
        // attaches a listener only if setContext came before it, which makes the flags 0x3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted. A value of another type fails the cast, and any other id
        // leaves the binding unchanged and returns false.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.fragment.CurrentPriceTradeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The views change on the next scheduled rebind, or at once if the caller then runs
     * executePendingBindings. Example: after the first pass leaves the flags at 0, setting a
     * fragment makes them 0x1. Since 0x1 & 0x3 is nonzero, the rows get the listener.
     */
    @Override
    public void setContext(@Nullable com.pelberen.app.trade.fragment.CurrentPriceTradeFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the new value; the views themselves change only
        // through the rebind requested next.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed under the lock, so a setContext that arrives during this
        // pass sets a fresh bit that this pass cannot wipe out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.fragment.CurrentPriceTradeFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The cached OnClickListenerImpl is reused on every pass and pointed at the
                // current fragment. With a null fragment the local stays null, so the calls below
                // remove any earlier listener.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same mask again: whenever the listener may have changed, all three rows get the
            // new value, null included.
            this.llBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.CurrentPriceTradeFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.CurrentPriceTradeFragment value) {
            this.value = value;
            // Returning null for a null fragment means executeBindings never attaches this
            // instance without a value, so onClick reached from these rows always has a fragment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
