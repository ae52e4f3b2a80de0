/*
 * Shows the detail screen for one economic-calendar item, whose id arrives in the launch intent,
 * and fills it from four requests made through TodayDataViewModel. The text details come from one
 * request; the published or expected values go into a bar chart and a line chart, one visible at a
 * time; and the site chart info picks a day for which price history fills a candle chart and a
 * second bar chart. The requests read the shared fields dataId, startDate, endData, type, code and
 * name, so these must be set before a request runs. onClick changes those fields and then re-runs
 * the affected request.
 */
package com.pelberen.app.news.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import charting.charts.CombinedChart;
import charting.components.XAxis;
import charting.components.YAxis;
import charting.data.BarData;
import charting.data.BarDataSet;
import charting.data.BarEntry;
import charting.data.CandleData;
import charting.data.CandleDataSet;
import charting.data.CandleEntry;
import charting.data.CombinedData;
import charting.data.Entry;
import charting.data.LineData;
import charting.data.LineDataSet;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.databinding.ActivityAnswerBinding;
import com.pelberen.app.news.fragment.TodayDataViewModel;
import com.pelberen.entity.ActualConsesus;
import com.pelberen.entity.CjrlDetail;
import com.pelberen.entity.SiteChartInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DateUtil;
import com.pelberen.util.MyAxisValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * 机构解读
 */
public class AnswerActivity extends BaseActivity {

    private ActivityAnswerBinding binding;
    /**
     * type picks the series that getPubPrediction plots: 0 plots the actual values, and any other
     * value plots the consensus values; onClick sets it to 0 or 1.
     */
    private int dataId, type = 0;
    /**
     * startDate and endData stay null until the user picks a date in a dialog, so the first
     * getPubPrediction call sends no date range; code and name always hold entries at the same
     * index of codes and types.
     */
    private String startDate, endData, code, name;

    private TodayDataViewModel todayDataViewModel;

    private DatePickerDialog startDialog, endDialog;

    /**
     * Display labels for the symbol picker; kept index-aligned with codes, so the label shown at
     * position i is queried as codes[i].
     */
    private final String[] types = {QuotationManager.getGoldName(), "欧元美元", "澳元日元", "澳元美元", "欧元澳元", "欧元瑞郎", "欧元英镑", "欧元日元",
            "英镑瑞郎", "英镑日元", "英镑美元", "美元瑞郎", "美元日元", "加元日元", "美元人民币", "美元加元", "英镑澳元", "纽元美元",
            "澳元纽元", "纽元日元", QuotationManager.getSilverName(), "美国原油", "英国原油"};
    /**
     * Symbols sent to getHistoryData; an entry added here needs a label at the same index in
     * types, or the picker will pair the wrong name with it.
     */
    private final String[] codes = {"XAUUSD", "EURUSD", "AUDJPY", "AUDUSD", "EURAUD", "EURCHF", "EURGBP", "EURJPY",
            "GBPCHF", "GBPJPY", "GBPUSD", "USDCHF", "USDJPY", "CADJPY", "USDCNH", "USDCAD", "GBPAUD", "NZDUSD",
            "AUDNZD", "NZDJPY", "XAGUSD", "USOil", "UKOil"};

    /**
     * Defaults to the first symbol so a history request made before the user opens the picker
     * still has a code and a title name.
     */
    public AnswerActivity() {
        code = codes[0];
        name = types[0];
    }

    @Override
    public void dataBinding() {
        // Inflates the layout and hands the activity to it; the clickable views send their clicks
        // to onClick through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_answer);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {
        // Falls back to 0 when the intent carries no "id" extra; every request uses this value, so
        // it must be read before initData runs.
        dataId = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void initView() {
        //柱状线图
        binding.mBarChart.setDrawBarShadow(false);
        binding.mBarChart.setDrawValueAboveBar(true);
        binding.mBarChart.setDrawGridBackground(false);
        binding.mBarChart.setDescription("");
        binding.mBarChart.setDescriptionColor(getResources().getColor(R.color.transparent));
        binding.mBarChart.getLegend().setEnabled(false);
        XAxis barXAxis = binding.mBarChart.getXAxis();
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        barXAxis.setDrawGridLines(false);
        barXAxis.setTextSize(8);
        MyAxisValueFormatter barFormatter = new MyAxisValueFormatter();
        YAxis barAxisLeft = binding.mBarChart.getAxisLeft();
        barAxisLeft.setValueFormatter(barFormatter);
        barAxisLeft.setLabelCount(6);
        barAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        barAxisLeft.setDrawGridLines(false);
        // Lets the left axis start near the smallest value instead of at zero, so small
        // differences between releases stay visible.
        barAxisLeft.setStartAtZero(false);
        barAxisLeft.setDrawAxisLine(false);
        barAxisLeft.setTextSize(8);
        binding.mBarChart.getAxisRight().setEnabled(false);
        binding.tvType.setText(types[type]);

        //线形图
        binding.mLineChart.setDrawGridBackground(false);
        binding.mLineChart.setDescription("");
        binding.mLineChart.setDescriptionColor(getResources().getColor(R.color.transparent));
        binding.mLineChart.getLegend().setEnabled(false);
        XAxis lineXAxis = binding.mLineChart.getXAxis();
        lineXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        lineXAxis.setDrawGridLines(false);
        lineXAxis.setTextSize(8);
        MyAxisValueFormatter lineFormatter = new MyAxisValueFormatter();
        YAxis lineAxisLeft = binding.mLineChart.getAxisLeft();
        lineAxisLeft.setValueFormatter(lineFormatter);
        lineAxisLeft.setLabelCount(6);
        lineAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        lineAxisLeft.setDrawGridLines(false);
        lineAxisLeft.setStartAtZero(false);
        lineAxisLeft.setDrawAxisLine(false);
        lineAxisLeft.setTextSize(8);
        binding.mLineChart.getAxisRight().setEnabled(false);

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so month + 1 is stored; picking month index 2, day 5 of
        // year Y gives startDate "Y-3-5 00:00:00". The end dialog appends 23:59:59 so the whole
        // last day is included.
        startDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            startDate = year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00";
            binding.tvStartDate.setText(String.format("%d-%d-%d", year, (month + 1), dayOfMonth));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        endDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            endData = year + "-" + (month + 1) + "-" + dayOfMonth + " 23:59:59";
            binding.tvEndDate.setText(String.format("%d-%d-%d", year, (month + 1), dayOfMonth));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));


        //蜡烛线+柱状线图
        binding.combinedChart.setDrawBarShadow(false);
        binding.combinedChart.setDrawGridBackground(false);
        binding.combinedChart.setDescription("");
        binding.combinedChart.setDescriptionColor(getResources().getColor(R.color.transparent));
        binding.combinedChart.getLegend().setEnabled(false);
        XAxis combinedXAxis = binding.combinedChart.getXAxis();
        combinedXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        combinedXAxis.setDrawGridLines(false);
        combinedXAxis.setTextSize(8);
        MyAxisValueFormatter combinedFormatter = new MyAxisValueFormatter();
        YAxis combinedAxisLeft = binding.combinedChart.getAxisLeft();
        combinedAxisLeft.setValueFormatter(combinedFormatter);
        combinedAxisLeft.setLabelCount(6);
        combinedAxisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        combinedAxisLeft.setDrawGridLines(false);
        combinedAxisLeft.setStartAtZero(false);
        combinedAxisLeft.setDrawAxisLine(false);
        combinedAxisLeft.setTextSize(8);
        binding.combinedChart.getAxisRight().setEnabled(false);
        // Candles are drawn before bars, but only candle data is ever set on this chart; the bar
        // values go into mBarChart2 instead.
        binding.combinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.BAR});

        //纯柱状图
        YAxis barAxisLeft2 = binding.mBarChart2.getAxisLeft();
        barAxisLeft2.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        barAxisLeft2.setDrawGridLines(false);
        barAxisLeft2.setLabelCount(5);
        // Unlike the other charts, this axis starts at zero, so bar heights stay proportional to
        // their values.
        barAxisLeft2.setStartAtZero(true);
        barAxisLeft2.setDrawAxisLine(false);
        XAxis barXAxis2 = binding.mBarChart2.getXAxis();
        barXAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        barXAxis2.setDrawGridLines(false);
        barXAxis2.setTextSize(8);
        binding.mBarChart2.setDrawValueAboveBar(false);
        binding.mBarChart2.setDrawGridBackground(false);
        binding.mBarChart2.getLegend().setEnabled(false);
        binding.mBarChart2.setDrawBarShadow(false);
        binding.mBarChart2.setDescription("");
        binding.mBarChart2.setDescriptionColor(getResources().getColor(R.color.transparent));
        binding.mBarChart2.getLegend().setEnabled(false);
        binding.mBarChart2.getAxisRight().setEnabled(false);
    }

    @Override
    public void initData() {
        // The three requests start at the same time and write to separate views; only the site
        // chart request leads to a further request, getHistoryData.
        todayDataViewModel = new TodayDataViewModel();
        //获取机构解读详情
        getCjrlDetail();
        //获取实际值，预期值
        getPubPrediction();
        //获取蜡烛线图和柱状线图
        getSiteChartInfoByDataId();
    }

    /**
     * 获取机构解读详情
     */
    private void getCjrlDetail() {
        // Shows nothing unless the result is successful and non-null; a failure while filling the
        // views is swallowed, leaving any fields not yet set empty. The title goes into two views.
        todayDataViewModel.getCjrlDetail(dataId).compose(bindToLifecycle()).subscribe(cjrlDetailResult -> {
            if (cjrlDetailResult.isSuccess() && cjrlDetailResult.getValue() != null) {
                try {
                    CjrlDetail cjrlDetail = cjrlDetailResult.getValue();
                    binding.tvTitle.setText(cjrlDetail.getTitle());
                    binding.tvTitle2.setText(cjrlDetail.getTitle());
                    binding.tvNextTime.setText(cjrlDetail.getPublic_time());
                    binding.tvInstitution.setText(cjrlDetail.getInstitutions());
                    binding.tvFrequency.setText(cjrlDetail.getFrequency());
                    binding.tvMethod.setText(cjrlDetail.getMethod());
                    binding.tvImpact.setText(cjrlDetail.getImpact());
                    binding.tvData.setText(cjrlDetail.getParaphrase());
                    binding.tvAnswer.setText(cjrlDetail.getConcern());
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * 获取实际值，预期值
     */
    private void getPubPrediction() {
        // Re-run by the query button and by the published/expected toggles, each time with the
        // current type and date fields; an empty or failed result leaves the charts with their
        // previous data.
        todayDataViewModel.getPubPrediction(dataId, startDate, endData).compose(bindToLifecycle()).subscribe(appListResult -> {
            if (appListResult.isSuccess() && appListResult.getValue() != null && appListResult.getValue().size() != 0) {
                List<String> xx = new ArrayList<>();
                ArrayList<BarEntry> barEntryList = new ArrayList<>();
                ArrayList<Entry> lineEntryList = new ArrayList<>();
                for (int i = 0; i < appListResult.getValue().size(); i++) {
                    ActualConsesus actualConsesus = appListResult.getValue().get(i);
                    xx.add(actualConsesus.getXx());
                    // Each item becomes one bar and one line point at x index i, labelled with its
                    // getXx text, so both charts share the same x positions.
                    if (type == 0) {
                        barEntryList.add(new BarEntry((float) actualConsesus.getActual(), i));
                        lineEntryList.add(new Entry((float) actualConsesus.getActual(), i));
                    } else {
                        barEntryList.add(new BarEntry((float) actualConsesus.getConsensus(), i));
                        lineEntryList.add(new Entry((float) actualConsesus.getConsensus(), i));
                    }
                }
                //一组柱状图
                BarDataSet barDataSet = new BarDataSet(barEntryList, null);
                barDataSet.setColor(getResources().getColor(R.color.colorPrimary));
                BarData barData = new BarData(xx, barDataSet);
                barData.setDrawValues(true);
                barData.setValueTextSize(8f);
                // Rounds labels to at most two decimals and groups thousands, e.g. 1234.567 shows
                // as "1,234.57" and 5.0 as "5".
                barData.setValueFormatter(value -> new DecimalFormat("###,###,###,##0.##").format(value));
                binding.mBarChart.setHighlightEnabled(true);
                binding.mBarChart.setData(barData);
                binding.mBarChart.invalidate();
                //一组线形图
                LineDataSet lineDataSet = new LineDataSet(lineEntryList, "aaa");
                lineDataSet.setColor(getResources().getColor(R.color.colorPrimary));
                LineData lineData = new LineData(xx, lineDataSet);
                lineData.setDrawValues(true);
                lineData.setValueTextSize(8f);
                lineData.setValueFormatter(value -> new DecimalFormat("###,###,###,##0.##").format(value));
                binding.mLineChart.setData(lineData);
                binding.mLineChart.invalidate();
            }
        });
    }

    /**
     * 获取蜡烛线图和柱状线图
     */
    private void getSiteChartInfoByDataId() {
        todayDataViewModel.getSiteChartInfoByDataId(dataId).compose(bindToLifecycle()).subscribe(siteChartInfoResult -> {
            if (siteChartInfoResult.isSuccess() && siteChartInfoResult.getValue() != null) {
                try {
                    SiteChartInfo siteChartInfo = siteChartInfoResult.getValue();
                    binding.tvCombineTitle.setText(siteChartInfo.getSubTitle());
                    // Each entry overwrites the same text view, so only the entry the map yields
                    // last stays visible.
                    for (Map.Entry<String, String> entry : siteChartInfo.getTimePoint().entrySet()) {
                        binding.tvCombineTime.setText(String.format("公布时间：%s,公布值：%s", entry.getKey(), entry.getValue()));
                    }
                    if (siteChartInfo.getUpdateTime() != null && siteChartInfo.getUpdateTime().size() != 0) {
                        // Uses the last entry of getUpdateTime as the day to chart. DateUtil
                        // derives the end of the range one day after it, and both bounds are
                        // converted to stamps for the history query.
                        String start = siteChartInfo.getUpdateTime().get(siteChartInfo.getUpdateTime().size() - 1);
                        String end = DateUtil.addDay(start, 1);
                        // Uses name, which the picker changes together with code, so the title
                        // matches the symbol being queried.
                        binding.tvCombineTitle2.setText(String.format("%s（%s）行情走势", start, name));
                        getHistoryData(DateUtil.dateToStamp(start), DateUtil.dateToStamp(end));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取历史数据
     */
    private void getHistoryData(String start, String end) {
        todayDataViewModel.getHistoryData(code, start, end).compose(bindToLifecycle()).subscribe(appListResult -> {
            // A null value returns early and keeps the charts as they were; any other result is
            // plotted row by row.
            if (appListResult.getValue() == null) return;
            try {
                //蜡烛线图
                List<String> xVal = new ArrayList<>();
                ArrayList<CandleEntry> yVal = new ArrayList<>();
                //柱状线图
                ArrayList<BarEntry> yVal2 = new ArrayList<>();
                for (int i = 0; i < appListResult.getValue().size(); i++) {
                    List<Float> subList = appListResult.getValue().get(i);
                    //蜡烛线图--------------------------------------------------------------------------------
                    yVal.add(new CandleEntry(i, subList.get(1), subList.get(3), subList.get(2), subList.get(4)));
                    xVal.add(DateUtil.format2HHmm(subList.get(0)));
                    //柱状线图--------------------------------------------------------------------------------
                    yVal2.add(new BarEntry(subList.get(5), i));
                }

                //蜡烛线图--------------------------------------------------------------------------------
                CandleDataSet candleDataSet = new CandleDataSet(yVal, "Candle DataSet");
                candleDataSet.setDecreasingColor(getResources().getColor(R.color.common_green));//跌颜色
                candleDataSet.setIncreasingColor(getResources().getColor(R.color.common_red));//涨颜色
                candleDataSet.setShadowColor(Color.DKGRAY);
                candleDataSet.setValueTextSize(10f);
                candleDataSet.setDrawValues(false);
                candleDataSet.setIncreasingPaintStyle(Paint.Style.FILL);
                candleDataSet.setDecreasingPaintStyle(Paint.Style.FILL);
                CandleData candleData = new CandleData(xVal, candleDataSet);
                //设置蜡烛图线图
                CombinedData combinedData = new CombinedData(xVal);
                combinedData.setData(candleData);
                binding.combinedChart.setData(combinedData);
                binding.combinedChart.invalidate();
                //柱状线图--------------------------------------------------------------------------------
                BarDataSet barDataSet = new BarDataSet(yVal2, null);
                barDataSet.setColor(getResources().getColor(R.color.common_red));
                // Reuses xVal, so this chart's x labels match the candle chart's.
                BarData barData = new BarData(xVal, barDataSet);
                barData.setDrawValues(false);
                binding.mBarChart2.setData(barData);
                binding.mBarChart2.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Writes the id under the "id" key that before reads; a caller that omits it gets id 0.
     */
    public static void startActivity(Context context, int id) {
        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Each branch handles one view: the first two swap which values chart is visible, the date
     * views open their dialogs, and the query button re-fetches the values with the chosen range.
     */
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_bar) {
            binding.ivBar.setImageResource(R.drawable.bar_selected);
            binding.ivLine.setImageResource(R.drawable.line_normal);
            binding.mBarChart.setVisibility(View.VISIBLE);
            binding.mLineChart.setVisibility(View.GONE);
        } else if (viewId == R.id.iv_line) {
            binding.ivBar.setImageResource(R.drawable.bar_normal);
            binding.ivLine.setImageResource(R.drawable.line_selected);
            binding.mLineChart.setVisibility(View.VISIBLE);
            binding.mBarChart.setVisibility(View.GONE);
        } else if (viewId == R.id.tv_start_date) {
            startDialog.show();
        } else if (viewId == R.id.tv_end_date) {
            endDialog.show();
        } else if (viewId == R.id.tv_query) {
            getPubPrediction();
        } else if (viewId == R.id.ll_pub) {
            // Selects the actual values, swaps the highlight styling of the two toggles, then
            // re-fetches so the charts match the new type.
            type = 0;
            binding.ivPub.setImageResource(R.drawable.bg_pub);
            binding.tvPub.setTextColor(getResources().getColor(R.color.f3));
            binding.ivConsesus.setImageResource(R.drawable.bg_consesus);
            binding.tvConsesus.setTextColor(getResources().getColor(R.color.f9));
            getPubPrediction();
        } else if (viewId == R.id.ll_consuses) {
            type = 1;
            binding.ivPub.setImageResource(R.drawable.bg_consesus);
            binding.tvPub.setTextColor(getResources().getColor(R.color.f9));
            binding.ivConsesus.setImageResource(R.drawable.bg_pub);
            binding.tvConsesus.setTextColor(getResources().getColor(R.color.f3));
            getPubPrediction();
        } else if (viewId == R.id.tv_type) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // which is an index into types, so the same index is read from codes to keep the label
            // and the queried symbol paired.
            builder.setItems(types, (dialog, which) -> {
                binding.tvType.setText(types[which]);
                code = codes[which];
                name = types[which];
                // Re-fetches the site chart info rather than only the history, so the chosen day
                // is read again and getHistoryData runs with the new code and name.
                getSiteChartInfoByDataId();
            });
            builder.show();
        }
    }
}
