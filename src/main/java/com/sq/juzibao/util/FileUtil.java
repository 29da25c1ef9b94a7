/*
 * Handles images given by Uri. One method decodes the stream into a Bitmap. The other turns the
 * uri into a filesystem path, copying non-file content into the app cache. Both return null on any
 * exception instead of throwing.
 */
package com.sq.juzibao.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {

    /**
     * 读取图片，读取不到返回 null
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        // try-with-resources closes the stream on success and on failure alike.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 图片的文件路径；相册返回的 content 地址先复制到缓存目录
     */
    public static String getImageFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            // A file uri already names a path, so no copy is needed.
            return uri.getPath();
        }
        // The file name comes from the current millisecond, so two calls in the same millisecond
        // write the same file, and REPLACE_EXISTING lets the later one overwrite it.
        File file = new File(context.getCacheDir(), "image_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return file.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
