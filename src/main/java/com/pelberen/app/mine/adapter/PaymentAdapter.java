/*
 * Lists payment methods with name, per-transaction limit and logo, and a choose icon for single
 * selection. The selected row is held as a layout position: tapping a row's choose icon reports
 * that row's Payment to the listener, stores its position and rebinds every row so only that row
 * shows the chosen icon.
 */
package com.pelberen.app.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelberen.app.R;
import com.pelberen.entity.HostInfo;
import com.pelberen.entity.Payment;
import com.pelberen.util.GlideUtil;

public class PaymentAdapter extends BaseQuickAdapter<Payment, BaseViewHolder> {
    /**
     * Layout position of the selected row; starting at 0 makes the first row selected before any
     * tap.
     */
    private int choosedPosition = 0;
    private OnChooseListener onChooseListener;
    public PaymentAdapter() {
        super(R.layout.item_payment,null);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Payment item) {
        ImageView ivPayment = helper.getView(R.id.iv_payment);
        ImageView ivChoose = helper.getView(R.id.iv_choose);
        helper.setText(R.id.tv_payment,item.getName());
        helper.setText(R.id.tv_limit, "单笔限额" + item.getInMaximum() + mContext.getString(R.string.dollar));
        GlideUtil.load(mContext,ivPayment, HostInfo.getHost("PAY_LOGO") + item.getPayLogo(), 0);
        // With this library's setGone the flag means visible, so iv_re is shown only on the top
        // row and is GONE on all others.
        helper.setGone(R.id.iv_re,helper.getLayoutPosition() == 0);

        if(choosedPosition == helper.getLayoutPosition()){//初始数据
            ivChoose.setImageResource(R.drawable.de_payment_choose);
        }else {
            ivChoose.setImageResource(R.drawable.de_payment_default);
        }
        ivChoose.setOnClickListener(view -> {
            if(onChooseListener != null) {
                onChooseListener.onChoose(item);
            }
            // The listener is called before the position is stored, and the full refresh is needed
            // to switch the old row's icon back to default.
            this.choosedPosition = helper.getLayoutPosition();
            notifyDataSetChanged();
        });
    }

    public interface OnChooseListener{
        void onChoose(Payment payment);
    }
}
