/*
 * Presenter that fetches intraday line data for a code and type fixed at construction and passes
 * it to its view. getLine subscribes to ChartViewModel.getTline. On success it hands the first
 * HqFenShiXianInfo to updateHqInfo; on failure it calls networkError. onDestroy clears the view so
 * late callbacks return without touching it.
 */
package com.pelberen.chartcopy.presenter;

import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.contract.HqFenXianContract;

import java.util.List;

public class HqFenXianPresenter implements HqFenXianContract.Presenter {

    private HqFenXianContract.View view = null;
    private String code;
    private String type;
    private ChartViewModel chartViewModel;


    public HqFenXianPresenter(HqFenXianContract.View view, String code, String type) {

        this.view = view;
        this.code = code;
        this.type = type;
        chartViewModel = new ChartViewModel();
    }

    @Override
    public void getLine() {
        chartViewModel.getTline(code, type).subscribe(result -> {
            if (result.isSuccess()==true) {
                List<HqFenShiXianInfo> baseInfos = result.getValue();
                if (view == null) {
                    return;
                }
                // An empty list is passed on as updateHqInfo(null), so the view has to treat null
                // as no data.
                if (baseInfos.size() != 0) {
                    view.updateHqInfo(baseInfos.get(0));
                } else {
                    view.updateHqInfo(null);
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
    public void onDestroy() {
        view = null;
    }

    @Override
    public void start() {

    }
}
