/*
 * Connects the money flow layout to a MoneyFlowActivity so that the time and type filter rows
 * forward clicks to the activity's onClick. Setting the context or invalidating marks bits in
 * mDirtyFlags under the object lock and requests a rebind; executeBindings later takes and clears
 * those bits and installs one shared listener on both rows. That listener is reused across rebinds
 * and only re-pointed at the current activity, and a null activity leaves both rows without a
 * listener.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;
import com.pelberen.app.trade.fragment.MoneyFlowActivity;

public class ActivityMoneyFlowBindingImpl extends ActivityMoneyFlowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven views are located by resource id into slots 3 to 9; the root (slot 0) and the two
     * clickable rows (slots 1 and 2) are found through their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.tv_type, 6);
        sViewsWithIds.put(R.id.loadingview, 7);
        sViewsWithIds.put(R.id.ptr, 8);
        sViewsWithIds.put(R.id.rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMoneyFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 must exceed the highest slot, 9 for rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMoneyFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelberen.app.view.LoadingView) bindings[7]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.pelberen.app.view.TopBarView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the tag-located views have their tags cleared; views found by id carry no binding
        // tag.
        this.llTime.setTag(null);
        this.llType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1, which is fine because 0x2 falls inside the 0x3 mask
                // and triggers the same listener rebinding.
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
        // Any other variable id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.context == variableId) {
            setContext((MoneyFlowActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable MoneyFlowActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change before the rebind is queued.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits in one locked step keeps a context set during this
            // rebind pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // context
        MoneyFlowActivity context = mContext;
        // context != null
        boolean contextJavaLangObjectNull = false;
        // context.onClick(android.view.View)
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        contextJavaLangObjectNull = (context) != (null);
        // Example: a fresh binding with flags 0x2 and context set to an activity gives 0x2 & 0x3 =
        // 2, so the cached listener is created once and aimed at that activity.
        if ((dirtyFlags & 0x3L) != 0 && contextJavaLangObjectNull) {
            contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
        }

        // A null listener is passed here when there is no context, clearing clicks on both rows.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llTime.setOnClickListener((contextOnClickAndroidViewViewOnClickListener));
            this.llType.setOnClickListener(((contextOnClickAndroidViewViewOnClickListener)));
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MoneyFlowActivity value;
        public OnClickListenerImpl setValue(MoneyFlowActivity value) {
            this.value = value;
            // A null target yields no listener at all, so nothing is installed that would fail on
            // click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, since setValue only hands out this listener for a
            // non-null activity.
            this.value.onClick(arg0); 
        }
    }

    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
