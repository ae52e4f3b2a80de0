/*
 * Binds the ID-number form layout to a FillIdNumberFragment, whose onClick receives taps on
 * tvNext. setContext stores the fragment and raises a dirty bit, and the scheduled executeBindings
 * pass turns that bit into a listener. mDirtyFlags is the state the setter and the pass share,
 * guarded by synchronizing on this. Bit 0x1 marks a changed context and bit 0x2 a full
 * invalidation.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentFillIdNumberBindingImpl extends FragmentFillIdNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are slot numbers in the bindings array for views found by id. Slot 0 is the root,
        // and slot 1, tvNext, is not listed here, so it is found through its tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.et_realname, 2);
        sViewsWithIds.put(R.id.et_idcard, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // listeners
    private OnClickListenerImpl contextClickListener;

    public FragmentFillIdNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFillIdNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvNext.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first pass, so tvNext gets
        // its listener state even if setContext is never called.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.context is accepted, and any other id returns false. The value must be a
        // FillIdNumberFragment or null, or the cast throws ClassCastException.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.fragment.FillIdNumberFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.mine.fragment.FillIdNumberFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Example: after construction the mask is 0x2; this makes it 0x3, and 0x3 & 0x3 is
            // non-zero in executeBindings.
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
        // Copying and clearing the mask in one locked step means a setter that runs during the
        // pass re-marks its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.fragment.FillIdNumberFragment context = mContext;
        android.view.View.OnClickListener contextOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves the listener null, which removes tvNext's listener.
                // Otherwise a single OnClickListenerImpl is created on first use and retargeted on
                // later passes.
                if (context != null) {
                    // read context::onClick
                    contextOnClickListener = (((contextClickListener == null) ? (contextClickListener = new OnClickListenerImpl()) : contextClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvNext.setOnClickListener(contextOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.fragment.FillIdNumberFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.fragment.FillIdNumberFragment value) {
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
        flag 1 (0x2L): null
    flag mapping end*/
}
