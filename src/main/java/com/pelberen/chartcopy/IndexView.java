/*
 * Custom LinearLayout with two radio groups, one for price overlays (MA, BOLL) and one for
 * indicators (MACD, KDJ, RSI, ADX, ATR), filled at construction from the IndexModel arrays. Each
 * button carries its IndexModel as its tag; onCheckedChanged reads the tag, stores it as the
 * current overlay or indicator according to reset, and forwards it to the OnIndexSelected
 * listener. changeAdjust and the changeIndex methods select buttons by type name or by cycling,
 * and the resulting events come back through onCheckedChanged.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelberen.app.R;

import java.util.Arrays;

/**
 * @description:指标选择
 */
public class IndexView extends LinearLayout implements RadioGroup.OnCheckedChangeListener {

    /**
     * Selection callback: onAdjustSelected receives overlay models (reset true) and
     * onIndexSelected receives indicator models (reset false).
     */
    public interface OnIndexSelected {
        void onAdjustSelected(IndexModel model);

        void onIndexSelected(IndexModel model);
    }

    private RadioGroup    mRgAdjustType, mRgIndexType;
    private OnIndexSelected mOnIndexSelected;
    /**
     * Position in ids of the last indicator chosen through a changeIndex method; taps in the group
     * do not change it, so cycling continues from the last call.
     */
    private int selectIndex;

    public IndexView(Context context) {
        super(context);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.indexview, this);
        mRgAdjustType = (RadioGroup) findViewById(R.id.rgAdjustType);
        mRgIndexType = (RadioGroup) findViewById(R.id.rgIndexType);
        initAdjustType();
        initIndexListType();
        mRgAdjustType.setOnCheckedChangeListener(this);
        mRgIndexType.setOnCheckedChangeListener(this);
    }

    /**
     * Button ids in INDEX_TYPES order, read after addView, by which point RadioGroup has given any
     * child without an id a generated one, so check() can use them.
     */
    private int[] ids;

    private void initIndexListType() {
        ids = new int[IndexModel.INDEX_TYPES.length];
        for (int i = 0; i < IndexModel.INDEX_TYPES.length; i++) {
            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.indexitem, null);
            IndexModel indexModel = new IndexModel(IndexModel.INDEX_TYPES[i], false);
            radioButton.setText(indexModel.name);
            radioButton.setTag(indexModel);
            mRgIndexType.addView(radioButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.f));
            if (i == 0) {
                radioButton.getId();
                // MACD, the first type, becomes the initial indicator model although no button is
                // checked here.
                this.indexModel = indexModel;
            }
            ids[i] = radioButton.getId();
        }

    }

    /**
     * Overlay button ids in ADJUST_TYPES order, filled the same way as ids.
     */
    private int[] adjustIds;

    private void initAdjustType() {
        adjustIds = new int[IndexModel.ADJUST_TYPES.length];
        for (int i = 0; i < IndexModel.ADJUST_TYPES.length; i++) {
            RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.indexitem, null);
            IndexModel indexModel = new IndexModel(IndexModel.ADJUST_TYPES[i], true);
            radioButton.setText(indexModel.name);
            radioButton.setTag(indexModel);
            mRgAdjustType.addView(radioButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.f));
            if (i == 1) {//默认boll
                this.adjustModel = indexModel;
            }
            adjustIds[i] = radioButton.getId();
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tag is the IndexModel attached in the init loops, so the checked button maps
        // straight back to its model.
        IndexModel model = (IndexModel) group.findViewById(checkedId).getTag();
        // The current models are updated only when a listener is set; without one, checks change
        // nothing here.
        if (mOnIndexSelected != null) {
            if (model.reset) {//切换均线
                this.adjustModel = model;
                mOnIndexSelected.onAdjustSelected(model);
            } else {//切换指标
                this.indexModel = model;
                mOnIndexSelected.onIndexSelected(model);
            }
        }
    }

    private IndexModel adjustModel;

    public void changeAdjust(String type) {
        // An unknown type falls back to the first overlay, e.g. "KDJ" gives indexOf -1, then max
        // 0, so MA is checked. Checking the id that is already checked raises no change event.
        mRgAdjustType.check(adjustIds[getAdjustId(type)]);
    }

    private int getAdjustId(String adjustType) {
        int index = Arrays.asList(IndexModel.ADJUST_TYPES).indexOf(adjustType);
        return Math.max(index, 0);
    }

    private IndexModel indexModel;

    public void changeIndex(String indexType) {
        // Unknown names also map to 0, selecting MACD, and selectIndex follows that choice.
        selectIndex = getIndexId(indexType);
        mRgIndexType.check(ids[selectIndex]);
    }

    private int getIndexId(String indexType) {
        int index = Arrays.asList(IndexModel.INDEX_TYPES).indexOf(indexType);
        return Math.max(index, 0);
    }

    //切换指标
    public void changeIndex() {
        // Advances and wraps around: with five types, 4 becomes 5 % 5 = 0, returning to MACD.
        selectIndex += 1;
        selectIndex = selectIndex % ids.length;
        mRgIndexType.check(ids[selectIndex]);
    }

    //设置监听
    public void setOnIndexSelected(OnIndexSelected onIndexSelected) {
        mOnIndexSelected = onIndexSelected;
    }

    public IndexModel getAdjustModel() {
        return adjustModel;
    }

    public IndexModel getIndexModel() {
        return indexModel;
    }
}
