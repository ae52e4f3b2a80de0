// Stand-in for the Baidu OCR SDK's IDCardParams (cloud OCR, not served here): the ID card image, its
// side ("front" / "back"), direction detection and the image quality to compress to.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IDCardParams implements RequestParams {

    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality = 80;

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public int getImageQuality() {
        return imageQuality;
    }

    public void setImageQuality(int imageQuality) {
        this.imageQuality = imageQuality;
    }

    @Override
    public Map<String, String> getStringParams() {
        Map<String, String> params = new HashMap<>();
        params.put("id_card_side", idCardSide);
        params.put("detect_direction", String.valueOf(detectDirection));
        return params;
    }

    @Override
    public Map<String, File> getFileParams() {
        Map<String, File> params = new HashMap<>();
        params.put("image", imageFile);
        return params;
    }
}
