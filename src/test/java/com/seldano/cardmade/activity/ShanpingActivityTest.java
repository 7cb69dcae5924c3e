/*
 * Covers the splash screen's start-up paths. On a first start a privacy dialog appears; agreeing
 * records the privacy flag and requests permissions, and once they are granted MainActivity starts
 * about two seconds later, while declining finishes the activity without the flag. On later starts
 * the dialog is skipped, and the Ads row read from the backend decides whether the adsads flag
 * stays set and the splash ad is shown.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.AppTestBase;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShanpingActivityTest extends AppTestBase {
    /**
     * Three granted results for onRequestPermissionsResult, matched by index to the requested
     * permissions.
     */
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    private ShanpingActivity launch() {
        ShanpingActivity activity = Robolectric.buildActivity(ShanpingActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void firstStartAgreeGoesThroughPermissionsToMainAfterTwoSeconds() {
        ShanpingActivity activity = launch();
        assertEquals("隐私政策", dialog().getTitleText());
        press(SweetAlertDialog.BUTTON_CONFIRM);
        assertTrue(prefs().contain("privacy"));
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // Discards the intent started by the permission request, so the null check below sees only
        // what the delay posts.
        next(activity);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);

        activity.onRequestPermissionsResult(1, asked, GRANTED);
        // After 1900 ms nothing has started, and 200 ms more (2100 ms in all) brings MainActivity,
        // which pins the delay between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void disagreeClosesTheApp() {
        ShanpingActivity activity = launch();
        press(SweetAlertDialog.BUTTON_CANCEL);
        assertTrue(activity.isFinishing());
        assertFalse(prefs().contain("privacy"));
    }

    @Test
    public void laterStartSkipsTheDialogAndShowsTheSplashAdWhenTheAdsRowIsVisible() throws Exception {
        backend("{\"Ads\":[{\"objectId\":\"v1ynGKKO\",\"visible\":true}]}");
        prefs().put("privacy", true);
        prefs().put("adsads", true);
        // Granting both permissions up front means the launch finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The splash's animations run the clock past the ad's end while it starts.
        ShanpingActivity activity = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue((Boolean) prefs().getSharedPreference("adsads", false));
        assertEquals("广告", ((TextView) activity.allads.getChildAt(0)).getText().toString());
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void hiddenAdsRowClearsTheAdsFlag() throws Exception {
        // The privacy flag is not set in this test, yet the Ads row is still expected to be read
        // at launch.
        backend("{\"Ads\":[{\"objectId\":\"v1ynGKKO\",\"visible\":false}]}");
        prefs().put("adsads", true);
        launch();
        assertFalse((Boolean) prefs().getSharedPreference("adsads", true));
    }
}
