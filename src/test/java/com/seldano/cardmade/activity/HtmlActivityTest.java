/*
 * For each FROM value, opens HtmlActivity and checks the title text. It also checks the URL last
 * loaded by the WebView that is aboutWebview's first child, and that the back button finishes the
 * activity.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.seldano.cardmade.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HtmlActivityTest extends AppTestBase {

    @Test
    public void eachSourceShowsItsTitleAndPageAndBackCloses() {
        // Each row holds the FROM value, the expected title and the expected URL. The first two
        // are bundled asset pages and the last two are remote pages.
        String[][] cases = {
                {HtmlActivity.FROM_PRI, "隐私政策", "file:///android_asset/privacy.html"},
                {HtmlActivity.FROM_USER, "用户协议", "file:///android_asset/user.html"},
                {HtmlActivity.FROM_FORGET_PASSWORD, "忘记密码", "https://bmob-cdn-18039.bmobcloud.com/2020/09/19/7a944054400b641d80dc6afbdbe11259.html"},
                {HtmlActivity.FROM_HELP, "帮助引导", "https://bmob-cdn-18039.bmobcloud.com/2020/09/06/50e2f29640125974803a24f70c55156d.html"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HtmlActivity.class).putExtra(HtmlActivity.FROM, c[0]);
            HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, intent).setup().get();
            assertEquals(c[1], activity.titleTv.getText().toString());
            // The WebView is placed inside aboutWebview as its first child rather than being that
            // view itself.
            WebView web = (WebView) activity.aboutWebview.getChildAt(0);
            assertEquals(c[2], shadowOf(web).getLastLoadedUrl());
            activity.back.performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
