/*
 * Follows a template from TemplateActivity's list into TemplateDetailActivity and on to the next
 * screen. For a paid template, with ads on and the template not bought, the button shows the price
 * and opens GoumaiActivity with the price, id and source, and the stored use count goes up by one.
 * With ads off or the template bought, the button is plain and opens EditCardInfoActivity with the
 * position and both background URLs, and the count is left alone.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class TemplateDetailActivityTest extends AppTestBase {
    /** The intent TemplateActivity's list row builds for template t1 (type "2", price 5). */
    private Intent rowIntent() throws Exception {
        String row = template("t1", "2024-01-01 00:00:00", "shangwu", true, "2", 5);
        // Drops the closing brace of the helper's row so the two background file objects can be
        // added as further fields.
        backend("{\"TemplateCardInfo\":[" + row.substring(0, row.length() - 1)
                + ",\"frontBg\":{\"url\":\"http://h/f.png\"},\"backBg\":{\"url\":\"http://h/b.png\"}}]}");
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        idle();
        // Clicking the first row's view-all control yields the intent the list itself builds.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewAll).performClick();
        return next(list);
    }

    private TemplateDetailActivity detail(Intent intent) {
        TemplateDetailActivity activity = Robolectric.buildActivity(TemplateDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Intent start(TemplateDetailActivity activity) {
        activity.startMadeBT.performClick();
        idle();
        return next(activity);
    }

    @Test
    public void paidTemplateFromTheListGoesToPurchaseAndCountsTheUse() throws Exception {
        prefs().put("adsads", true);
        Intent intent = rowIntent();
        assertEquals("http://h/f.png", intent.getStringExtra(TemplateDetailActivity.FRONT_BG));
        assertEquals("http://h/b.png", intent.getStringExtra(TemplateDetailActivity.BACK_BG));
        TemplateDetailActivity activity = detail(intent);
        assertEquals("title t1", activity.titleTV.getText().toString());
        // The test expects the helper's row to show 7 uses here, and the purchase path to raise
        // the stored count to 8.
        assertEquals("7人使用过", activity.userNumberTV.getText().toString());
        assertEquals("开始制作(￥5元)", activity.startMadeBT.getText().toString());

        Intent buy = start(activity);
        assertEquals(GoumaiActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(5, buy.getIntExtra("price", 0));
        assertEquals("t1", buy.getStringExtra("id"));
        assertEquals("from_cardinfo", buy.getStringExtra("from_type"));
        assertEquals(8, table("TemplateCardInfo").get(0).getAsJsonObject().get("userNumber").getAsInt());
    }

    @Test
    public void templateIsFreeWhenAdsAreOffOrItIsBought() throws Exception {
        Intent intent = rowIntent();
        // The same intent is reused. The first pass turns ads off; the second turns them on but
        // marks t1 as bought through a preference keyed by its id.
        for (boolean bought : new boolean[] {false, true}) {
            prefs().put("adsads", bought);
            if (bought) prefs().put("t1", true);
            TemplateDetailActivity activity = detail(intent);
            assertEquals("开始制作", activity.startMadeBT.getText().toString());
            Intent form = start(activity);
            assertEquals(EditCardInfoActivity.class.getName(), form.getComponent().getClassName());
            // Type "2" of the row arrives as position 2.
            assertEquals(2, form.getIntExtra("position", 0));
            assertEquals("http://h/f.png", form.getStringExtra("front_bg"));
            assertEquals("http://h/b.png", form.getStringExtra("back_bg"));
        }
        assertEquals(7, table("TemplateCardInfo").get(0).getAsJsonObject().get("userNumber").getAsInt());
    }

    @Test
    public void rowWithoutABackImageStillOpensTheDetail() throws Exception {
        // This row has neither background nor a creation time, only a preview image, and the list
        // and the detail must still cope.
        backend("{\"TemplateCardInfo\":[{\"objectId\":\"t2\",\"message\":\"title t2\",\"isOnline\":true,\"type\":\"3\","
                + "\"tempUrl\":{\"url\":\"http://h/t2.png\"}}]}");
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().get();
        idle();
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewAll).performClick();
        assertEquals("title t2", detail(next(list)).titleTV.getText().toString());
    }
}
