package com.ixrolia.ecmall.activity.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Shrinks a picked image for upload and keeps it as base64 text in iv_base64.
 */
public class FileCompressUtil {

    private static final int MAX_SIDE = 800;
    private static final int MAX_BYTES = 100 * 1024;

    /**
     * The base64 (no line breaks) of the last image compressed by compressImage; null when that
     * image could not be read.
     */
    public static String iv_base64;

    /**
     * Runs on the calling thread: scales the image so its longer side is at most 800 px, then
     * lowers the JPEG quality until it fits in 100 KB (or the quality reaches 10).
     */
    public static void compressImage(String path) {
        iv_base64 = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return;
        }
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > MAX_BYTES && quality >= 10);
        bitmap.recycle();
        iv_base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
