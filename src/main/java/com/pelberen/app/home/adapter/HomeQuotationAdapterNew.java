/*
 * Binds each QuotationInfo to an HqViewHomeNew cell that is three sevenths of the screen wide,
 * passes it the quote and the matching long/short entry from the application-wide duoKongBeanMap,
 * and stores the change from the last close on the row's view as its tag.
 */
package com.pelberen.app.home.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.app.view.HqViewHomeNew;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.ScreenUtil;

/**
 * 首页行情
 */
public class HomeQuotationAdapterNew extends BaseQuickAdapter<QuotationInfo, BaseViewHolder> {

    public HomeQuotationAdapterNew() {
        super(R.layout.item_quotation_home_new, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuotationInfo quotationInfo) {
        HqViewHomeNew hqViewHome = baseViewHolder.getView(R.id.hq);
        //先设置宽度再赋值
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) hqViewHome.getLayoutParams();
        // Integer arithmetic truncates: a 1080-pixel screen gives 3240 / 7 = 462 pixels, so two
        // cells together fill somewhat less than the full width.
        params.width = ScreenUtil.getScreenWidth(mContext) * 3 / 7;
        hqViewHome.requestLayout();

        hqViewHome.setHQ(quotationInfo);

        //多空判断
        if (TheApplication.duoKongBeanMap == null || TextUtils.isEmpty(quotationInfo.code)) {
            // With no shared map or no code, null is passed; a code that is absent from the map
            // also ends up passing null.
            hqViewHome.setDuokong(null);
        } else {
            hqViewHome.setDuokong(TheApplication.duoKongBeanMap.get(quotationInfo.code));
        }

        // The tag is a boxed Float of last minus lastclose, e.g. 1.25 and 1.20 give about 0.05; a
        // null or non-numeric price throws and ends the bind before the tag is set.
        float lastClose = Float.parseFloat(quotationInfo.lastclose);
        float change = Float.parseFloat(quotationInfo.last) - lastClose;
        //涨跌值存入item的tag
        baseViewHolder.itemView.setTag(change);
    }
}
