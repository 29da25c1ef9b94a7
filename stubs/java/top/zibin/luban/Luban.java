/**
 * Stand-in for Luban: compresses one picture on a background thread into a new JPEG in the cache
 * directory (scaled down by powers of two until its long side is at most 1280 px, quality 60).
 * A picture the filter rejects, or one of at most ignoreBy KB, is passed on unchanged. Results
 * are posted to the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private final Context context;
    private String path;
    private int ignoreBy = 100;
    private CompressionPredicate filter;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    /** Size in KB at or under which a picture is not compressed. */
    public Luban ignoreBy(int size) {
        ignoreBy = size;
        return this;
    }

    public Luban filter(CompressionPredicate filter) {
        this.filter = filter;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                File file = compress();
                main.post(() -> listener.onSuccess(file));
            } catch (Exception e) {
                main.post(() -> listener.onError(e));
            }
        }).start();
    }

    private File compress() throws IOException {
        File source = new File(path);
        if ((filter != null && !filter.apply(path)) || source.length() <= ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inSampleSize = 1;
        // Luban picks its sample size from the aspect ratio and long side instead, often keeping
        // pictures larger than 1280 px.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The stub ignores EXIF orientation, so a rotated JPEG comes out as stored; Luban turns it
        // upright.
        Bitmap bitmap = decode(options);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        File target = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }

    private Bitmap decode(BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }
}
