/*
 * Connects the order detail layout to its ActivityOrderDetailBinding fields and sends clicks on
 * six views to the OrderDetailActivity set as the context variable. The constructor maps 25 view
 * slots, clears the tags of the mapped views and requests a full pass. setContext sets flag 0 and
 * asks for another pass. executeBindings takes and clears the flags under the lock. When either
 * flag is set, it gives all six views one shared OnClickListenerImpl that forwards to the
 * activity's onClick, or no listener when the context is null.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 6 are tagged; slots 7 to 24 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_top_bar, 7);
        sViewsWithIds.put(R.id.tv_top_title, 8);
        sViewsWithIds.put(R.id.klineTopView, 9);
        sViewsWithIds.put(R.id.fl_content, 10);
        sViewsWithIds.put(R.id.tv_type, 11);
        sViewsWithIds.put(R.id.tv_order, 12);
        sViewsWithIds.put(R.id.tv_current_price, 13);
        sViewsWithIds.put(R.id.ll_profit_detail, 14);
        sViewsWithIds.put(R.id.tv_profit_no_charge, 15);
        sViewsWithIds.put(R.id.tv_charge, 16);
        sViewsWithIds.put(R.id.tv_night, 17);
        sViewsWithIds.put(R.id.tv_time, 18);
        sViewsWithIds.put(R.id.tv_volume, 19);
        sViewsWithIds.put(R.id.tv_open_price, 20);
        sViewsWithIds.put(R.id.tv_used_promise_money, 21);
        sViewsWithIds.put(R.id.tv_sp, 22);
        sViewsWithIds.put(R.id.tv_sl, 23);
        sViewsWithIds.put(R.id.et_volume, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one past the highest slot, et_volume at 24. Every index read below must stay under
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[24]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.pelberen.chartcopy.KlineTopTabView) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slots 1 to 6 are the tagged views: one ImageView and five TextViews. Their binding tags
        // are cleared once mapBindings has found them, and these same six views later receive the
        // click listener.
        this.ivLeft.setTag(null);
        this.mboundView0.setTag(null);
        this.tvClose.setTag(null);
        this.tvMinus.setTag(null);
        this.tvPlus.setTag(null);
        this.tvProfit.setTag(null);
        this.tvSetStop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is the full-rebind flag. The assignment replaces the all-ones start
                // value, so exactly 0x2 is pending after construction.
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
        // Only BR.context is accepted; any other id returns false. A non-null value of another
        // class fails the cast with a ClassCastException.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.activity.OrderDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.activity.OrderDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR-ing keeps a pending full rebind. Just after construction the flags go from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the context property are told first. requestRebind then schedules a pass
        // instead of running executeBindings at once.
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
            // The copy and the reset share one lock. A setContext on another thread either lands
            // in this snapshot or leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.activity.OrderDetailActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener is created on the first pass and reused afterwards; setValue points
                // it at the current activity. Example: with flags 0x3 and a non-null context, the
                // cached instance goes to all six views.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both 0x1 and 0x2 fall inside the 0x3 mask, so a new context or a full rebind
            // reassigns all six listeners. With a null context, each call passes null and the view
            // loses its listener.
            this.ivLeft.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvClose.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMinus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvPlus.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvProfit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvSetStop.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.activity.OrderDetailActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.activity.OrderDetailActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings assign that result directly,
            // rather than a listener whose value is null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on, so the one activity method serves all six views.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
