/*
 * Maps one template record from the Bmob backend: text fields, flags, counts and four BmobFile
 * fields for the two faces and their backgrounds. Its getters turn absent flags into false and
 * absent numbers into 0.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * description：名片模板
 */

public class TemplateCardInfo extends BmobObject {

    /**
     * Field names are the backend's keys: the lists query "isOnline" and "category". Numbers and
     * flags are boxed, so an update sends only the fields that were set.
     */
    private String message;
    private String type;
    private String category;
    private Boolean isOnline;
    private Boolean isCommon;
    private Integer userNumber;
    private Integer price;
    private BmobFile tempUrl;
    private BmobFile tempBackUrl;
    private BmobFile frontBg;
    private BmobFile backBg;

    public String getMessage() {
        return message;
    }

    public String getType() {
        return type;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isCommon() {
        // Returns false when the backend sent no value.
        return isCommon != null && isCommon;
    }

    public int getUserNumber() {
        // Returns 0 when unset, so callers can compare or add without a null check.
        return userNumber == null ? 0 : userNumber;
    }

    public void setUserNumber(int userNumber) {
        this.userNumber = userNumber;
    }

    public int getPrice() {
        return price == null ? 0 : price;
    }

    public void setPrice(int price) {
        // Once set, even to 0, price is no longer null and so is included in an update.
        this.price = price;
    }

    public BmobFile getTempUrl() {
        return tempUrl;
    }

    public BmobFile getTempBackUrl() {
        return tempBackUrl;
    }

    public BmobFile getFrontBg() {
        return frontBg;
    }

    public BmobFile getBackBg() {
        return backBg;
    }
}
