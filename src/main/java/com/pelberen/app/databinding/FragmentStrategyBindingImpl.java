/*
 * Connects the strategy layout to a StrategyFragment so that taps on tabs tv1 to tv4 go to the
 * fragment's onClick. The constructor collects 19 views into a slot array, hands them to the
 * parent in field order, and queues a first rebind. setContext raises dirty bit 0x1 and schedules
 * a rebind. executeBindings takes and clears the flags under the lock and gives all four tabs one
 * shared cached listener. No observable fields are tracked, so the flags change only through
 * setContext and invalidateAll.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentStrategyBindingImpl extends FragmentStrategyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 hold tv1 to tv4, which are absent from this map. The id-mapped views fill
        // slots 5 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 5);
        sViewsWithIds.put(R.id.ll_tab, 6);
        sViewsWithIds.put(R.id.ll_rv, 7);
        sViewsWithIds.put(R.id.rv_category, 8);
        sViewsWithIds.put(R.id.wv, 9);
        sViewsWithIds.put(R.id.loadingview, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
        sViewsWithIds.put(R.id.layout_home, 12);
        sViewsWithIds.put(R.id.tv_home, 13);
        sViewsWithIds.put(R.id.tv_price, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_increase_percent, 16);
        sViewsWithIds.put(R.id.tv_long, 17);
        sViewsWithIds.put(R.id.tv_short, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentStrategyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root at 0, the four tabs at 1 to 4, and fourteen id-mapped views at
        // 5 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentStrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, ivShare is slot
        // 11 and tv1 is slot 1. A wrong index would cast a view to the wrong type or wire it to
        // the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pelberen.app.view.LoadingView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (wendu.dsbridge.DWebView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the tags that mapBindings read frees them on the root and the four tabs.
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        // Queues the first pass so that the tabs receive their listener state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 0x2 alone already passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable other than context. A value of the wrong type fails the
        // cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.news.fragment.StrategyFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.news.fragment.StrategyFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Set under the lock that executeBindings uses, so a change made during a pass is not
            // lost.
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
            // A single locked snapshot and reset keeps flags raised during the pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.news.fragment.StrategyFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // For example, the initial all-ones value gives 0x3 here, and invalidateAll gives 0x2.
        // Both are non-zero, so the listener is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves the listener null, which clears clicks on all four tabs.
                // Otherwise the cached instance is retargeted.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four tabs share one instance, so StrategyFragment.onClick must tell them apart
            // by the view it receives.
            this.tv1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.news.fragment.StrategyFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.news.fragment.StrategyFragment value) {
            this.value = value;
            // Returns null for a null fragment, so the caller sets a null listener instead.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue has been given a non-null fragment.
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
