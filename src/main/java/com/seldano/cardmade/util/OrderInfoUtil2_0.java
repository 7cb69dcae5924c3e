/*
 * Builds an order in three steps. buildOrderParamMap collects the fixed parameters,
 * buildOrderParam joins them with URL encoding, and getSign signs the same pairs unencoded. Both
 * joins sort the keys through a TreeMap, so the signed text lists the pairs in the same order as
 * the sent text. The same map should reach both calls.
 */
package com.seldano.cardmade.util;

import android.util.Base64;

import com.seldano.cardmade.bean.AliInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 app 支付订单: the order's parameters, the query string sent to the payment SDK, and its
 * signature (RSA2 = SHA256withRSA, RSA = SHA1withRSA) made with the private key.
 */
public class OrderInfoUtil2_0 {

    /**
     * biz_content is JSON built by hand. The amount is inserted as text without escaping, and
     * out_trade_no is the current time in milliseconds.
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, AliInfo info) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\","
                + "\"total_amount\":\"" + info.getMoney() + "\",\"subject\":\"名片制作专业版\","
                + "\"out_trade_no\":\"" + System.currentTimeMillis() + "\"}");
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp uses the device's default time zone. Locale.CHINA only fixes how the date
        // is written.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * key=value pairs sorted by key, values URL-encoded, joined by &.
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * "sign=" and the URL-encoded Base64 signature of the sorted, unencoded pairs.
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        try {
            // The key text must be Base64 of a PKCS#8 private key. Malformed Base64 makes
            // Base64.decode throw IllegalArgumentException, which the catch below handles.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(spec));
            // The signed text is the unencoded join. For {b="x y", a="1"} the signature covers
            // "a=1&b=x y", while buildOrderParam sends "a=1&b=x+y".
            signature.update(join(map, false).getBytes("UTF-8"));
            // NO_WRAP keeps the signature on one line. Encoding then turns its +, / and = into
            // %2B, %2F and %3D.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | UnsupportedEncodingException | IllegalArgumentException e) {
            // Every failure (bad key, missing algorithm, bad Base64) becomes one unchecked
            // exception that keeps the cause.
            throw new IllegalStateException("订单签名失败", e);
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        // Keys sort in String order, e.g. app_id, biz_content, charset, method, sign_type,
        // timestamp, version. An empty map gives "".
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            // '&' goes only between pairs, so the result never starts or ends with it.
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(encode ? encode(entry.getValue()) : entry.getValue());
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            // UTF-8 support is required on every Java platform, so the catch is not expected to
            // run.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
