/*
 * Tests ShangwuFragment, MainActivity's first fragment, which lists online shangwu rows newest
 * first, ten at a time, and loads the next page when scrolled to its end. It must also show an
 * error dialog whose retry works when the first page is empty, and keep its rows when its view is
 * rebuilt. It must stay quiet if the activity dies before a retry answers, and hide its ad
 * container on resume once the ali flag is set.
 */
package com.seldano.cardmade.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;
import com.seldano.cardmade.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class ShangwuFragmentTest extends AppTestBase {
    private ActivityController<MainActivity> main;

    private ShangwuFragment launch() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return (ShangwuFragment) main.get().getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Builds n rows named by category plus index, each dated the index-th day of one month and
     * each preceded by a comma, so callers drop the leading group's first comma with substring(1).
     */
    private static String rows(int n, String category, boolean online, int from) {
        StringBuilder s = new StringBuilder();
        for (int i = from; i < from + n; i++) {
            s.append(',').append(template(category + i, String.format("2020-01-%02d 00:00:00", i), category, online, "0", 0));
        }
        return s.toString();
    }

    private static String title(RecyclerView list, int child) {
        return ((TextView) list.getChildAt(child).findViewById(R.id.template_title)).getText().toString();
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        idle();
    }

    @Test
    public void showsOnlineRowsOfItsCategoryNewestFirstTenAPageAndPagesOnScroll() throws Exception {
        // Twenty online shangwu rows dated the 1st to the 20th, plus an offline shangwu row and an
        // online gexing row that must both be left out.
        backend("{\"TemplateCardInfo\":[" + rows(20, "shangwu", true, 1).substring(1) + rows(1, "shangwu", false, 25)
                + rows(1, "gexing", true, 26) + "]}");
        RecyclerView list = launch().recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        // Newest first and ten a page: the first page runs from shangwu20 down to shangwu11.
        assertEquals("title shangwu20", title(list, 0));

        scrollToEnd(list);
        assertEquals(20, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals("title shangwu1", title(list, list.getChildCount() - 1));
        // The empty third page ends paging quietly.
        assertEquals(20, list.getAdapter().getItemCount());
        assertNotEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
    }

    @Test
    public void emptyFirstPageShowsErrorDialogWhoseRetryQueriesAgain() throws Exception {
        RecyclerView list = launch().recyclerView;
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
        backend("{\"TemplateCardInfo\":[" + rows(1, "shangwu", true, 1).substring(1) + "]}");
        press(SweetAlertDialog.BUTTON_CONFIRM);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void recreatedViewDoesNotRepeatTheFirstPage() throws Exception {
        backend("{\"TemplateCardInfo\":[" + rows(3, "shangwu", true, 1).substring(1) + "]}");
        ShangwuFragment fragment = launch();
        FragmentManager manager = main.get().getSupportFragmentManager();
        // Detaching and attaching rebuilds the view on the same fragment instance, so reloading
        // must not append the first page again; three rows stay three.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        idle();
        assertEquals(3, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void leavingBeforeAFailedFirstPageAnswersIsQuiet() {
        launch();
        // The retry is clicked without idling, so its answer, which the store posts to the main
        // looper, is still queued when the activity is destroyed; the test passes if delivering it
        // afterwards throws nothing.
        dialog().getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        main.pause().stop().destroy();
        idle();
    }

    @Test
    public void aliHidesTheAdContainerOnResume() {
        ShangwuFragment fragment = launch();
        assertEquals(View.VISIBLE, fragment.container.getVisibility());
        prefs().put("ali", true);
        main.pause().resume();
        assertEquals(View.GONE, fragment.container.getVisibility());
    }
}
