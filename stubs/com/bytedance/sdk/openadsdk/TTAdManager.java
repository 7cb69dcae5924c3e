// Stand-in for the Pangle ad SDK (an ad service, not rebuilt here): its splash ad is a plain view
// reading "广告" that reports itself shown and ends after SHOW_MILLIS, as a real splash ad does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Loads a splash ad that always succeeds. The adSlot and timeout are ignored, and onError and
 * onTimeout are never called, unlike the Pangle SDK, which fetches ads over the network and can
 * report a failure or a timeout.
 */
public class TTAdManager {
    static final long SHOW_MILLIS = 1000;

    public TTAdNative createAdNative(final Context context) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                final TextView view = new TextView(context);
                view.setText("广告");
                view.setTextSize(32);
                view.setGravity(Gravity.CENTER);
                view.setBackgroundColor(Color.DKGRAY);
                view.setTextColor(Color.WHITE);
                final TTSplashAd ad = new TTSplashAd() {
                    @Override
                    public View getSplashView() {
                        return view;
                    }

                    @Override
                    public void setSplashInteractionListener(final AdInteractionListener interaction) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                interaction.onAdShow(view, 0);
                            }
                        });
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                interaction.onAdTimeOver();
                            }
                        }, SHOW_MILLIS);
                    }
                };
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSplashAdLoad(ad);
                    }
                });
            }
        };
    }
}
