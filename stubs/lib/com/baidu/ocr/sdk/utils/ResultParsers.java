// Part of the Baidu OCR SDK stand-in (cloud OCR, not served here): what the result parsers share.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.Word;

import org.json.JSONObject;

final class ResultParsers {

    /** Error code for an answer that is not the expected JSON. */
    static final int ERROR_JSON = 283505;

    private ResultParsers() {
    }

    static void checkError(JSONObject answer) throws OCRError {
        if (answer.has("error_code")) {
            throw new OCRError(answer.optInt("error_code"), answer.optString("error_msg"));
        }
    }

    static Word word(JSONObject words, String key) {
        JSONObject field = words.optJSONObject(key);
        return field == null ? null : new Word(field.optString("words"));
    }
}
