/*
 * Connects the home layout to a HomeFragmentNew. Nine tagged views share one click listener that
 * forwards to the fragment's onClick, and the fragment is also handed to the included header
 * binding. mDirtyFlags has three bits: 0x1 for a change reported by the header, 0x2 for a new
 * context and 0x4 for a full invalidation. Setters raise these bits under a lock, and
 * executeBindings reads and clears them. The header binding is registered as local field 0, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all extend to it as
 * well.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;

public class FragmentHomeNewBindingImpl extends FragmentHomeNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 31 is the number of slots in the bindings array, 0 through 30. The include entry says
        // that slot 1, the contentLayout, holds the header_home layout, whose binding goes to slot
        // 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"header_home"},
            new int[] {11},
            new int[] {com.pelberen.app.R.layout.header_home});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 12 to 30 are found by id. Slots 2 to 10 are absent here; they are the views found
        // through tags, and they are the same views that get click listeners.
        sViewsWithIds.put(com.pelberen.app.R.id.view_notch, 12);
        sViewsWithIds.put(com.pelberen.app.R.id.ptr, 13);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_instant_date, 14);
        sViewsWithIds.put(com.pelberen.app.R.id.iv_more_instant, 15);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_instant_title, 16);
        sViewsWithIds.put(com.pelberen.app.R.id.tvFinanceCalenderTime, 17);
        sViewsWithIds.put(com.pelberen.app.R.id.iv_more_data, 18);
        sViewsWithIds.put(com.pelberen.app.R.id.tvFinanceCalenderTitle, 19);
        sViewsWithIds.put(com.pelberen.app.R.id.ratingBar, 20);
        sViewsWithIds.put(com.pelberen.app.R.id.llFinanceCalenderNoEvent, 21);
        sViewsWithIds.put(com.pelberen.app.R.id.tvFinanceQianZhi, 22);
        sViewsWithIds.put(com.pelberen.app.R.id.tvFinanceYuCe, 23);
        sViewsWithIds.put(com.pelberen.app.R.id.tvFinanceJieGuo, 24);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_strategy_date, 25);
        sViewsWithIds.put(com.pelberen.app.R.id.iv_more_strategy, 26);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_strategy_title, 27);
        sViewsWithIds.put(com.pelberen.app.R.id.tv_strategy_tag, 28);
        sViewsWithIds.put(com.pelberen.app.R.id.flHomebottom, 29);
        sViewsWithIds.put(com.pelberen.app.R.id.fl_sign, 30);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // listeners
    private OnClickListenerImpl contextClickListener;

    public FragmentHomeNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentHomeNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one watched slot for the header binding. The casts follow
        // the parent's parameter order; for example, ivDelete is slot 8, llInstant is slot 2,
        // tvLogin is 6 and tvRegister is 7.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (com.pelberen.app.databinding.HeaderHomeBinding) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (in.srain.cube.views.ptr.PtrClassicFrameLayout) bindings[13]
            , (android.widget.RatingBar) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[12]
            );
        // Registers the header binding as local field 0, so its changes arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.include);
        this.ivDelete.setTag(null);
        this.ivSign.setTag(null);
        this.ivSignClose.setTag(null);
        this.llInstant.setTag(null);
        this.llLicense.setTag(null);
        this.llStrategy.setTag(null);
        this.llTodayData.setTag(null);
        // The parent declares no field for the root or slot 1, so this class keeps both itself and
        // clears their tags like the others.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.tvLogin.setTag(null);
        this.tvRegister.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x4 and invalidates the header too, so the first pass applies the
        // listeners and the header's own bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the header here means a full invalidation of this binding also refreshes
        // everything in the included layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding counts as pending here, even when this binding's own
        // mask is zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.home.fragment.HomeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.home.fragment.HomeFragmentNew Context) {
        this.mContext = Context;
        synchronized(this) {
            // Example: right after construction the mask is 0x4; this raises it to 0x6, and 0x6 &
            // 0x6 is non-zero in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so that the header binding uses the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the header binding, is watched; any other id yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.pelberen.app.databinding.HeaderHomeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.pelberen.app.databinding.HeaderHomeBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) of the header sets bit 0x1, and other field ids
        // return false. executeBindings tests mask 0x6, so bit 0x1 alone skips the listener block,
        // and only executeBindingsOn(include) acts.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a bit raised by a concurrent setter survives
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.home.fragment.HomeFragmentNew context = mContext;
        android.view.View.OnClickListener contextOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null context leaves the listener null, which clears the listeners of all nine
                // views. Otherwise one OnClickListenerImpl is created on first use and retargeted
                // on later passes.
                if (context != null) {
                    // read context::onClick
                    contextOnClickListener = (((contextClickListener == null) ? (contextClickListener = new OnClickListenerImpl()) : contextClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The header receives the same fragment, including null, whenever the context bit or
            // the full-invalidate bit is set.
            this.include.setContext(context);
            this.ivDelete.setOnClickListener(contextOnClickListener);
            this.ivSign.setOnClickListener(contextOnClickListener);
            this.ivSignClose.setOnClickListener(contextOnClickListener);
            this.llInstant.setOnClickListener(contextOnClickListener);
            this.llLicense.setOnClickListener(contextOnClickListener);
            this.llStrategy.setOnClickListener(contextOnClickListener);
            this.llTodayData.setOnClickListener(contextOnClickListener);
            this.tvLogin.setOnClickListener(contextOnClickListener);
            this.tvRegister.setOnClickListener(contextOnClickListener);
        }
        // Runs on every pass, whatever the mask, so pending header bindings are applied together
        // with this binding's own.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.home.fragment.HomeFragmentNew value;
        public OnClickListenerImpl setValue(com.pelberen.app.home.fragment.HomeFragmentNew value) {
            this.value = value;
            // Yields null for a null fragment, in which case the views would get no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Each of the nine views passes itself as arg0, so the fragment's onClick receives the
            // view that was tapped.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): context
        flag 2 (0x4L): null
    flag mapping end*/
}
