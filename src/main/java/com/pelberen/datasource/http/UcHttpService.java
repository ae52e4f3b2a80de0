/*
 * Uploads an identity image as a multipart POST, in which each map key names one part and its
 * RequestBody supplies the content.
 */
package com.pelberen.datasource.http;

import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 用户中心
 */
public interface UcHttpService {
    @Multipart
    @POST("/fileuploader/upload-id-img")
    Flowable<Result<UploadResult>> uploadPhoto(@PartMap Map<String, RequestBody> params);
}
