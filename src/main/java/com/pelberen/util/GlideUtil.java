/*
 * Wraps Glide requests for network images, with optional placeholder images.
 */
package com.pelberen.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtil {

    /**
     * 加载网络图片
     *
     * @param placeholder 加载中与失败时显示的图片资源，0 为不显示
     */
    public static void load(Context context, ImageView imageView, String url, int placeholder) {
        RequestOptions options = new RequestOptions();
        // 0 is never a valid resource id, so it is used to mean "no placeholder".
        if (placeholder != 0) {
            // RequestOptions calls return the options to use, so the result is assigned back.
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * 加载文章配图，居中裁剪；地址为空或加载失败时显示默认图
     */
    public static void loadForArticle(Context context, ImageView imageView, String url, int defaultImage) {
        // The placeholder shows while loading, error shows when the load fails, and fallback shows
        // when the URL is null.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(defaultImage)
                .error(defaultImage)
                .fallback(defaultImage);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
