package com.pelberen.app.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * 所有页面的基类。onCreate 依次调用 dataBinding、before、initView、initData：
 * before 可以用 binding，initView 可以用 before 读到的参数，initData 可以用 initView 建好的对象。
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected Activity mActivity;

    protected ProgressUtil progressUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // Built before dataBinding, so every step below may already call it.
        progressUtil = new ProgressUtil(this);
        dataBinding();
        before(savedInstanceState);
        initView();
        initData();
    }

    /**
     * 设置布局，并保存 binding
     */
    public abstract void dataBinding();

    /**
     * 读取 intent 参数等，运行在 dataBinding 之后、initView 之前
     */
    public abstract void before(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData();

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面（布局里用 StatusBarSpacerView 占位）
     */
    public void setStatusBarTransparent() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Both EventBus helpers check isRegistered, so calling them twice is harmless.
     */
    public void EventBusReg() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void EventBusUnreg() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressUtil.closeProgress();
        EventBusUnreg();
    }
}
