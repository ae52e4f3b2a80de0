/*
 * Binds TouhangNow.DataBean trades into item_touhang_now rows. Each row shows the bank logo,
 * currency, order type, term and type badges, open, target and stop prices, the rationale and the
 * history lines. Tapping a row toggles its ll_detail section. Expanded items are kept in showList,
 * which persists across binds and data changes until clearShow empties it. The market price views
 * get an arrow and colour from the change against the last close. The profit badge shows either a
 * pending label or the floating value.
 */
package com.pelberen.app.news.adapter;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.TouhangNow;
import com.pelberen.util.GlideUtil;
import com.pelberen.util.RedGreenColorUtils;

import java.util.ArrayList;
import java.util.List;

public class TouhangNowAdapter extends BaseQuickAdapter<TouhangNow.DataBean, BaseViewHolder> {

    // items whose detail section is expanded
    private final List<TouhangNow.DataBean> showList = new ArrayList<>();

    public TouhangNowAdapter() {
        super(R.layout.item_touhang_now, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TouhangNow.DataBean item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        ImageView iv_bank = helper.getView(R.id.iv_bank);
        TextView tv_buy_sale = helper.getView(R.id.tv_buy_sale);
        TextView tv_market_price = helper.getView(R.id.tv_market_price);
        TextView tv_market_price2 = helper.getView(R.id.tv_market_price2);
        TextView tv_profit = helper.getView(R.id.tv_profit);
        TextView tv_short_long = helper.getView(R.id.tv_short_long);
        TextView tv_mian = helper.getView(R.id.tv_mian);
        LinearLayout ll_detail = helper.getView(R.id.ll_detail);
        // The logo URL uses the bank name, and default_bank is the placeholder.
        String bankImg = "https://cdn2.jin10.com/dc/img/banks/" + item.getBank_name() + ".png";
        GlideUtil.load(mContext, iv_bank, bankImg, R.drawable.default_bank);
        // Visibility is set on every bind in both directions, so a recycled row never keeps
        // another item's expanded state.
        if (showList.contains(item)) {
            ll_detail.setVisibility(View.VISIBLE);
        } else {
            ll_detail.setVisibility(View.GONE);
        }
        // Tapping toggles the item's membership in showList and then redraws every row. The bind
        // code above turns that membership into detail visibility.
        ll_item.setOnClickListener(v -> {
            if (showList.contains(item)) {
                showList.remove(item);
            } else {
                showList.add(item);
            }
            notifyDataSetChanged();
        });
        helper.setText(R.id.tv_bank, item.getBank_name());
        helper.setText(R.id.tv_name, item.getCurrency());
        helper.setText(R.id.tv_buy_sale, item.getOrder_type());
        // An empty or null order type leaves the badge background unchanged. Otherwise "买" gives
        // red, and any other value gives green.
        if (!TextUtils.isEmpty(item.getOrder_type())) {
            if (item.getOrder_type().contains("买")) {
                tv_buy_sale.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
            } else {
                tv_buy_sale.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
            }
        }

        if (!TextUtils.isEmpty(item.getOrder_term())) {
            // The checks run in order: "短" short, then "中" middle, and any other non-empty term is
            // treated as long.
            if (item.getOrder_term().contains("短")) {
                tv_short_long.setBackgroundResource(R.drawable.bt_bg_shape_short);
            } else if (item.getOrder_term().contains("中")) {
                tv_short_long.setBackgroundResource(R.drawable.bt_bg_shape_middle);
            } else {
                tv_short_long.setBackgroundResource(R.drawable.bt_bg_shape_long);
            }
        }

        if (!TextUtils.isEmpty(item.getTypes())) {
            // Only the exact text "基本面" gets the jiben background, and any other non-empty type
            // gets jishu.
            if (item.getTypes().equals("基本面")) {
                tv_mian.setBackgroundResource(R.drawable.bt_bg_shape_jiben);
            } else {
                tv_mian.setBackgroundResource(R.drawable.bt_bg_shape_jishu);
            }
        }

        if (!TextUtils.isEmpty(item.getOrder_term())) {
            // Removes "期" from the term, so "中期" shows as "中". An empty term leaves the view's
            // text as it was.
            helper.setText(R.id.tv_short_long, item.getOrder_term().replace("期", ""));
        }

        helper.setText(R.id.tv_mian, item.getTypes());

        helper.setText(R.id.tv_market_price, item.getMarketPrice() + "");
        helper.setText(R.id.tv_open_price, item.getOrder_data());
        helper.setText(R.id.tv_target_price, item.getTarget_data());
        helper.setText(R.id.tv_stop_loss_price, item.getStop());

        // The second market price view gets the same value and, below, the same arrow and colour
        // as the first.
        helper.setText(R.id.tv_market_price2, item.getMarketPrice() + "");

        helper.setText(R.id.tv_trade_logic, item.getRationale());
        // Each entry ends with a newline, including the last. A null list clears the view's text.
        if (item.getHistoryList() != null) {
            StringBuilder h = new StringBuilder();
            for (int i = 0; i < item.getHistoryList().size(); i++) {
                h.append(item.getHistoryList().get(i)).append("\n");
            }
            helper.setText(R.id.tv_trade_history, h.toString());
        } else {
            helper.setText(R.id.tv_trade_history, "");
        }

        // For example, market 1.1050 against close 1.1000 gives +0.0050 and the up arrow. The
        // arrow drawable follows getIsRedGreen, while the text uses the RED/GREEN constants. A
        // zero change clears the arrow and restores the layout's text colour.
        if (tv_market_price.getTag(R.id.tv_market_price) == null) {
            // These assignments run only on the first bind of these views, so they capture the
            // layout's own text colours before any RED or GREEN is applied. Capturing them on a
            // later bind could store a direction colour instead.
            tv_market_price.setTag(R.id.tv_market_price, tv_market_price.getTextColors());
            tv_market_price2.setTag(R.id.tv_market_price2, tv_market_price2.getTextColors());
        }
        // The change is a float difference, and the neutral branch runs only when the two values
        // are exactly equal.
        float chaE = item.getMarketPrice() - item.getLastClose();
        if (chaE > 0) {
            if (RedGreenColorUtils.getIsRedGreen()) {
                tv_market_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
                tv_market_price2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_red, 0);
            } else {
                tv_market_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
                tv_market_price2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_up_green, 0);
            }
            tv_market_price.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
            tv_market_price2.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.RED));
        } else if (chaE < 0) {
            if (RedGreenColorUtils.getIsRedGreen()) {
                tv_market_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
                tv_market_price2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_green, 0);
            } else {
                tv_market_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
                tv_market_price2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.triangle_down_red, 0);
            }
            tv_market_price.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
            tv_market_price2.setTextColor(mContext.getResources().getColor(RedGreenColorUtils.GREEN));
        } else {
            tv_market_price.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_market_price2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_market_price.setTextColor((ColorStateList) tv_market_price.getTag(R.id.tv_market_price));
            tv_market_price2.setTextColor((ColorStateList) tv_market_price2.getTag(R.id.tv_market_price2));
        }


        // A status containing "挂单" marks a pending order. It shows "待成交" on gray instead of a
        // profit figure.
        if (!TextUtils.isEmpty(item.getOrder_status()) && item.getOrder_status().contains("挂单")) {
            tv_profit.setText("待成交");
            tv_profit.setBackgroundResource(R.drawable.shape_common_gray_ddd_solid_corner3);
        } else {
            // The floating value is shown as is. A negative value gets green, while zero and
            // positive values get red.
            tv_profit.setText(String.valueOf(item.getFloatX()));
            if (item.getFloatX() < 0) {
                tv_profit.setBackgroundResource(R.drawable.bt_bg_shape_corner_green);
            } else {
                tv_profit.setBackgroundResource(R.drawable.bt_bg_shape_corner_red);
            }
        }
    }

    /**
     * Collapses all rows on the next redraw. The method does not notify the adapter itself, so the
     * caller must refresh.
     */
    public void clearShow() {
        showList.clear();
    }
}
