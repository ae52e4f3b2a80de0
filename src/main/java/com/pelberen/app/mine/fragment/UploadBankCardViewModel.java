/*
 * Gives the bank-card upload screen access to user and H5 repository calls, injected by a Dagger
 * component in the constructor. Most methods return the repository Flowable unchanged.
 * updateBankInfo also applies MySchedulerTransformer and turns errors into a failed Result, so its
 * subscribers receive errors as data.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UserRepository;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.entity.BankBranchResult;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class UploadBankCardViewModel {

    @Inject
    UserRepository userRepository;
    @Inject
    H5AppRepository h5AppRepository;

    public UploadBankCardViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UploadResult>> uploadBankCard(File file) {
        return userRepository.uploadBankCard(file);
    }

    /**
     * query and region pass through to the repository as given.
     */
    public Flowable<BankBranchResult> getBankBranchList(String query, String region) {
        return userRepository.getBankBranchList(query, region);
    }

    public Flowable<ResponseBody> downloadImg(String fileUrl) {
        return userRepository.downloadImg(fileUrl);
    }

    public Flowable<Result<Object>> updateBankCard(String accountNo, String bankBranch, String bankBranchAddress,
                                                   String bankImg) {
        return userRepository.updateBankCard(accountNo, bankBranch, bankBranchAddress, bankImg);
    }

    public Flowable<Result> updateBankInfo(String bankCardNumber, String bankName, String bankBranch, String bankAddress, String bankImg) {
        // Any error from the stream becomes Result.fail, so subscribers get a Result instead of an
        // error signal.
        return h5AppRepository.updateBankInfo(bankCardNumber, bankName, bankBranch, bankAddress, bankImg)
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn((e) -> Result.fail(e));
    }
}
