/*
 * Presenter for one quote header: it loads data for a code and repeats the lookup once, two
 * seconds after each onResume. getTitleDate stores the code and subscribes to the view model's
 * lookup. On success the first QuotationInfo goes to the view, or a toast appears when the list is
 * null or empty; on failure networkError is called. Every callback returns early once onDestroy
 * has cleared the view. onResume posts a delayed UPDATE_CODE message, whose handler calls
 * getTitleDate again with the stored code, and onStop and onDestroy remove that pending message.
 */
package com.pelberen.chartcopy.presenter;

import android.os.Handler;
import android.os.Message;

import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.chartcopy.contract.HqDetailContract;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.util.StringUtils;

import java.util.List;

public class HqDetailPresenter implements HqDetailContract.Presenter {

    @Override
    public void onDestroy() {
        // Drops a queued refresh so the handler cannot start a new request after teardown.
        mHandler.removeMessages(UPDATE_CODE);
        view = null;
        isUIThread = false;
        System.out.println("HqCustomPresenter>>onDestroy");
    }

    @Override
    public void start() {

    }


    private HqDetailContract.View view;
    private  String query_code = "";
    private QuotationDataTabViewModel model;

    public HqDetailPresenter(HqDetailContract.View view) {
        this.view = view;
        model = new QuotationDataTabViewModel();

    }


    @Override
    public void getTitleDate(String code) {
        // Stored so the delayed handler message can repeat the same lookup; until this runs once,
        // the refresh after onResume does nothing.
        this.query_code=code;

        model.getQuotationByCode(code).subscribe(result -> {
            if (result.isSuccess()==true) {
                List<QuotationInfo> baseInfos = result.getValue();

                // The view is checked inside the callback because the result can arrive after
                // onDestroy has set view to null.
                if (view == null) {
                    return;
                }
                if (baseInfos != null && baseInfos.size() > 0) {
                    view.updateTitleDate(baseInfos.get(0));
                } else {
                    view.showToast("没有数据");
                }
            } else {
                if (view == null) {
                    return;
                }
                view.networkError();
            }
        });
    }

    @Override
    public void onResume() {
        // Removing first keeps at most one refresh queued when onResume is called repeatedly.
        mHandler.removeMessages(UPDATE_CODE);
        isUIThread = true;
        mHandler.sendEmptyMessageDelayed(UPDATE_CODE, UPDATE_TIME);
        System.out.println("HqCustomPresenter>>onResume");
    }

    @Override
    public void onStop() {
        mHandler.removeMessages(UPDATE_CODE);
        isUIThread = false;
        System.out.println("HqCustomPresenter>>onStop");
    }

    private static final int UPDATE_CODE = 1000;
    /**
     * Delay in milliseconds between onResume and the refresh.
     */
    private static final int UPDATE_TIME = 2000;

    /**
     * Built without a Looper argument, so messages are handled on the looper of the thread that
     * creates the presenter. handleMessage does not post again, so each onResume yields one
     * refresh.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            System.out.println("HqCustomPresenter>>getTitleDate");
            // Skips the refresh while no code has been stored yet.
            if (StringUtils.isEmpty(query_code)==false){
                getTitleDate(query_code);
            }
        }
    };

    private boolean isUIThread = false;

}
