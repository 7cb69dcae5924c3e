// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): entry point to the ad manager.
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public static TTAdManager getAdManager() {
        return new TTAdManager();
    }
}
