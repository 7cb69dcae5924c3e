/*
 * Shows one web page in an embedded AgentWeb view, choosing the page and the title text from the
 * string extra stored under FROM in the launching intent. onCreate binds the views with
 * ButterKnife, hides the right-hand button, picks either a bundled asset page or a remote page,
 * and then attaches the web view to the container. The back button only finishes the activity.
 */
package com.seldano.cardmade.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.just.library.AgentWeb;

public class HtmlActivity extends Activity {

    /**
     * Key of the intent extra whose value, one of the FROM_* constants below, selects the page;
     * PersonActivity sends FROM_PRI and FROM_USER.
     */
    public static final String FROM = "from";
    public static final String FROM_USER = "from_user";
    public static final String FROM_PRI = "from_pri";
    public static final String FROM_HELP = "from_help";
    public static final String FROM_FORGET_PASSWORD = "from_forget_password";

    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;

    @BindView(R.id.about_webview)
    RelativeLayout aboutWebview;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout, and rightBtn and titleTv are used straight after it.
        ButterKnife.bind(this);
        rightBtn.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            String from = intent.getStringExtra(FROM);
            // The constants sit on the left of equals, so a missing extra (null) does not throw
            // and falls through to the final branch like any unknown value.
            if (FROM_PRI.equals(from)) {
                titleTv.setText("隐私政策");
                url = "file:///android_asset/privacy.html";
            } else if (FROM_FORGET_PASSWORD.equals(from)) {
                titleTv.setText(R.string.forget_password);
                url = "https://bmob-cdn-18039.bmobcloud.com/2020/09/19/7a944054400b641d80dc6afbdbe11259.html";
            } else if (FROM_USER.equals(from)) {
                titleTv.setText("用户协议");
                url = "file:///android_asset/user.html";

            } else {
                // FROM_HELP 及其他来源
                titleTv.setText("帮助引导");
                url = "https://bmob-cdn-18039.bmobcloud.com/2020/09/06/50e2f29640125974803a24f70c55156d.html";
            }
        } else {
            finish();
        }


        // The web view fills this container. The page set by the branch above is loaded once, on
        // create.
        AgentWeb.with(HtmlActivity.this)
                .setAgentWebParent(aboutWebview, new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .defaultProgressBarColor()
                .createAgentWeb()
                .ready()
                .go(url);

    }

    private void initData() {
    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
