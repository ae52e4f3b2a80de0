/*
 * Error notice shown when the server cannot be used. initView builds the message into tv_web
 * through HighlightStringBuilder and attaches a MyClickableSpan to the phrase given to
 * setHighlightContent. The span's onClick opens a web address built from HostInfo and closes the
 * dialog, while tv_dismiss only closes it.
 */
package com.pelberen.app.mine.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.entity.HostInfo;
import com.pelberen.util.highlighttext.HighlightStringBuilder;
import com.pelberen.util.highlighttext.MyClickableSpan;

public class ServerErrorDialog extends BaseDialog {

    public ServerErrorDialog(Context context) {
        super(context, R.layout.dialog_server_error);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0);
    }

    TextView tv_web;

    TextView tv_dismiss;

    @Override
    public void initView() {
        tv_web = findViewById(R.id.tv_web);
        tv_dismiss = findViewById(R.id.tv_dismiss);
        HighlightStringBuilder builder = new HighlightStringBuilder(getContext());
        builder.setTextView(tv_web)
                .setContent("系统繁忙，请重试，若仍无法正常使用，建议您前往网页版进行相应操作")
                .setHighlightContent("网页版", new MyClickableSpan(getContext(), R.color.colorPrimary) {
                    @Override
                    public void onClick(View widget) {
                        // The address is the fixed prefix plus HostInfo.getSUFFIX(). The suffix is
                        // read at click time, so a change made after the dialog was built is
                        // picked up.
                        Uri uri = Uri.parse("https://m" + HostInfo.getSUFFIX());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // ACTION_VIEW with the URI lets the system choose which app shows the
                        // page.
                        ServerErrorDialog.this.getContext().startActivity(intent);
                        ServerErrorDialog.this.dismiss();
                    }
                })
                .create();
        tv_dismiss.setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    public void initData() {

    }
}
