/*
 * Ties the main layout's views to a MainActivity so that five tab text views send their clicks to
 * that activity's onClick. The constructor resolves the views into an index array, clears their
 * tags and calls invalidateAll, which schedules executeBindings; setContext schedules it as well.
 * Both record the cause in mDirtyFlags under the object lock, and executeBindings takes and clears
 * those bits before rewiring listeners, so a change made during a rebind is picked up by the next
 * one. A null context leaves every tab without a click listener.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;
import com.pelberen.app.home.activity.MainActivity;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id, keyed to their slot in the bindings array; the root (slot 0) and
     * the five text views (slots 1 to 5) are not listed and are located through their layout tags
     * instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 6);
        sViewsWithIds.put(R.id.ll_tab, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 8 has to exceed the highest slot used, 7 for ll_tab, or mapBindings has
        // no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tags that served only to locate views are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.tvHome.setTag(null);
        this.tvMine.setTag(null);
        this.tvNews.setTag(null);
        this.tvQuotation.setTag(null);
        this.tvTrade.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1 bit, but 0x2 alone still passes the 0x3 mask in
                // executeBindings, so the context is still rebound.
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
        // Returns false for any id other than BR.context so the caller knows this binding has no
        // such variable; a non-null value that is not a MainActivity makes the cast throw
        // ClassCastException.
        if (BR.context == variableId) {
            setContext((MainActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable MainActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.context are told first, then a rebind is scheduled to apply the new
        // listener.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setContext arriving mid-rebind sets
            // a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        MainActivity context = mContext;
        // context != null
        boolean contextJavaLangObjectNull = false;
        // context.onClick(android.view.View)
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        contextJavaLangObjectNull = (context) != (null);
        // Example: after setContext(activity) the flags hold 0x1, 0x1 & 0x3 is 1, and the context
        // is non-null, so the single cached listener is created on first use, pointed at the
        // activity, and returned by setValue.
        if ((dirtyFlags & 0x3L) != 0 && contextJavaLangObjectNull) {
            contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
        }

        // Runs with a null listener when the context is null, which removes click handling from
        // all five tabs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvHome.setOnClickListener((contextOnClickAndroidViewViewOnClickListener));
            this.tvMine.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.tvNews.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.tvQuotation.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
            this.tvTrade.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MainActivity value;
        public OnClickListenerImpl setValue(MainActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller install no listener rather than one
            // that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here, because the only install path passes a context already
            // checked against null.
            this.value.onClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
