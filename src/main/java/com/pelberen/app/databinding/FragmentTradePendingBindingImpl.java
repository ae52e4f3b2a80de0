/*
 * Concrete binding for fragment_trade_pending that sends clicks from fifteen views to the
 * PendingTradeFragment given as the context variable. The constructor resolves thirty-seven slots
 * through mapBindings: slot 0 is the root, slots 1 to 15 are the tagged clickable views, and slots
 * 16 to 36 are found by id. setContext and invalidateAll raise bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and sets or clears one shared
 * OnClickListenerImpl on all fifteen views.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentTradePendingBindingImpl extends FragmentTradePendingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id maps to one of slots 16 to 36. For example, R.id.tv_code lands in slot 18, which
        // the constructor passes on as tvCode.
        sViewsWithIds.put(R.id.netView, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_code, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
        sViewsWithIds.put(R.id.tv_increase, 20);
        sViewsWithIds.put(R.id.tv_percent, 21);
        sViewsWithIds.put(R.id.fl_content, 22);
        sViewsWithIds.put(R.id.klineTopView, 23);
        sViewsWithIds.put(R.id.ll_direction, 24);
        sViewsWithIds.put(R.id.ll_price, 25);
        sViewsWithIds.put(R.id.et_price, 26);
        sViewsWithIds.put(R.id.tv_price_range_max, 27);
        sViewsWithIds.put(R.id.tv_price_range_min, 28);
        sViewsWithIds.put(R.id.ll_set_stop, 29);
        sViewsWithIds.put(R.id.et_stop_profit_volume, 30);
        sViewsWithIds.put(R.id.et_stop_loss_volume, 31);
        sViewsWithIds.put(R.id.ll_volume, 32);
        sViewsWithIds.put(R.id.et_volume, 33);
        sViewsWithIds.put(R.id.tv_used_promise_money, 34);
        sViewsWithIds.put(R.id.tv_useable_promise_money, 35);
        sViewsWithIds.put(R.id.v, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTradePendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover indices 0 to 36; the highest, 36, holds R.id.v.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private FragmentTradePendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks its slot by index, not by argument order. For example, tvConfirm comes
        // from slot 15 and llProduct from slot 1, so each index has to match the position of its
        // parameter in the superclass constructor.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[33]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (com.pelberen.chartcopy.KlineTopTabView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (com.pelberen.app.view.NetWorkStateView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[36]
            );
        // Tags are cleared on exactly the root and the fifteen views that executeBindings wires
        // for clicks, slots 0 to 15.
        this.ivStopLoss.setTag(null);
        this.ivStopProfit.setTag(null);
        this.llProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyDown.setTag(null);
        this.tvBuyUp.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvMinus.setTag(null);
        this.tvPlus.setTag(null);
        this.tvPriceMinus.setTag(null);
        this.tvPricePlus.setTag(null);
        this.tvSetStop.setTag(null);
        this.tvStopLossMinus.setTag(null);
        this.tvStopLossPlus.setTag(null);
        this.tvStopProfitMinus.setTag(null);
        this.tvStopProfitPlus.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so that the first pass sets the listeners, or sets them to null
        // while no context is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full refresh and bit 0x1 marks a new context. This assignment
                // replaces any pending bit, and executeBindings acts on either bit through the
                // mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still due; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is recognised. A value that is not a PendingTradeFragment throws a
        // ClassCastException at the cast, and other ids return false.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.fragment.PendingTradeFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.fragment.PendingTradeFragment Context) {
        // Writing the field before raising the bit ensures that the pass this triggers sees the
        // new fragment.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        // Schedules executeBindings instead of running it now, so several changes before the pass
        // are merged into one.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, this always returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setContext during the pass
            // leaves a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.fragment.PendingTradeFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Example: after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this block
        // runs on the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null context the local listener stays null, and every wired view loses its
            // click handler.
            if (context != null) {
                    // read context::onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and then reused, so later passes only point it at the
                        // current fragment.
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All fifteen views share one listener, so the fragment's onClick receives the clicked
            // view and must tell the views apart by it.
            this.ivStopLoss.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivStopProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llProduct.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyDown.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvBuyUp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPriceMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPricePlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopLossPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStopProfitPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; each setValue call replaces it.
         */
        private com.pelberen.app.trade.fragment.PendingTradeFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.PendingTradeFragment value) {
            this.value = value;
            // Returning null for a null fragment makes executeBindings set null listeners rather
            // than one that would dereference null in onClick.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the fragment's onClick.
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
