/*
 * Banner image loader that passes each path, of whatever type, to GlideUtil.loadImage with the
 * given context and view.
 */
package com.sq.juzibao.widget;

import android.content.Context;
import android.widget.ImageView;

import com.sq.juzibao.util.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载器
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        GlideUtil.loadImage(context, path, imageView);
    }
}
