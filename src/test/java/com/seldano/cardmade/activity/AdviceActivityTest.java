/*
 * Checks the advice form. Submitting with empty fields shows one field error at a time and saves
 * nothing. A complete form adds one AdviceInfo row, shows a toast and closes. When the backend
 * file is not valid JSON, an error dialog appears and the screen stays open.
 */
package com.seldano.cardmade.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AdviceActivityTest extends AppTestBase {

    @Test
    public void eachEmptyFieldShowsItsErrorThenTheAdviceIsSaved() throws Exception {
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals("请给点建议~~", activity.relativeLayoutUsername.getError().toString());
        // Only the first empty field is flagged on a click; the phone field gets no error yet.
        assertNull(activity.phoneNumberEt.getError());

        activity.editTextUsername.setText("more templates");
        activity.findViewById(R.id.right_btn).performClick();
        assertEquals("请输入手机号或者微信号，我们第一时间联系您", activity.phoneNumberEt.getError().toString());
        // The table stays empty while any field is missing, so validation runs before any save.
        assertEquals(0, table("AdviceInfo").size());

        activity.phoneNumber.setText("13800000000");
        activity.findViewById(R.id.right_btn).performClick();
        // Runs the save's callback before the table and the toast are checked.
        idle();
        JsonObject row = table("AdviceInfo").get(0).getAsJsonObject();
        assertEquals("more templates", row.get("title").getAsString());
        assertEquals("13800000000", row.get("phoneNumebr").getAsString());
        assertEquals("minpian_zhizuo", row.get("from").getAsString());
        assertEquals("反馈成功~~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedSaveShowsTheErrorAndKeepsTheScreen() throws Exception {
        // "{" cannot be parsed, so the save fails when the button is clicked.
        backend("{");
        AdviceActivity activity = Robolectric.buildActivity(AdviceActivity.class).setup().get();
        activity.editTextUsername.setText("more templates");
        activity.phoneNumber.setText("13800000000");
        activity.findViewById(R.id.right_btn).performClick();
        idle();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
        // No toast and no finish show that success handling did not run.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
