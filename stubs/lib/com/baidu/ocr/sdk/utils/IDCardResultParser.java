// Stand-in for the Baidu OCR SDK's IDCardResultParser (cloud OCR, not served here): reads the name and
// ID number from an ID card answer {"words_result": {"姓名": {"words": …}, "公民身份号码": {"words": …}}};
// an answer with "error_code" becomes an OCRError.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardResult;

import org.json.JSONException;
import org.json.JSONObject;

public class IDCardResultParser implements Parser<IDCardResult> {

    private final String idCardSide;

    public IDCardResultParser(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    @Override
    public IDCardResult parse(String json) throws OCRError {
        try {
            JSONObject answer = new JSONObject(json);
            ResultParsers.checkError(answer);
            JSONObject words = answer.optJSONObject("words_result");
            if (words == null || !"front".equals(idCardSide)) {
                // the back side carries no name or number
                return new IDCardResult(null, null);
            }
            return new IDCardResult(ResultParsers.word(words, "姓名"), ResultParsers.word(words, "公民身份号码"));
        } catch (JSONException e) {
            throw new OCRError(ResultParsers.ERROR_JSON, "bad answer: " + e.getMessage());
        }
    }
}
