// Stand-in for the Baidu OCR SDK's request parameters (cloud OCR, not served here): the form fields
// and the image files a request sends.
package com.baidu.ocr.sdk.model;

import java.io.File;
import java.util.Map;

public interface RequestParams {

    Map<String, String> getStringParams();

    Map<String, File> getFileParams();
}
