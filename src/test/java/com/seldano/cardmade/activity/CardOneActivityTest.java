/*
 * Drives CardOneActivity, built from an intent with a CardInfo and optional background URLs. It
 * checks the labelled values, the hidden empty email, the second company name at position 4,
 * backgrounds downloaded from a local HTTP server, and saving to the album with and without the
 * storage permission. It also checks the labels after recreation and the back-key confirm dialog.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CardOneActivityTest extends AppTestBase {
    /**
     * Kept so a test can recreate the activity after card() builds it.
     */
    private ActivityController<CardOneActivity> controller;

    /**
     * A null bgBase leaves both background extras null, so no download is started. Otherwise
     * "/f.png" and "/b.png" are appended to the base.
     */
    private CardOneActivity card(int position, String email, String bgBase) {
        CardInfo info = new CardInfo();
        info.setPostion(position);
        info.setCompanyName("Acme");
        info.setAddress("Road 1");
        info.setEmail(email);
        info.setPhone("123");
        info.setWebSite("acme.cn");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardOneActivity.class).putExtra("info", info)
                .putExtra("front_bg", bgBase == null ? null : bgBase + "/f.png").putExtra("back_bg", bgBase == null ? null : bgBase + "/b.png");
        controller = Robolectric.buildActivity(CardOneActivity.class, intent).setup();
        // Runs the work the setup posted, such as filling the views from the CardInfo.
        idle();
        return controller.get();
    }

    private static void waitForSaved() throws Exception {
        waitFor(() -> dialog() != null && dialog().getAlertType() == SweetAlertDialog.SUCCESS_TYPE);
    }

    @Test
    public void cardShowsLabelledValuesDownloadedBackgroundsAndSavesThreeImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 30x18 PNG, so the width check below can tell the served image from any default
        // background.
        Bitmap.createBitmap(30, 18, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, which is read back when the URLs are built. The
        // second 0 keeps the default backlog.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same PNG, so both the /f.png and /b.png requests succeed.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // With both permissions granted up front, saving starts without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CardOneActivity activity = card(2, "a@b.c", "http://127.0.0.1:" + server.getAddress().getPort());
        assertEquals("电话：123", activity.phoneTV.getText().toString());
        assertEquals("地址：Road 1", activity.addressTV.getText().toString());
        assertEquals("邮箱：a@b.c", activity.emailTV.getText().toString());
        // Downloads finish off the main thread, so the looper is polled until both faces have a
        // bitmap background.
        waitFor(() -> activity.cardFront.getBackground() instanceof BitmapDrawable
                && activity.cardBack.getBackground() instanceof BitmapDrawable);
        assertEquals(30, ((BitmapDrawable) activity.cardFront.getBackground()).getBitmap().getWidth());

        activity.saveToPhoto.performClick();
        waitForSaved();
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "cardmade").listFiles();
        // Exactly three non-empty JPEG files are expected in the album folder that
        // FileUtil.createImageFile writes to.
        assertEquals(3, saved.length);
        for (File file : saved) assertTrue(file.getName().endsWith(".jpg") && file.length() > 0);
        server.stop(0);
    }

    @Test
    public void emptyEmailIsHiddenAndPositionFourFillsTheSecondCompanyName() {
        // The empty email and the null base mean no download runs in this test.
        CardOneActivity activity = card(4, "", null);
        assertEquals(View.GONE, activity.emailTV.getVisibility());
        // Website gets the "网址：" prefix, as the other fields get theirs.
        assertEquals("网址：acme.cn", activity.webSiteTV.getText().toString());
        assertEquals("Acme", ((TextView) activity.findViewById(R.id.company_name_two)).getText().toString());
    }

    @Test
    public void rotationKeepsSingleLabels() {
        card(2, "a@b.c", null);
        // Destroys the activity and builds a new one with its saved state. The exact text below
        // shows the "电话：" prefix is not added twice.
        controller.recreate();
        assertEquals("电话：123", controller.get().phoneTV.getText().toString());
    }

    @Test
    public void saveWaitsForTheStoragePermission() throws Exception {
        CardOneActivity activity = card(1, "a@b.c", null);
        activity.saveToPhoto.performClick();
        idle();
        // No dialog means saving did not start before the permission was answered.
        assertNull(dialog());
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // The write permission is the second entry of the request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[1]);
        // Request code 1 with two results of 0 (PackageManager.PERMISSION_GRANTED) acts as the
        // user granting both, after which saving must finish.
        activity.onRequestPermissionsResult(1, asked, new int[] {0, 0});
        waitForSaved();
    }

    @Test
    public void backKeyAsksAndConfirmCloses() {
        CardOneActivity activity = card(1, "a@b.c", null);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定退出吗?", dialog().getTitleText());
        press(SweetAlertDialog.BUTTON_CONFIRM);
        assertTrue(activity.isFinishing());
    }
}
