/*
 * Resizes an activity's content view to the visible window height while the soft keyboard is up
 * and restores it afterwards. assistActivity attaches a global-layout listener to the first child
 * of the content frame; on each layout the listener records that child's first height once, then
 * compares the visible frame's bottom with the root view's height and sets the child's layout
 * height accordingly.
 */
package com.pelberen.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏或沉浸式页面中 adjustResize 不生效时，软键盘弹出后按可见区域调整内容高度，使输入框不被遮挡
 */
public class SoftHideKeyBoardUtil {

    private final View mChildOfContent;
    private final FrameLayout.LayoutParams frameLayoutParams;
    /**
     * Starts at 0, so the first layout with a non-zero visible bottom passes the change check.
     */
    private int usableHeightPrevious;
    private int contentHeight;
    private boolean isFirst = true;

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The first layout gives the full height, restored when the keyboard hides.
            if (isFirst) {
                contentHeight = mChildOfContent.getHeight();
                isFirst = false;
            }
            possiblyResizeChildOfContent();
        });
        // Read after the listener is added; the listener first runs on a later layout pass, when
        // this field is already set.
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // More than a quarter of the screen hidden is taken as the keyboard being shown.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // Example: root 2000 px and visible bottom 1200 give 800 > 500, so the height
                // becomes 1200; with bottom 1900 the difference 100 is under 500 and the first
                // height is restored.
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                frameLayoutParams.height = contentHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    /**
     * 内容可见区域高度
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Only the bottom edge is used, so a status bar at the top still counts in the height.
        return r.bottom;
    }
}
