/**
 * Stand-in for IDCardCamera (a camera, so a plain stand-in): openCamera starts the device's
 * image-capture intent with the card side as request code, writing the photo to a new file in
 * the cache directory; getImagePath reads the path back from the result.
 */
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class IDCardCamera {
    public static final int TYPE_IDCARD_FRONT = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    /**
     * The device capture intent used here finishes with RESULT_OK, not this code; IDCardCamera's
     * own camera screen returns RESULT_CODE.
     */
    public static final int RESULT_CODE = 0x14;
    /** The result extra that carries the picture's path, when the result has one. */
    public static final String IMAGE_PATH = "image_path";
    private static String outputPath;
    private final Activity activity;

    private IDCardCamera(Activity activity) {
        this.activity = activity;
    }

    public static IDCardCamera create(Activity activity) {
        return new IDCardCamera(activity);
    }

    public void openCamera(int type) {
        File file = new File(activity.getCacheDir(), "idcard_" + type + "_" + System.currentTimeMillis() + ".jpg");
        outputPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, type);
    }

    public static String getImagePath(Intent data) {
        if (data != null && data.hasExtra(IMAGE_PATH)) {
            return data.getStringExtra(IMAGE_PATH);
        }
        return outputPath;
    }
}
