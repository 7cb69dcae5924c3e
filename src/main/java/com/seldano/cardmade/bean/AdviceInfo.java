/*
 * Feedback record stored through Bmob: where it came from, a title and a contact phone number,
 * each with a plain getter and setter, while BmobObject supplies the server-side object fields.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * description：反馈联系方式
 */

public class AdviceInfo extends BmobObject {

    private String from;
    private String title;
    private String phoneNumebr;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getPhoneNumebr() {
        return phoneNumebr;
    }

    public void setPhoneNumebr(String phoneNumebr) {
        this.phoneNumebr = phoneNumebr;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
