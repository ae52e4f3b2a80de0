// Stand-in for the Baidu OCR SDK's BankCardResultParser (cloud OCR, not served here): reads
// {"result": {"bank_card_number": …, "bank_name": …}}; an answer with "error_code" becomes an
// OCRError.
package com.baidu.ocr.sdk.utils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.BankCardResult;

import org.json.JSONException;
import org.json.JSONObject;

public class BankCardResultParser implements Parser<BankCardResult> {

    @Override
    public BankCardResult parse(String json) throws OCRError {
        try {
            JSONObject answer = new JSONObject(json);
            ResultParsers.checkError(answer);
            JSONObject result = answer.getJSONObject("result");
            return new BankCardResult(result.optString("bank_card_number", null), result.optString("bank_name", null));
        } catch (JSONException e) {
            throw new OCRError(ResultParsers.ERROR_JSON, "bad answer: " + e.getMessage());
        }
    }
}
