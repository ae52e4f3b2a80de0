/*
 * Binds the activity_open_pan layout and routes clicks from five views to the OpenPanActivity
 * stored as context. setContext or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, wraps context in a single reused
 * listener and sets that listener on the image and the four clickable text views. When context is
 * null, the listener stays null, so those views lose their click handlers.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityOpenPanBindingImpl extends ActivityOpenPanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 7 to 13; slots 0 to 6 are the views the layout marks for
        // binding, such as the two LinearLayouts and the clickable views.
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.et_realname, 8);
        sViewsWithIds.put(R.id.et_phone, 9);
        sViewsWithIds.put(R.id.et_phone_code, 10);
        sViewsWithIds.put(R.id.et_pwd, 11);
        sViewsWithIds.put(R.id.iv_eye, 12);
        sViewsWithIds.put(R.id.tv_risk_tip, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // variables
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityOpenPanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: seven tagged views plus seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOpenPanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.pelberen.app.view.EyeImageView) bindings[12]
            , (com.pelberen.app.view.TopBarView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing the binding tags left on the tagged views keeps the layout's internal markers
        // out of any getTag call made later.
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAccountLogin.setTag(null);
        this.tvGetPhoneCode.setTag(null);
        this.tvNext.setTag(null);
        this.tvService.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind. Because executeBindings tests 0x3, this bit
                // rewires the listeners even when context is unchanged.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.context is accepted, and the value is cast to OpenPanActivity; any other id
        // returns false so the caller knows that id is not part of this layout.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.login.OpenPanActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.login.OpenPanActivity Context) {
        this.mContext = Context;
        synchronized(this) {
            // The flag is set under the lock because executeBindings reads and clears the same
            // field.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear the change before the scheduled rebind applies it to the
        // views.
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a local copy and zeroing the field in one locked step means a setContext that
        // lands after this point sets a fresh flag for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.login.OpenPanActivity context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // The listener object is created on first use and then reused. setValue swaps in
                // the current activity, so each pass replaces the old target instead of creating a
                // new listener.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        // For example, after setContext(activity) the flags are 0x1, 0x1 & 0x3 is nonzero, and all
        // five views get the same listener that forwards to activity.onClick.
        if ((dirtyFlags & 0x3L) != 0) {

            this.iv.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvAccountLogin.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvGetPhoneCode.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvService.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Set only through setValue; the outer binding hands this listener to views only when the
         * value is non-null.
         */
        private com.pelberen.app.login.OpenPanActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.login.OpenPanActivity value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and clear the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards each click, with the clicked view, to the activity, which tells the five
            // views apart by the view argument.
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
