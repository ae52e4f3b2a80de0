/*
 * Fetches quotation data, mostly by forwarding to QuotationHttpService with MySchedulerTransformer
 * and Result.fail on error. Both getQuotation overloads chain two requests. They load categories,
 * store them in QuotationManager, and pick a quote group from the account level of
 * TheApplication.user. They then request quotations for that group. Shared state lives in
 * QuotationManager and TheApplication, not in this repository.
 */
package com.pelberen.datasource;

import com.pelberen.app.TheApplication;
import com.pelberen.chartcopy.HqFenShiXianInfo;
import com.pelberen.chartcopy.HqKLineInfo;
import com.pelberen.chartcopy.NewFiveDayInfo;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.QuotationHttpService;
import com.pelberen.entity.CategoryInfos;
import com.pelberen.entity.QuotationInfo;
import com.pelberen.entity.Result;
import com.pelberen.entity.UserInfo;
import com.pelberen.manager.QuotationManager;
import com.pelberen.util.RDLog;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class QuotationRepository implements QuotationDataSource {
    private final QuotationHttpService quotationHttpService;

    @Inject
    public QuotationRepository(QuotationHttpService quotationHttpService) {
        this.quotationHttpService = quotationHttpService;
    }

    @Override
    public Flowable<Result<List<CategoryInfos>>> getCategory() {
        // The category request always passes the fixed key "hb".
        return quotationHttpService.getCategory("hb")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<QuotationInfo>>> getQuotation(String code) {
        // Although the interface calls this parameter categoryID, it is sent as the quotation code
        // to getQuotationGroup.
        return quotationHttpService.getCategory("hb")
                .flatMap(result -> {
                    // Each category emission overwrites the global category info before the group
                    // request runs.
                    QuotationManager.setCategoryInfo(result.getValue());
                    // With no logged-in user the group stays empty, and the request is still sent.
                    String group = "";
                    if (TheApplication.user != null) {
                        // Three exact account-level labels map to PM-STD, PM-MIN and PM-VIP. Any
                        // other label reaches default and sends an empty group; for example, a
                        // user whose level matches the second label gets PM-MIN.
                        switch (TheApplication.user.getAccountLevel()) {
                            case "标准账户":
                                group = "PM-STD";
                                break;
                            case "迷你账户":
                                group = "PM-MIN";
                                break;
                            case "高端账户":
                                group = "PM-VIP";
                                break;
                            default:
                                group = "";
                                break;
                        }
                    }
                    // flatMap replaces the category Result with the quotation Result, so only
                    // quotations reach subscribers. If the category call fails, onErrorReturn
                    // below emits a failure instead.
                    return quotationHttpService.getQuotationGroup(code, group);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }


    @Override
    public Flowable<Result<List<QuotationInfo>>> getQuotationGroup(String code, String group) {
        // The caller supplies the group directly, with no lookup of the user's account level.
        return quotationHttpService.getQuotationGroup(code, group)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<QuotationInfo>>> getQuotation() {
        return quotationHttpService.getCategory("hb")
                .flatMap(result -> {
                    // getAllSymbol below reads what this call stores, so this step must come
                    // first.
                    QuotationManager.setCategoryInfo(result.getValue());
                    UserInfo user = TheApplication.user;
                    String group = "";
                    if (user != null) {
                        // Same mapping as in getQuotation(String); unmatched labels keep the empty
                        // initial group.
                        switch (TheApplication.user.getAccountLevel()) {
                            case "标准账户":
                                group = "PM-STD";
                                break;
                            case "迷你账户":
                                group = "PM-MIN";
                                break;
                            case "高端账户":
                                group = "PM-VIP";
                                break;
                            default:
                                break;
                        }
                        RDLog.heyJ("group= " + group);
                    }
                    return quotationHttpService.getQuotationGroup(QuotationManager.getAllSymbol(), group)
                            .doOnNext(result1 -> {
                                // Failed results pass through untouched; only a successful list is
                                // trimmed and renamed.
                                if (result1.isSuccess()) {
                                    for (QuotationInfo item : result1.getValue()) {
                                        // Removes only the first USDHKD entry. Breaking right
                                        // after the removal stops iterating the list that was just
                                        // changed.
                                        if (item.code.equals("USDHKD")) {
                                            result1.getValue().remove(item);
                                            break;
                                        }
                                    }
                                    // Runs after the USDHKD removal, so renaming never sees that
                                    // entry.
                                    QuotationManager.renamePreciousMetals(result1.getValue());
                                }
                            });
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<HqKLineInfo>>> getKline(String code, String maxrecords, String level, String begin) {
        return quotationHttpService.getKline(code, maxrecords, level, begin)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(Result::fail);
    }

    @Override
    public Flowable<Result<List<HqFenShiXianInfo>>> getTline(String code, String period) {
        return quotationHttpService.getTline(code, period)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<NewFiveDayInfo.ValueBean>>> getTline2(String code, String period) {
        // Same request shape as getTline but a different service method and element type.
        return quotationHttpService.getTline2(code, period)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

}
