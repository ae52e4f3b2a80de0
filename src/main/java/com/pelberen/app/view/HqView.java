/*
 * Fills a quote row from a QuotationInfo: name, code, buy and sell prices, high, low and a spread
 * figure. Prices use the instrument's decimal count, which QuotationManager looks up by code.
 * setHQ stores the quote, so a later click opens the detail screen for its code and sends an
 * analytics event carrying code and name. Buy and sell turn red or green by the sign of last minus
 * last close. setNubStyle is a static helper that enlarges the tail of a formatted number.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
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

public class HqView extends LinearLayout {

   private  TextView tv_name, tv_code, tv_spread, tv_price_down, tv_price_up, tv_price_low, tv_price_high;
    private QuotationInfo mQuotationInfo;

    public HqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq, this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_spread = (TextView) findViewById(R.id.tv_spread);
        tv_price_down = (TextView) findViewById(R.id.tv_price_down);
        tv_price_up = (TextView) findViewById(R.id.tv_price_up);
        tv_price_low = (TextView) findViewById(R.id.tv_price_low);
        tv_price_high = (TextView) findViewById(R.id.tv_price_high);

        setOnClickListener(v -> {
            // Before the first setHQ call, clicks do nothing.
            if (mQuotationInfo != null) {
                QuotationDetailActivity.startActivity(context, mQuotationInfo.code);
                HashMap<String,String> map = new HashMap<>();
                map.put("code",mQuotationInfo.code);
                map.put("name",mQuotationInfo.name);
                MobclickAgentUtil.onEvent(getContext(), "10002",map);
            }
        });
    }

    public void setHQ(QuotationInfo quotationInfo){
        if (quotationInfo == null){
            return;
        }
        try {
            // The quote is stored before any parsing, so the row stays clickable even when its
            // numbers fail to parse.
            mQuotationInfo = quotationInfo;
            // If the lookup yields no usable category, or decimalCount is not an integer, an
            // exception here ends the update before any text is set.
            final CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(quotationInfo.code);
            int decimalCount = Integer.parseInt(mCategoryInfo.decimalCount);
            float lastclose = Float.parseFloat(quotationInfo.lastclose);
            float last = Float.parseFloat(quotationInfo.last);
            // xd is the change from the previous close. Only its sign is used below, to pick the
            // colour.
            float xd = last - lastclose;
            DecimalUtils.format(decimalCount, String.valueOf(xd));
            float bfb = (xd * 100) / lastclose;
            NumberUtils.format("0.00", bfb);
            String buy=quotationInfo.buy;
            String sell=quotationInfo.sell;
            String spread=quotationInfo.spread;
            int n = Integer.parseInt(mCategoryInfo.decimalCount);
            // The multiplier is 10 to the power of decimalCount minus one. With decimalCount 5 and
            // spread 0.00012 it is 10000, giving about 1.2 before formatting with a count of 1.
            double b = Math.pow(10, n-1);
            String  s=""+b * Double.parseDouble(spread);
            String   str = DecimalUtils.format(1, s);
            String strSpread= getContext().getString(R.string.spread)+str;
            tv_spread.setText(strSpread);
            tv_name.setText(quotationInfo.name);
            tv_code.setText(quotationInfo.code);
            tv_price_down.setText(DecimalUtils.format(decimalCount, buy));
            tv_price_up.setText(DecimalUtils.format(decimalCount, sell));
            tv_price_high.setText(getContext().getString(R.string.quo_detail_high)+DecimalUtils.format(decimalCount, quotationInfo.high));
            tv_price_low.setText(getContext().getString(R.string.quo_detail_low)+DecimalUtils.format(decimalCount, quotationInfo.low));

            // When xd is exactly zero neither branch runs, so buy and sell keep whatever colour
            // the previous quote left.
            if (xd > 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (xd < 0) {
                tv_price_down.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price_up.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            }
        }catch (Exception e){}
    }



    public static SpannableString setNubStyle(String num, int n){
        String str = DecimalUtils.format(n, num);
        SpannableString spannableString = new SpannableString(str);
        //RelativeSizeSpan (float proportion)
        // 相对大小（文本字体）默认倍数 如proportion=“2”是指默认大小的两倍
        //获取的spannableString的长度 进行操作编辑。
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.2f);
        // The span covers the last n+1 characters, that is, the decimal point and n digits. For
        // "1.23" with n 2 it covers ".23". str must have at least n+1 characters, or setSpan gets
        // a negative start and throws.
        spannableString.setSpan(relativeSizeSpan, str.length() - n -1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
