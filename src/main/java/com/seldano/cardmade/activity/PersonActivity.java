/*
 * Personal-center screen that overrides BaseActivity's getters for its layout, bar title and
 * title-bar options. Each time it resumes, it hides the container when the stored "ali" preference
 * is true. Clicks on the listed rows go through one switch that either opens the app-store page
 * for rating, opens AdviceActivity, shows a toast, or opens HtmlActivity with the privacy or
 * user-agreement page.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldano.cardmade.R;
import com.seldano.cardmade.util.SharedPreferencesUtil;

public class PersonActivity extends BaseActivity {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.first)
    RelativeLayout first;
    @BindView(R.id.my_mengzhao)
    RelativeLayout myMengzhao;
    @BindView(R.id.my_sajiao)
    RelativeLayout mySajiao;
    @BindView(R.id.my_comment)
    RelativeLayout myComment;
    @BindView(R.id.my_advice)
    RelativeLayout myAdvice;

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.my_guide)
    RelativeLayout my_guide;

    @Override
    public int getLayout() {
        return R.layout.activity_person;
    }

    @Override
    public int getDrawableId() {
        return 0;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public String getBarTitle() {
        return "个人中心";
    }

    @Override
    public boolean isback() {
        return false;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @Override
    public void initView() {
        refreshAd();
    }

    /**
     * The check runs on every resume rather than once in initView, so a change to the "ali" flag
     * takes effect when the user comes back; a false or missing value leaves the container as laid
     * out, and nothing here makes it visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferencesUtil share = new SharedPreferencesUtil(PersonActivity.this);
        boolean ali = (boolean) share.getSharedPreference("ali", false);
        if (ali) {
            container.setVisibility(View.GONE);
        }
    }

    private void refreshAd() {
    }
    /**
     * Every id in this list has its click delivered here; my_pri and my_user have no bound field
     * but still get click handling, and avatar has no case below, so its click only reaches
     * super.onClick.
     */
    @OnClick({R.id.my_advice, R.id.my_comment, R.id.first, R.id.my_guide,
            R.id.my_mengzhao, R.id.my_sajiao, R.id.my_pri, R.id.my_user, R.id.avatar})
    @Override
    public void onClick(View view) {
        // The base class handles every click first; my_sajiao, my_mengzhao and first then do
        // nothing more in the switch.
        super.onClick(view);
        Intent intent = null;
        switch (view.getId()) {
            case R.id.my_sajiao:
                break;
            case R.id.my_mengzhao:
                break;
            case R.id.my_comment:
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, uri);
                    storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(storeIntent);
                } catch (Exception e) {
                    topToast("提示", "软件可能还没在相应应用商店上线，上线后再好评吧");
                }
                break;
            case R.id.my_advice:
                startActivity(new Intent(PersonActivity.this, AdviceActivity.class));
                break;
            case R.id.first:
                break;
            case R.id.my_guide:
                Toast.makeText(PersonActivity.this, "已经是最新版本", Toast.LENGTH_SHORT).show();

                break;
            case R.id.my_pri:
                // Each of these branches passes its own FROM value, so HtmlActivity shows the
                // matching bundled page and title.
                intent = new Intent(PersonActivity.this, HtmlActivity.class);
                intent.putExtra(HtmlActivity.FROM, HtmlActivity.FROM_PRI);
                startActivity(intent);
                break;
            case R.id.my_user:
                intent = new Intent(PersonActivity.this, HtmlActivity.class);
                intent.putExtra(HtmlActivity.FROM, HtmlActivity.FROM_USER);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initNoLogin() {
    }
}
