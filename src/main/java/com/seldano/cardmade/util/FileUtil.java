package com.seldano.cardmade.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Card images go to the album: the public pictures folder, where the gallery finds them after a
 * media scan.
 */
public class FileUtil {

    /**
     * A new, empty JPEG file with a unique name in the album folder.
     */
    public static File createImageFile(Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cardmade");
        dir.mkdirs();
        try {
            return File.createTempFile("card_", ".jpg", dir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the bitmap as a JPEG to destPath and tells the media scanner about it.
     */
    public static void compressBitmapToFile(Context context, Bitmap bitmap, String destPath) {
        try (FileOutputStream out = new FileOutputStream(destPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            LogUtils.d("compressBitmapToFile failed: " + e);
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{destPath}, new String[]{"image/jpeg"}, null);
    }
}
