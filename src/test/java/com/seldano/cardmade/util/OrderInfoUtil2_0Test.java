/*
 * Checks the order helpers with a fresh 1024-bit RSA key whose private half is put in the AliInfo
 * settings. For both signature modes the parameter map carries the sign type and the amount, the
 * order string is URL-encoded with its keys in sorted order, and the sign parameter verifies
 * against the decoded order string.
 */
package com.seldano.cardmade.util;

import android.util.Base64;

import com.seldano.cardmade.bean.AliInfo;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderInfoUtil2_0Test {

    @Test
    public void orderIsSortedEncodedAndSignedWithTheKeyInTheSettings() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        AliInfo info = new AliInfo();
        info.setMoney(6);
        info.setAce(Base64.encodeToString(keys.getPrivate().getEncoded(), Base64.DEFAULT));
        for (boolean rsa2 : new boolean[]{true, false}) {
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("2021", rsa2, info);
            assertEquals(rsa2 ? "RSA2" : "RSA", params.get("sign_type"));
            assertTrue(params.get("biz_content").contains("\"total_amount\":\"6\""));

            String order = OrderInfoUtil2_0.buildOrderParam(params);
            assertTrue(order, order.startsWith("app_id=2021&biz_content=%7B%22"));
            String plain = URLDecoder.decode(order, "UTF-8");
            // Decoded, the string is key=value pairs joined by &, with charset before method and
            // version last, as sorted keys give.
            assertTrue(plain.indexOf("&charset=") < plain.indexOf("&method=") && plain.endsWith("&version=1.0"));

            String sign = OrderInfoUtil2_0.getSign(params, info.getAce(), rsa2);
            Signature verifier = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            verifier.initVerify(keys.getPublic());
            verifier.update(plain.getBytes("UTF-8"));
            // The sign parameter holds the URL-encoded Base64 signature; RSA2 is checked as
            // SHA256withRSA and RSA as SHA1withRSA, both over the decoded order string.
            assertTrue(verifier.verify(Base64.decode(URLDecoder.decode(sign.substring("sign=".length()), "UTF-8"), Base64.DEFAULT)));
        }
    }
}
