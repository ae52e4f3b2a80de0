/*
 * Loads one page of cash-flow records for the trade account of the locally stored user. The user
 * lookup comes first, and flatMap chains it into the trade request.
 */
package com.pelberen.app.trade.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.entity.FinanceInfoNew;
import com.pelberen.entity.Result;
import com.pelberen.util.DateUtil;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class MoneyFlowViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    TradeRepository tradeRepository;

    /**
     * Injects both repositories when the object is built, so getCashFlow can be called right after
     * construction.
     */
    public MoneyFlowViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    /**
     * The page size is fixed at "20", which matches the offset steps in MoneyFlowActivity. The end
     * date is passed through DateUtil.addDay with 1 before it is sent.
     */
    public Flowable<Result<FinanceInfoNew>> getCashFlow(String startIndex, String dataStartTime, String dataEndTime, String occurType,String otherFacTranAccount) {
        return userRepository.getUserInfoLocal().flatMap(userInfo -> tradeRepository.getCashFlow(userInfo.getTranAccount(), startIndex, "20", dataStartTime, DateUtil.addDay(dataEndTime, 1), occurType,otherFacTranAccount));
    }

}
