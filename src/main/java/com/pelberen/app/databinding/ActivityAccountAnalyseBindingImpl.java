/*
 * Builds ActivityAccountAnalyseBinding from an inflated activity_account_analyse layout and keeps
 * two of its text views wired to the bound activity's click handler. The constructor gathers 29
 * views into a slot array, passes them to the parent, clears their tags and calls invalidateAll to
 * schedule a first pass. setContext and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the same lock. When either bit is
 * set, it points both question views at one shared OnClickListenerImpl that forwards to the
 * activity.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityAccountAnalyseBindingImpl extends ActivityAccountAnalyseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slots 0 to 3 have no entry
        // because the root, tvTotalFlQuestion, tvAvFlQuestion and llData are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.tv_total_fl, 5);
        sViewsWithIds.put(R.id.tv_av_fl, 6);
        sViewsWithIds.put(R.id.tv_tip, 7);
        sViewsWithIds.put(R.id.tv_profit_order, 8);
        sViewsWithIds.put(R.id.tv_loss_order, 9);
        sViewsWithIds.put(R.id.tv_win_rate, 10);
        sViewsWithIds.put(R.id.tv_best_trade, 11);
        sViewsWithIds.put(R.id.tv_worst_trade, 12);
        sViewsWithIds.put(R.id.tv_last_returns_rate, 13);
        sViewsWithIds.put(R.id.tv_total_profit, 14);
        sViewsWithIds.put(R.id.tv_total_loss, 15);
        sViewsWithIds.put(R.id.tv_profit_loss_rate, 16);
        sViewsWithIds.put(R.id.tv_long_order, 17);
        sViewsWithIds.put(R.id.tv_short_order, 18);
        sViewsWithIds.put(R.id.tv_long_short_preference, 19);
        sViewsWithIds.put(R.id.tv_long_order_total_pl, 20);
        sViewsWithIds.put(R.id.tv_short_order_total_pl, 21);
        sViewsWithIds.put(R.id.tv_long_short_profit_statistic, 22);
        sViewsWithIds.put(R.id.tv_max_open, 23);
        sViewsWithIds.put(R.id.tv_min_open, 24);
        sViewsWithIds.put(R.id.tv_av_open, 25);
        sViewsWithIds.put(R.id.tv_longest_open_time, 26);
        sViewsWithIds.put(R.id.tv_shortest_open_time, 27);
        sViewsWithIds.put(R.id.tv_av_open_time, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityAccountAnalyseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the slot count, covering the indices 0 to 28 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAccountAnalyseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields tracked, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelberen.app.view.TopBarView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // The views found by tag have those tags cleared once they are stored.
        this.llData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAvFlQuestion.setTag(null);
        this.tvTotalFlQuestion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: bit 1 alone makes executeBindings take the full
                // path, since its mask 0x3 covers both bits.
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
        // Any variable id other than BR.context returns false, so the caller can tell it was not
        // handled.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.activity.AccountAnalysisActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.activity.AccountAnalysisActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0 marks a context change; after the first pass, setting a new activity leaves
            // flags at 0x1, and 0x1 & 0x3 is non-zero, so the listeners are applied again.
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
            // Copying and clearing under the lock means a setContext that runs during this pass
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.activity.AccountAnalysisActivity context = mContext;
        OnClickListenerImpl contextOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null context the listener stays null, so the setOnClickListener calls
                // below remove click handling from both views.
                if (context != null) {
                    // reuse the cached listener bound to context::onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // One listener object is reused across passes; setValue swaps its target
                    // instead of allocating a new one.
                    contextOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvAvFlQuestion.setOnClickListener(contextOnClickListener);
            this.tvTotalFlQuestion.setOnClickListener(contextOnClickListener);
        }
    }

    /**
     * Forwards a click, with the clicked view, to the stored activity's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.pelberen.app.trade.activity.AccountAnalysisActivity value;

        public OnClickListenerImpl setValue(com.pelberen.app.trade.activity.AccountAnalysisActivity value) {
            this.value = value;
            // Returning null for a null value keeps executeBindings from installing a listener
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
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
