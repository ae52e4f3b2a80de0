/*
 * Builds the bound tree for fragment_mine and points ten clickable views at the MineFragment set
 * as context through one shared listener. The constructor maps seventeen slots, hands sixteen of
 * them to the base class and marks the layout dirty. setContext raises bit 0 and requests a
 * rebind. executeBindings takes the bits under the lock and, when either is set, attaches the
 * forwarding listener to all ten views, or detaches it when the context is null.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 10 hold the root and the ten clickable views, found by their tags; slots 11
        // to 16 hold the six views found only by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 11);
        sViewsWithIds.put(R.id.tv_nickname, 12);
        sViewsWithIds.put(R.id.tv_account, 13);
        sViewsWithIds.put(R.id.tv_assets, 14);
        sViewsWithIds.put(R.id.tv_balance, 15);
        sViewsWithIds.put(R.id.tv_profit, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 17 slots: 11 tagged views plus 6 id-only views, which is the highest index,
        // 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The index-to-field mapping is fixed; for example, slot 9 is llAbout and slot 2 is
        // tvDeposit. A wrong index would cast the wrong view or throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views get their tags cleared; the id-only views carry no binding tag.
        this.llAbout.setTag(null);
        this.llAnnouncement.setTag(null);
        this.llExclusiveService.setTag(null);
        this.llHelp.setTag(null);
        this.llMsg.setTag(null);
        this.llService.setTag(null);
        this.llSetting.setTag(null);
        this.llUser.setTag(null);
        this.tvDeposit.setTag(null);
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; flags of 0x2 still pass the 0x3 test in
                // executeBindings.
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
        // Any other id leaves the binding unchanged and yields false.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.fragment.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.mine.fragment.MineFragment Context) {
        // The field is written before the bit is raised, and executeBindings reads mContext only
        // after taking the bits, so the pass sees the new fragment.
        this.mContext = Context;
        synchronized(this) {
            // OR keeps a pending bit 1, so 0x2 becomes 0x3 and a single pass handles both.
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
            // Snapshot and reset happen under the lock, so a setContext arriving mid-pass raises
            // its bit again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.fragment.MineFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null context leaves the local null, so all ten views lose their handler; a
                // non-null context retargets the cached instance instead of allocating a new one.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llAbout.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // Every one of these views receives the same listener instance, and the clicked view
            // is passed through to MineFragment.onClick.
            this.llAnnouncement.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llExclusiveService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llHelp.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llMsg.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llSetting.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llUser.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvDeposit.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvWithdraw.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.fragment.MineFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.fragment.MineFragment value) {
            this.value = value;
            // Returning null for a null fragment clears the listeners; otherwise the same object
            // comes back, so a rebind allocates nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the fragment.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
