/*
 * Singleton that runs account tasks against injected repositories: device registration, loading
 * the getDuokong data into TheApplication, a login check on the stored user token, and routing to
 * deposit or withdraw screens based on the stored user's certification state and bank card. The
 * private constructor has the Dagger component fill the three repository fields, so instances come
 * only from getInstance. Network calls run on the io scheduler and write their results to
 * preferences or TheApplication instead of returning them.
 */
package com.pelberen.manager;

import android.content.Context;
import android.text.TextUtils;

import com.pelberen.app.TheApplication;
import com.pelberen.app.mine.activity.ChooseDepositWithdrawActivity;
import com.pelberen.app.mine.activity.DepositActivity;
import com.pelberen.app.mine.activity.WithdrawActivity;
import com.pelberen.app.mine.dialog.AskBankCardDialog;
import com.pelberen.app.mine.dialog.AskIdentifyDialog;
import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.util.PreferenceUtil;
import com.pelberen.util.RDLog;
import com.pelberen.util.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AccountManager {
    @Inject
    AccountRepository accountRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    HomeRepository homeRepository;
    private static AccountManager sInstance;

    private AccountManager(){
        DaggerViewModelComponent.create().inject(AccountManager.this);
    }

    public static AccountManager getInstance() {
        if (null == sInstance) {
            sInstance = new AccountManager();
        }
        return sInstance;
    }

    /**
     * 注册设备
     */
    public void registeDevice() {
        // Registers only when no device token is saved, so once one is stored the request is not
        // repeated. retry() resubscribes after any error, with no limit on attempts.
        if (TextUtils.isEmpty(PreferenceUtil.getDeviceToken())) {
            accountRepository.registeDevice()
                    .retry()
                    .subscribeOn(Schedulers.io())
                    .subscribe(response -> {
                        RDLog.heyJ("result.isSuccess()=" + response.isSuccess());
                        if (response.isSuccess()) {
                            // The token is saved with its characters reversed, e.g. a value abc is
                            // stored as cba.
                            String deviceToken = new StringBuffer(response.getValue()).reverse().toString();
                            RDLog.heyJ("deviceToken=" + deviceToken);
                            PreferenceUtil.setDeviceToken(deviceToken);
                        }
                    });
        }
    }

    /**
     * 获取多空数据
     */
    public void getDuokong() {
        homeRepository.getDuokong()
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // The map is replaced only when the response succeeds and its value and data
                    // are both non-null; otherwise the previous map stays in place.
                    if (response.isSuccess()&&null!=response.getValue()&&null!=response.getValue().getData()){
                        TheApplication.duoKongBeanMap = response.getValue().getData().getPairs();
                    }
                });
    }

    /**
     * Logged in means only that a non-empty user token is saved locally; the server is not asked.
     */
    public static  boolean isLogin(){
        if (TextUtils.isEmpty(PreferenceUtil.getUserToken())){
            return false;
        }else {
            return true;
        }
    }
    /**
     * type 0 opens the choice screen, 1 withdraw and 2 deposit; any other type does nothing, and a
     * null local user does nothing at all.
     */
    public void toChurujin(Context mContext,int type){
        RDLog.heyJ("type= " + type);
        //获取本地用户信息
        userRepository.getUserInfoLocal()
                .subscribe(user -> {
                    if (null != user) {
                        // Status 2 blocks both directions while under review; 0 and -1 ask for
                        // identity verification; every other status goes on to the type routing.
                        if (user.getCertStatus() == 2) {
                            ToastUtil.show("资料审核中，审核后才可进行出入金操作");
                        } else if (user.getCertStatus() == 0 || user.getCertStatus() == -1) {
                            AskIdentifyDialog identifyDialog = new AskIdentifyDialog(mContext);
                            identifyDialog.show();
                        } else {
                            if (type == 0) {
                                ChooseDepositWithdrawActivity.startActivity(mContext);
                            } else if (type == 1) {
                                // Withdraw also needs a bank card; an empty card number shows the
                                // bank card dialog instead of opening the screen.
                                if (TextUtils.isEmpty(user.getBankCard())) {
                                    AskBankCardDialog mAskBankCardDialog = new AskBankCardDialog(mContext);
                                    mAskBankCardDialog.show();
                                } else {
                                    WithdrawActivity.startActivity(mContext);
                                }
                            } else if (type == 2) {
                                DepositActivity.startActivity(mContext);
                            }
                        }
                    }
                });
    }
}
