/*
 * Wires the touhang layout to a TouhangFragment so that taps on five views go to the fragment's
 * onClick: tvHistory, tvNow, tvStatistics and both refresh images. The constructor maps eight
 * views into slots, passes them to the parent in field order, clears their tags and queues a first
 * rebind. setContext raises dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags under the lock, then sets one shared cached listener on all five views.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentTouhangBindingImpl extends FragmentTouhangBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 hold the five clickable views, which are absent from this map. tvCounter
        // and flContainer fill slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_counter, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentTouhangBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight slots are the root, five clickable views, tvCounter and flContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentTouhangBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order. For example, flContainer is slot 7 and
        // ivRefresh is slot 5, so a swapped index would miscast a view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapBindings used on the root and each clickable view. The order of
        // these calls does not matter.
        this.ivRefresh.setTag(null);
        this.ivRefreshCheck.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHistory.setTag(null);
        this.tvNow.setTag(null);
        this.tvStatistics.setTag(null);
        setRootTag(root);
        // Queues the first pass so that the five views receive their listener state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because bit 0x2 alone passes the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the context id is accepted, and any other id returns false. A value of the wrong
        // type fails the cast.
        boolean variableSet = true;
        if (BR.context == variableId) {
            setContext((com.pelberen.app.news.fragment.TouhangFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.news.fragment.TouhangFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Uses the same lock as executeBindings, so the update is not lost during a pass.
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
            // Snapshot and reset in one step. A flag raised during the pass survives for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.news.fragment.TouhangFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // For example, after setContext the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves the listener null, which clears clicks on all five views.
                // Otherwise the cached instance is retargeted to the current fragment.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All five views share one instance, so TouhangFragment.onClick must tell them apart
            // by the view it receives.
            this.ivRefresh.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivRefreshCheck.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvHistory.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNow.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStatistics.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.news.fragment.TouhangFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.news.fragment.TouhangFragment value) {
            this.value = value;
            // A null fragment yields a null listener for the caller to set.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue has received a non-null fragment.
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
