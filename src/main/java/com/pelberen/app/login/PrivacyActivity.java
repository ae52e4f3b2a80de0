/*
 * Shows the first-launch agreement screen: a tip sentence with clickable term titles, a
 * PrivacyFragment below it showing the privacy page, and two buttons that finish with RESULT_OK or
 * RESULT_CANCELED. initView builds the tip with appendTerm, which appends each title and attaches
 * a span that runs the given action. When ARouteApi supplies a PrivacyDelegate, the delegate
 * decides the term titles, what a tap on them does and which page the fragment shows; otherwise
 * the two bundled asset pages are used.
 */
package com.pelberen.app.login;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.pelberen.app.R;
import com.pelberen.app.base.BaseActivity;
import com.pelberen.app.base.H5PrivacyActivity;
import com.pelberen.app.databinding.ActivityPrivacyBinding;
import com.pelberen.arouter.ARouteApi;
import com.pelberen.arouter.PrivacyDelegate;

import java.util.List;

/**
 * 首次启动的用户协议与隐私政策确认页（SplashActivity 以 startActivityForResult 打开）。
 * 同意返回 RESULT_OK；不同意或返回键返回 RESULT_CANCELED。The terms in the tip open in
 * H5PrivacyActivity, or go to the PrivacyDelegate when a module provides one.
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Asset pages used when no PrivacyDelegate is present; OpenPanActivity also uses the agreement
     * path.
     */
    public static final String USER_AGREEMENT_PATH = "file:///android_asset/user_agreement.html";
    public static final String PRIVACY_PATH = "file:///android_asset/privacy_policy.html";

    private ActivityPrivacyBinding binding;

    @Override
    public void dataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        binding.setContext(this);
    }

    @Override
    public void before(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        PrivacyDelegate delegate = ARouteApi.getPrivacyDelegate();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎使用").append(getString(R.string.app_full_name))
                .append("！在使用我们的服务前，请您仔细阅读并充分理解");
        if (delegate != null) {
            List<Integer> terms = delegate.provideTerms();
            // Null entries are skipped but keep their index, so onItemClick receives the position
            // in the delegate's own list. For example, terms [a, null, b] give clicks with index 0
            // and index 2.
            for (int i = 0; i < terms.size(); i++) {
                if (terms.get(i) == null) {
                    continue;
                }
                // Copied into a final local because the lambda cannot capture the loop variable i.
                final int index = i;
                appendTerm(builder, "《" + getString(terms.get(i)) + "》", () -> delegate.onItemClick(this, index));
            }
        } else {
            appendTerm(builder, "《用户协议》", () -> H5PrivacyActivity.startActivity(this, "用户协议", USER_AGREEMENT_PATH));
            builder.append("和");
            appendTerm(builder, "《隐私政策》", () -> H5PrivacyActivity.startActivity(this, "隐私政策", PRIVACY_PATH));
        }
        builder.append("。点击「同意并继续」即表示您已阅读并同意上述内容。");
        binding.tvTip.setText(builder);
        // Without LinkMovementMethod the spans are drawn but taps do not reach them. The
        // transparent highlight removes the tinted box shown while a link is pressed.
        binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTip.setHighlightColor(Color.TRANSPARENT);

        String path = delegate != null ? delegate.providePrivacyPath() : PRIVACY_PATH;
        // commitAllowingStateLoss lets the add go through without throwing if the activity state
        // has already been saved.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, PrivacyFragment.newInstance(path))
                .commitAllowingStateLoss();
    }

    private void appendTerm(SpannableStringBuilder builder, String term, Runnable onClick) {
        // start is taken before the append, so the span covers exactly the term, brackets
        // included.
        int start = builder.length();
        builder.append(term);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                onClick.run();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Colors the link text with colorPrimary and removes the default underline.
                ds.setColor(ContextCompat.getColor(PrivacyActivity.this, R.color.colorPrimary));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void initData() {

    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_agree) {
            setResult(RESULT_OK);
            finish();
        } else if (id == R.id.tv_disagree) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
