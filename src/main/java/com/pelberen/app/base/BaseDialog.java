/*
 * Base for dialogs built from one layout, with a helper that sizes and places the window. The
 * constructor inflates the layout, sets it as content, then calls initView and initData in that
 * order. Both run inside the superclass constructor, before a subclass's own field initializers
 * and constructor body, so a subclass field with an initializer would replace what initView
 * assigned to it.
 */
package com.pelberen.app.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.pelberen.app.R;
import com.pelberen.util.ScreenUtil;

public abstract class BaseDialog extends Dialog {
    public Context mContext;
    public View view;

    public BaseDialog(Context context, int layoutId) {
        super(context, R.style.style_dialog_without_anim);
        this.mContext = context;
        view = getLayoutInflater().inflate(layoutId, null);
        setContentView(view);
        initView();
        initData();
    }

    public abstract void initView();

    /**
     * 控制dialog window的窗口大小
     *
     * @param width     ：宽度px 或者多少 屏的宽度0.0-1.0f
     * @param height    ：高度px 或者多少 屏的高 0.0-1.0f
     * @param gravity   ：Gravity.CENTER
     * @param animStyle : R.style.x
     */
    public void setWindowParam(float width, float height, int gravity, int animStyle) {
        // Width cases in order: -2 wraps, a value strictly between 0 and 1 is a screen fraction, a
        // value at least the screen width or -1 matches the parent, anything else is pixels; e.g.
        // 0.8 on a 1080 px wide screen gives 864.
        WindowManager.LayoutParams params = getWindow().getAttributes();

        // 宽度控制
        if (width == WindowManager.LayoutParams.WRAP_CONTENT) {
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (width > 0 && width < 1) {//按照屏幕比例 写0-1
            params.width = (int) (ScreenUtil.getScreenWidth(mContext) * width);
        } else if (width >= ScreenUtil.getScreenWidth(mContext) || width == WindowManager.LayoutParams.MATCH_PARENT) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            // Pixel path; a value of exactly 1.0 is not a fraction and lands here as 1 px.
            params.width = (int) width;
        }

        // 高度控制
        if (height == WindowManager.LayoutParams.WRAP_CONTENT) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (height > 0 && height < 1) {//按照屏幕比例 写0-1
            // Same rules as width, measured against the screen height.
            params.height = (int) (ScreenUtil.getScreenHeight(mContext) * height);
        } else if (height >= ScreenUtil.getScreenHeight(mContext) || height == WindowManager.LayoutParams.MATCH_PARENT) {
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
            params.height = (int) height;
        }

        params.gravity = gravity;
        getWindow().setAttributes(params);
        // 0 means no animation override, leaving the one from the dialog style.
        if (animStyle != 0) {
            getWindow().setWindowAnimations(animStyle);
        }
    }


    public abstract void initData();
}
