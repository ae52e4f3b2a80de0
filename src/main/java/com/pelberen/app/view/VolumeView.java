/*
 * Lets the user pick a trade volume for a product and shows the margin that volume ties up. Taps
 * on minus, plus or one of four preset labels set the volume field, and each of these paths ends
 * in updateEt, which writes the value into the edit box and asks QuotationManager for the used
 * margin of the current code. Typed text is only re-read and clamped to 0..10 when setRootView's
 * keyboard watcher sees the keyboard close, while getVolume reads the box directly. The stored
 * account level, loaded in the constructor, swaps the preset labels, default volume and step.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.Arith;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.SoftKeyboardStateWatcher;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 选择手数view
 */
public class VolumeView extends LinearLayout implements View.OnClickListener {

    TextView tvMinus;
    EditText etVolume;
    TextView tvPlus;
    TextView tvUsedPromiseMoney;
    TextView tvUseablePromiseMoney;
    TextView tvVolume001;
    TextView tvVolume01;
    TextView tvVolume05;
    TextView tvVolume1;

    /**
     * Preset labels in index order 0 to 3, the positions changeVolumeTextView selects; filled in
     * initData, so it is empty before the constructor has run it.
     */
    private List<TextView> volumeTvList = new ArrayList<>();
    private double volume = 0.01f;//手数
    /**
     * Amount that minus and plus subtract or add; setAccountLevelInfo sets it to 0.01, 0.1 or 1.
     */
    private double volumeBase = 0.01f;//手数增加的基数，增加一次volume变化多少
    private String code;//品种代码

    //=====================================================初始化==========================================================
    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with attachToRoot true makes this LinearLayout the parent of the layout, so
        // initView's findViewById calls must run after it.
        LayoutInflater.from(context).inflate(R.layout.view_volume, this, true);
        initView();
        // initData already fills the edit box and margin text, but code is still null here; the
        // margin only reflects a product once setCode is called.
        initData();

        new MineViewModel()
                .getUserInfoLocal()
                .subscribe(userInfo -> {
                    if (userInfo != null) {
                        setAccountLevelInfo(userInfo.getAccountLevel());
                    }
                });
    }

    private void initView() {
        tvMinus = findViewById(R.id.tv_minus);
        etVolume = findViewById(R.id.et_volume);
        tvPlus = findViewById(R.id.tv_plus);
        tvUsedPromiseMoney = findViewById(R.id.tv_used_promise_money);
        tvUseablePromiseMoney = findViewById(R.id.tv_useable_promise_money);
        tvVolume001 = findViewById(R.id.tv_volume_001);
        tvVolume01 = findViewById(R.id.tv_volume_01);
        tvVolume05 = findViewById(R.id.tv_volume_05);
        tvVolume1 = findViewById(R.id.tv_volume_1);

        tvMinus.setOnClickListener(this);
        tvPlus.setOnClickListener(this);
        tvVolume001.setOnClickListener(this);
        tvVolume01.setOnClickListener(this);
        tvVolume05.setOnClickListener(this);
        tvVolume1.setOnClickListener(this);
    }

    private void initData() {
        volumeTvList.add(tvVolume001);
        volumeTvList.add(tvVolume01);
        volumeTvList.add(tvVolume05);
        volumeTvList.add(tvVolume1);

        changeVolumeTextView(0);

    }

    /**
     * 设置账户级别信息
     *
     * @param accountLevel
     */
    public void setAccountLevelInfo(String accountLevel) {
        // Only three account-level strings are recognised; any other value leaves volume, step and
        // labels as they were. Each branch resets the selection, which also writes the new default
        // volume into the edit box and refreshes the margin.
        if ("迷你账户".equals(accountLevel)) {
            volume = 0.05f;
            volumeBase = 0.01f;
            tvVolume001.setText("0.05手");
            tvVolume01.setText("0.1手");
            tvVolume05.setText("0.5手");
            tvVolume1.setText("1手");

            changeVolumeTextView(0);//默认选中第一个

        } else if ("标准账户".equals(accountLevel)) {
            volume = 0.5;
            volumeBase = 0.1f;
            tvVolume001.setText("0.5手");
            tvVolume01.setText("1手");
            tvVolume05.setText("5手");
            tvVolume1.setText("10手");

            changeVolumeTextView(0);//默认选中第一个
        } else if ("高端账户".equals(accountLevel)) {
            // The default volume of 2 matches the second label, which is why index 1 is selected
            // here instead of 0.
            volume = 2;
            volumeBase = 1;
            tvVolume001.setText("1手");
            tvVolume01.setText("2手");
            tvVolume05.setText("5手");
            tvVolume1.setText("10手");

            changeVolumeTextView(1);//默认选中第二个
        }
    }

    /**
     * 设置商品代码
     *
     * @param code
     */
    public void setCode(String code) {
        this.code = code;

        //计算占用保证金
        String usedAmount = QuotationManager.calculateUsedPromiseMoney(code, volume);
        tvUsedPromiseMoney.setText(usedAmount);
    }

    public void setUseablePromiseMoney(String text) {
        tvUseablePromiseMoney.setText(text);
    }


    //===================================================事件处理==========================================================

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_minus) {
            try {
                // Starts from the text in the box rather than the field, so typed input counts.
                // Example: box 0.05 with step 0.01 gives 0.04; box 0.005 goes negative and is
                // clamped to 0, and unparsable text also gives 0.
                volume = Arith.sub(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if (volume < 0) {
                    volume = 0;
                }
            } catch (Exception e) {
                volume = 0;
            }
            // Plus and minus leave the preset highlight unchanged; only the edit box and margin
            // are refreshed.
            updateEt();
        } else if (v.getId() == R.id.tv_plus) {
            try {
                // Example: box 9.95 with step 0.1 gives 10.05, clamped to the upper limit of 10;
                // unparsable text jumps straight to 10.
                volume = Arith.add(Double.parseDouble(etVolume.getText().toString()), volumeBase);
                if (volume > 10) {
                    volume = 10;
                }
            } catch (Exception e) {
                volume = 10;
            }
            updateEt();
        } else if (v.getId() == R.id.tv_volume_001) {
            // Presets take their value from the label text with the unit suffix removed, so labels
            // must stay numeric apart from that suffix; these values are not clamped.
            String s = tvVolume001.getText().toString().replace("手", "");
            volume = Double.parseDouble(s);
            changeVolumeTextView(0);
        } else if (v.getId() == R.id.tv_volume_01) {
            String s = tvVolume01.getText().toString().replace("手", "");
            volume = Double.parseDouble(s);
            changeVolumeTextView(1);
        } else if (v.getId() == R.id.tv_volume_05) {
            String s = tvVolume05.getText().toString().replace("手", "");
            volume = Double.parseDouble(s);
            changeVolumeTextView(2);
        } else if (v.getId() == R.id.tv_volume_1) {
            String s = tvVolume1.getText().toString().replace("手", "");
            volume = Double.parseDouble(s);
            changeVolumeTextView(3);
        }
    }

    /**
     * 获取编辑框中当前的手数
     */
    private void getCurrentVolume() {
        try {
            // Writes the field instead of returning a value; the result is clamped to 0..10, and
            // text that fails to parse, such as an empty box, resets to the 0.01 default.
            volume = Double.parseDouble(etVolume.getText().toString());
            if (volume < 0) {
                volume = 0;
            }
            if (volume > 10) {
                volume = 10;
            }
        } catch (Exception e) {
            volume = 0.01f;
        }
    }

    /**
     * 改变下面文本布局状态
     *
     * @param position
     */
    private void changeVolumeTextView(int position) {
        //全部设为不选中
        for (TextView tv : volumeTvList) {
            tv.setSelected(false);
        }

        //选中当前文本
        volumeTvList.get(position).setSelected(true);

        //更新edittext中手数的显示
        updateEt();
    }

    /**
     * 更新edittext中手数的显示
     */
    private void updateEt() {
        etVolume.setText(FloatUtils.format(volume));
        // Moving the cursor to the end keeps further typing after the new value.
        etVolume.setSelection(etVolume.length());

        //更新占用保证金
        String usedAmount = QuotationManager.calculateUsedPromiseMoney(code, volume);
        tvUsedPromiseMoney.setText(usedAmount);
    }

    /**
     * 获取最新手数
     *
     * @return
     */
    public double getVolume() {
        try {
            // Reads the box, not the field, and applies no 0..10 clamp; unparsable text returns
            // 0.01.
            return FloatUtils.scale(Double.parseDouble(etVolume.getText().toString()));
        } catch (Exception e) {
            return 0.01;
        }
    }

    /**
     * 增加键盘弹出控件
     *
     * @param rootView
     */
    public void setRootView(View rootView) {
        // A null rootView falls back to watching this view itself.
        View activityRootView = this;
        if (rootView != null) {
            activityRootView = rootView;
        }
        //键盘监听
        new SoftKeyboardStateWatcher(activityRootView, getContext())
                .addSoftKeyboardStateListener(new SoftKeyboardStateWatcher.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // 获取edittext中实时输入手数来适配当前手数
                        getCurrentVolume();
                        //更新edittext中手数的显示
                        updateEt();
                    }
                });
    }
}
