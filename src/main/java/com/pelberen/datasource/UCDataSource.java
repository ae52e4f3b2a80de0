/*
 * Contract for uploading a photo file, answered with an upload result.
 */
package com.pelberen.datasource;

import com.pelberen.entity.Result;
import com.pelberen.entity.UploadResult;

import io.reactivex.Flowable;

import java.io.File;

public interface UCDataSource {

    Flowable<Result<UploadResult>> uploadPhoto(File file);
}
