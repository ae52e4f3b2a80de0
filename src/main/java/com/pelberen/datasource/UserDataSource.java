/*
 * Declares the user-account operations the app's screens call as RxJava Flowable streams: fetching
 * and locally caching the profile, uploading identity and bank-card images, submitting identity
 * and bank details, deposit and withdrawal requests, and message and support-contact lookups. Most
 * calls wrap their payload in Result, so a caller reads success or failure from the emitted value.
 * getUserInfoLocal, getBankBranchList and downloadImg return bare types instead.
 */
package com.pelberen.datasource;

import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.CsNumbers;
import com.pelberen.entity.CustomerServiceLink;
import com.pelberen.entity.EncryptService;
import com.pelberen.entity.MoneySetting;
import com.pelberen.entity.Msg;
import com.pelberen.entity.Payment;
import com.pelberen.entity.Result;
import com.pelberen.entity.SysMsg;
import com.pelberen.entity.UploadResult;
import com.pelberen.entity.UserInfo;
import com.pelberen.entity.WithdrawConfig;

import io.reactivex.Flowable;

import java.io.File;
import java.util.List;

import okhttp3.ResponseBody;

public interface UserDataSource {

    Flowable<Result<UserInfo>> getUserInfo();

    /**
     * Reads only the locally stored profile. In UserRepository the stream completes without
     * emitting when no profile is stored.
     */
    Flowable<UserInfo> getUserInfoLocal();

    Flowable<Result> updateUserInfo(UserInfo userInfo);

    Flowable<Result> updateUserCertificateStatus(int status);

    /**
     * UserRepository implements this without a network call: it removes the stored profile and
     * resets the saved tokens.
     */
    Flowable<Result> clear();

    Flowable<Result> updateNickname(String nickname);

    Flowable<Result> uploadAvatar(File file);

    Flowable<Result<UploadResult>> uploadIdCardFront(File file);

    Flowable<Result<UploadResult>> uploadIdCardBehind(File file);

    Flowable<Result<UploadResult>> uploadBankCard(File file);

    Flowable<Result<UploadResult>> uploadIdCardWithMan(File file);

    Flowable<Result> identify(String realName,
                              String idNo,
                              String idPic1Url,
                              String idPic2Url,
                              String email,
                              String bankCard);


    /**
     * Returns BankBranchResult directly rather than inside Result. UserRepository signals a
     * failure through that object's status field.
     */
    Flowable<BankBranchResult> getBankBranchList(String keyword,
                                                 String area);

    /**
     * Emits the raw OkHttp response body, so the subscriber has to read and close it itself.
     */
    Flowable<ResponseBody> downloadImg(String img);

    Flowable<Result<Object>> updateBankCard(String bankCard,
                                            String orgNo,
                                            String bankName,
                                            String bankPic);

    Flowable<Result<Integer>> addExtraAttend();

    Flowable<Result<List<MoneySetting>>> getPayMoneySetting();

    Flowable<Result<List<Payment>>> getPayments();

    Flowable<Result<String>> depositApply(String moneyConfigId,String payTypeCode, String clientIpAddr,String mobileFlag);

    Flowable<Result<WithdrawConfig>> getWithdrawConfig();

    Flowable<Result<String>> withdrawApply(String drawMoney,String drawPass, String secMark);

    Flowable<Result<String>> withdrawCancel(String orderId);

    Flowable<Result<EncryptService>> encrypt();

    Flowable<Result<String>> updateEmail(String email);

    Flowable<Result<List<Msg>>> findMessages(String isReaded);

    /**
     * Paged form of findMessages. start and rows are passed through to the server unchanged.
     */
    Flowable<Result<SysMsg>> findMessages2(int start,int rows, String isReaded);

    Flowable<Result<Msg>> findMessagesDetail(String id);

    Flowable<Result<CsNumbers>> getCsNumbers();

    Flowable<Result<String>> msgHit(String id);

    Flowable<Result<CustomerServiceLink>> getServiceUrl();

}
