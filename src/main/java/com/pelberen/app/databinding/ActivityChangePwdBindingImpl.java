/*
 * Connects the password-change views to a ChangePwdActivity. The constructor maps the inflated
 * tree into 10 slots and stores the typed views through the parent. setContext raises flag 0x1 and
 * requests a rebind. executeBindings consumes the flags under the lock and gives tvUpdate a shared
 * listener that forwards taps to the activity's onClick. The password fields and eye icons are
 * held only for direct use by callers.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityChangePwdBindingImpl extends ActivityChangePwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 to 9. Slots 0 to 2 hold the two LinearLayouts and tvUpdate, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.iv_eye, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
        sViewsWithIds.put(R.id.iv_eye1, 7);
        sViewsWithIds.put(R.id.et_sure_new_pwd, 8);
        sViewsWithIds.put(R.id.iv_eye2, 9);
    }
    // views
    
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * Kept only to clear its tag; no expression is bound to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private com.pelberen.app.databinding.ActivityChangePwdBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityChangePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover indices 0 through 9; the highest, 9, is iv_eye2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityChangePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters. For example, etNewPwd reads slot 6 and etPwd
        // reads slot 4, so a moved view needs its slot number changed here too.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[8]
            , (com.pelberen.app.view.EyeImageView) bindings[5]
            , (com.pelberen.app.view.EyeImageView) bindings[7]
            , (com.pelberen.app.view.EyeImageView) bindings[9]
            , (com.pelberen.app.view.TopBarView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // tvUpdate is the only view here that takes a listener, and its tag is cleared like those
        // of the two layouts.
        this.tvUpdate.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all flag after the fields are assigned. The first pass then reaches
        // tvUpdate even when no context was set, in which case it installs a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 instead of ORing; the 0x3 mask in executeBindings
                // treats this the same as a context change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted, and any other id returns false. A non-null object of
        // another type makes the cast throw.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.login.ChangePwdActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.login.ChangePwdActivity Context) {
        // The activity is stored before the flag is raised, so the next pass reads it. Null is
        // allowed and removes tvUpdate's listener on that pass.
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
            // Taking and clearing the flags in one locked step lets a setContext made during this
            // pass trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.login.ChangePwdActivity context = mContext;
        com.pelberen.app.databinding.ActivityChangePwdBindingImpl.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Either flag satisfies the mask; for example, 0x1 & 0x3 = 1 after setContext.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // the click listener is created once and reused
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                                mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // A single listener object is created once and re-pointed at each new
                    // activity.
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null context the local is null, so this call removes the listener.
            this.tvUpdate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.login.ChangePwdActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.login.ChangePwdActivity value) {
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
