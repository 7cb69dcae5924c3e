/*
 * Fills EditCardInfoActivity's form, which is launched with a position and two background extras.
 * It checks the order in which missing fields are reported, picking an avatar, and the CardInfo
 * and backgrounds passed to CardOneActivity. It also checks that a later form offers to reuse the
 * last entry.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.AppTestBase;
import com.seldano.cardmade.bean.CardInfo;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EditCardInfoActivityTest extends AppTestBase {
    /**
     * The background extras carry no meaning of their own here; they are only checked for arriving
     * unchanged on the card screen.
     */
    private EditCardInfoActivity form(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditCardInfoActivity.class)
                .putExtra("position", position).putExtra("front_bg", "F").putExtra("back_bg", "B");
        EditCardInfoActivity activity = Robolectric.buildActivity(EditCardInfoActivity.class, intent).setup().get();
        // Idle runs anything posted during setup, such as the reuse offer shown for the second
        // form.
        idle();
        return activity;
    }

    /** Required fields in the order checked; position 2 takes the slogan from jobRange. */
    private static EditText[] required(EditCardInfoActivity a) {
        // Index 6 depends on the position: jobRangeET for 2 and solagonET for any other.
        return new EditText[] {a.nameET, a.companyNameET, a.jobET, a.addressET, a.emailET, a.phoneET,
                a.position == 2 ? a.jobRangeET : a.solagonET};
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void filledFormWithPickedAvatarOpensTheCardAndIsOfferedNextTime() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditCardInfoActivity activity = form(1);
        // "v" plus the view id gives every field a distinct value.
        for (EditText field : required(activity)) field.setText("v" + field.getId());
        // Clicking the avatar starts a pick for result. The image file only has to exist by the
        // time the result is delivered.
        click(activity.addAvararIV);
        File png = tmp.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the pick as if the gallery had returned this file's Uri.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        click(activity.rightBtn);
        Intent card = next(activity);
        assertEquals(CardOneActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("F", card.getStringExtra("front_bg"));
        assertEquals("B", card.getStringExtra("back_bg"));
        CardInfo info = card.getParcelableExtra("info");
        assertEquals(1, info.getPostion());
        assertEquals(activity.solagonET.getText().toString(), info.getSolagon());
        // The website is not among the required fields, and left blank it arrives as "".
        assertEquals("", info.getWebSite());
        Bitmap avatar = BitmapFactory.decodeFile(info.getImagePath());
        // The 40x20 pick is stored as a 20x20 image at info.getImagePath().
        assertEquals(20, avatar.getWidth());
        assertEquals(20, avatar.getHeight());

        // A new form after a completed one shows the reuse offer, and confirming fills its fields
        // from the last CardInfo.
        EditCardInfoActivity again = form(2);
        assertEquals("是否使用上次填写的信息?", dialog().getContentText());
        press(SweetAlertDialog.BUTTON_CONFIRM);
        EditText[] fields = required(again);
        assertEquals(info.getName(), fields[0].getText().toString());
        assertEquals(info.getAddress(), fields[3].getText().toString());
        // Position 2 puts the saved slogan into jobRangeET, which is index 6 for this form.
        assertEquals(info.getSolagon(), fields[6].getText().toString());
    }

    @Test
    public void eachMissingFieldIsReportedInTurn() {
        EditCardInfoActivity activity = form(2);
        EditText[] fields = required(activity);
        // Eight messages but seven fields: the last message is the avatar, which no text fills,
        // hence the bound check when filling.
        String[] messages = {"请填写姓名", "请填写公司名称", "请填写职位名称", "请填写地址", "请填写邮箱地址",
                "请填写手机号码", "请填写公司宣传语", "请添加头像或者微信二维码"};
        for (int i = 0; i < messages.length; i++) {
            // Each click reports only the first field still empty. Confirming closes the dialog
            // before the next field is filled.
            click(activity.rightBtn);
            assertEquals(SweetAlertDialog.ERROR_TYPE, dialog().getAlertType());
            assertEquals(messages[i], dialog().getContentText());
            press(SweetAlertDialog.BUTTON_CONFIRM);
            if (i < fields.length) fields[i].setText("x");
        }
        // After all eight errors, no activity was started.
        assertNull(next(activity));
    }
}
