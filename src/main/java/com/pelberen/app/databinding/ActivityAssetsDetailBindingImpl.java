/*
 * Connects the assets detail views to an AssetsDetailActivity. The constructor maps the inflated
 * tree into 16 slots, passes the typed views up to ActivityAssetsDetailBinding and keeps the two
 * unnamed LinearLayouts itself. setContext marks flag 0x1 and requests a rebind. executeBindings
 * then takes the flags under the lock and hands one shared forwarding listener to five views, so
 * taps on them reach the activity's onClick.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityAssetsDetailBindingImpl extends ActivityAssetsDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 15 are found by these ids. Slots 0 to 6 hold the two layouts and the five
        // clickable views, whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_equity, 8);
        sViewsWithIds.put(R.id.tv_used_margin, 9);
        sViewsWithIds.put(R.id.tv_total_free_margin, 10);
        sViewsWithIds.put(R.id.tv_credit, 11);
        sViewsWithIds.put(R.id.tv_fl, 12);
        sViewsWithIds.put(R.id.tv_balance, 13);
        sViewsWithIds.put(R.id.tv_credit1, 14);
        sViewsWithIds.put(R.id.tv_free_margin_risk, 15);
    }
    // views
    
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * Held only so that its tag can be cleared; this class does not bind anything else to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private com.pelberen.app.databinding.ActivityAssetsDetailBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityAssetsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length for slot indices 0 through 15; the highest index, 15, is
        // tv_free_margin_risk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAssetsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than the slots. For example,
        // ivBalance is bindings[3] while ivProfit is bindings[2], so a cast must be changed
        // together with the slot it reads.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tags on the seven views in slots 0 to 6 once each is held in a field.
        this.ivBalance.setTag(null);
        this.ivCredit.setTag(null);
        this.ivProfit.setTag(null);
        this.ivPromiseMoney.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvChurujin.setTag(null);
        setRootTag(root);
        // Raises the invalidate-all flag after every field is set. The first pass then runs the
        // listener block, which sets null listeners if no context has been given yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any context flag with 0x2. Either bit passes the 0x3 test in
                // executeBindings, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a flag from invalidateAll or setContext waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Recognizes only BR.context and returns false for every other id. Passing an object of
        // the wrong type fails in the cast.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.activity.AssetsDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.activity.AssetsDetailActivity Context) {
        // The field is written first, so the pass that the flag requests sees the new activity. A
        // null activity ends up detaching the five listeners.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Reading and zeroing the flags in one locked step keeps a concurrent setContext from
            // being missed; its flag waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.activity.AssetsDetailActivity context = mContext;
        com.pelberen.app.databinding.ActivityAssetsDetailBindingImpl.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Runs when either the context bit 0x1 or the invalidate-all bit 0x2 is set; for example,
        // flags of 0x2 give 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // the click listener is created once and reused
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                                mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The cached listener is created on first use and afterwards only re-pointed
                    // at the current activity.
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // A null local listener here clears the click handling that earlier passes installed on
        // the five views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBalance.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivCredit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivPromiseMoney.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvChurujin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.activity.AssetsDetailActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.activity.AssetsDetailActivity value) {
            this.value = value;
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
        flag 1 (0x2L): invalidate all
    */
}
