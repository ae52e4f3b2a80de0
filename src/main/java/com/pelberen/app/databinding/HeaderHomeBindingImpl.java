/*
 * Connects the home header's thirteen tappable views to the click handler of a HomeFragmentNew and
 * keeps the other fifteen views as plain references. The constructor maps the inflated layout into
 * 29 slots, hands them to HeaderHomeBinding, and calls invalidateAll so that a first pass is
 * queued. setContext stores the fragment and marks bit 0 of mDirtyFlags. executeBindings later
 * takes and clears the flags, wraps the fragment in one reused OnClickListenerImpl, and sets that
 * listener on all thirteen views. The methods read and write mDirtyFlags only under the instance
 * lock, so a setContext made during a pass marks the flags for the next pass instead of being
 * lost.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

/**
 * Binds the header's menu entries, the "more" arrows and the four hot tabs to the onClick of the
 * HomeFragmentNew set as context. FragmentHomeNewBindingImpl sets the context and runs this binding
 * inside its own pass.
 */
public class HeaderHomeBindingImpl extends HeaderHomeBinding  {

    /**
     * No other layouts are included, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to the slot in the bindings array where mapBindings puts that view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 13 are the clickable views, found by tag; slots 14 to 28 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.ll_marquee, 15);
        sViewsWithIds.put(R.id.marqueeView, 16);
        sViewsWithIds.put(R.id.rv_quotation, 17);
        sViewsWithIds.put(R.id.ll_activity, 18);
        sViewsWithIds.put(R.id.rv_activity, 19);
        sViewsWithIds.put(R.id.ll_video, 20);
        sViewsWithIds.put(R.id.rv_video, 21);
        sViewsWithIds.put(R.id.ll_hot_title, 22);
        sViewsWithIds.put(R.id.ll_hot_menu, 23);
        sViewsWithIds.put(R.id.tv_1, 24);
        sViewsWithIds.put(R.id.tv_2, 25);
        sViewsWithIds.put(R.id.tv_3, 26);
        sViewsWithIds.put(R.id.tv_4, 27);
        sViewsWithIds.put(R.id.rv_hot, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    /**
     * 29 is the slot count: slot 0 for the root, 1 to 13 for tagged views and 14 to 28 for the ids
     * above. Adding a slot above 28 needs this count raised too.
     */
    public HeaderHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HeaderHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch, which is why onFieldChange always
        // returns false. Each cast must match the view's class in the layout, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (com.gongwen.marqueen.MarqueeView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were needed only for mapBindings to locate these views, so they are cleared
        // once the views are held.
        this.ivHot.setTag(null);
        this.ivMoreActivity.setTag(null);
        this.ivTradeDirection.setTag(null);
        this.ivVideo.setTag(null);
        this.ll1.setTag(null);
        this.ll2.setTag(null);
        this.ll3.setTag(null);
        this.ll4.setTag(null);
        // Slot 0 is the root LinearLayout; the base class has no field for it, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAnalysis.setTag(null);
        this.tvFresh.setTag(null);
        this.tvMore.setTag(null);
        this.tvService.setTag(null);
        this.tvVideo.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Queues the first pass, which sets a null listener on every tapped view until a context
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 stands for a full rebind. The 0x3 masks in executeBindings include it, so
                // the listeners are applied again even when the context has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setContext or invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.context is handled; any other id returns false and changes nothing. A non-null
        // value that is not a HomeFragmentNew throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.home.fragment.HomeFragmentNew) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.home.fragment.HomeFragmentNew Context) {
        // The field is written before the flag is set, so the pass that the flag triggers reads
        // the new fragment.
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then clearing under the lock means a setContext that arrives during this
        // pass sets a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both steps below use the same fragment.
        com.pelberen.app.home.fragment.HomeFragmentNew context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Either bit triggers the listener step. For example, setContext right after construction
        // leaves 0x3, and a later setContext leaves 0x1; both are nonzero under the mask.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null context leaves the listener null, so the views below lose their click
                // handling instead of keeping the old fragment. The listener object is created
                // once and reused, and setValue only swaps the fragment it forwards to.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All thirteen views share one listener, so the fragment's onClick must tell them
            // apart by view id.
            this.ivHot.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivMoreActivity.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivTradeDirection.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll1.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll2.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll3.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ll4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAnalysis.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvFresh.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvMore.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvVideo.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that taps are forwarded to; it is replaced on each pass that has a non-null
         * context.
         */
        private com.pelberen.app.home.fragment.HomeFragmentNew value;
        /**
         * Returns null for a null fragment, so the caller installs no listener rather than one
         * that would throw on a tap.
         */
        public OnClickListenerImpl setValue(com.pelberen.app.home.fragment.HomeFragmentNew value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view itself, so the fragment can switch on its id.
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
