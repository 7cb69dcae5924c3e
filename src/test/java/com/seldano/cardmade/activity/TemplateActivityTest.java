/*
 * Exercises TemplateActivity, the list of templates across categories. It must show only online
 * rows, newest first, and page through the store on scroll. It must show an error dialog when the
 * first query finds nothing and retry on confirm, ask before closing on back, and hide its banner
 * when the ali flag is set. Its two buttons lead to the purchase screen, with the ads source, and
 * to CustomCardActivity.
 */
package com.seldano.cardmade.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class TemplateActivityTest extends AppTestBase {
    private TemplateActivity launch() {
        TemplateActivity activity = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void listsEveryOnlineTemplateNewestFirstAndOpensGoumaiAndCustomCard() throws Exception {
        backend("{\"TemplateCardInfo\":[" + template("s", "2020-01-01 00:00:00", "shangwu", true, "0", 0) + ","
                + template("g", "2020-01-02 00:00:00", "gexing", true, "0", 0) + ","
                + template("off", "2020-01-03 00:00:00", "gexing", false, "0", 0) + "]}");
        TemplateActivity activity = launch();
        // Three rows are seeded, but the one with online false is left out, and the gexing row,
        // dated a day after the shangwu row, comes first.
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());
        assertEquals("title g", ((TextView) activity.recyclerView.getChildAt(0).findViewById(R.id.template_title)).getText().toString());

        activity.findViewById(R.id.adcontent).performClick();
        assertEquals(GoumaiActivity.TYPE_FROM_ADS, next(activity).getStringExtra(GoumaiActivity.FROM_TYPE));
        activity.rightBtn.performClick();
        assertEquals(CustomCardActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    @Test
    public void pagesToTheEndAndAnEmptyLaterPageAsksNothing() throws Exception {
        StringBuilder rows = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            // Thirty online rows dated the 1st to the 30th of one month, with no time part, all in
            // one category.
            rows.append(i > 1 ? "," : "").append(template("t" + i, String.format("2020-01-%02d", i), "gexing", true, "0", 0));
        }
        backend("{\"TemplateCardInfo\":[" + rows + "]}");
        TemplateActivity activity = launch();
        // Four scrolls to the bottom, each followed by idle so the next page's answer is
        // delivered, run past the last row; the later empty answer must not raise the error
        // dialog.
        for (int i = 0; i < 4; i++) {
            activity.recyclerView.scrollBy(0, 100000);
            idle();
        }
        assertEquals(30, activity.recyclerView.getAdapter().getItemCount());
        assertNotEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
    }

    @Test
    public void emptyBackendShowsErrorDialogWhoseRetryQueriesAgain() throws Exception {
        // No backend() call has been made, so the first query comes back empty.
        TemplateActivity activity = launch();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
        backend("{\"TemplateCardInfo\":[" + template("s", "2020-01-01 00:00:00", "shangwu", true, "0", 0) + "]}");
        press(SweetAlertDialog.BUTTON_CONFIRM);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backKeyAsksAndConfirmCloses() {
        TemplateActivity activity = launch();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定退出吗?", dialog().getTitleText());
        press(SweetAlertDialog.BUTTON_CONFIRM);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aliHidesTheBanner() {
        prefs().put("ali", true);
        assertEquals(View.GONE, launch().all.getVisibility());
    }
}
