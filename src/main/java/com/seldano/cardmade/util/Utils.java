/*
 * Reads the current display width in pixels from the context's resources.
 */
package com.seldano.cardmade.util;

import android.content.Context;

public class Utils {
    /**
     * 屏幕宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
