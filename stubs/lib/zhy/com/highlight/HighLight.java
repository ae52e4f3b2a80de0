// Stand-in for zhy HighLight (not served here): a guide overlay laid over an anchor view. It dims the
// anchor, cuts each highlighted view out through its LightShape, and places each tip layout where
// its position callback puts it.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import zhy.com.highlight.view.HightLightView;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    private final Context mContext;
    private View mAnchor;
    private boolean mAutoRemove = true;
    private final List<ViewPosInfo> mViewRects = new ArrayList<>();
    private HightLightView mHightLightView;

    public HighLight(Context context) {
        mContext = context;
        if (context instanceof Activity) {
            mAnchor = ((Activity) context).findViewById(android.R.id.content);
        }
    }

    /**
     * The view group the overlay is added to; positions are measured from its top-left corner.
     */
    public HighLight anchor(View anchor) {
        mAnchor = anchor;
        return this;
    }

    /**
     * When true a tap anywhere on the overlay removes it.
     */
    public HighLight autoRemove(boolean autoRemove) {
        mAutoRemove = autoRemove;
        return this;
    }

    public HighLight addHighLight(int viewId, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        return addHighLight(mAnchor.findViewById(viewId), decorLayoutId, onPosCallback, lightShape);
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        ViewPosInfo viewPosInfo = new ViewPosInfo();
        viewPosInfo.view = view;
        viewPosInfo.layoutId = decorLayoutId;
        viewPosInfo.onPosCallback = onPosCallback;
        viewPosInfo.lightShape = lightShape;
        mViewRects.add(viewPosInfo);
        return this;
    }

    /**
     * Measures each highlighted view against the anchor as it is laid out now, asks its callback for
     * the tip's margins, and adds the overlay on top of the anchor.
     */
    public HighLight show() {
        if (mHightLightView != null) {
            return this;
        }
        ViewGroup parent = (ViewGroup) mAnchor;
        int[] anchorLocation = new int[2];
        parent.getLocationInWindow(anchorLocation);
        for (ViewPosInfo viewPosInfo : mViewRects) {
            int[] location = new int[2];
            viewPosInfo.view.getLocationInWindow(location);
            float left = location[0] - anchorLocation[0];
            float top = location[1] - anchorLocation[1];
            viewPosInfo.rectF = new RectF(left, top, left + viewPosInfo.view.getWidth(), top + viewPosInfo.view.getHeight());
            viewPosInfo.marginInfo = new MarginInfo();
            if (viewPosInfo.onPosCallback != null) {
                viewPosInfo.onPosCallback.getPosition(parent.getWidth() - viewPosInfo.rectF.right,
                        parent.getHeight() - viewPosInfo.rectF.bottom, viewPosInfo.rectF, viewPosInfo.marginInfo);
            }
        }
        mHightLightView = new HightLightView(mContext, mViewRects);
        if (mAutoRemove) {
            mHightLightView.setOnClickListener(v -> remove());
        } else {
            // keeps taps from reaching the screen below
            mHightLightView.setClickable(true);
        }
        parent.addView(mHightLightView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HightLightView getHightLightView() {
        return mHightLightView;
    }

    public HighLight remove() {
        if (mHightLightView != null) {
            ViewGroup parent = (ViewGroup) mHightLightView.getParent();
            if (parent != null) {
                parent.removeView(mHightLightView);
            }
            mHightLightView = null;
        }
        return this;
    }

    /**
     * Margins of a tip layout inside the overlay, in px. A margin left unset (NaN) is not used: the
     * tip is placed from the left margin if set, else from the right one, and from the top margin
     * if set, else from the bottom one.
     */
    public static class MarginInfo {
        public float topMargin = Float.NaN;
        public float leftMargin = Float.NaN;
        public float rightMargin = Float.NaN;
        public float bottomMargin = Float.NaN;
    }

    public static class ViewPosInfo {
        public int layoutId;
        public RectF rectF;
        public MarginInfo marginInfo;
        public View view;
        public OnPosCallback onPosCallback;
        public LightShape lightShape;
    }

    public interface OnPosCallback {
        /**
         * @param rightMargin  distance from the view's right edge to the anchor's right edge
         * @param bottomMargin distance from the view's bottom edge to the anchor's bottom edge
         * @param rectF        the view's bounds in the anchor
         * @param marginInfo   to be filled with the tip layout's margins
         */
        void getPosition(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    public interface LightShape {
        /**
         * Clears (lights) the highlighted view's area in the overlay's dimmed bitmap.
         */
        void shape(Bitmap bitmap, ViewPosInfo viewPosInfo);
    }
}
