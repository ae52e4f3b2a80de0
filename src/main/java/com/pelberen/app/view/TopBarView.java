/*
 * Builds a white title bar 44dp high in code rather than from XML. It holds a back icon at the
 * start, a centred title, an icon at the end, and a text placed just before that icon. The
 * constructor then reads the TopBarView attributes to fill these views. The click lambdas read the
 * listener fields at click time, so the setters work whenever they are called after construction.
 */
package com.pelberen.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelberen.app.R;

/**
 * 通用标题栏：左边返回键、中间标题、右边文字和图标。
 * Layout attributes (app namespace): tb_title, tb_right_text, tb_right_icon, tb_show_back.
 * The back key finishes the host activity unless setOnLeftIvClickListener replaces it. The right
 * text shows only when it has text, the right icon only when an icon is given in the layout.
 */
public class TopBarView extends RelativeLayout {

    private final ImageView ivLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;

    private OnLeftIvClickListener onLeftIvClickListener;
    private OnRightTvClickListener onRightTvClickListener;
    private OnRightIvClickListener onRightIvClickListener;

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Sizes are converted from dp here; see dp for the rounding.
        int height = dp(44);
        int padding = dp(12);

        ivLeft = new ImageView(context);
        ivLeft.setId(View.generateViewId());
        ivLeft.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivLeft.setColorFilter(Color.parseColor("#333333"), PorterDuff.Mode.SRC_IN);
        ivLeft.setScaleType(ImageView.ScaleType.CENTER);
        ivLeft.setPadding(padding, 0, padding, 0);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(ALIGN_PARENT_START);
        addView(ivLeft, leftParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setGravity(Gravity.CENTER);
        // The 220dp cap plus end ellipsis keeps a long title from running under the side views.
        tvTitle.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        ivRight = new ImageView(context);
        // This generated id is what lets tvRight be placed START_OF the icon.
        ivRight.setId(View.generateViewId());
        ivRight.setScaleType(ImageView.ScaleType.CENTER);
        ivRight.setPadding(padding, 0, padding, 0);
        LayoutParams rightIvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightIvParams.addRule(ALIGN_PARENT_END);
        addView(ivRight, rightIvParams);

        tvRight = new TextView(context);
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(padding, 0, padding, 0);
        LayoutParams rightTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightTvParams.addRule(START_OF, ivRight.getId());
        // with no right icon (GONE) the text keeps to the end of the bar
        rightTvParams.alignWithParent = true;
        addView(tvRight, rightTvParams);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
        String title = typedArray.getString(R.styleable.TopBarView_tb_title);
        String rightText = typedArray.getString(R.styleable.TopBarView_tb_right_text);
        // 0 is the default, and it means no icon was given.
        int rightIcon = typedArray.getResourceId(R.styleable.TopBarView_tb_right_icon, 0);
        // The back icon is shown unless the layout sets the attribute to false.
        boolean showBack = typedArray.getBoolean(R.styleable.TopBarView_tb_show_back, true);
        typedArray.recycle();

        setTitle(title);
        setRightTvText(rightText);
        if (rightIcon != 0) {
            ivRight.setImageResource(rightIcon);
            ivRight.setVisibility(VISIBLE);
        } else {
            ivRight.setVisibility(GONE);
        }
        // Hidden as INVISIBLE rather than GONE, so it still takes its width in the bar.
        ivLeft.setVisibility(showBack ? VISIBLE : INVISIBLE);

        ivLeft.setOnClickListener(v -> {
            // A listener, once set, replaces finishing the activity entirely.
            if (onLeftIvClickListener != null) {
                onLeftIvClickListener.onClick();
                return;
            }
            Activity activity = findActivity(getContext());
            // When no activity is found in the context chain, the tap does nothing.
            if (activity != null) {
                activity.finish();
            }
        });
        tvRight.setOnClickListener(v -> {
            if (onRightTvClickListener != null) {
                onRightTvClickListener.onClick();
            }
        });
        ivRight.setOnClickListener(v -> {
            if (onRightIvClickListener != null) {
                onRightIvClickListener.onClick();
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * An empty text hides the right text.
     */
    public void setRightTvText(String text) {
        tvRight.setText(text);
        // Both null and "" hide the text; any non-empty text shows it again.
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setRightIvGone() {
        // No method here makes the icon visible again once it is gone.
        ivRight.setVisibility(GONE);
    }

    public void setOnLeftIvClickListener(OnLeftIvClickListener onLeftIvClickListener) {
        this.onLeftIvClickListener = onLeftIvClickListener;
    }

    public void setOnRightTvClickListener(OnRightTvClickListener onRightTvClickListener) {
        this.onRightTvClickListener = onRightTvClickListener;
    }

    /**
     * Only sets the action; it does not show an icon that was hidden.
     */
    public void setOnRightIvClickListener(OnRightIvClickListener onRightIvClickListener) {
        this.onRightIvClickListener = onRightIvClickListener;
    }

    private int dp(float value) {
        // The cast truncates; for example, 44dp at density 2.75 is 121 px, and 12dp is 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity appears; a base context that is not a
        // wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnLeftIvClickListener {
        void onClick();
    }

    public interface OnRightTvClickListener {
        void onClick();
    }

    public interface OnRightIvClickListener {
        void onClick();
    }
}
