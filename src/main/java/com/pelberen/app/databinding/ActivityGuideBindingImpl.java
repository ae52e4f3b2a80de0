/*
 * Connects the guide screen's inflated views to a GuideActivity so that its two text views pass
 * taps to GuideActivity.onClick. mapBindings fills a six-slot view array, and the constructor
 * hands that array to the superclass. setContext stores the activity, sets dirty bit 0x1 and asks
 * for a rebind. executeBindings then takes and clears the dirty bits under the lock and puts one
 * shared listener on both views. invalidateAll sets bit 0x2 instead, so a full pass still runs
 * when no context has been set.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityGuideBindingImpl extends ActivityGuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 and 2 are tagged; slots 3 to 5 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.ll_dot, 4);
        sViewsWithIds.put(R.id.ll_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 must be the highest slot index plus one (5 + 1), or mapBindings would have
        // no room for ll_btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 5 (ll_btn) comes
        // first and the ViewPager in slot 3 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags the layout put on the mapped views leaves them free for other use once
        // binding is set up.
        this.mboundView0.setTag(null);
        this.tvExperience.setTag(null);
        this.tvReg.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which installs the listeners even if setContext is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the full-rebind bit
                // alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setContext and executeBindings use, so a half-done
            // update is never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.base.GuideActivity) variable);
        }
        else {
            // Any id other than BR.context is refused with false, and the binding is left
            // unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.base.GuideActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // ORs so that a pending full rebind (0x2) set earlier is kept.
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
        // The flags are taken and zeroed in one locked step, so a setContext that arrives while
        // views are being updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.base.GuideActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the context bit and the full-rebind bit; either one is enough to
        // rebuild the listener.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null context the listener stays null, so both views end up with no click
                // handler; otherwise the single cached OnClickListenerImpl is pointed at the new
                // activity instead of a new one being built on each pass.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so GuideActivity.onClick must tell them apart by the
            // View it receives.
            this.tvExperience.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvReg.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target activity; replaced on every bind that has a non-null context.
         */
        private com.pelberen.app.base.GuideActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.base.GuideActivity value) {
            this.value = value;
            // Returns null for a null activity, so the caller installs no listener at all rather
            // than one that would throw on tap.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because setValue hands this object out only after storing a
            // non-null activity.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
