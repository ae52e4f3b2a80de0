/*
 * Base for clickable text spans that always underline the link and, when given a color resource
 * id, paint it in that color; subclasses supply the click action.
 */
package com.pelberen.util.highlighttext;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

public abstract class MyClickableSpan extends ClickableSpan {

    private int color;// 指定样式
    private Context context;

    public MyClickableSpan(Context context) {
        this.context = context;
    }

    public MyClickableSpan(Context context, int colorId) {
        color = colorId;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(true);// 显示超链接的下划线
        // Zero, the field default left by the one-argument constructor, keeps the paint's existing
        // color.
        if (color != 0) {
            ds.setColor(ContextCompat.getColor(context, color));// 如果没指定，就用默认样式，指定了就用指定的样式
        }
    }

    @Override
    public abstract void onClick(View widget);

}
