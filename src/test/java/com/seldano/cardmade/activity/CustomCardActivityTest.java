/*
 * Opens CustomCardActivity with no extras. It checks that the cards container holds two children,
 * front then back, each starting with a TextView titled for that face, and that the back button
 * finishes the activity.
 */
package com.seldano.cardmade.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CustomCardActivityTest extends AppTestBase {

    @Test
    public void showsBothFacesOfTheLocalTemplate() {
        CustomCardActivity activity = Robolectric.buildActivity(CustomCardActivity.class).setup().get();
        ViewGroup cards = activity.findViewById(R.id.cards);
        assertEquals(2, cards.getChildCount());
        // The title is the first child of each face's group, so a face layout that starts with
        // another view would fail this cast.
        assertEquals("企业名片一 · 正面", ((TextView) ((ViewGroup) cards.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("企业名片一 · 背面", ((TextView) ((ViewGroup) cards.getChildAt(1)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
