/*
 * Base activity that sets the layout from getContentView and, unless a subclass clears
 * isSetStatusBar, draws the content under a transparent status bar. It then calls initView,
 * initData and initListener in that order, so views are found before data and listeners use them.
 */
package com.pelberen.chartcopy;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 图表相关页面的基类：getContentView 给出布局，之后依次 initView、initData、initListener。
 * A subclass may clear isSetStatusBar inside getContentView to keep the normal status bar.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected boolean isSetStatusBar = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        // Read after getContentView has run, so a subclass that changes the flag there is obeyed.
        if (isSetStatusBar) {
            setStatusBarTransparent();
        }
        initView();
        initData();
        initListener();
    }

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public Context getContext() {
        // The activity itself serves as its context.
        return this;
    }

    protected void setStatusBarTransparent() {
        Window window = getWindow();
        // The translucent flag is cleared because, while set, it keeps a system tint over the
        // status bar and setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Without this flag the window does not draw the status bar background, so the transparent
        // colour set next would not apply.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
