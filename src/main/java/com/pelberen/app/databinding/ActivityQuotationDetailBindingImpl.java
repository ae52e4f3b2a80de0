/*
 * Maps the quotation detail layout into 24 view slots. It hands 23 of them to the
 * ActivityQuotationDetailBinding constructor and keeps the root LinearLayout. Eleven tagged views,
 * images and texts, share one OnClickListenerImpl that calls the activity's onViewClick.
 * invalidateAll and setContext set bits in mDirtyFlags and request a rebind. executeBindings reads
 * and clears the bits under the lock and, when either bit is set, reassigns all eleven listeners
 * from the current context.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

/**
 * The tagged views call the activity's onViewClick; its onClick belongs to the chart tabs, which
 * the activity wires itself.
 */
public class ActivityQuotationDetailBindingImpl extends ActivityQuotationDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 11 are tagged; slots 12 to 23 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.netView, 12);
        sViewsWithIds.put(R.id.tv_code, 13);
        sViewsWithIds.put(R.id.tv_status, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.tv_increase, 17);
        sViewsWithIds.put(R.id.tv_increase_percent, 18);
        sViewsWithIds.put(R.id.tv_open_today, 19);
        sViewsWithIds.put(R.id.tv_close_yesterday, 20);
        sViewsWithIds.put(R.id.tv_highest, 21);
        sViewsWithIds.put(R.id.tv_lowest, 22);
        sViewsWithIds.put(R.id.ll_trade, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnViewClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityQuotationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots, 0 to 23. An id entry above slot 23 needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityQuotationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices follow the base constructor's parameter order. For the eleven clickable
        // views: ivLeft is slot 1, ivPrevious 2, tvName 3, ivNext 4, ivCollect 5, ivFullScreen 6,
        // tvLong 7, tvShort 8, tvPending 9, ivSwitch 10 and ivProduct 11. A wrong index to a view
        // of the same class raises no error.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (com.pelberen.app.view.NetWorkStateView) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done, so the tags that mapBindings matched on are removed from the eleven
        // tagged views and the root.
        this.ivCollect.setTag(null);
        this.ivFullScreen.setTag(null);
        this.ivLeft.setTag(null);
        this.ivNext.setTag(null);
        this.ivPrevious.setTag(null);
        this.ivProduct.setTag(null);
        this.ivSwitch.setTag(null);
        this.mboundView0.setTag(null);
        this.tvLong.setTag(null);
        this.tvName.setTag(null);
        this.tvPending.setTag(null);
        this.tvShort.setTag(null);
        // Stores this binding on the root so it can be found from the view, then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag in the mapping below. It replaces the all-ones start
                // value.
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
        // Only BR.context is handled. Other ids return false, and a non-null value of another
        // class fails the cast.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.quotation.activity.QuotationDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.quotation.activity.QuotationDetailActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // OR-ing keeps earlier bits; right after construction this gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the context property are told first. The rebind then runs later in the
        // scheduled pass.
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
            // The copy and the reset share one lock, so bits set by a concurrent setContext land
            // either in this snapshot or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.quotation.activity.QuotationDetailActivity context = mContext;
        android.view.View.OnClickListener contextOnViewClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with flags 0x3 and a non-null activity, the listener is created on the
                // first pass, pointed at the activity and returned for all eleven
                // setOnClickListener calls. With a null activity the local stays null.
                if (context != null) {
                    // read context::onViewClick
                    contextOnViewClickAndroidViewViewOnClickListener = (((mContextOnViewClickAndroidViewViewOnClickListener == null) ? (mContextOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnViewClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for either bit. With a null listener, each view's click listener is removed.
            this.ivCollect.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivFullScreen.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivNext.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivPrevious.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivProduct.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.ivSwitch.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvLong.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvName.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvPending.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
            this.tvShort.setOnClickListener(contextOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks are sent to. It is replaced on every pass that has a non-null
         * context.
         */
        private com.pelberen.app.quotation.activity.QuotationDetailActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.quotation.activity.QuotationDetailActivity value) {
            this.value = value;
            // Returning null for a null activity keeps the views from getting a listener that
            // would call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onViewClick, not onClick, with the clicked view, so one handler serves all
            // eleven views.
            this.value.onViewClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
