package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * description：支付参数: key is the app id, ace the private key, money the amount in yuan.
 */

public class AliInfo extends BmobObject {

    private String ace;
    private String key;
    private Integer money;

    public String getAce() {
        return ace;
    }

    public void setAce(String ace) {
        this.ace = ace;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getMoney() {
        return money == null ? 0 : money;
    }

    public void setMoney(int money) {
        this.money = money;
    }
}
