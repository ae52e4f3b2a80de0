package com.pelberen.chartcopy.contract;

import com.pelberen.chartcopy.HqKLineInfo;

import java.util.List;

/**
 * K-line screen: the presenter loads the candles of one code and period, the view draws them.
 */
public interface HqKLinesContract {

    interface View {
        void updateLine(List<HqKLineInfo> lines);

        void networkError();

        void showToast(String message);
    }

    interface Presenter {
        void start();

        void onDestroy();

        void setKLinesTime(String kLinesTime);

        void getLine(boolean reRequest);
    }
}
