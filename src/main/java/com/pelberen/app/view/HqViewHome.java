/*
 * Shows one home-list quote row: name, last price, absolute change and percent change against the
 * previous close. The constructor records each figure's layout text colours so setHQ can return to
 * them when the price is unchanged. Rising rows get an up triangle and RED text, and falling rows
 * a down triangle and GREEN text. RedGreenColorUtils.getIsRedGreen() chooses which triangle
 * drawable is used. Clicking a row whose quote has been set opens its detail screen and logs an
 * analytics event.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.HashMap;

/**
 * 首页列表
 *
 */

public class HqViewHome extends LinearLayout {

   private  TextView tv_name, tv_price, tv_increase, tv_percent;
    private QuotationInfo mQuotationInfo;
    /**
     * Captured once from the freshly inflated layout, before any setHQ call recolours the views,
     * so these hold the XML defaults.
     */
    private final ColorStateList mPriceColors, mIncreaseColors, mPercentColors;

    public HqViewHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq_home, this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_increase = (TextView) findViewById(R.id.tv_increase);
        tv_percent = (TextView) findViewById(R.id.tv_percent);
        mPriceColors = tv_price.getTextColors();
        mIncreaseColors = tv_increase.getTextColors();
        mPercentColors = tv_percent.getTextColors();

        setOnClickListener(v -> {
            if (mQuotationInfo != null) {
                QuotationDetailActivity.startActivity(context, mQuotationInfo.code);
                HashMap<String,String> map = new HashMap<>();
                map.put("code",mQuotationInfo.code);
                map.put("name",mQuotationInfo.name);
                MobclickAgentUtil.onEvent(getContext(), "10002",map);
            }
        });
    }

    public void setHQ(QuotationInfo quotationInfo) {
        if (quotationInfo == null ){
            return;
        }
        try {
            // Stored before parsing, so the click still works if the numbers below fail to parse.
            mQuotationInfo = quotationInfo;
            // A missing category or a non-integer decimalCount throws here, and the catch leaves
            // the row as it was.
            final CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(quotationInfo.code);
            int decimalCount = Integer.parseInt(mCategoryInfo.decimalCount);
            String increase;
            String percent;
            float lastclose = Float.parseFloat(quotationInfo.lastclose);
            float last = Float.parseFloat(quotationInfo.last);
            float xd = last - lastclose;
            // With lastclose 1.2000 and last 1.2060, xd is about 0.006 and bfb about 0.5, shown as
            // +0.50%.
            float bfb = (xd * 100) / lastclose;
            // Only a rise gets an explicit "+". A fall keeps the minus already present in
            // String.valueOf(xd), and zero gets no sign.
            if(xd>0){
                increase = "+"+DecimalUtils.format(decimalCount, String.valueOf(xd));
            }else{
                increase = DecimalUtils.format(decimalCount, String.valueOf(xd));
            }
            if (xd>0){
                percent = "+"+NumberUtils.format("0.00", bfb)+"%";
            }else{
                percent =NumberUtils.format("0.00", bfb)+"%";
            }
            tv_name.setText(quotationInfo.name);
            tv_price.setText(DecimalUtils.format(decimalCount, quotationInfo.last));
            tv_percent.setText(percent);
            tv_increase.setText(increase);

            // With no change, the icon is cleared and the default colours are restored.
            if (xd > 0) {
                // The triangle image for a rise depends on the colour-scheme setting, while the
                // text colour always comes from RedGreenColorUtils.RED.
                if(RedGreenColorUtils.getIsRedGreen()){
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_up_red,0);
                }else{
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_up_green,0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (xd < 0) {
                if(RedGreenColorUtils.getIsRedGreen()){
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_down_green,0);
                }else{
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.triangle_down_red,0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            } else {
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                tv_percent.setTextColor(mPercentColors);
                tv_increase.setTextColor(mIncreaseColors);
                tv_price.setTextColor(mPriceColors);
            }
        }catch (Exception e){}
    }
}
