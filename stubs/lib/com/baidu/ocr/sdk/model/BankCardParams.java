// Stand-in for the Baidu OCR SDK's BankCardParams (cloud OCR, not served here): the bank card image.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BankCardParams implements RequestParams {

    private File imageFile;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    @Override
    public Map<String, String> getStringParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, File> getFileParams() {
        Map<String, File> params = new HashMap<>();
        params.put("image", imageFile);
        return params;
    }
}
