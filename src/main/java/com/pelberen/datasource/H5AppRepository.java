/*
 * Implements H5AppDataSource as a thin pass-through to H5AppHttpService. Each method forwards its
 * arguments unchanged and applies MySchedulerTransformer. Any stream error is converted into a
 * Result from Result.fail, so subscribers receive a failed Result instead of onError. No state is
 * held apart from the injected service.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.http.H5AppHttpService;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.BankCardResult;
import com.pelberen.entity.IdCardResult;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.http.Field;

@Singleton
public class H5AppRepository implements H5AppDataSource {
    private final H5AppHttpService mH5AppHttpService;

    @Inject
    public H5AppRepository(H5AppHttpService H5AppHttpService) {
        mH5AppHttpService = H5AppHttpService;
    }

    @Override
    public Flowable<Result> identify(String realName, String idCard, String idCardFrontImg, String idCardBehindImg, String email, String image) {
        return mH5AppHttpService.identify(realName, idCard, idCardFrontImg, idCardBehindImg, email, image)
                .compose(new MySchedulerTransformer<Result>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<IdCardResult>> getIdCardInfo(String idFrontImg) {
        // Only the image string is sent; this class does not read or check it.
        return mH5AppHttpService.getIdCardInfo(idFrontImg)
                .compose(new MySchedulerTransformer<Result<IdCardResult>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result<BankCardResult>> getBankCardInfo(String bankCardImg) {
        return mH5AppHttpService.getBankCardInfo(bankCardImg)
                .compose(new MySchedulerTransformer<Result<BankCardResult>>())
                .onErrorReturn(e -> {
                    return Result.fail(e);
                });
    }

    @Override
    public Flowable<Result> updateBankInfo(@Field("bankCardNumber") String bankCardNumber,
                                           @Field("bankName") String bankName,
                                           @Field("bankBranch") String bankBranch,
                                           @Field("bankAddress") String bankAddress,
                                           @Field("bankImg") String bankImg) {
        return mH5AppHttpService.updateBankInfo(bankCardNumber, bankName, bankBranch, bankAddress, bankImg)
                .compose(new MySchedulerTransformer<Result>())
                .onErrorReturn(e -> Result.fail(e));
    }
}
