/*
 * Copies the resultStatus and result entries of the given map, which must not be null. A key
 * absent from the map leaves its field null.
 */
package com.seldano.cardmade.bean;

import java.util.Map;

/**
 * description：支付结果, read from the map the payment SDK returns.
 */

public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
