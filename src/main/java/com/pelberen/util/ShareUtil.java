/*
 * Shares text through the system chooser for a plain-text ACTION_SEND intent. buildSendIntent
 * gives the same intent to canShare, which asks the package manager whether any activity accepts
 * it, and to shareArticle, which fills it and starts the chooser.
 */
package com.pelberen.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * 通过系统分享面板分享文章链接
 */
public class ShareUtil {

    /**
     * 不需要分享结果时的请求码
     */
    public static final int REQ_SHARE_NONE = -1;

    private static Intent buildSendIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        return intent;
    }

    /**
     * 本机是否有可接收文字分享的应用
     */
    public static boolean canShare() {
        return !AppUtil.getContext().getPackageManager().queryIntentActivities(buildSendIntent(), 0).isEmpty();
    }

    /**
     * 分享标题、描述和链接。requestCode 不是 REQ_SHARE_NONE 时，分享面板关闭后回到
     * activity 的 onActivityResult(requestCode, …)。
     */
    public static void shareArticle(Activity activity, String title, String desc, String url, int requestCode) {
        StringBuilder text = new StringBuilder();
        // An empty title or desc is skipped with its line break: title "T", no desc and url "U"
        // give the text "T\nU".
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append("\n");
        }
        if (!TextUtils.isEmpty(desc)) {
            text.append(desc).append("\n");
        }
        text.append(url);
        Intent intent = buildSendIntent();
        // The subject is set even when title is null or empty.
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(intent, "分享到");
        // With -1 plain startActivity is used, so no result comes back.
        if (requestCode == REQ_SHARE_NONE) {
            activity.startActivity(chooser);
        } else {
            activity.startActivityForResult(chooser, requestCode);
        }
    }
}
