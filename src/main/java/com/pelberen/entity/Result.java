/*
 * Wraps the outcome of an operation: an int flag where only 1 means success, a value, a message,
 * an error code and any cause. The static factories build instances, and fail turns a throwable
 * into a user-facing message.
 */
package com.pelberen.entity;

import android.app.Activity;

import com.google.gson.JsonSyntaxException;
import com.pelberen.app.base.HelpCenterActivity;
import com.pelberen.app.home.activity.MainActivity;
import com.pelberen.app.mine.dialog.ServerErrorDialog;
import com.pelberen.util.ActivityManager;
import com.pelberen.util.RDLog;

import java.net.SocketException;
import java.net.UnknownHostException;

public class Result<T> {

    /**
     * isSuccess reports true only for 1; 0 and every other number count as failure.
     */
    private int success;

    private String message;
    private int errCode;

    private T value;

    private Throwable throwable;

    public boolean isSuccess() {
        return success == 1;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    /**
     * errCode is not set here and stays 0, so toString prints code=0 for failures made by this
     * method.
     */
    public static <T> Result<T> fail(Throwable throwable) {
        Result result = new Result();
        result.success = 0;
        result.throwable = throwable;
        // Socket and unknown-host errors share one network-error message with the final else
        // branch.
        if (throwable instanceof SocketException || throwable instanceof UnknownHostException) {
            result.message = "网络错误，请稍后重试";
        } else if (throwable instanceof JsonSyntaxException) {
            // A JSON syntax error leaves the message empty.
            result.message = "";
            Exception e = (Exception) throwable;
            Activity anActivity = ActivityManager.getTopActivity();
            // The dialog shows only when the exception text contains this exact int/boolean
            // mismatch, a top activity exists, and that activity is neither MainActivity nor
            // HelpCenterActivity. Showing a dialog is a UI operation, so this path needs the main
            // thread.
            if (e.getMessage() != null && e.getMessage().contains("java.lang.IllegalStateException: Expected an int but was BOOLEAN")
                    && anActivity != null && !(anActivity instanceof MainActivity) && !(anActivity instanceof HelpCenterActivity)) {
                RDLog.heyJ("e=" + e.toString());
                new ServerErrorDialog(anActivity).show();
            }
        } else {
            result.message = "网络错误，请稍后重试";
        }
        return result;
    }

    /**
     * value stays null.
     */
    public static <T> Result<T> success() {
        Result result = new Result();
        result.success = 1;
        return result;
    }

    public static <T> Result<T> success(T value) {
        Result result = new Result();
        result.success = 1;
        result.value = value;
        return result;
    }

    @Override
    public String toString() {
        if (isSuccess()) {
            return"[success, value=" + value + "]";
        } else {
            return "[fail, code=" + errCode + ", msg=" + message + "]";
        }
    }
}
