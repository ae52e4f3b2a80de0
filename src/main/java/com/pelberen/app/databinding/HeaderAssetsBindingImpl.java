/*
 * Connects twelve views of the assets header to an AssetsFragment: once a fragment is set, each of
 * them passes its clicks to the fragment's onClick through one shared listener. setContext stores
 * the fragment and sets bit 0x1, while invalidateAll sets 0x2. requestRebind schedules
 * executeBindings, which takes and clears the bits under the lock. It then attaches the listener
 * to all twelve views, or removes it when no fragment is set. The seven value views and the root
 * are only stored.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

/**
 * Binds the question marks, the detail arrow and the five entry buttons of the assets header to the
 * onClick of the AssetsFragment set as context. The value views are only looked up.
 */
public class HeaderAssetsBindingImpl extends HeaderAssetsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 are the clickable views, found by tag; the seven value views are found by
        // id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put maps a view id to its slot; slot 0 is the root, found by its layout tag.
        sViewsWithIds.put(R.id.tv_assets, 13);
        sViewsWithIds.put(R.id.tv_balance, 14);
        sViewsWithIds.put(R.id.tv_credit1, 15);
        sViewsWithIds.put(R.id.tv_profit, 16);
        sViewsWithIds.put(R.id.tv_used_promise_money, 17);
        sViewsWithIds.put(R.id.tv_useable_promise_money, 18);
        sViewsWithIds.put(R.id.tv_promise_money_rate, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public HeaderAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 is one past the highest slot, 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private HeaderAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the HeaderAssetsBinding constructor. Slot 2
        // is the only one cast to ImageView; every other slot is cast to TextView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // mapBindings found these twelve views and the root by their binding tags, so the tags are
        // cleared once the views are stored.
        this.ivAccountDetail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountAnalysis.setTag(null);
        this.tvAccountIntro.setTag(null);
        this.tvChurujin.setTag(null);
        this.tvQuestionAssets.setTag(null);
        this.tvQuestionBalance.setTag(null);
        this.tvQuestionCredit1.setTag(null);
        this.tvQuestionPromiseMoneyRate.setTag(null);
        this.tvQuestionUseablePromiseMoney.setTag(null);
        this.tvQuestionUsedPromiseMoney.setTag(null);
        this.tvTradeFlow.setTag(null);
        this.tvTradeHistory.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first rebind runs even without a fragment. In that case it
        // sets a null listener on all twelve views.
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
        // Casts to AssetsFragment, so a value of any other non-null type throws ClassCastException
        // instead of returning false.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.fragment.AssetsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listeners follow on the next rebind, not here. Example: after the first pass the flags
     * are 0, and this call makes them 0x1. Since 0x1 & 0x3 is nonzero, executeBindings reattaches
     * the listener to all twelve views.
     */
    @Override
    public void setContext(@Nullable com.pelberen.app.trade.fragment.AssetsFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding about the new value; the views change only through the
        // rebind requested next.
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
        // The bits are copied and zeroed under the lock, so a setContext arriving during this pass
        // sets a new bit that this pass cannot wipe out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.fragment.AssetsFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // The cached OnClickListenerImpl is reused on every pass and pointed at the
                // current fragment. With no fragment the local stays null.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // The same mask again: whenever the listener may have changed, all twelve views get the
        // new value. A null value removes any earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivAccountDetail.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountIntro.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvChurujin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionAssets.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionBalance.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionCredit1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionPromiseMoneyRate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionUseablePromiseMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuestionUsedPromiseMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeFlow.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvTradeHistory.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.AssetsFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.AssetsFragment value) {
            this.value = value;
            // A null fragment yields null, so executeBindings never attaches this instance without
            // a value.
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
