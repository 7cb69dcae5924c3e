// Stand-in for the TakePhoto library: gallery pick, centre crop to the asked aspect, JPEG written to the output Uri.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops without showing any crop screen. The picked image is cut from its centre to the asked
 * aspect, and withOwnCrop is ignored. The library instead lets the user choose the crop area in a
 * crop activity.
 */
class TakePhotoImpl implements TakePhoto {
    private static final int PICK_REQUEST = 0x7a01;
    private final TakePhotoActivity activity;
    private Uri outPutUri;
    private CropOptions options;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.options = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_REQUEST) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            activity.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            activity.takeFail(TResult.of(null), "no image picked");
            return;
        }
        try {
            Bitmap picked;
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                picked = BitmapFactory.decodeStream(in);
            }
            if (picked == null) {
                activity.takeFail(TResult.of(null), "cannot decode image " + data.getData());
                return;
            }
            String path = outPutUri.getPath();
            try (OutputStream out = new FileOutputStream(path)) {
                if (!crop(picked).compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot write " + path);
                }
            }
            activity.takeSuccess(TResult.of(new TImage(path)));
        } catch (IOException e) {
            activity.takeFail(TResult.of(null), e.toString());
        }
    }

    private Bitmap crop(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int aspectX = options.getAspectX();
        int aspectY = options.getAspectY();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }
}
