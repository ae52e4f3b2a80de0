package com.pelberen.app.mine.activity;

import com.pelberen.dagger.DaggerViewModelComponent;
import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.UCRepository;
import com.pelberen.entity.BankCardResult;
import com.pelberen.entity.IdCardResult;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

/**
 * Photo upload to the user centre and recognition of the uploaded card. Recognition takes the id
 * the upload returned, not the image.
 */
public class UCViewModel {

    @Inject
    UCRepository ucRepository;
    @Inject
    H5AppRepository h5AppRepository;

    public UCViewModel() {
        DaggerViewModelComponent.create().inject(this);
    }

    public Flowable<Result<UploadResult>> uploadPhoto(File file) {
        return ucRepository.uploadPhoto(file);
    }

    public Flowable<Result<IdCardResult>> getIdCardInfo(String idFrontImg) {
        return h5AppRepository.getIdCardInfo(idFrontImg);
    }

    public Flowable<Result<BankCardResult>> getBankCardInfo(String bankCardImg) {
        return h5AppRepository.getBankCardInfo(bankCardImg);
    }
}
