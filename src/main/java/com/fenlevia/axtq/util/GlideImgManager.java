package com.fenlevia.axtq.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenlevia.axtq.R;

/**
 * Glide wrappers. The app icon (mipmap ic_launcher) is the placeholder and error image.
 */
public class GlideImgManager {

    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Avatar. A null or empty url shows the placeholder (Glide treats a null model as a failed
     * load and shows the fallback/error image).
     */
    public static void LoadHeadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .fallback(R.mipmap.ic_launcher)
                .into(imageView);
    }

    public static void loadResImage(int resId, ImageView imageView) {
        Glide.with(imageView)
                .load(resId)
                .into(imageView);
    }
}
