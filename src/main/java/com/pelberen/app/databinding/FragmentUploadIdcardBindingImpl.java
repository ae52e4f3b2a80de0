/*
 * Concrete binding for fragment_upload_idcard that puts one click listener, backed by the bound
 * UploadIdCardFragment, on the ivFront, ivReverse and ivMan image views and on the tvNext text
 * view. The constructor maps the view tree into a ten-slot array, hands the base class its fields
 * and calls invalidateAll, which sets a dirty bit and requests a rebind. setContext sets another
 * bit and also requests a rebind. executeBindings then takes and clears the flags under the
 * object's lock and, when either bit is set, reattaches the listener, or clears it when no
 * fragment is set.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class FragmentUploadIdcardBindingImpl extends FragmentUploadIdcardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Layout ids of views that have no binding expression, each mapped to its slot in the
        // bindings array. Slots 0 to 5 are not listed here, and the constructor clears the tags of
        // exactly those views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_go_back, 7);
        sViewsWithIds.put(R.id.tv_name_ocr, 8);
        sViewsWithIds.put(R.id.tv_id_number_ocr, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public FragmentUploadIdcardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indices 0 to 9, which mapBindings fills from the root view before the private
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentUploadIdcardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: slot 2 becomes ivFront, 4
        // ivMan, 3 ivReverse and 5 tvNext. A local field count of 0 means no observable fields are
        // watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.ivFront.setTag(null);
        this.ivMan.setTag(null);
        this.ivReverse.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNext.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than ORing it in, which drops any pending context bit.
                // Nothing is lost, because executeBindings treats either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means executeBindings still has work to do; this binding has no
            // included child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the context variable is accepted; any other id returns false so the caller knows
        // nothing was applied. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.mine.fragment.UploadIdCardFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContext(@Nullable com.pelberen.app.mine.fragment.UploadIdCardFragment Context) {
        this.mContext = Context;
        synchronized(this) {
            // Bit 0x1 records the context change. notifyPropertyChanged tells observers of the
            // Bindable getter before the rebind is scheduled.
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
        // The flags are copied and cleared together under the lock. A setContext that arrives
        // during binding therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.mine.fragment.UploadIdCardFragment context = mContext;
        android.view.View.OnClickListener contextOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the context bit and the invalidate-all bit. The constructor leaves
        // mDirtyFlags at 0x2, so the first pass always enters this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so the setOnClickListener calls
                // below remove any listener attached earlier.
                if (context != null) {
                    // read context::onClick
                    contextOnClickAndroidViewViewOnClickListener = (((mContextOnClickAndroidViewViewOnClickListener == null) ? (mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContextOnClickAndroidViewViewOnClickListener).setValue(context));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views get the same listener instance. The fragment's onClick therefore has
            // to tell them apart by the view argument it receives.
            this.ivFront.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivMan.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivReverse.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvNext.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): context
        flag 1 (0x2L): null
    flag mapping end*/
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment clicks are forwarded to. Each setValue replaces it in place, so one
         * instance is reused across rebinds.
         */
        private com.pelberen.app.mine.fragment.UploadIdCardFragment value;
        public OnClickListenerImpl setValue(com.pelberen.app.mine.fragment.UploadIdCardFragment value) {
            this.value = value;
            // Returning null for a null fragment lets executeBindings clear the listeners instead
            // of installing one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands every click straight to the fragment, passing the clicked view.
            this.value.onClick(arg0); 
        }
    }
}
