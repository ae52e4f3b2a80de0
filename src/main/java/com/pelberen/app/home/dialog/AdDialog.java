/*
 * Shows a centered ad image in a dialog that cannot be cancelled, and tapping the image opens a
 * web page. The constructor wires both click handlers once. setAd later supplies the drawable,
 * plus the title and URL that the image click reads. Glide loads the drawable with rounded
 * corners. Its listener shows the close button once loading ends, whether it succeeds or fails,
 * and on success resizes the image height so the picture keeps its aspect ratio.
 */
package com.pelberen.app.home.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelberen.app.R;
import com.pelberen.app.base.BaseDialog;
import com.pelberen.app.base.H5Activity;
import com.pelberen.util.MobclickAgentUtil;
import com.pelberen.util.ScreenUtil;

public class AdDialog extends BaseDialog {

    private final ImageView iv;
    private final ImageView iv_close;
    private String clickUrl;
    private String title;

    public AdDialog(Context context) {
        super(context, R.layout.dialog_ad);
        setWindowParam(0.8f, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER, R.style.style_ad_dialog_anim);
        // With cancelling turned off, the back key does not close the dialog, so only the close
        // button or a successful image tap dismisses it.
        setCancelable(false);
        iv = view.findViewById(R.id.iv);
        iv_close = view.findViewById(R.id.iv_close);
        // The close button stays hidden until the Glide listener in setAd reveals it, so the user
        // cannot close the dialog before the image load has finished or failed.
        iv_close.setVisibility(View.GONE);
        iv.setOnClickListener(view -> {
            // Only setAd sets title and clickUrl. Until both are non-null, taps on the image do
            // nothing and the dialog stays open.
            if (title != null && clickUrl != null) {
                MobclickAgentUtil.onEvent(mContext, "800031");
                MobclickAgentUtil.onEvent(mContext, "80031");
                H5Activity.startActivity(getContext(), title, clickUrl);
                dismiss();
            }
        });
        iv_close.setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * The parameter iv is the drawable and shadows the view field, which is why the view is
     * reached through AdDialog.this.iv below. The close button is hidden again so that a repeated
     * call waits for the new load.
     */
    public void setAd(Drawable iv, String title, String clickUrl) {
        if (iv_close != null) {
            iv_close.setVisibility(View.GONE);
        }
        this.title = title;
        this.clickUrl = clickUrl;
        if (iv != null) {
            RequestOptions requestOptions = new RequestOptions()
                    .transform(new RoundedCorners(15));

            Glide.with(getContext()).load(iv).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (iv_close != null) {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                    // Returning false lets Glide go on with its own failure handling instead of
                    // treating the event as consumed.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (iv_close != null) {
                        iv_close.setVisibility(View.VISIBLE);
                    }
                    // The close button is already shown at this point, so only the resize is
                    // skipped when the view is missing.
                    if (AdDialog.this.iv == null) return false;
                    // Scale the image height to match 80% of the screen width
                    float screenWidth = ScreenUtil.getScreenWidth(mContext) * 0.8f;
                    // Scale factor from intrinsic width to target width, e.g. a 1080 px screen
                    // gives 864, and a 600x300 drawable gives 864/600 = 1.44, so the height
                    // becomes round(1.44*300) = 432.
                    float width = screenWidth / resource.getIntrinsicWidth();
                    int screenHeight = Math.round((width * resource.getIntrinsicHeight()));
                    AdDialog.this.iv.getLayoutParams().height = screenHeight;
                    AdDialog.this.iv.requestLayout();

                    // Returning false lets Glide still put the resource into the target view after
                    // the resize.
                    return false;
                }


            }).apply(requestOptions).into(AdDialog.this.iv);
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

}
