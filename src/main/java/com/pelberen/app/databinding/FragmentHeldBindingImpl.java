/*
 * Wires the fragment_held views to a HeldFragment so that taps on tvRefresh reach the fragment's
 * onClick. Construction maps seven views into an array and passes them to the parent. setContext
 * then raises bit 0x1 of mDirtyFlags and schedules executeBindings. That pass reads and clears the
 * mask under the same lock and sets or removes the listener. Bit 0x2 marks a full invalidation,
 * and either bit causes the listener to be reapplied.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentHeldBindingImpl extends FragmentHeldBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 6 are found by id. Slot 0 is the root LinearLayout, and slot 1, tvRefresh,
        // has no entry here and is found through its tag.
        sViewsWithIds.put(R.id.llLoading, 2);
        sViewsWithIds.put(R.id.ivLoading, 3);
        sViewsWithIds.put(R.id.tvLoading, 4);
        sViewsWithIds.put(R.id.ll_error, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // listeners
    private OnClickListenerImpl contextClickListener;

    public FragmentHeldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 7 covers slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHeldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the parent constructor's parameters: slot 3 is
        // ivLoading, 5 is llError, 2 is llLoading, 6 is rv, 4 is tvLoading and 1 is tvRefresh.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // The tag served only to locate this view during mapping, so it is cleared rather than
        // left on the view.
        this.tvRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first pass has run, and again after each
            // setContext until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.context is rejected with false. The value must be a HeldFragment or
        // null, or the cast throws.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.trade.fragment.HeldFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.trade.fragment.HeldFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Example: with no pass run yet the mask is 0x2, and this raises it to 0x3.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener contextOnClickListener = null;
        com.pelberen.app.trade.fragment.HeldFragment context = mContext;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null and tvRefresh loses any listener it
                // had. Otherwise one OnClickListenerImpl is reused across passes and pointed at
                // the current fragment.
                if (context != null) {
                    // read context::onClick
                    contextOnClickListener = (((contextClickListener == null) ? (contextClickListener = new OnClickListenerImpl()) : contextClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvRefresh.setOnClickListener(contextOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.trade.fragment.HeldFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.trade.fragment.HeldFragment value) {
            this.value = value;
            // Returning null for a null fragment would leave the view with no listener at all.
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
        flag 1 (0x2L): null
    flag mapping end*/
}
