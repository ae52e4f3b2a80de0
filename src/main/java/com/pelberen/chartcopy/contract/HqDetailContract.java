package com.pelberen.chartcopy.contract;

import com.pelberen.entity.QuotationInfo;

/**
 * Quote header of the chart screen: the presenter loads the quote of one code, the view shows it.
 */
public interface HqDetailContract {

    interface View {
        void upStopRefresh();

        void updateTitleDate(QuotationInfo info);

        void showToast(String message);

        void networkError();
    }

    interface Presenter {
        void onDestroy();

        void start();

        void getTitleDate(String code);

        void onResume();

        void onStop();
    }
}
