/*
 * Binds a fragment layout's views to a TradeHistoryAllFragment supplied as the context variable,
 * so that three views pass their clicks to that fragment's onClick. The constructor resolves
 * twelve views into an array through mapBindings, hands them to the superclass, clears their tags
 * and marks everything dirty. setContext and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and, if any bit
 * is set, installs or removes the shared click listener. No observable fields are watched, so only
 * these two calls cause a rebind.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentTradeHistoryAllBindingImpl extends FragmentTradeHistoryAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.tvAllVolume, 7);
        sViewsWithIds.put(R.id.tvAllProfit, 8);
        sViewsWithIds.put(R.id.loadingview, 9);
        sViewsWithIds.put(R.id.ptr, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTradeHistoryAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots, indices 0 to 11, matching the highest index the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTradeHistoryAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelberen.app.view.LoadingView) bindings[9]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Once the views are resolved, their binding tags are set to null, which frees each view's
        // tag for other code.
        this.llTime.setTag(null);
        this.llType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAllProfitQuestion.setTag(null);
        setRootTag(root);
        // Marks the bindings dirty so the first pass installs the listeners, or clears them while
        // no context is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending context bit instead of OR-ing into it;
                // executeBindings tests the mask 0x3, so either bit alone triggers the pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work to do; there are no child
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted; any other id returns false and the value is ignored. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.fragment.TradeHistoryAllFragment) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.trade.fragment.TradeHistoryAllFragment Context) {
        // The field is written before the dirty bit is raised, so the pass that the bit triggers
        // reads the new fragment.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        // This schedules executeBindings rather than running it inline, so several setContext
        // calls before the pass cost one rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setContext that arrives during
        // the pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.trade.fragment.TradeHistoryAllFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null context the listener variable stays null, so the three views receive a
            // null listener and lose their click handler.
            if (context != null) {
                    // read context::onClick
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                        mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // This uses the same mask as the block above, so a listener is built and assigned in the
        // same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llTime.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAllProfitQuestion.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; each setValue call replaces it.
         */
        private com.pelberen.app.trade.fragment.TradeHistoryAllFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.TradeHistoryAllFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings hand null to the views
            // rather than a listener whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the fragment, so one handler can tell the three
            // views apart.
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
