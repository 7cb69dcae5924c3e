/*
 * Splash screen that runs a shimmer title and a fade-in logo, refreshes a stored ad switch from a
 * Bmob object, and then moves on to MainActivity. On first launch a privacy dialog must be
 * confirmed before processPermission runs; on later launches it runs straight away.
 * processPermission either requests permissions, in which case onRequestPermissionsResult
 * continues the flow, or reads the stored "adsads" flag at once. With the flag set it loads a
 * TTAdSdk splash ad into allads; otherwise, and when the ad errors, times out, is skipped or ends,
 * the handler opens MainActivity.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.seldano.cardmade.PrivacyDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.Ads;
import com.seldano.cardmade.shmmView.Shimmer;
import com.seldano.cardmade.shmmView.ShimmerTextView;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * 加载开屏广告
 * <p>
 * Splash screen that decides between a splash ad and a fixed delay, then always leads to
 * MainActivity.
 */
public class ShanpingActivity extends Activity implements View.OnClickListener {

    private static final String TAG = "ShanpingActivity";
    Shimmer shimmer;
    private TTAdNative mTTAdNative;
    //开屏广告加载超时时间
    private static final int AD_TIME_OUT = 3000;
    private String mCodeId = "YOUR_SPLASH_CODE_ID";
    @BindView(R.id.allads)
    RelativeLayout allads;
    private TextView loginName;
    private String apkUrl = "";
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.shanping_image)
    ImageView shanpingLogo;

    /**
     * Any message, whatever its what value, hides allads, starts MainActivity and finishes this
     * activity; the callers differ only in whether they send it at once or after a delay.
     */
    Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            allads.setVisibility(View.GONE);
            Intent it = new Intent(ShanpingActivity.this, MainActivity.class);// 启动MainActivity
            startActivity(it);
            finish();// 关闭当前Activity
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesUtil = new SharedPreferencesUtil(ShanpingActivity.this);

        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局
        setContentView(R.layout.activity_shanping);
        // 初始化ButterKnife
        ButterKnife.bind(this);

        // 创建TTAdNative对象
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);


        ShimmerTextView myShimmerTextView = findViewById(R.id.titanic_tv);
        shimmer = new Shimmer();
        shimmer.setRepeatCount(8).setDuration(2000).setStartDelay(1);
        shimmer.start(myShimmerTextView);

        final AlphaAnimation animation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.gradually_display);
        shanpingLogo.startAnimation(animation);

        // The result only updates the stored "adsads" flag; processPermission may read the flag
        // before this callback arrives, and then the value saved on an earlier launch decides, or
        // false if none was saved.
        BmobQuery<Ads> query = new BmobQuery<Ads>();
        query.getObject("v1ynGKKO", new QueryListener<Ads>() {
            @Override
            public void done(Ads adsinfo, BmobException e) {
                // On an error or a null object the stored flag keeps its previous value.
                if (e == null) {
                    if (null == adsinfo) {
                        Log.d("MainActivity", "size is 0");
                        return;
                    }
                    Log.d("MainActivity", "adsinfo.isVisible():" + adsinfo.isVisible());
                    if (adsinfo.isVisible()) {
                        Log.d("MainTabActivity", "ads from network visible");
                        sharedPreferencesUtil.put("adsads", true);
                    } else {
                        sharedPreferencesUtil.put("adsads", false);
                    }
                }
            }
        });


        SharedPreferencesUtil share = new SharedPreferencesUtil(ShanpingActivity.this);
        // Only the presence of the "privacy" key counts, not its value, and nothing in this class
        // writes that key.
        boolean privacy = share.contain("privacy");

        //第一次使用应用
        if (!privacy) {

            //显示隐私协议
            PrivacyDialog privacyDialog = new PrivacyDialog(ShanpingActivity.this);
            // In this branch processPermission is reached only through the confirm callback, so
            // without confirmation the flow stops on this screen.
            privacyDialog.showDialog();

            //同意并继续协议
            privacyDialog.setConfirmClickListener(new PrivacyDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {

                    processPermission();
                }
            });

        } else {
            processPermission();
        }

    }

    void processPermission() {
        // If either of the two checked permissions is missing, all three are requested together;
        // location is requested but never checked here, and request code 1 is not compared in the
        // result callback.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
            }, 1);
        } else {

            // The default of false means a missing flag takes the no-ad path, a fixed 2000 ms
            // delay before MainActivity opens.
            boolean ad = (boolean) sharedPreferencesUtil.getSharedPreference("adsads", false);
            if (ad) {
                allads.setVisibility(View.VISIBLE);
                loadSplashAd();
            } else {
                handler.sendEmptyMessageDelayed(1, 2000);
            }
        }
    }

    /**
     * Makes the same ad-or-delay choice as processPermission, whatever the user granted or denied,
     * so refusing permissions does not hold the user on the splash screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        boolean ad = (boolean) sharedPreferencesUtil.getSharedPreference("adsads", false);
        if (ad) {
            allads.setVisibility(View.VISIBLE);
            loadSplashAd();
        } else {
            handler.sendEmptyMessageDelayed(1, 2000);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library can time this page's
        // session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void loadSplashAd() {

        //封装成广告请求参数AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId)
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // Error, timeout, skip and the end of the ad's countdown all send an immediate
            // message, so MainActivity opens without the 2000 ms wait of the no-ad path.
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message + "code = " + code);
                handler.sendEmptyMessage(1);
            }

            // Called when no ad arrives within AD_TIME_OUT, 3000 ms, which is passed as the last
            // argument of loadSplashAd.
            @Override
            @MainThread
            public void onTimeout() {
                handler.sendEmptyMessage(1);
            }

            //广告请求成功回调
            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    return;
                }

                //获取SplashView
                final View splashView = ad.getSplashView();

                // Earlier children are removed, so allads holds only the splash view.
                allads.removeAllViews();
                allads.addView(splashView);

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        handler.sendEmptyMessage(1);
                    }
                });
            }
        }, AD_TIME_OUT);
    }


    @Override
    public void onClick(View v) {

    }
}
