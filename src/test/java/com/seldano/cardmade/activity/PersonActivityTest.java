/*
 * Drives each row of PersonActivity's menu and checks the intent or toast it produces. It then
 * checks that the ads container is hidden after purchase and that rating without a store app falls
 * back to a toast.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonActivityTest extends AppTestBase {

    private PersonActivity person;

    /**
     * Clicks a row, lets queued work run, and returns what next() reports as started afterwards.
     */
    private Intent tap(int id) {
        person.findViewById(id).performClick();
        idle();
        return next(person);
    }

    @Test
    public void eachRowDoesItsCase() {
        person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("个人中心", ((TextView) person.findViewById(R.id.title)).getText().toString());
        assertEquals(AdviceActivity.class.getName(), tap(R.id.my_advice).getComponent().getClassName());
        assertEquals(HtmlActivity.FROM_PRI, tap(R.id.my_pri).getStringExtra(HtmlActivity.FROM));
        assertEquals(HtmlActivity.FROM_USER, tap(R.id.my_user).getStringExtra(HtmlActivity.FROM));
        tap(R.id.my_guide);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.seldano.cardmade", tap(R.id.my_comment).getDataString());
    }

    @Test
    public void rateWithoutAStoreToastsAndAdsHideWhenBought() {
        prefs().put("ali", true);
        // With activity checking on, starting an intent that no installed activity resolves
        // throws, so the market link fails and the activity is expected to toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals(View.GONE, person.container.getVisibility());
        tap(R.id.my_comment);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("上线后再好评吧"));
    }
}
