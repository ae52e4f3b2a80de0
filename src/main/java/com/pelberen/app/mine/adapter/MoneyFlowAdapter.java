/*
 * Renders fund-flow records (deposits, withdrawals and every other transaction type) as rows
 * showing type, amount, platform, date, order id and a status. The status text comes from the
 * record's state; for submitted deposits it also depends on how long ago the deposit was created,
 * measured against the application's server time. Submitted non-deposit rows show a cancel button.
 * Tapping that button hands the row's record to the callback registered with setOnCancelLisntener.
 */
package com.pelberen.app.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.app.TheApplication;
import com.pelberen.entity.QueryFund;
import com.pelberen.util.DateUtil;
import com.pelberen.util.FloatUtils;

public class MoneyFlowAdapter extends BaseQuickAdapter<QueryFund, BaseViewHolder> {
    /**
     * Cancel callback, read at click time rather than at bind time, so it may be set after rows
     * are bound; while it is null, taps on cancel do nothing.
     */
    public MoneyFlowAdapter.onCancelLisntener onCancelLisntener;
    public void setOnCancelLisntener(MoneyFlowAdapter.onCancelLisntener onCancelLisntener) {
        this.onCancelLisntener = onCancelLisntener;
    }

    public MoneyFlowAdapter() {
        super(R.layout.item_money_flow,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QueryFund item) {
        TextView tv_date = helper.getView(R.id.tv_date);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_dollar = helper.getView(R.id.tv_dollar);
        TextView tv_platform = helper.getView(R.id.tv_platform);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tv_order_number = helper.getView(R.id.tv_order_number);
        TextView tv_cancel = helper.getView(R.id.tv_cancel);
        String dollar;
        if(item.getTransactionType().equals("Deposit")){//充值
            tv_status.setVisibility(View.VISIBLE);
            tv_type.setText(mContext.getString(R.string.deposit));
            dollar = FloatUtils.format(item.getDepositAmount());
            tv_platform.setText(item.getPayPlatformName());
        }else if(item.getTransactionType().equals("Withdraw")){//提现
            tv_status.setVisibility(View.VISIBLE);
            tv_type.setText(mContext.getString(R.string.withdraw));
            dollar = FloatUtils.format(item.getWithdrawAmount());
            tv_platform.setText(item.getPayPlatformName());
        }else{//其他流水
            tv_status.setVisibility(View.GONE);
            // Any type other than Deposit or Withdraw gets the reward label, as the screen's type
            // filter names it. Its amount comes from getPaymentAmount() and its platform text
            // from getKindName(), and its status is hidden.
            tv_type.setText(mContext.getString(R.string.money_flow_reward));
            dollar = FloatUtils.format(item.getPaymentAmount());
            tv_platform.setText(item.getKindName());
        }
        // Cancel is hidden on every bind because row views are reused; only the submitted
        // non-deposit branch below turns it back on.
        tv_cancel.setVisibility(View.GONE);
        // The amount is formatted twice: FloatUtils.format first turns the chosen number into a
        // string, and formatWithComma then adds grouping to that string.
        tv_dollar.setText(FloatUtils.formatWithComma(dollar));
        tv_date.setText(item.getCreateTime());
        tv_order_number.setText(mContext.getString(R.string.flow_order) + "：" + item.getId());
        // Only the exact strings "Submited" and "Finished" get their own status text; any other
        // state shows the failed text.
        if(item.getState().equals("Submited")){//订单状态
            if(item.getTransactionType().equals("Deposit")){
                // The limit is 2*60*60 = 7200, which is two hours only if both values count
                // seconds. Example: created at stamp 1000 and server time 8300 gives a difference
                // of 7300, so the row shows closed; at 8100 the difference is 7100, so it shows
                // applied.
                if(TheApplication.serverTime - DateUtil.dateToStamp2(item.getCreateTime()) > 2 * 60 * 60){//充值超过2小时未处理，订单关闭
                    tv_status.setText(mContext.getString(R.string.trade_close));
                }else{
                    tv_status.setText(mContext.getString(R.string.trade_apply));
                }
            }else{
                // Submitted rows of any non-deposit type, including reward rows whose status view
                // is hidden, get the cancel button and stay "applied" regardless of age.
                tv_cancel.setVisibility(View.VISIBLE);
                tv_status.setText(mContext.getString(R.string.trade_apply));
            }
        }else if(item.getState().equals("Finished")){
            tv_status.setText(mContext.getString(R.string.flow_success));
        }else{
            tv_status.setText(mContext.getString(R.string.trade_fail));
        }

        // The listener is re-set on every bind so the lambda captures the record currently shown
        // in this reused row.
        tv_cancel.setOnClickListener(view -> {
            if (onCancelLisntener != null) onCancelLisntener.onCancel(item);
        });
    }

    /**
     * Callback receiving the record whose cancel button was tapped.
     */
    public interface onCancelLisntener{
        void onCancel(QueryFund queryFund);
    }

}
