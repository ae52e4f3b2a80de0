/*
 * Connects the answer screen's views to an AnswerActivity. The constructor maps the inflated view
 * tree into a 30-slot array, hands the slots to the parent binding's fields and marks everything
 * dirty. setContext, called directly or through setVariable, stores the activity and sets dirty
 * flag 0x1. executeBindings later reads and clears mDirtyFlags under the object lock. It then
 * attaches one shared click listener to eight views, and that listener forwards each click to the
 * activity's onClick.
 */
package com.pelberen.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberen.app.BR;
import com.pelberen.app.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids listed here fill slots 9 through 29 of the bindings array. Slots 0 to 8 are not in
        // this table; they hold the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.topbar, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_next_time, 11);
        sViewsWithIds.put(R.id.tv_institution, 12);
        sViewsWithIds.put(R.id.tv_frequency, 13);
        sViewsWithIds.put(R.id.tv_method, 14);
        sViewsWithIds.put(R.id.tv_impact, 15);
        sViewsWithIds.put(R.id.tv_data, 16);
        sViewsWithIds.put(R.id.tv_answer, 17);
        sViewsWithIds.put(R.id.iv_pub, 18);
        sViewsWithIds.put(R.id.tv_pub, 19);
        sViewsWithIds.put(R.id.iv_consesus, 20);
        sViewsWithIds.put(R.id.tv_consesus, 21);
        sViewsWithIds.put(R.id.tv_title2, 22);
        sViewsWithIds.put(R.id.mBarChart, 23);
        sViewsWithIds.put(R.id.mLineChart, 24);
        sViewsWithIds.put(R.id.tv_combine_title, 25);
        sViewsWithIds.put(R.id.tv_combine_time, 26);
        sViewsWithIds.put(R.id.tv_combine_title2, 27);
        sViewsWithIds.put(R.id.combinedChart, 28);
        sViewsWithIds.put(R.id.mBarChart2, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private com.pelberen.app.databinding.ActivityAnswerBindingImpl.OnClickListenerImpl mContextOnClickAndroidViewViewOnClickListener;

    public ActivityAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the length of the bindings array, one slot for each index from 0 to 29; the
        // highest index used, 29, is mBarChart2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each one
        // must match both the parameter's position and the type of the view at that slot. Zero is
        // passed as the local field count, and onFieldChange accordingly has nothing to react to.
        super(bindingComponent, root, 0
            , (charting.charts.CombinedChart) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (charting.charts.BarChart) bindings[23]
            , (charting.charts.BarChart) bindings[29]
            , (charting.charts.LineChart) bindings[24]
            , (com.pelberen.app.view.TopBarView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            );
        // The eight views that take the click listener, plus the root layout, occupy slots 0 to 8.
        // Their tags are cleared once the views are held in fields.
        this.ivBar.setTag(null);
        this.ivLine.setTag(null);
        this.llConsuses.setTag(null);
        this.llPub.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEndDate.setTag(null);
        this.tvQuery.setTag(null);
        this.tvStartDate.setTag(null);
        this.tvType.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Runs last, after every field is assigned. The first binding pass therefore installs
        // listeners even if setContext is never called; with no context, that pass sets a null
        // listener on all eight views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending context flag is replaced by 0x2. Because
                // executeBindings tests the combined mask 0x3, either flag leads to the same
                // rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from an invalidateAll or setContext call until the next executeBindings pass
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the context variable is recognized; any other id returns false and changes nothing.
        // A non-null object that is not an AnswerActivity makes the cast throw ClassCastException.
        if (BR.context == variableId) {
            setContext((com.pelberen.app.news.activity.AnswerActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setContext(@Nullable com.pelberen.app.news.activity.AnswerActivity Context) {
        // The activity is stored before the flag is raised, so the pass that the flag triggers
        // reads the new value. Null is accepted and leads to the listeners being removed.
        this.mContext = Context;
        synchronized(this) {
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
        // Copying and zeroing the flags inside the lock means that a setContext arriving during
        // this pass sets a fresh flag and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelberen.app.news.activity.AnswerActivity context = mContext;
        com.pelberen.app.databinding.ActivityAnswerBindingImpl.OnClickListenerImpl contextOnClickAndroidViewViewOnClickListener = null;

        // Bit 0x1 is the context flag and 0x2 is invalidate-all. For example, flags of 0x1 after
        // setContext give 0x1 & 0x3 = 1, so the listener block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (context != null) {
                    // the click listener is created once and reused
                    if (mContextOnClickAndroidViewViewOnClickListener == null) {
                                mContextOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue re-points the one cached listener at the current activity and
                    // returns it; the same object is reused on every pass.
                    contextOnClickAndroidViewViewOnClickListener = mContextOnClickAndroidViewViewOnClickListener.setValue(context);
            }
        }
        // If the context was null the local listener is still null here, so each
        // setOnClickListener call removes any listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBar.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.ivLine.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llConsuses.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.llPub.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvEndDate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvQuery.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvStartDate.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
            this.tvType.setOnClickListener(contextOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.pelberen.app.news.activity.AnswerActivity value;
        public OnClickListenerImpl setValue(com.pelberen.app.news.activity.AnswerActivity value) {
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
        flag 1 (0x2L): invalidate all
    */
}
