/*
 * Declares the binding type for the activity_answer layout. It holds final fields for the layout's
 * charts (one combined, two bar, one line), icons, two LinearLayout rows, top bar and many text
 * views, plus a bindable AnswerActivity variable named context. setContext is left abstract for
 * the subclass, and getContext returns mContext as it currently stands. The inflate overloads
 * without a component fill in DataBindingUtil's default component and go through inflateInternal
 * with this layout. bind wraps a view that already exists.
 */
package com.pelberen.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import charting.charts.BarChart;
import charting.charts.CombinedChart;
import charting.charts.LineChart;

import com.pelberen.app.R;
import com.pelberen.app.news.activity.AnswerActivity;
import com.pelberen.app.view.TopBarView;

public abstract class ActivityAnswerBinding extends ViewDataBinding {

    @NonNull
    public final CombinedChart combinedChart;
    @NonNull
    public final ImageView ivBar;
    @NonNull
    public final ImageView ivConsesus;
    @NonNull
    public final ImageView ivLine;
    @NonNull
    public final ImageView ivPub;
    @NonNull
    public final LinearLayout llConsuses;
    @NonNull
    public final LinearLayout llPub;
    @NonNull
    public final BarChart mBarChart;
    @NonNull
    public final BarChart mBarChart2;
    @NonNull
    public final LineChart mLineChart;
    @NonNull
    public final TopBarView topbar;
    @NonNull
    public final TextView tvAnswer;
    @NonNull
    public final TextView tvCombineTime;
    @NonNull
    public final TextView tvCombineTitle;
    @NonNull
    public final TextView tvCombineTitle2;
    @NonNull
    public final TextView tvConsesus;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvEndDate;
    @NonNull
    public final TextView tvFrequency;
    @NonNull
    public final TextView tvImpact;
    @NonNull
    public final TextView tvInstitution;
    @NonNull
    public final TextView tvMethod;
    @NonNull
    public final TextView tvNextTime;
    @NonNull
    public final TextView tvPub;
    @NonNull
    public final TextView tvQuery;
    @NonNull
    public final TextView tvStartDate;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitle2;
    @NonNull
    public final TextView tvType;
    @Bindable
    protected AnswerActivity mContext;

    /**
     * Each view argument is stored unchanged in the field of the same name, so a subclass must
     * pass them in exactly this order. Swapping two arguments of the same type, such as tvTitle
     * and tvTitle2 or mBarChart and mBarChart2, would still compile but would bind the wrong
     * views.
     */
    protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CombinedChart combinedChart, ImageView ivBar, ImageView ivConsesus, ImageView ivLine,
        ImageView ivPub, LinearLayout llConsuses, LinearLayout llPub, BarChart mBarChart,
        BarChart mBarChart2, LineChart mLineChart, TopBarView topbar, TextView tvAnswer,
        TextView tvCombineTime, TextView tvCombineTitle, TextView tvCombineTitle2, TextView tvConsesus,
        TextView tvData, TextView tvEndDate, TextView tvFrequency, TextView tvImpact,
        TextView tvInstitution, TextView tvMethod, TextView tvNextTime, TextView tvPub,
        TextView tvQuery, TextView tvStartDate, TextView tvTitle, TextView tvTitle2, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.combinedChart = combinedChart;
        this.ivBar = ivBar;
        this.ivConsesus = ivConsesus;
        this.ivLine = ivLine;
        this.ivPub = ivPub;
        this.llConsuses = llConsuses;
        this.llPub = llPub;
        this.mBarChart = mBarChart;
        this.mBarChart2 = mBarChart2;
        this.mLineChart = mLineChart;
        this.topbar = topbar;
        this.tvAnswer = tvAnswer;
        this.tvCombineTime = tvCombineTime;
        this.tvCombineTitle = tvCombineTitle;
        this.tvCombineTitle2 = tvCombineTitle2;
        this.tvConsesus = tvConsesus;
        this.tvData = tvData;
        this.tvEndDate = tvEndDate;
        this.tvFrequency = tvFrequency;
        this.tvImpact = tvImpact;
        this.tvInstitution = tvInstitution;
        this.tvMethod = tvMethod;
        this.tvNextTime = tvNextTime;
        this.tvPub = tvPub;
        this.tvQuery = tvQuery;
        this.tvStartDate = tvStartDate;
        this.tvTitle = tvTitle;
        this.tvTitle2 = tvTitle2;
        this.tvType = tvType;
    }

    /**
     * The implementation decides how the new activity is stored and when the views are rebound.
     */
    public abstract void setContext(@Nullable AnswerActivity Context);

    @Nullable
    public AnswerActivity getContext() {
        return mContext;
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All 30 view fields are filled from this single layout resource.
        return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root is returned without a parent, ready to be added by the caller.
        return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
    }

    public static ActivityAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from activity_answer, because the binding class is looked up by that
        // layout id before the cast.
        return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
    }
}
