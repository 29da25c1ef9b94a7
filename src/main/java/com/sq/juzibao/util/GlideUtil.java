/*
 * Loads images into ImageViews with Glide in three styles: plain with a shared placeholder,
 * circular avatars, and rounded corners. Each method checks whether the app holds the
 * external-storage write permission. When it does not, the request gets an explicit AUTOMATIC disk
 * cache strategy; otherwise it keeps only the options it already has.
 */
package com.sq.juzibao.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sq.juzibao.R;

public class GlideUtil {

    /**
     * Shared by every loadImage call; the same image serves as placeholder and error image, and
     * animation is off so the result appears at once.
     */
    private static RequestOptions options = new RequestOptions()
            .placeholder(R.mipmap.ic_kefu_bg)
            .dontAnimate()//去除显示动画
            .error(R.mipmap.ic_kefu_bg);

    public static void loadImage(Context context, Object url, ImageView imageView) {
        if (isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//检查读写存储卡权限
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            Glide.with(context).load(url).apply(options).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).into(imageView);
        }
    }

    //    定义头像，默认样式圆形
    public static void circleView(Context context, Object url, ImageView imageView) {
        // This local options hides the static field, so avatars use their own placeholder and
        // error image and never the shared ones.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_juzibaobao)
                .error(R.mipmap.ic_juzibaobao);
        if (isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//检查读写存储卡权限
            Glide.with(context).load(url).apply(options).apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            Glide.with(context).load(url).apply(options).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)).apply(RequestOptions.circleCropTransform()).into(imageView);
        }
    }

    /**
     * 定义加圆角效果，圆角大小固定为15
     */
    public static void imageRound(Context context, Object url, ImageView imageView) {
        // The radius is 15 pixels, not dp, so the visible rounding is smaller on denser screens;
        // unlike the other methods, no placeholder or error image is set.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        if (isHasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//检查读写存储卡权限
            Glide.with(context).load(url).apply(options).into(imageView);
        } else {
            Glide.with(context).load(url).apply(options)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC))
                    .into(imageView);
        }
    }

    /**
     * 检测app是否授权权限
     */

    private static boolean isHasPermission(Context context, String permission) {
        // Any exception, including a null context, counts as not granted.
        try {
            PackageManager packageManager = context.getPackageManager();
            // The permission is checked against this app's own package name, so the result
            // reflects only what this app was granted.
            return (packageManager.checkPermission(permission, context
                    .getPackageName()) == PackageManager.PERMISSION_GRANTED);
        } catch (Exception e) {
            return false;
        }
    }
}
