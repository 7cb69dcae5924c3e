/*
 * Holds a backend flag; isVisible reads a null visible as false.
 */
package com.seldano.cardmade.bean;

import cn.bmob.v3.BmobObject;

/**
 * description：广告开关
 */

public class Ads extends BmobObject {

    private Boolean visible;

    public boolean isVisible() {
        return visible != null && visible;
    }
}
