/*
 * Before each test, a fresh temporary file with an empty JSON object is created and the bmob.data
 * property is pointed at it. backend replaces that file's content, and table reads one named array
 * back from it. The helpers drive Robolectric's main looper: idle runs queued tasks, waitFor polls
 * for work done on other threads, and press clicks a button of the latest SweetAlertDialog and
 * then idles.
 */
package com.seldano.cardmade;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.seldano.cardmade.util.SharedPreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared test set-up: each test gets its own backend stand-in file, plus helpers for the main
 * looper, dialogs, started activities and settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Set anew before each test and kept inside the rule's folder, which is deleted afterwards, so
     * no test sees another's data.
     */
    protected File data;

    @Before
    public void setUpBackend() throws Exception {
        data = tmp.newFile("bmob.json");
        backend("{}");
        // The property is set after the file holds "{}", so anything reading it finds valid JSON.
        System.setProperty("bmob.data", data.getPath());
    }

    /** Runs what a test's last clicks posted, so ButterKnife's click debouncing is on again. */
    @After
    public void idleAfter() {
        idle();
    }

    protected void backend(String json) throws Exception {
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    protected JsonArray table(String name) throws Exception {
        // The whole file is re-read on each call, so the result reflects the latest write. A
        // missing table gives an empty array rather than null, and content that is not a JSON
        // object makes this call throw.
        JsonObject store = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        return store.has(name) ? store.getAsJsonArray(name) : new JsonArray();
    }

    /** One TemplateCardInfo row as JSON. */
    protected static String template(String id, String createdAt, String category, boolean online, String type, int price) {
        return String.format("{\"objectId\":\"%s\",\"createdAt\":\"%s\",\"message\":\"title %s\",\"category\":\"%s\",\"isOnline\":%b,"
                + "\"type\":\"%s\",\"price\":%d,\"userNumber\":7,\"tempUrl\":{\"url\":\"http://localhost/%s.png\"},"
                + "\"tempBackUrl\":{\"url\":\"http://localhost/%s-back.png\"}}", id, createdAt, id, category, online, type, price, id, id);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 200 times with 50 ms sleeps (about 10 s). The condition is evaluated once
        // more for the assertion, so success on the last round still passes.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue("condition not met in time", condition.call());
    }

    protected static SweetAlertDialog dialog() {
        // Null when no dialog has been shown. A plain Dialog here would fail the cast.
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void press(int button) {
        // A dialog must be showing. The idle afterwards runs what the click posted.
        dialog().getButton(button).performClick();
        idle();
    }

    protected static Intent next(Activity activity) {
        // Returns null when no start is pending. Each call removes the intent it returns.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static SharedPreferencesUtil prefs() {
        // A new instance each call, reading the same preferences file the app writes to.
        return new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
    }
}
