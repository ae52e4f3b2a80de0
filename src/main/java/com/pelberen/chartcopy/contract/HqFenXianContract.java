package com.pelberen.chartcopy.contract;

import com.pelberen.chartcopy.HqFenShiXianInfo;

/**
 * Time-share screen: the presenter loads the session's minute prices, the view draws them.
 */
public interface HqFenXianContract {

    interface View {
        void updateHqInfo(HqFenShiXianInfo info);

        void networkError();

        void showToast(String message);
    }

    interface Presenter {
        void getLine();

        void onDestroy();

        void start();
    }
}
