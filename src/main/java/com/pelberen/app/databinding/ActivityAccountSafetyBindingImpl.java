/*
 * Wires the account-safety screen's LinearLayout root, top bar and three text views, and routes
 * clicks on those text views to the AccountSafetyActivity held as the context variable. setContext
 * stores the activity and sets dirty bit 0x1, and invalidateAll sets bit 0x2. Either bit makes
 * executeBindings, which runs later through requestRebind, take a snapshot of the flags, clear
 * them, and then attach or detach one shared click listener. mDirtyFlags is the state these
 * methods share, and it is read and reset under the instance lock.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityAccountSafetyBindingImpl extends ActivityAccountSafetyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only topbar is found by id, into slot 4. mapBindings fills slots 0 to 3 (the root and the
     * three text views) from the layout's own view tags, which is why it is asked for 5 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountSafetyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafetyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (count 0), so onFieldChange has nothing to react to
        // and returns false.
        super(bindingComponent, root, 0
            , (com.pelberen.app.view.TopBarView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that mapBindings used leaves the views' tags free for other code.
        this.mboundView0.setTag(null);
        this.tvSetFinger.setTag(null);
        this.tvSetGesture.setTag(null);
        this.tvSkip.setTag(null);
        setRootTag(root);
        // This runs last, so the first rebind only starts once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "rebind everything" and replaces the all-ones start value.
                // executeBindings tests the mask 0x3, so this bit alone is enough to attach the
                // listeners.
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
        if (BR.context == variableId) {
            // A value of another type throws ClassCastException here. Ids other than BR.context
            // return false.
            setContext((com.pelberen.app.mine.activity.AccountSafetyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.mine.activity.AccountSafetyActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so a context set before the first pass does not
            // cancel the full rebind.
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
        // The flags are copied and cleared under the lock. A setContext that arrives during the
        // pass then sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.AccountSafetyActivity context = mContext;
        OnClickListenerImpl contextOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // One listener object is reused. If context A is replaced by B, the same instance
                // just gets its value swapped to B. A null context leaves contextOnClickListener
                // null, so all three views lose their listener.
                if (context != null) {
                    // read context::onClick
                    contextOnClickListener = ((mContextOnClickListener == null) ? (mContextOnClickListener = new OnClickListenerImpl()) : mContextOnClickListener).setValue(context);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The three views share a single listener, so the activity's onClick must tell them
            // apart by the View it receives.
            this.tvSetFinger.setOnClickListener(contextOnClickListener);
            this.tvSetGesture.setOnClickListener(contextOnClickListener);
            this.tvSkip.setOnClickListener(contextOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.AccountSafetyActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.AccountSafetyActivity value) {
            this.value = value;
            // Returning null for a null activity lets the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
