/*
 * Declares calls that submit identity details, read ID-card and bank-card data from an image
 * argument, and update bank information, each returning a Flowable.
 */
package com.pelberen.datasource;

import com.pelberen.entity.BankCardResult;
import com.pelberen.entity.IdCardResult;
import com.pelberen.entity.Result;

import io.reactivex.Flowable;

public interface H5AppDataSource {
    Flowable<Result> identify(String realName, String idCard, String idCardFrontImg, String idCardBehindImg, String email, String image);

    Flowable<Result<IdCardResult>> getIdCardInfo(String idFrontImg);

    Flowable<Result<BankCardResult>> getBankCardInfo(String bankCardImg);

    Flowable<Result> updateBankInfo(String bankCardNumber, String bankName, String bankBranch, String bankAddress, String bankImg);
}
