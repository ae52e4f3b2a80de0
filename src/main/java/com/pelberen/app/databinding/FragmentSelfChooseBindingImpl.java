/*
 * Binds the self-choose layout to a MySelfChooseFragment so that taps on tvAdd reach the
 * fragment's onClick. The constructor maps the layout's views into a six-slot array, passes the
 * typed slots to the parent binding, and then calls invalidateAll so the next frame runs
 * executeBindings. setContext stores the fragment, raises dirty bit 0x1 and requests a rebind.
 * executeBindings reads and clears the flags under the lock, then gives tvAdd one cached
 * OnClickListenerImpl.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentSelfChooseBindingImpl extends FragmentSelfChooseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to fixed slots in the bindings array. Slot 0 is the root and slot 1 is
        // tvAdd, which is not in this map, so the id-mapped views start at slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.netView, 2);
        sViewsWithIds.put(R.id.loadingview, 3);
        sViewsWithIds.put(R.id.ll_add, 4);
        sViewsWithIds.put(R.id.rv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentSelfChooseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root, tvAdd and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSelfChooseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelberen.app.view.LoadingView) bindings[3]
            , (com.pelberen.app.view.NetWorkStateView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and tvAdd carry tags that mapBindings used to find them. Clearing the tags
        // frees them, and setRootTag then links the root to this binding.
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        setRootTag(root);
        // Queues a first rebind so that tvAdd's listener is set even if no context has been
        // supplied yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed. Bit 0x2 alone passes the 0x3 mask in
                // executeBindings, so the whole binding reruns either way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This binding has no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the context variable is recognised, and any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.quotation.fragment.MySelfChooseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.quotation.fragment.MySelfChooseFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // The flags are written under the same lock that executeBindings uses to read and
            // clear them, so this change cannot be lost.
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
            // Reading and resetting happen in one locked step. A flag raised while bindings run is
            // then kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.quotation.fragment.MySelfChooseFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // The 0x3 mask covers both the context bit and the invalidate bit. For example, after
        // setContext the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null context the listener stays null and tvAdd's click handler is
                // cleared. Otherwise the single cached instance is reused and pointed at the
                // current fragment.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAdd.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.quotation.fragment.MySelfChooseFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.quotation.fragment.MySelfChooseFragment value) {
            this.value = value;
            // Returning null for a null fragment gives callers a null listener to set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue has received a non-null fragment.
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
