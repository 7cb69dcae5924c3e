/*
 * Builds the launcher activity and runs the main looper until the posted work is done. It then
 * draws the window's decor view into a bitmap of the same size. If a dialog is open, it dims that
 * bitmap and draws the dialog centred on top, then saves the result as PNG.
 */
package com.seldano.cardmade;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.seldano.cardmade.activity.ShanpingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (the host's part only): launches the launcher activity under Robolectric, with the
 * backend stand-in reading a copy of stubs/sample-data.json, and writes what the screen shows,
 * the open dialog included, to target/screenshot.png. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        File data = new File("target/start-data.json");
        // REPLACE_EXISTING lets a rerun overwrite the copy left by an earlier run.
        Files.copy(new File("stubs/sample-data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // The property is set before buildActivity so the launch already sees this data path.
        System.setProperty("bmob.data", data.getPath());
        ShanpingActivity activity = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        // Idling runs the tasks the launch posted, such as a dialog opened from a callback, so the
        // capture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // The decor view's size after setup sets the bitmap's size. createBitmap rejects a width
        // or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // An ARGB colour with alpha 0x99 (153 of 255) over black, dimming the screen behind
            // the dialog.
            canvas.drawColor(0x99000000);
            // Centres the dialog. For example, a 1080-wide screen and a 900-wide dialog give an x
            // offset of (1080 - 900) / 2 = 90.
            canvas.translate((screen.getWidth() - window.getWidth()) / 2f, (screen.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
