/*
 * Uploads a photo. The file is compressed on an I/O thread, packed into a multipart map and sent
 * through UcHttpService. Failures from any step, compression included, come back as Result.fail.
 */
package com.pelberen.datasource;

import com.pelberen.app.TheApplication;
import com.pelberen.datasource.http.MySchedulerTransformer;
import com.pelberen.datasource.http.UcHttpService;
import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

@Singleton
public class UCRepository implements UCDataSource {
    private final UcHttpService mUcHttpService;

    @Inject
    public UCRepository(UcHttpService ucHttpService) {
        mUcHttpService = ucHttpService;
    }

    @Override
    public Flowable<Result<UploadResult>> uploadPhoto(File file) {
        // compress the image with Luban before uploading it as a multipart body
        return Flowable.just(file)
                .observeOn(Schedulers.io())
                .map(file1 -> Luban.with(TheApplication.instance).load(file1).get())
                .flatMap(file1 -> {
                    HashMap<String, RequestBody> map = new HashMap<>();
                    // The compressed file, not the original, becomes the binary body.
                    RequestBody photo = RequestBody.create(MediaType.parse("application/octet-stream"), file1);
                    // The key closes the part name and appends a filename attribute, so a header
                    // written as name="<key>" reads name="file"; filename="<name>".
                    map.put("file\"; filename=\"" + file1.getName(), photo);
                    // The type and serviceName parts are fixed text with no media type.
                    map.put("type", RequestBody.create(null, "idcard_front"));
                    map.put("serviceName", RequestBody.create(null, "xhb"));
                    return mUcHttpService.uploadPhoto(map);
                })
                .compose(new MySchedulerTransformer<>())
                .onErrorReturn(e -> Result.fail(e));
    }
}
