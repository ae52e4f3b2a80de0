/*
 * Implements the now-list binding. It resolves the root, five tagged tabs, the update time and the
 * list into eight slots, and wires the tabs to the TouhangNowFragment context. setContext stores
 * the fragment, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes the bits under the lock and, when either is set, points all five tabs at a
 * reused OnClickListenerImpl that forwards to the fragment, or at null when there is none. The
 * update time and list receive no bound values.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

/**
 * The five tabs tv1 to tv5 share one click listener taken from the TouhangNowFragment context.
 */
public class FragmentTouhangNowBindingImpl extends FragmentTouhangNowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 5 are the tabs, found by tag; the update time and the list are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 supplies the tvUpdateTime field and slot 7 the rv field in the constructor.
        sViewsWithIds.put(R.id.tv_update_time, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTouhangNowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, tabs 1 to 5, update time 6, list 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTouhangNowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rv is the base constructor's first view, so slot 7 is passed before the tabs.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged tabs have a tag to clear; the update time and list were found by id.
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a full rebind reinstalls the tab listener
                // without a new context.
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
        // Only BR.context is accepted; other ids return false.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.news.fragment.TouhangNowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null fragment leaves every tab without a click listener after the next bind.
     */
    @Override
    public void setContext(@Nullable com.pelberen.app.news.fragment.TouhangNowFragment Context) {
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
            // The copy is taken and cleared under the lock, so a bit set while the pass runs is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.news.fragment.TouhangNowFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Example: invalidateAll followed by setContext leaves 0x2 | 0x1 = 0x3, so one pass
        // rebuilds the listener once for both.
        if ((dirtyFlags & 0x3L) != 0) {

                // The single listener object is created on first use and then only retargeted, so
                // repeated binds allocate nothing new.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five tabs get the same instance, so TouhangNowFragment.onClick receives the
            // tapped tab as its argument.
            this.tv1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tv5.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.news.fragment.TouhangNowFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.news.fragment.TouhangNowFragment value) {
            this.value = value;
            // Returning null for null keeps executeBindings from installing a listener with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the fragment set at the last bind pass; a later setContext takes effect
            // only after the next executeBindings.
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
