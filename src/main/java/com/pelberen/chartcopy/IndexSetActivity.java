/*
 * Settings menu for chart indicators: tapping one of five rows opens IndexDetailActivity with a
 * name its switch statements recognise, and the restore-all button calls HqKlineDb.setAllRestore
 * and shows a confirmation toast. The activity itself is the click listener for all six views and
 * dispatches on view id in onClick, so klineDb from initData must exist before a restore click is
 * handled.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.util.ToastUtil;

public class IndexSetActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvMa, tvBoll, tvMacd, tvKdj, tvRsi;
    private Button   btnAllRestore;
    private HqKlineDb klineDb;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, IndexSetActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_index;
    }

    @Override
    protected void initView() {
        setStatusBarTransparent();
        tvMa = (TextView) findViewById(R.id.tv_ma_setting);
        tvBoll = (TextView) findViewById(R.id.tv_boll_setting);
        tvMacd = (TextView) findViewById(R.id.tv_macd_setting);
        tvKdj = (TextView) findViewById(R.id.tv_kdj_setting);
        tvRsi = (TextView) findViewById(R.id.tv_rsi_setting);
        btnAllRestore = (Button) findViewById(R.id.btnAllRestore);
        btnAllRestore.setSelected(true);

    }

    @Override
    protected void initData() {
        klineDb = new HqKlineDb(this);
    }

    @Override
    protected void initListener() {
        tvMa.setOnClickListener(this);
        tvBoll.setOnClickListener(this);
        tvMacd.setOnClickListener(this);
        tvKdj.setOnClickListener(this);
        tvRsi.setOnClickListener(this);
        btnAllRestore.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Each name passed below must match a case label in IndexDetailActivity exactly, e.g.
        // "MA"; any other string would open a detail screen with no fields filled.
        int i = view.getId();
        if (i == R.id.tv_ma_setting) {//MA
            IndexDetailActivity.startActivity(this, "MA");

        } else if (i == R.id.tv_boll_setting) {//BOLL
            IndexDetailActivity.startActivity(this, "BOLL");

        } else if (i == R.id.tv_macd_setting) {//MACD
            IndexDetailActivity.startActivity(this, "MACD");

        } else if (i == R.id.tv_kdj_setting) {//KDJ
            IndexDetailActivity.startActivity(this, "KDJ");

        } else if (i == R.id.tv_rsi_setting) {//RSI
            IndexDetailActivity.startActivity(this, "RSI");

        } else if (i == R.id.btnAllRestore) {
            // Restores every stored indicator setting at once, without opening a detail screen.
            klineDb.setAllRestore();
            ToastUtil.show("指标恢复成功");
        }
    }

}
