/*
 * Shows a finished business card built from a CardInfo passed in the intent. The card's position
 * value selects one of many layouts and decides whether the contact fields get text labels. The
 * code then fills the text and avatar views and loads optional front and back background images
 * over HTTP. onCreate has to run in this order: copy the info, read the empty-field flags, choose
 * the layout (which also rewrites the info), set the content view, and only then bind views. The
 * save button checks storage permissions, renders the whole card and both faces to image files on
 * a background task, and then offers to open the gallery. The back button and the back key both
 * open a confirm dialog instead of leaving directly.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.CardInfo;
import com.seldano.cardmade.util.FileUtil;
import com.seldano.cardmade.util.LogUtils;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.jaydenxiao.guider.HighLightGuideView;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CardOneActivity extends AppCompatActivity {


    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.name)
    TextView nameTV;
    @BindView(R.id.job)
    TextView jobTV;
    @BindView(R.id.address)
    TextView addressTV;
    @BindView(R.id.email)
    TextView emailTV;
    @BindView(R.id.phone)
    TextView phoneTV;
    @BindView(R.id.webSite)
    TextView webSiteTV;
    @BindView(R.id.slogan)
    TextView sloganTV;
    @BindView(R.id.company_name)
    TextView companyNameTV;
    @BindView(R.id.save_to_photo)
    Button saveToPhoto;
    /**
     * Created only when saving starts from the button. The permission-result path starts a save
     * without creating one, so onPostExecute checks it for null.
     */
    SweetAlertDialog progressDialog;
    @BindView(R.id.card_all)
    ViewGroup card_all;
    @BindView(R.id.card_back)
    ViewGroup cardBack;
    @BindView(R.id.card_front)
    ViewGroup cardFront;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;


    /**
     * These flags hold whether the incoming email and website were empty. They are read before
     * getLayoutId adds labels to those fields.
     */
    private boolean isHasEmali = true;
    private boolean isHasWebSite = true;
    private CardInfo info;



    /**
     * Background image URLs come from the "front_bg" and "back_bg" extras. Either may be absent,
     * and getBg then skips that face.
     */
    private String backBgUrl;
    private String frontBgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a CardInfo under "info". Everything below dereferences it.
        // getLayoutId rewrites info, so a copy is taken: a recreated screen starts again from the
        // intent's own CardInfo.
        Parcel parcel = Parcel.obtain();
        ((CardInfo) getIntent().getParcelableExtra("info")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        info = CardInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The flags must be read before getLayoutId runs. For example, with position 2 an empty
        // email becomes "邮箱：", which TextUtils.isEmpty would count as present.
        if (TextUtils.isEmpty(info.getEmail())){
            isHasEmali =false;
        }
        if (TextUtils.isEmpty(info.getWebSite())){
            isHasWebSite =false;
        }
        frontBgUrl = getIntent().getStringExtra("front_bg");
        backBgUrl = getIntent().getStringExtra("back_bg");
        // getLayoutId both returns the layout and rewrites the label fields of info. So the text
        // set below already carries the prefixes, and ButterKnife.bind can only follow
        // setContentView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        title.setText("详情");
        nameTV.setText(info.getName());
        jobTV.setText(info.getJob());
        addressTV.setText(info.getAddress());
        // These icons are looked up by hand. The null checks below let layouts that lack them
        // still hide the text field alone.
        View mailIconView = findViewById(R.id.mail_icon);
        View webSiteIconView = findViewById(R.id.website_icon);
        if (isHasEmali) {
            emailTV.setText(info.getEmail());
        }else {
            emailTV.setVisibility(View.GONE);
            if (mailIconView != null)
            mailIconView.setVisibility(View.GONE);
        }
        phoneTV.setText(info.getPhone());
        if (isHasWebSite) {
            webSiteTV.setText(info.getWebSite());
        }else {
            webSiteTV.setVisibility(View.GONE);
            if (webSiteIconView != null)
            webSiteIconView.setVisibility(View.GONE);

        }
        sloganTV.setText(info.getSolagon());
        companyNameTV.setText(info.getCompanyName());
        RequestOptions options = new RequestOptions();
        // Positions 3 and 5 to 8 load the avatar plainly. Position 4 also fills a second
        // company-name view that only it uses. Positions 9 and 10 hide the avatar, and every other
        // position loads it with a default RequestOptions that adds no transformation.
        if (info.getPostion() == 3||info.getPostion() == 5||info.getPostion() == 6||info.getPostion() == 7||info.getPostion() == 8){
            Glide.with(this).load(info.getImagePath()).into(avatar);
        }else if (info.getPostion() == 4) {
            Glide.with(this).load(info.getImagePath()).into(avatar);
            TextView company_name_two = findViewById(R.id.company_name_two);
            company_name_two.setText(info.getCompanyName());
        }else if (info.getPostion() == 9||info.getPostion() == 10){
            avatar.setVisibility(View.GONE);
        }else {
            Glide.with(this).load(info.getImagePath()).apply(options).into(avatar);
        }
        rightBtn.setImageResource(R.mipmap.icon_card_share);
        // The share icon is set, but the button stays hidden, so the right_btn branch of onClick
        // only runs if the button is shown again.
        rightBtn.setVisibility(View.GONE);

        // The save guide appears only once per install. After the first showing the "startsave"
        // key is stored, and only its presence is checked, never its value.
        SharedPreferencesUtil util = new SharedPreferencesUtil(this);
        if (!util.contain("startsave")){
            HighLightGuideView.builder(this)
                    .addHighLightGuidView(saveToPhoto,R.mipmap.start_save)
                    .setHighLightStyle(2)
                    .show();
            util.put("startsave","xx");
        }
        // The two loads are enqueued independently. Each one sets its own face's background
        // whenever its response arrives, in either order.
        getBg(frontBgUrl, cardFront);
        getBg(backBgUrl,cardBack);

    }
    /**
     * Skips null or empty URLs. Otherwise it enqueues a GET on a new OkHttpClient and returns at
     * once, so the lock only covers the enqueuing. The callbacks run later on OkHttp's thread.
     */
    synchronized void getBg(String url,final ViewGroup group){
        if (url != null&&!TextUtils.isEmpty(url)) {
            OkHttpClient okHttpClient = new OkHttpClient();
            final Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {


                }
                @Override
                public void onResponse(Call call, Response response) throws IOException {
                        // The whole body is read into memory and decoded. Data that BitmapFactory
                        // cannot decode gives null, and the face is left unchanged.
                        byte[] bytes = response.body().bytes();
                        Bitmap bm = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bm == null) {
                            return;
                        }
                        final Drawable background = new BitmapDrawable(bm);
                        // views may only be changed on the UI thread
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                group.setBackground(background);
                            }
                        });

                }
            });
        }

    }

    /**
     * Maps info's position to a layout and, for most positions, prefixes phone, address, email and
     * website with labels. Labels are Chinese, or English for position 9. For example, position 2
     * with phone "123" gives "电话：123". Positions 1, 7 and 8 keep the raw values. Positions 0 and
     * 30 keep the starting layout enterprise_21, and any unlisted position returns the literal 1.
     * The method is called once per onCreate on the fresh copy of info, so each field is prefixed
     * only once.
     */
    private int getLayoutId() {
        int layoutId  = R.layout.enterprise_21;
        switch (info.getPostion()) {
            case 0:

                break;
            case 1:
                layoutId = R.layout.card_one;
                break;
            case 2:
                layoutId = R.layout.card_two;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 3:
                layoutId = R.layout.card_three;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 4:
                layoutId = R.layout.card_four;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 5:
                layoutId = R.layout.card_five;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 6:
                layoutId = R.layout.card_six;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 7:
                layoutId = R.layout.card_seven;
                break;
            case 8:
                layoutId = R.layout.card_eight;
                break;
            case 9:
                layoutId = R.layout.card_nine;
                info.setPhone("Tel："+info.getPhone());
                info.setAddress("Adress："+info.getAddress());
                info.setEmail("Mail："+info.getEmail());
                info.setWebSite("Website："+info.getWebSite());
                break;
            case 10:
                layoutId = R.layout.card_ten;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 11:
                layoutId = R.layout.enterprise_two;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 12:
                layoutId = R.layout.enterprise_three;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 13:
                layoutId = R.layout.enterprise_four;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 14:
                layoutId = R.layout.enterprise_five;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 15:
                layoutId = R.layout.enterprise_six;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 16:
                layoutId = R.layout.enterprise_seven;
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;

            // Case 17 has no break: after adding the labels it falls into case -2 and shares
            // enterprise_eight. Position -2 alone gets that layout with unlabelled fields.
            case 17:
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
            case -2:
                layoutId = R.layout.enterprise_eight;
                break;
            case 18:
                // The label setters that share this line with the layout assignment still belong
                // to case 18. The same holds for the similar cases below.
                layoutId = R.layout.enterprise_nine;                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 19:
                layoutId = R.layout.enterprise_ten;                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 20:
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
            // Like 17, case 20 falls through after labelling and shares enterprise_11 with
            // position -1, which keeps raw values.
            case -1:
                layoutId = R.layout.enterprise_11;
                break;
            case 21:
                layoutId = R.layout.enterprise_12;                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 22:
                layoutId = R.layout.enterprise_13;                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 23:
                layoutId = R.layout.enterprise_14;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 24:
                layoutId = R.layout.enterprise_15;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 25:
                layoutId = R.layout.enterprise_16;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 26:
                layoutId = R.layout.enterprise_17;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 27:
                layoutId = R.layout.enterprise_18;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 28:
                layoutId = R.layout.enterprise_19;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            case 29:
                layoutId = R.layout.enterprise_20;                                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            // Case 30 adds the labels but sets no layout, so it keeps enterprise_21.
            case 30:
                info.setPhone("电话："+info.getPhone());
                info.setAddress("地址："+info.getAddress());
                info.setEmail("邮箱："+info.getEmail());
                info.setWebSite("网址："+info.getWebSite());
                break;
            default:
                layoutId = 1;
                break;

        }

        return layoutId;
    }

    @OnClick({R.id.back, R.id.right_btn, R.id.save_to_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                new BackDialog(this).showDialog("确定退出吗?");
                break;
            case R.id.right_btn:
                String picPath = saveViewToImage(card_all);
                Uri imageUri = Uri.fromFile(new File(picPath));
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "分享图片"));
                break;

            case R.id.save_to_photo:
                // Saving starts here only if both storage permissions are already granted.
                // Otherwise checkPermisson asks for them, and onRequestPermissionsResult starts
                // the save.
                if (checkPermisson()) {
                   SaveAys aSync =  new SaveAys();
                    aSync.execute();
                    // The dialog is shown after execute. onPostExecute runs on the main thread, so
                    // it cannot dismiss before this handler returns.
                    progressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                    ;
                    progressDialog.setTitle("正在生成..");
                    progressDialog.show();
                }
                break;
        }
    }

    /**
     * Renders three views to three separate files, ignores the returned paths, and then reports
     * success on the UI thread.
     */
    private class SaveAys extends AsyncTask<Void,Void,Void>{

        @Override
        protected Void doInBackground(Void... voids) {
            // Each call creates its own file, so one save writes three images: the whole card,
            // then the back, then the front.
            saveViewToImage(card_all);
            saveViewToImage(cardBack);
            saveViewToImage(cardFront);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog!=null)
                progressDialog.dismissWithAnimation();
            showSuccessSave();
        }
    }

    /**
     * Creates a new file through FileUtil, draws the view into a bitmap, compresses it to that
     * file and returns the absolute path. Callers that only want the file ignore the path.
     */
    String saveViewToImage(View view) {

        String destPath = FileUtil.createImageFile(this).getAbsolutePath();
        LogUtils.d("destPath====" + destPath);
        FileUtil.compressBitmapToFile(this, loadBitmapFromView(view), destPath);
        return destPath;
    }

    /**
     * 加载Bitmap
     */
    private Bitmap loadBitmapFromView(View v) {
        // The bitmap takes the view's current laid-out size. A view with zero width or height
        // makes Bitmap.createBitmap throw IllegalArgumentException, so this needs a view that has
        // already been laid out.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        //这里是布局底色
        c.drawColor(Color.BLACK);
        v.draw(c);
        return b;
    }

    /**
     * On confirm, opens an ACTION_PICK chooser over external images of type image/jpeg. Cancel
     * only dismisses the dialog.
     */
    void showSuccessSave(){
        SweetAlertDialog dialog = new SweetAlertDialog(this,SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitle("成功保存至相册");
        dialog.setContentText("去相册看看");
        dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.setConfirmButton("去看看", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
                startActivity(intent);

            }
        });
        dialog.show();

    }

    /**
     * Returns true only when read and write storage are both granted. Otherwise it requests both
     * under code 1 and returns false at once, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    boolean checkPermisson() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            Toast.makeText(this, "请授予权限", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The requestCode is not checked. Saving starts only when at least two results came back
        // and the first two, read then write in request order, are both granted. This path shows
        // no progress dialog.
        if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED ) {
            SaveAys aSync =  new SaveAys();
            aSync.execute();
        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //按“返回键”退出程序
        if(keyCode==KeyEvent.KEYCODE_BACK) {
            new BackDialog(this).showDialog("确定退出吗?");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
