// Stand-in for zhy HighLight's HightLightView (not served here): the overlay itself, a dimmed layer
// with the lit shapes cut out and the tip layouts placed on it.
package zhy.com.highlight.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import zhy.com.highlight.HighLight;

import java.util.List;

public class HightLightView extends FrameLayout {

    /**
     * The dim colour is fixed in this stub, whereas the library lets HighLight.maskColor set it.
     */
    private static final int MASK_COLOR = 0xCC000000;

    private final List<HighLight.ViewPosInfo> mViewRects;

    public HightLightView(Context context, List<HighLight.ViewPosInfo> viewRects) {
        super(context);
        mViewRects = viewRects;
        setWillNotDraw(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (HighLight.ViewPosInfo viewPosInfo : viewRects) {
            View tip = inflater.inflate(viewPosInfo.layoutId, this, false);
            addView(tip, tipLayoutParams(tip, viewPosInfo.marginInfo));
        }
    }

    private static LayoutParams tipLayoutParams(View tip, HighLight.MarginInfo marginInfo) {
        LayoutParams lp = tip.getLayoutParams() instanceof LayoutParams
                ? (LayoutParams) tip.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int horizontal;
        if (!Float.isNaN(marginInfo.leftMargin)) {
            horizontal = Gravity.LEFT;
            lp.leftMargin = (int) marginInfo.leftMargin;
        } else if (!Float.isNaN(marginInfo.rightMargin)) {
            horizontal = Gravity.RIGHT;
            lp.rightMargin = (int) marginInfo.rightMargin;
        } else {
            horizontal = Gravity.LEFT;
        }
        int vertical;
        if (!Float.isNaN(marginInfo.topMargin)) {
            vertical = Gravity.TOP;
            lp.topMargin = (int) marginInfo.topMargin;
        } else if (!Float.isNaN(marginInfo.bottomMargin)) {
            vertical = Gravity.BOTTOM;
            lp.bottomMargin = (int) marginInfo.bottomMargin;
        } else {
            vertical = Gravity.TOP;
        }
        lp.gravity = horizontal | vertical;
        return lp;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() > 0 && getHeight() > 0) {
            Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mask.eraseColor(MASK_COLOR);
            for (HighLight.ViewPosInfo viewPosInfo : mViewRects) {
                if (viewPosInfo.lightShape != null) {
                    viewPosInfo.lightShape.shape(mask, viewPosInfo);
                }
            }
            canvas.drawBitmap(mask, 0, 0, null);
            mask.recycle();
        }
        super.onDraw(canvas);
    }
}
