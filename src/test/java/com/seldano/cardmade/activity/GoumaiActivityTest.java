/*
 * Runs GoumaiActivity's purchase against a backend file holding one AliInfo row with a key
 * generated for this class. PayTask's test switch chooses a paid or unpaid answer. A template
 * purchase pays the price from the intent and stores the template id in settings once paid. An ads
 * purchase pays the row's money and sets the ali flag.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.util.Base64;

import com.alipay.sdk.app.PayTask;
import com.seldano.cardmade.AppTestBase;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoumaiActivityTest extends AppTestBase {
    /**
     * One 1024-bit RSA pair, generated once when the class loads and shared by every test.
     */
    static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KEYS = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void unpaid() {
        // Resets the switch so a paid answer does not carry into the next test.
        PayTask.setPaidForTest(false);
    }

    private GoumaiActivity buy(String fromType) throws Exception {
        // An RSA private key's getEncoded gives PKCS#8 bytes, the form that
        // OrderInfoUtil2_0.getSign decodes.
        String ace = Base64.encodeToString(KEYS.getPrivate().getEncoded(), Base64.NO_WRAP);
        backend("{\"AliInfo\":[{\"objectId\":\"Er0cZZZw\",\"key\":\"2021\",\"money\":9,\"ace\":\"" + ace + "\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoumaiActivity.class)
                .putExtra(GoumaiActivity.PRICE, 3).putExtra(GoumaiActivity.ID, "tpl1").putExtra(GoumaiActivity.FROM_TYPE, fromType);
        GoumaiActivity activity = Robolectric.buildActivity(GoumaiActivity.class, intent).setup().get();
        idle();
        // Clears earlier toasts so waitFor only sees the one from this purchase.
        ShadowToast.reset();
        activity.goumai.performClick();
        // Paying finishes off the main thread, and its result shows as a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return activity;
    }

    @Test
    public void templatePurchaseAnsweredUnpaidUnlocksNothing() throws Exception {
        GoumaiActivity activity = buy(GoumaiActivity.TYPE_FROM_CARDINFO);
        // 3 comes from the PRICE extra, not from the row's money of 9.
        assertEquals(3, activity.info.getMoney());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().contain("tpl1"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidAnswerUnlocksTheTemplateOrRemovesTheAds() throws Exception {
        PayTask.setPaidForTest(true);
        GoumaiActivity activity = buy(GoumaiActivity.TYPE_FROM_CARDINFO);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().contain("tpl1"));
        assertFalse(prefs().contain("ali"));
        assertTrue(activity.isFinishing());

        // The second purchase rewrites the same backend row. Because of the ads type, the amount
        // is the row's 9 and the ali flag is set.
        activity = buy(GoumaiActivity.TYPE_FROM_ADS);
        assertEquals(9, activity.info.getMoney());
        assertTrue((Boolean) prefs().getSharedPreference("ali", false));
    }

    @Test
    public void missingPaymentSettingsCloseTheScreen() {
        // Neither extras nor an AliInfo row are present, so setting up payment fails and the
        // screen closes.
        GoumaiActivity activity = Robolectric.buildActivity(GoumaiActivity.class).setup().get();
        idle();
        assertEquals("支付环境初始化失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
