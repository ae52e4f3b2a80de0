/*
 * Home quote row that adds a two-part bar to the usual figures. setHQ fills name, last price,
 * change and percent change, and setDuokong splits ll_duokong between view_duo and view_kong by a
 * percentage. Rising and falling quotes get coloured text and triangles as in the other rows. An
 * unchanged quote copies tv_name's colours instead of stored defaults. If parsing fails, the row
 * keeps the name and clears the figures and arrow. A click after setHQ opens the detail screen for
 * the stored code and logs an analytics event.
 */
package com.pelberen.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.quotation.activity.QuotationDetailActivity;
import com.pelberen.entity.CategoryInfo;
import com.pelberen.entity.Duokong;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.DecimalUtils;
import com.pelberen.util.FloatUtils;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.NumberUtils;
import com.pelberen.util.RedGreenColorUtils;

import java.util.HashMap;

public class HqViewHomeNew extends LinearLayout {
    private final TextView tv_name, tv_price, tv_increase, tv_percent, tv_duo, tv_kong;
    private final LinearLayout ll_duokong;
    private final View view_duo, view_kong;
    private QuotationInfo mQuotationInfo;

    public HqViewHomeNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_hq_home_new, this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_increase = (TextView) findViewById(R.id.tv_increase);
        tv_percent = (TextView) findViewById(R.id.tv_percent);

        ll_duokong = (LinearLayout) findViewById(R.id.ll_duokong);
        view_duo = (View) findViewById(R.id.view_duo);
        view_kong = (View) findViewById(R.id.view_kong);
        tv_duo = (TextView) findViewById(R.id.tv_duo);
        tv_kong = (TextView) findViewById(R.id.tv_kong);


        setOnClickListener(v -> {
            if (mQuotationInfo != null) {
                QuotationDetailActivity.startActivity(context, mQuotationInfo.code);
                HashMap<String, String> map = new HashMap<>();
                map.put("code", mQuotationInfo.code);
                map.put("name", mQuotationInfo.name);
                MobclickAgentUtil.onEvent(getContext(), "10002", map);
            }
        });
    }

    public void setHQ(QuotationInfo quotationInfo) {
        if (quotationInfo == null) {
            return;
        }
        try {
            // Saved first, so even a quote that fails to parse can still be opened by clicking.
            mQuotationInfo = quotationInfo;
            final CategoryInfo mCategoryInfo = QuotationManager.getCategoryByCode(quotationInfo.code);
            int decimalCount = Integer.parseInt(mCategoryInfo.decimalCount);
            String increase;
            String percent;
            float lastclose = Float.parseFloat(quotationInfo.lastclose);
            float last = Float.parseFloat(quotationInfo.last);
            // Example: lastclose 100 and last 98.5 give xd -1.5 and bfb -1.5, which shows as
            // "-1.50%" with no plus sign.
            float xd = last - lastclose;
            float bfb = (xd * 100) / lastclose;
            if (xd > 0) {
                increase = "+" + DecimalUtils.format(decimalCount, String.valueOf(xd));
            } else {
                increase = DecimalUtils.format(decimalCount, String.valueOf(xd));
            }
            if (xd > 0) {
                percent = "+" + NumberUtils.format("0.00", bfb) + "%";
            } else {
                percent = NumberUtils.format("0.00", bfb) + "%";
            }
            tv_name.setText(quotationInfo.name);
            tv_price.setText(DecimalUtils.format(decimalCount, quotationInfo.last));
            tv_percent.setText(percent);
            tv_increase.setText(increase);

            // When xd is zero, the arrow is removed and the figures take the name's colours.
            if (xd > 0) {
                // The colour-scheme flag only picks which triangle drawable is shown. The text
                // always uses RedGreenColorUtils.RED for a rise.
                if (RedGreenColorUtils.getIsRedGreen()) {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                } else {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.RED));
            } else if (xd < 0) {
                if (RedGreenColorUtils.getIsRedGreen()) {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                } else {
                    tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                }
                tv_percent.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_increase.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
                tv_price.setTextColor(getContext().getResources().getColor(RedGreenColorUtils.GREEN));
            } else {
                tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_percent.setTextColor(tv_name.getTextColors());
                tv_increase.setTextColor(tv_name.getTextColors());
                tv_price.setTextColor(tv_name.getTextColors());
            }
        } catch (Exception e) {
            tv_name.setText(quotationInfo.name);
            tv_price.setText("");
            tv_increase.setText("");
            tv_percent.setText("");
            tv_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    /**
     * 多空
     *
     * @param duoKongBean
     */
    public void setDuokong(Duokong.DuoKongBean duoKongBean) {
        // A null bean leaves both labels and bar widths unchanged.
        if (duoKongBean != null) {
            double duo = duoKongBean.getAverage();
            // kong is the complement of duo, so the two widths together span the container. For
            // example, duo 62.5 gives kong 37.5.
            double kong = 100 - duo;
            tv_duo.setText(String.format("%s%%", FloatUtils.formatWithComma(duo)));
            tv_kong.setText(String.format("%s%%", FloatUtils.formatWithComma(kong)));
            // Deferred 300 ms so that ll_duokong has been measured. If it still measures 0, both
            // widths become 0.
            tv_duo.postDelayed(() -> {
                LinearLayout.LayoutParams duoLp = (LayoutParams) view_duo.getLayoutParams();
                // With duo 62.5 and a 400 px container, view_duo gets 250 px and view_kong 150 px.
                // The int casts truncate, so the pair can fall a pixel short of the container.
                duoLp.width = (int) (duo / 100d * ll_duokong.getMeasuredWidth());
                view_duo.requestLayout();
                LinearLayout.LayoutParams konghLp = (LayoutParams) view_kong.getLayoutParams();
                konghLp.width = (int) (kong / 100d * ll_duokong.getMeasuredWidth());
                view_kong.requestLayout();
            }, 300);
        }

    }
}
