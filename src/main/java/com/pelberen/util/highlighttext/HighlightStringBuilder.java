package com.pelberen.util.highlighttext;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 给一段文字中的若干关键字加可点击样式，设置到 TextView 上
 */
public class HighlightStringBuilder {

    private TextView textView;
    private String content;
    private final List<String> highlightTexts = new ArrayList<>();
    private final List<MyClickableSpan> spans = new ArrayList<>();

    /**
     * The spans carry their own context, so none is kept here.
     */
    public HighlightStringBuilder(Context context) {
    }

    public HighlightStringBuilder setTextView(TextView textView) {
        this.textView = textView;
        return this;
    }

    public HighlightStringBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * 关键字及其点击样式，可多次调用
     */
    public HighlightStringBuilder setHighlightContent(String highlight, MyClickableSpan span) {
        highlightTexts.add(highlight);
        spans.add(span);
        return this;
    }

    /**
     * 生成文字并设置到 TextView。每个关键字只标记第一次出现处，不在文字中的关键字忽略。
     */
    public SpannableStringBuilder create() {
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        for (int i = 0; i < highlightTexts.size(); i++) {
            int start = content.indexOf(highlightTexts.get(i));
            if (start >= 0) {
                builder.setSpan(spans.get(i), start, start + highlightTexts.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(builder);
        // Spans receive clicks only with a link movement method. The transparent highlight
        // keeps the pressed span from flashing the default selection colour.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT);
        return builder;
    }
}
