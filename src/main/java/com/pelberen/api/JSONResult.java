/*
 * Builds the JSON strings returned to web page calls. Each factory fills a new instance with
 * success 1 or 0 and an optional message or value, then serializes it with Gson, which by default
 * leaves null fields out. errCode is never set here, so it is always written as 0.
 */
package com.pelberen.api;

import com.google.gson.Gson;

public class JSONResult {
    private int success;
    private String message;
    private Object value;
    private int errCode;


    public static String success() {
        JSONResult result = new JSONResult();
        result.success = 1;
        return new Gson().toJson(result);
    }

    /**
     * A String argument selects this overload, so the text goes into message rather than value.
     */
    public static String success(String message) {
        JSONResult result = new JSONResult();
        result.success = 1;
        result.message = message;
        return new Gson().toJson(result);
    }

    public static String success(Object value) {
        JSONResult result = new JSONResult();
        result.success = 1;
        result.value = value;
        return new Gson().toJson(result);
    }

    public static String fail() {
        JSONResult result = new JSONResult();
        result.success = 0;
        return new Gson().toJson(result);
    }

    public static String fail(String message) {
        JSONResult result = new JSONResult();
        result.success = 0;
        result.message = message;
        return new Gson().toJson(result);
    }


}
