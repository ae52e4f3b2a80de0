/*
 * Implements UserDataSource by pairing a remote HTTP service with a local DAO that holds the
 * user's profile row, looked up with findUserInfo and inserted only when none is found.
 * getUserInfo writes each successful server response into that row. The local-only methods read
 * it, change its certificate status, or delete it on logout. Image uploads compress the file
 * first, then send it as a multipart map. Most other methods forward their arguments to the
 * service unchanged. Nearly every chain ends by composing MySchedulerTransformer and mapping any
 * error to Result.fail, so subscribers get a failed Result value instead of an error signal.
 * downloadImg is the exception, and getBankBranchList builds its own failure object.
 */
package com.pelberen.datasource;

import com.pelberen.app.TheApplication;
import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.UserHttpService;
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
import com.pelberen.util.PreferenceUtil;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import top.zibin.luban.Luban;

@Singleton
public class UserRepository implements UserDataSource {

    private final UserHttpService mUserHttpService;
    private final UserDao mUserDao;

    @Inject
    public UserRepository(UserHttpService userHttpService,
                          UserDao userDao) {
        mUserHttpService = userHttpService;
        mUserDao = userDao;
    }

    @Override
    public Flowable<Result<UserInfo>> getUserInfo() {
        return mUserHttpService.getUserInfo()
                .doOnNext(result -> {
                    if (result.isSuccess()){
                        // Choosing insert or update by first looking for a row means a repeated
                        // fetch overwrites the stored profile instead of adding another one.
                        if (mUserDao.findUserInfo() == null){
                            mUserDao.insert(result.getValue());
                        }else {
                            mUserDao.update(result.getValue());
                        }
                    }
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<UserInfo> getUserInfoLocal() {
        return Flowable.create(new FlowableOnSubscribe<UserInfo>() {
            @Override
            public void subscribe(FlowableEmitter<UserInfo> e) throws Exception {
                // With no stored profile nothing is emitted and the stream just completes, so
                // subscribers see an empty stream, never a null item.
                if (mUserDao.findUserInfo() != null){
                    e.onNext(mUserDao.findUserInfo());
                }
                e.onComplete();
            }
        }, BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>());
    }

    @Override
    public Flowable<Result> updateUserInfo(UserInfo userInfo) {
        return Flowable.create(new FlowableOnSubscribe<Result>() {
            @Override
            public void subscribe(FlowableEmitter<Result> e) throws Exception {
                // Same insert-or-update choice as in getUserInfo, applied to the caller's object
                // rather than a server response.
                if (mUserDao.findUserInfo() == null){
                    mUserDao.insert(userInfo);
                }else {
                    mUserDao.update(userInfo);
                }
                // Success is emitted only after the write returns. If insert or update throws,
                // this line is skipped and onErrorReturn emits Result.fail instead.
                e.onNext(Result.success());
            }
        },BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> updateUserCertificateStatus(int status) {
        return Flowable.create(new FlowableOnSubscribe<Result>() {
            @Override
            public void subscribe(FlowableEmitter<Result> e) throws Exception {
                UserInfo user = mUserDao.findUserInfo();
                // When no profile is stored nothing is written, and success is still emitted
                // below.
                if (user != null){
                    user.setCertStatus(status);
                    mUserDao.update(user);
                }
                e.onNext(Result.success());
            }
        }, BackpressureStrategy.BUFFER)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> clear() {
        return Flowable.create(new FlowableOnSubscribe<Result>() {
            @Override
            public void subscribe(FlowableEmitter<Result> e) throws Exception {
                UserInfo userInfo = mUserDao.findUserInfo();
                if (userInfo != null) {
                    // The row is deleted only if one exists, so calling clear twice just skips the
                    // delete the second time.
                    mUserDao.delete(userInfo);
                }
                // Ends the Umeng analytics user session alongside the local logout.
                MobclickAgent.onProfileSignOff();
                e.onNext(Result.success());
            }
        }, BackpressureStrategy.BUFFER)
                .doOnNext(result -> {
                    // The tokens are reset only when a successful result flows through here. If
                    // the delete throws, the error bypasses this doOnNext and becomes Result.fail
                    // further down, so both tokens keep their old values.
                    if (result.isSuccess()){
                        PreferenceUtil.setUserToken("");
                        PreferenceUtil.setAuthToken("");
                    }
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> updateNickname(String nickname) {
        return mUserHttpService.updateNickname(nickname)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<UploadResult>> uploadIdCardFront(File file) {
        // Flowable.just emits the file on subscription. observeOn moves the following map, and
        // with it the blocking Luban compression, onto the io scheduler instead of the subscribing
        // thread.
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(f -> Luban.with(TheApplication.instance).load(f).get())
                .flatMap(f -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileb = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                    // With Retrofit's part-map convention the key becomes the part name inside
                    // quotes. The embedded quotes close that name and add a filename attribute
                    // taken from the compressed file.
                    params.put("file\"; filename=\"" + f.getName(), fileb);
                    // Text fields are built with a null media type, so each value is sent as bare
                    // text. Among the four document uploads only this type value and the service
                    // method differ.
                    params.put("type", RequestBody.create(null, "idcard_front"));
                    params.put("serviceName",RequestBody.create(null,"xhb"));
                    return mUserHttpService.uploadIdCardFront(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));

    }

    @Override
    public Flowable<Result<UploadResult>> uploadIdCardBehind(File file) {
        // Same compress-then-multipart pipeline as uploadIdCardFront, with type idcard_behind sent
        // to uploadIdCardBehind.
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(f -> Luban.with(TheApplication.instance).load(f).get())
                .flatMap(f -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileb = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                    params.put("file\"; filename=\"" + f.getName(), fileb);
                    params.put("type", RequestBody.create(null, "idcard_behind"));
                    params.put("serviceName",RequestBody.create(null,"xhb"));
                    return mUserHttpService.uploadIdCardBehind(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<UploadResult>> uploadIdCardWithMan(File file) {
        // Same pipeline again, with type idcard_hand sent to uploadIdCardWithMan.
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(f -> Luban.with(TheApplication.instance).load(f).get())
                .flatMap(f -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileb = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                    params.put("file\"; filename=\"" + f.getName(), fileb);
                    params.put("type", RequestBody.create(null, "idcard_hand"));
                    params.put("serviceName",RequestBody.create(null,"xhb"));
                    return mUserHttpService.uploadIdCardWithMan(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        // Same pipeline with type bankcard_front, sent to uploadBankCard.
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(f -> Luban.with(TheApplication.instance).load(f).get())
                .flatMap(f -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileb = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                    params.put("file\"; filename=\"" + f.getName(), fileb);
                    params.put("type", RequestBody.create(null, "bankcard_front"));
                    params.put("serviceName",RequestBody.create(null,"xhb"));
                    return mUserHttpService.uploadBankCard(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> uploadAvatar(File file) {
        // Same compression and file part as the document uploads, but no type field is added
        // before calling uploadAvatar.
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(f -> Luban.with(TheApplication.instance).load(f).get())
                .flatMap(f -> {
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileb = RequestBody.create(MediaType.parse("application/octet-stream"), f);
                    params.put("file\"; filename=\"" + f.getName(), fileb);
                    params.put("serviceName",RequestBody.create(null,"xhb"));
                    return mUserHttpService.uploadAvatar(params);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result> identify(String realName, String idNo, String idPic1Url, String idPic2Url, String email, String bankCard) {
        // From here on most methods are plain passthroughs: arguments go to the service in the
        // declared order, unchecked, and get only the scheduler transform and the error-to-Result
        // mapping.
        return mUserHttpService.identify(realName,idNo,idPic1Url,idPic2Url,email,bankCard)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<BankBranchResult> getBankBranchList(String keyword, String area) {
        // Only keyword and area come from the caller. The service also receives a fixed query
        // string ahead of area, the format value json, and a fixed key argument.
        return mUserHttpService.getBankBranchList(keyword,"银行",area,"json","YOUR_API_KEY")
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e->{
                    BankBranchResult result = new BankBranchResult();
                    result.setStatus(1);
                    return result;
                });
    }

    @Override
    public Flowable<ResponseBody> downloadImg(String img) {
        // There is no onErrorReturn here, so a failed download reaches the subscriber's onError
        // instead of producing a value.
        return mUserHttpService.downloadImg(img)
                .compose(new MySchedulerTransformer<>());
    }

    @Override
    public Flowable<Result<Object>> updateBankCard(String bankCard, String orgNo, String bankName, String bankPic) {
        return mUserHttpService.updateBankCard(bankCard,orgNo,bankName,bankPic)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<Integer>> addExtraAttend() {
        return mUserHttpService.addExtraAttend()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<MoneySetting>>> getPayMoneySetting() {
        return mUserHttpService.getPayMoneySetting()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<Payment>>> getPayments() {
        return mUserHttpService.getPayments()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> depositApply(String moneyConfigId,String payTypeCode, String clientIpAddr,String mobileFlag) {
        return mUserHttpService.depositApply(moneyConfigId,payTypeCode,clientIpAddr,mobileFlag)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<WithdrawConfig>> getWithdrawConfig() {
        return mUserHttpService.getWithdrawConfig()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> withdrawApply(String drawMoney, String drawPass, String secMark) {
        // The withdrawal amount and password are passed on as strings, exactly as given.
        return mUserHttpService.withdrawApply(drawMoney,drawPass,secMark)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> withdrawCancel(String orderId) {
        return mUserHttpService.withdrawCancel(orderId)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<EncryptService>> encrypt() {
        return mUserHttpService.encrypt()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> updateEmail(String email) {
        return mUserHttpService.updateEmail(email)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<List<Msg>>> findMessages(String isReaded) {
        return mUserHttpService.findMessages(isReaded)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<SysMsg>> findMessages2(int start, int rows, String isReaded) {
        // start and rows are forwarded without range checks, so paging values are interpreted only
        // by the server.
        return mUserHttpService.findMessages2(start,rows,isReaded)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<Msg>> findMessagesDetail(String id) {
        return mUserHttpService.findMessagesDetail(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<CsNumbers>> getCsNumbers() {
        return mUserHttpService.getCsNumbers()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<String>> msgHit(String id) {
        // The result carries just the server's String payload for the given id, and nothing is
        // updated locally.
        return mUserHttpService.msgHit(id)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }

    @Override
    public Flowable<Result<CustomerServiceLink>> getServiceUrl() {
        return mUserHttpService.getServiceUrl()
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }
}
