/*
 * Binds the user-info layout to a UserinfoActivity so that the seven profile rows, from avatar to
 * bank card, all forward clicks to the activity's onClick. The avatar image, top bar and value
 * texts are only located by id, and no binding here touches them. setContext and invalidateAll set
 * dirty bits under the instance lock and schedule a rebind. executeBindings consumes the bits and
 * sets or clears the one shared listener on every row. The constructor ends with invalidateAll so
 * that a first pass runs.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 7 are the tagged rows; the avatar image, top bar and
        // value texts take slots 8 to 15 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 8);
        sViewsWithIds.put(R.id.iv_avatar, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_phone, 11);
        sViewsWithIds.put(R.id.tv_email, 12);
        sViewsWithIds.put(R.id.tv_real_name, 13);
        sViewsWithIds.put(R.id.tv_mt4, 14);
        sViewsWithIds.put(R.id.tv_bank_card, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: one more than the highest id slot, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the superclass's alphabetical parameter order; for example, llAvatar is slot
        // 1 but llBankCard is slot 7, so a misplaced index would bind the wrong row.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.pelberen.app.view.TopBarView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the seven rows now that mapBindings has used
        // them.
        this.mboundView0.setTag(null);
        this.llAvatar.setTag(null);
        this.llBankCard.setTag(null);
        this.llEmail.setTag(null);
        this.llMt4.setTag(null);
        this.llNickname.setTag(null);
        this.llPhone.setTag(null);
        this.llRealName.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags, so the all-ones start value becomes just 0x2, the bit that
                // forces all bindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the context id and returns false for others; a value of another class
        // throws ClassCastException at the cast.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.activity.UserinfoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.mine.activity.UserinfoActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners before scheduling the rebind that refreshes the row
        // listeners.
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
            // Taking and zeroing the bits in one locked step means any later setContext marks them
            // again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.activity.UserinfoActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Example: setContext leaves 0x1, and 0x1 & 0x3 = 1 takes this branch; invalidateAll
        // leaves 0x2, and 2 takes it too.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null activity keeps the listener null, which removes click handling from every
                // row.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.llAvatar.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            // Every row gets the same listener, so UserinfoActivity.onClick receives the row view
            // and can tell the rows apart.
            this.llBankCard.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llEmail.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llMt4.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llNickname.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPhone.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llRealName.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.mine.activity.UserinfoActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.activity.UserinfoActivity value) {
            this.value = value;
            // Returns null for a null activity so that the rows get no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked row to the activity from the latest setValue.
            this.value.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
}
