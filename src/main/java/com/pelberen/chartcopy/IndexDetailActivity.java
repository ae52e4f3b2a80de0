/*
 * Lets the user view and edit the period settings of one chart indicator, chosen by the titleName
 * extra: MA, KDJ, RSI, BOLL or MACD. initData reads the stored values from HqKlineDb into up to
 * three EditText rows, labels each row with its allowed range and loads an HTML introduction from
 * the app assets. The save listener passes each field and its bounds to
 * EditNumRangeUtils.setMaxMin, writes the parsed numbers back to HqKlineDb and closes the screen.
 * initData uses views found in initView, and the listeners use klineDb and titleName set in
 * initData, so the three must run in that order.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.view.TopBarView;
import com.pelberen.util.StringUtils;

/**
 * @description: 指标 MA等详情界面
 */
public class IndexDetailActivity extends BaseActivity {
    private TopBarView titleView;
    private EditText   edtOne, edtTwo, edtThree;
    private Button     btnRestore, btnSave;
    private TextView   rangeOne, rangeTwo, rangeThree, hintOne, hintThree;//可输入范围和说明
    private LinearLayout lnIndexThree;
    private WebView      webView;
    /**
     * Store for indicator periods, created in initData and read or written by every indicator case
     * in this class.
     */
    private HqKlineDb    klineDb;
    /**
     * Indicator name from the intent, replaced by an empty string in initData when missing so that
     * the switch statements here and in both listeners get a non-null value.
     */
    private String       titleName;
    /**
     * Row labels; only the KDJ, BOLL and MACD cases replace their text, so MA and RSI keep the
     * labels from the layout.
     */
    private TextView timeone,timetwo,timethree;

    /**
     * Puts the name under the key "titleName", which initData reads back; it must equal one of the
     * five case labels for any field to be filled or saved.
     */
    public static void startActivity(Context context, String titleName) {
        context.startActivity(new Intent(context, IndexDetailActivity.class).putExtra("titleName", titleName));
    }

    @Override
    protected int getContentView() {
        return R.layout.acitivity_indexdetail;
    }

    @Override
    protected void initView() {
        setStatusBarTransparent();
        titleView = (TopBarView) findViewById(R.id.titleView);
        lnIndexThree = (LinearLayout) findViewById(R.id.lnIndexThree);
        edtOne = (EditText) findViewById(R.id.edtOne);
        edtTwo = (EditText) findViewById(R.id.edtTwo);
        edtThree = (EditText) findViewById(R.id.edtThree);
        hintOne = (TextView) findViewById(R.id.tvHintOne);
        hintThree = (TextView) findViewById(R.id.tvHintThree);
        btnRestore = (Button) findViewById(R.id.btnRestore);
        btnSave = (Button) findViewById(R.id.btnSave);
        rangeOne = (TextView) findViewById(R.id.tvRangeOne);
        rangeTwo = (TextView) findViewById(R.id.tvRangeTwo);
        rangeThree = (TextView) findViewById(R.id.tvRangeThree);
        webView = (WebView) findViewById(R.id.webView);
        timeone = (TextView) findViewById(R.id.timeone);
        timetwo = (TextView) findViewById(R.id.timetwo);
        timethree = (TextView) findViewById(R.id.timethree);
    }

    @Override
    protected void initData() {
        klineDb = new HqKlineDb(this);
        titleName = getIntent().getStringExtra("titleName");
        // The page title is the indicator name followed by the R.string.index text.
        titleView.setTitle(titleName + getString(R.string.index));
        webView.loadUrl("file:///android_asset/indexintro/index_"+titleName+".html");
        // A switch on a null String throws NullPointerException, so null becomes empty here; an
        // empty or unknown name matches no case and leaves every row as the layout defines it.
        if (TextUtils.isEmpty(titleName)) titleName = "";
        switch (titleName) {
            // MA edits three moving-average periods, each labelled with the 2 to 100 range that
            // the save listener applies.
            case "MA":
                hintOne.setText(getString(R.string.index_detail_MA));
                // Concatenating with "" turns the stored number into text for the field.
                edtOne.setText("" + klineDb.getMA1());
                edtTwo.setText("" + klineDb.getMA2());
                edtThree.setText("" + klineDb.getMA3());
                rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_100));
                break;
            // KDJ relabels all three rows; the first range is 2 to 100 and the other two 2 to 40,
            // the same bounds used on save.
            case "KDJ":
                timeone.setText(getString(R.string.index_K_term));
                timetwo.setText(getString(R.string.index_D_term));
                timethree.setText(getString(R.string.index_J_term));
                hintOne.setText(getString(R.string.index_detail_KDJ));
                edtOne.setText("" + klineDb.getK());
                edtTwo.setText("" + klineDb.getD());
                edtThree.setText("" + klineDb.getJ());
                rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_40));
                rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_40));
                break;
            // RSI edits three periods, all labelled 2 to 100.
            case "RSI":
                hintOne.setText(getString(R.string.index_detail_RSI));
                edtOne.setText("" + klineDb.getRSI1());
                edtTwo.setText("" + klineDb.getRSI2());
                edtThree.setText("" + klineDb.getRSI3());
                rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeTwo.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_100));
                break;
            // BOLL has only two values, a period and a deviation, so the third row is hidden and
            // edtThree is neither filled nor saved.
            case "BOLL":
                timeone.setText(getString(R.string.index_detail_time));
                timetwo.setText(getString(R.string.index_deviation));
                hintOne.setText(getString(R.string.index_detail_BOLL));
                lnIndexThree.setVisibility(View.GONE);
                edtOne.setText("" + klineDb.getBOLL1());
                edtTwo.setText("" + klineDb.getBOLL2());
                rangeOne.setText(getString(R.string.index_detail_time1_zhu_2_100));
                rangeTwo.setText(getString(R.string.index_detail_time1_zhu_1_10));
                break;
            // MACD also shows the second hint text; its rows are labelled 5 to 60, 10 to 100 and 2
            // to 60.
            case "MACD":
                timeone.setText(getString(R.string.index_short_term));
                timetwo.setText(getString(R.string.index_long_term));
                timethree.setText(getString(R.string.index_MACD_term));
                hintOne.setText(getString(R.string.index_detail_DIFF));
                hintThree.setVisibility(View.VISIBLE);
                hintThree.setText(getString(R.string.index_detail_DEA));
                edtOne.setText("" + klineDb.getMACD1());
                edtTwo.setText("" + klineDb.getMACD2());
                edtThree.setText("" + klineDb.getMACD3());
                rangeOne.setText(getString(R.string.index_detail_time1_zhu_5_60));
                rangeTwo.setText(getString(R.string.index_detail_time1_zhu_10_100));
                rangeThree.setText(getString(R.string.index_detail_time1_zhu_2_60));
                break;
        }
        // Places the cursor after the loaded text of the first field.
        edtOne.setSelection(edtOne.getText().length());
    }

    @Override
    protected void initListener() {
        btnRestore.setOnClickListener(view -> klineDb.setAllRestore());
        // Save handles one indicator per case, and each setMaxMin call takes the same bounds that
        // initData shows as that row's range text, e.g. KDJ row two shows and uses 2 to 40;
        // changing one without the other makes the label and the check disagree.
        btnSave.setOnClickListener(view -> {
            switch (titleName) {
                case "MA":
                    EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtTwo, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtThree, 2, 100);
                    // Each field is passed to EditNumRangeUtils.setMaxMin before its text is read
                    // and parsed, so the stored number comes from the text as it stands after that
                    // call.
                    klineDb.setMA1(StringUtils.parseInt(edtOne.getText().toString()));
                    klineDb.setMA2(StringUtils.parseInt(edtTwo.getText().toString()));
                    klineDb.setMA3(StringUtils.parseInt(edtThree.getText().toString()));
                    break;
                case "KDJ":
                    EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtTwo, 2, 40);
                    EditNumRangeUtils.setMaxMin(edtThree, 2, 40);
                    klineDb.setK(StringUtils.parseInt(edtOne.getText().toString()));
                    klineDb.setD(StringUtils.parseInt(edtTwo.getText().toString()));
                    klineDb.setJ(StringUtils.parseInt(edtThree.getText().toString()));
                    break;
                case "RSI":
                    EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtTwo, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtThree, 2, 100);
                    klineDb.setRSI1(StringUtils.parseInt(edtOne.getText().toString()));
                    klineDb.setRSI2(StringUtils.parseInt(edtTwo.getText().toString()));
                    klineDb.setRSI3(StringUtils.parseInt(edtThree.getText().toString()));
                    break;
                case "BOLL":
                    EditNumRangeUtils.setMaxMin(edtOne, 2, 100);
                    EditNumRangeUtils.setMaxMin(edtTwo, 2, 10);
                    // Only two values are written for BOLL; the hidden third field is ignored.
                    klineDb.setBOLL1(StringUtils.parseInt(edtOne.getText().toString()));
                    klineDb.setBOLL2(StringUtils.parseInt(edtTwo.getText().toString()));
                    break;
                case "MACD":
                    EditNumRangeUtils.setMaxMin(edtOne, 5, 60);
                    EditNumRangeUtils.setMaxMin(edtTwo, 10, 100);
                    EditNumRangeUtils.setMaxMin(edtThree, 2, 60);
                    klineDb.setMACD1(StringUtils.parseInt(edtOne.getText().toString()));
                    klineDb.setMACD2(StringUtils.parseInt(edtTwo.getText().toString()));
                    klineDb.setMACD3(StringUtils.parseInt(edtThree.getText().toString()));
                    break;
            }
            // Runs after the switch for every name, including an empty or unknown one for which
            // nothing was written.
            klineDb.changeIndex(true);
            // Closes this screen once the values are stored.
            finish();
        });
        // Restore only refills the fields with fixed default periods, e.g. MA 5, 10 and 20 or MACD
        // 12, 26 and 9; nothing reaches HqKlineDb until save is pressed.
        btnRestore.setOnClickListener(view -> {
            switch (titleName) {
                case "MA":
                    edtOne.setText("5");
                    edtTwo.setText("10");
                    edtThree.setText("20");
                    break;
                case "KDJ":
                    edtOne.setText("9");
                    edtTwo.setText("3");
                    edtThree.setText("3");
                    break;
                case "RSI":
                    edtOne.setText("6");
                    edtTwo.setText("12");
                    edtThree.setText("24");
                    break;
                case "BOLL":
                    edtOne.setText("20");
                    edtTwo.setText("2");
                    break;
                case "MACD":
                    edtOne.setText("12");
                    edtTwo.setText("26");
                    edtThree.setText("9");
                    break;
            }
            // Moves each cursor to the end of its new text; edtThree is included even for BOLL,
            // where its row is hidden.
            edtOne.setSelection(edtOne.getText().length());
            edtTwo.setSelection(edtTwo.getText().length());
            edtThree.setSelection(edtThree.getText().length());
        });
    }


}
