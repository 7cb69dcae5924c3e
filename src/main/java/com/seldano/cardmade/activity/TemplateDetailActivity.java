/*
 * Shows one card template's front and back images, its title and its usage count, and leads either
 * to payment or to editing. initData reads the template from Intent extras, setImageViewWidth
 * sizes both images to the screen, and initView fills the views and labels the start button. The
 * price decides the path onClick takes, and shared preferences can force it to zero in three
 * places: when the "adsads" key is absent, when its value is false, and in onStart when a key
 * equal to the template id exists. A paid start also writes an incremented usage count back to the
 * server.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.bumptech.glide.Glide;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.TemplateCardInfo;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.seldano.cardmade.util.Utils;
import com.jaydenxiao.guider.HighLightGuideView;

public class TemplateDetailActivity extends AppCompatActivity {
  private String title;
  private String imageOneUrl;
  private String imageTwoUrl;
  private String userNumber;

  @BindView(R.id.title)
  TextView titleTV;
  @BindView(R.id.back)
  ImageButton back;
  @BindView(R.id.right_btn)
  ImageButton rightBtn;
  @BindView(R.id.line1)
  TextView line1;
  @BindView(R.id.card_front)
  ImageView cardFrontIV;
  @BindView(R.id.card_back)
  ImageView cardBackIV;
  @BindView(R.id.user_number)
  TextView userNumberTV;
  @BindView(R.id.start_made)
  Button startMadeBT;
  @BindView(R.id.ads)
  RelativeLayout all;
  SharedPreferencesUtil spUtil;

  private String type;
  private String id;
  private String backBg;
  private String frontBg;
  /**
   * Zero means free: onClick opens the editor. A positive value sends the user to payment.
   */
  private int price;

  /**
   * Extra keys for the background values passed on to EditCardInfoActivity.
   */
  public static final String BACK_BG = "back_bg";
  public static final String FRONT_BG = "front_bg";
  private boolean isCommon;

  String startMadeText = "开始制作";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // spUtil must exist before initData, which reads it, and the binding must run before any view
    // is sized or filled.
    spUtil = new SharedPreferencesUtil(this);
    setContentView(R.layout.activity_template_detail);
    ButterKnife.bind(this);
    initData();
    setImageViewWidth();
    initView();
    SharedPreferencesUtil spu = new SharedPreferencesUtil(this);
    // The highlight guide on the start button is shown once; the "startmake" marker stored
    // afterwards stops it from showing again.
    if (!spu.contain("startmake")) {
      HighLightGuideView.builder(this)
          .addHighLightGuidView(startMadeBT,
              R.mipmap.start_make)
          .setHighLightStyle(2)
          .show();
      spu.put("startmake", "xx");
    }

    initBannerAds();
  }

  private void initBannerAds() {

    if ((Boolean) spUtil.getSharedPreference("ali", false)) {
      return;
    }
  }

  private void setImageViewWidth() {
    int width = Utils.getScreenWidth(this);
    // Compound assignment truncates to int: a 1080 px screen gives 918 px wide and (int) 550.8 =
    // 550 px high for each card.
    width *= 0.85f;
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) cardBackIV.getLayoutParams();
    params.width = width;
    params.height = (int) (width * 0.6f);
    cardBackIV.setLayoutParams(params);

    params =
        (RelativeLayout.LayoutParams) cardFrontIV.getLayoutParams();
    params.width = width;
    params.height = (int) (width * 0.6f);
    cardFrontIV.setLayoutParams(params);
  }

  private void initView() {
    titleTV.setText(title);
    Glide.with(this)
        .load(imageOneUrl)
        .into(cardFrontIV);
    Glide.with(TemplateDetailActivity.this)
        .load(imageTwoUrl)
        .into(cardBackIV);
    userNumberTV.setText(userNumber + "人使用过");
    // A false or missing "adsads" value zeroes the price; otherwise a positive price is appended
    // in parentheses to the button text.
    if(!(Boolean) spUtil.getSharedPreference("adsads",false)){
      price=0;
    }else {
      if (price > 0) startMadeText += "(￥" + price + "元)";
    }
    startMadeBT.setText(startMadeText);
  }

  private void initData() {
    Intent intent = getIntent();

    title = intent.getStringExtra("title");

    id = intent.getStringExtra("id");

    imageOneUrl = intent.getStringExtra("imageOneUrl");

    imageTwoUrl = intent.getStringExtra("imageTwoUrl");

    userNumber = intent.getStringExtra("userNumber");

    type = intent.getStringExtra("type");

    backBg = intent.getStringExtra("back_bg");

    frontBg = intent.getStringExtra("front_bg");

    price = intent.getIntExtra("price", 0);

    // Zeroes the price when the key is absent, while initView also zeroes it when the stored value
    // is false.
    if(!spUtil.contain("adsads")){
      price = 0;
    }

    isCommon = intent.getBooleanExtra("isCommon", false);
  }

  @OnClick({R.id.back, R.id.start_made }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        finish();
        break;
      case R.id.start_made:
        if (price > 0) {
          // The usage count is sent before payment opens, and the update is not awaited.
          toAddUserNumber();

          Intent intent = new Intent(this, GoumaiActivity.class);
          intent.putExtra("price", price);
          intent.putExtra("id", id);
          intent.putExtra("from_type", "from_cardinfo");
          startActivity(intent);
        } else {
          Intent intent = new Intent(this, EditCardInfoActivity.class);
          // Forwards the caller's list position, or 0 if none was passed.
          intent.putExtra("position", getIntent().getIntExtra("position", 0));
          intent.putExtra(FRONT_BG, frontBg);
          intent.putExtra(BACK_BG, backBg);
          startActivity(intent);
        }

        break;
      default:
        break;
    }
  }

  @Override protected void onStart() {
    super.onStart();
    SharedPreferencesUtil prefs = new SharedPreferencesUtil(this);
    // Runs after onCreate and each time the screen returns, so a stored key for this template id
    // makes it free and resets the button label.
    if (prefs.contain(id)) {
      price = 0;
      startMadeBT.setText("开始制作");
    }
  }

  private void toAddUserNumber() {
    TemplateCardInfo cardInfo = new TemplateCardInfo();
    cardInfo.setOnline(true);
    cardInfo.setPrice(price);
    // Integer.parseInt throws NumberFormatException if the userNumber extra is null or not
    // numeric; the update's result is ignored.
    cardInfo.setUserNumber(Integer.parseInt(userNumber) + 1);
    cardInfo.update(id, new UpdateListener() {
      @Override public void done(BmobException e) {

      }
    });
  }
}
