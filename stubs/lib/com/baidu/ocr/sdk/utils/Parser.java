// Stand-in for the Baidu OCR SDK's Parser (cloud OCR, not served here): turns the service's JSON
// answer into a result, or throws the error the answer carries.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;

public interface Parser<T> {
    T parse(String json) throws OCRError;
}
