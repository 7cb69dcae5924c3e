/*
 * Checks that MainActivity's two category tabs each show only the backend rows of their own
 * category, and that the template and person tabs start their activities. The store is seeded with
 * one shangwu row and one gexing row, so each list must hold exactly one item, and the title read
 * back shows which row it is.
 */
package com.seldano.cardmade.activity;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;
import com.seldano.cardmade.fragment.GexingFragment;
import com.seldano.cardmade.fragment.ShangwuFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {
    /**
     * Returns the first fragment that is visible, or null when none is, so the assertions follow
     * whichever tab is on screen.
     */
    private static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    private static String onlyRow(Fragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        return ((TextView) list.getChildAt(0).findViewById(R.id.template_title)).getText().toString();
    }

    @Test
    public void tabsShowBothListsAndOpenTemplatesAndPerson() throws Exception {
        backend("{\"TemplateCardInfo\":[" + template("s", "2020-01-01 00:00:00", "shangwu", true, "0", 0) + ","
                + template("g", "2020-01-02 00:00:00", "gexing", true, "0", 0) + "]}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(ShangwuFragment.class, shown(activity).getClass());
        assertEquals("title s", onlyRow(shown(activity)));

        activity.findViewById(R.id.tab_gexing).performClick();
        idle();
        assertEquals(GexingFragment.class, shown(activity).getClass());
        assertEquals("title g", onlyRow(shown(activity)));

        activity.findViewById(R.id.tab_template).performClick();
        // These two tabs open activities rather than swapping fragments, so the started intent is
        // checked instead of the visible fragment.
        assertEquals(TemplateActivity.class.getName(), next(activity).getComponent().getClassName());
        activity.findViewById(R.id.tab_person).performClick();
        assertEquals(PersonActivity.class.getName(), next(activity).getComponent().getClassName());
    }
}
