/*
 * Hosts a row of period tabs above a chart area and swaps in a new chart view whenever a tab is
 * chosen. setData stores its arguments and then runs initView, initData and initListener in that
 * order, because the listener needs the inflated tab button and the Bundle that initView builds.
 * Each tab change writes the period into the one shared Bundle, destroys and removes the previous
 * chart, and attaches either a MinutesView or a KLineTopView. updateLastView and setActive forward
 * live quotes and visibility to whichever chart is current.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pelberen.app.R;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.RDLog;

/**
 * 带周期标签切换的K线图视图
 */

public class KlineTopTabView extends LinearLayout {
    private String code;
    private String name;
    private Context context;
    private TabScrollButton mScrollButton;
    private FrameLayout mChartLayout;
    public FrameLayout flChartTop;
    /**
     * Chart currently attached to mChartLayout; null until the first tab selection, and replaced
     * on every later one.
     */
    private BaseChartView mBaseChartView = null;
    /** 周期数据源 */
    private Bundle mBundle;
    /**
     * Copied into the Bundle for the charts and into HqUtils.leftScale; 0 until setData runs.
     */
    private int format = 0;

    public KlineTopTabView(Context context) {
        super(context);
    }

    public KlineTopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KlineTopTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Tab labels; position i pairs with typeStrs[i], so both arrays must keep the same length and
     * order, and the switch in initListener relies on index 0 being the time-share tab.
     */
    private final String[] tabStrs = {"分时", "1分", "5分", "15分", "30分", "1H","4H", "日K", "周K"};
    /**
     * Period values written to the Bundle under "type"; the time-share tab and the one-minute tab
     * both send "1" and differ only by which view class the switch builds.
     */
    private final String[] typeStrs = {"1", "1", "5", "15", "30", "60","240", "1440", "week"};
    private HqKlineDb hqKlineDb;

    /**
     * The constructors do no setup, so the view stays empty until this is called.
     */
    public void setData(Context context, String code, String name, int format) {
        this.code = code;
        this.name = name;
        this.context = context;
        this.format = format;
        initView();
        initData();
        initListener();
    }

    protected void initView() {
        RDLog.heyJ();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_test_jyhq, null);
        // One Bundle is created here and reused for every chart; tab changes overwrite its keys
        // rather than making a new one, so each chart receives the same object.
        mBundle = new Bundle();
        mBundle.putString("code", code);
        mBundle.putString("name", name);
        mBundle.putInt("format", format);
        hqKlineDb = new HqKlineDb(context);

        mScrollButton = view.findViewById(R.id.segment_button);
        mChartLayout = view.findViewById(R.id.chart_layout);
        flChartTop = view.findViewById(R.id.flChartTop);

        mScrollButton.maxbuttonCount = 0;
        mScrollButton.setStrokeWidth((int) getResources().getDimension(R.dimen.base2dp));
        mScrollButton.setStrokeColor(getResources().getColor(R.color.colorPrimary));
        mScrollButton.setTextPressColor(getResources().getColor(R.color.colorPrimary));
        mScrollButton.setContentStr(tabStrs);
        mScrollButton.refresh();
        addView(view);
    }

    /**
     * Same entry as a user tap on the tab button; initListener uses it to show the first chart.
     */
    public void performIndex(int index) {
        mScrollButton.perFormClick(index);
    }

    protected void initListener() {
        // On each tab change the old chart is destroyed, detached and deactivated before the
        // Bundle is rewritten for the new period and the choice is stored in hqKlineDb.
        mScrollButton.setOnCheckedChangeListener((index, layout) -> {
            if (mBaseChartView != null) {
                mBaseChartView.destroy();
                mChartLayout.removeView(mBaseChartView);
                mBaseChartView.setActive(false);
            }
            mBundle.putString("type", typeStrs[index]);
            mBundle.putInt("tabIndex", index);
            mBundle.putBoolean("fullScreen", false);

            //保存当前的选择
            hqKlineDb.setTabIndex(index);

            // Index 0 builds the time-share view, which also receives flChartTop for its highlight
            // circles; indices 1 to 8 all build KLineTopView and differ only by the Bundle's type.
            switch (index) {
                case 0: // 行情分时
                    mBaseChartView = new MinutesView(context, flChartTop,mBundle);
                    break;
                case 1:
                case 2:
                case 3: // 15分钟K线
                case 4: // 30分钟K线
                case 5: // 60分钟K线
                case 6: // 4H线
                case 7: // 日K
                case 8: // 周K
                    mBaseChartView = new KLineTopView(context, mBundle);
                    mBaseChartView.setActive(true);
                    break;
                default:
                    break;
            }
            // Attach, then start, then initData; for MinutesView initData creates the presenter
            // and issues the first request.
            mChartLayout.addView(mBaseChartView);
            mBaseChartView.start();
            mBaseChartView.initData();
        });

        // Set before the initial selection below, so the first chart is built with this scale.
        HqUtils.leftScale = format;
        //直接显示设置的index
        mScrollButton.perFormClick(HqKlineDb.getDefaultTabIndex());
    }

    protected void initData() {
    }

    /** 更新图表对应k线实时行情信息*/
    public void updateLastView(QuotationInfo mHqInfo){
        // Pushed quotes are ignored until a tab has produced a chart.
        if(mBaseChartView!=null){
            CategoryInfo info = QuotationManager.getCategoryByCode(code);
            // Rounds the pushed last price in place to the category's decimalCount, or to 0
            // decimals when QuotationManager has no category for this code, so the caller's
            // QuotationInfo is changed too; decimalCount must parse as an integer.
            mHqInfo.last = DecimalUtils.format(info!=null?Integer.parseInt(info.decimalCount):0, mHqInfo.last);
            mBaseChartView.updateLastData(mHqInfo);
        }
    }

    /**
     * On reactivation also calls dispatchTimerHandler, the same call MinutesView makes after a
     * full data load.
     */
    public void setActive(boolean mActive){
        if(mBaseChartView !=null){
            mBaseChartView.setActive(mActive);
            if(mActive){
                mBaseChartView.dispatchTimerHandler();
            }
        }
    }
}
