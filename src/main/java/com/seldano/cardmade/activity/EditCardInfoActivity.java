/*
 * Collects a business card's personal and company details plus an avatar or QR image, validates
 * them, saves them to shared preferences and opens CardOneActivity with a CardInfo. The intent's
 * "position" extra picks the form variant: 2 shows the business-scope field, any other value shows
 * the slogan field, and both are stored under the "solagon" key. On start, if an earlier save
 * exists, a dialog offers to refill the fields through toSetViewValue. Picking an avatar needs
 * storage permissions; the gallery-with-crop flow starts either straight from onClick or from
 * onRequestPermissionsResult, and takeSuccess stores the chosen path in imagePath, which toGetText
 * requires.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.seldano.cardmade.util.SharedPreferencesUtil;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

public class EditCardInfoActivity extends TakePhotoActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.firstScreen)//姓名
            EditText nameET;
    @BindView(R.id.job)//职位
    EditText jobET;
    @BindView(R.id.address)//地址
    EditText addressET;
    @BindView(R.id.phone)//电话
    EditText phoneET;
    @BindView(R.id.email)//邮箱
    EditText emailET;
    @BindView(R.id.webSite)//网址
            EditText webSiteET;
    @BindView(R.id.companyName)//公司名称
            EditText companyNameET;
    @BindView(R.id.solagon)//公司宣传语
            EditText solagonET;
    @BindView(R.id.jobRange)//业务范围
            EditText jobRangeET;
    @BindView(R.id.add_avatar)//头像
            ImageView addAvararIV;
    @BindView(R.id.solagon_all)
    RelativeLayout solagonAll;
    @BindView(R.id.jobRange_all)
    RelativeLayout jobRangeAll;
    @BindView(R.id.ads)
    RelativeLayout all;
    private SharedPreferencesUtil spUtil;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Form variant from the intent; 2 selects the business-scope field, and a missing extra gives
     * 1 (slogan field).
     */
    int position;
    private boolean isPlay = true;
    private boolean isGuide = true;
    private int second = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views are set up because the visibility switch below and the dialog
        // callback both depend on it.
        position = getIntent().getIntExtra("position", 1);
        this.setContentView(R.layout.activity_edit_cardinfo);
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this);
        title.setText("填写基本信息");
        rightBtn.setImageResource(R.mipmap.finish);
        spUtil = new SharedPreferencesUtil(this);
        // Only shows a dialog; the fields are filled later, when the user confirms, after the
        // visibility switch below has already run.
        initViewDefalutValue();
        if (position == 2) {
            jobRangeAll.setVisibility(View.VISIBLE);
            solagonAll.setVisibility(View.GONE);
        } else {
            jobRangeAll.setVisibility(View.GONE);
            solagonAll.setVisibility(View.VISIBLE);
        }
        initBannerAds();
    }

    private void initBannerAds() {
        // The "ali" flag is written as true by GoumaiActivity after a successful ads purchase;
        // when it is set the method returns at once.
        boolean isShow = (boolean) spUtil.getSharedPreference("ali", false);
        if (isShow) return;//不显示广告
    }

    private void initViewDefalutValue() {
        // The "adress" key is written by every toSaveInfo call, so its presence means at least one
        // earlier save.
        if (spUtil.contain("adress")) {//上次已经填过
            SweetAlertDialog sd = new SweetAlertDialog(this, -1);
            sd.setTitle("提示");
            sd.setContentText("是否使用上次填写的信息?");
            sd.setConfirmButton("使用", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    toSetViewValue();
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            sd.setCancelButton("放弃", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
            sd.show();
        }
    }

    /**
     * Refills every field from preferences; the shared "solagon" value goes into whichever of the
     * two fields the current position shows.
     */
    private void toSetViewValue() {
        nameET.setText((String) spUtil.getSharedPreference("name", ""));
        jobET.setText((String) spUtil.getSharedPreference("job", ""));
        addressET.setText((String) spUtil.getSharedPreference("adress", ""));
        phoneET.setText((String) spUtil.getSharedPreference("phone", ""));
        emailET.setText((String) spUtil.getSharedPreference("email", ""));
        webSiteET.setText((String) spUtil.getSharedPreference("webSite", ""));
        companyNameET.setText((String) spUtil.getSharedPreference("companyName", ""));
        // Restoring the path lets toGetText's avatar check pass without picking an image again.
        imagePath = (String) spUtil.getSharedPreference("imagePath", "");
        if (position == 2) {
            jobRangeET.setText((String) spUtil.getSharedPreference("solagon", ""));
        } else {
            solagonET.setText((String) spUtil.getSharedPreference("solagon", ""));
        }
        if (TextUtils.isEmpty(imagePath)) {//没保存
        } else {
            File f = new File(imagePath);
            // If the stored file was deleted, imagePath is cleared so toGetText asks for a new
            // image. A restored image is loaded with default options, without the circle crop that
            // takeSuccess applies.
            if (f.exists()) {
                RequestOptions options = new RequestOptions();
                Glide.with(this)
                        .load(imagePath)
                        .apply(options)
                        .into(addAvararIV);
            } else {
                imagePath = "";
            }
        }
    }

    /**
     * Dispatches the three bound clickable views by id.
     */
    @OnClick({R.id.back, R.id.right_btn, R.id.add_avatar})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_avatar:
                // When permissions are missing, checkPermisson requests them and returns false;
                // the picker then starts from onRequestPermissionsResult instead of here.
                if (checkPermisson()) {
                    // Output path is the external storage root plus "/temp/" plus the current
                    // millisecond count and ".jpg", so each crop gets a fresh file name.
                    File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
                    // Creates the temp folder so the cropper has a directory to write into.
                    if (!file.getParentFile().exists())
                        file.getParentFile().mkdirs();
                    Uri imageUri = Uri.fromFile(file);
                    // Opens the gallery, then crops to the square options from getCropOptions and
                    // writes to imageUri.
                    getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
                }

                break;
            case R.id.back:
                BackDialog dialog = new BackDialog(this);
                dialog.showDialog("确定退出吗?");
                break;
            case R.id.right_btn:
                toGetText();
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String imgPath = result.getImage().getOriginalPath();
        imagePath = imgPath;
        Log.d("MyShowFragment", "path:" + imagePath);
        RequestOptions options = new RequestOptions()
                .circleCrop();
        Glide.with(this)
                .load(imgPath)
                .apply(options)
                .into(addAvararIV);

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.d("MyShowFragment", "takeFail");
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Toast.makeText(this, "您取消了授权", Toast.LENGTH_SHORT).show();
        Log.d("MyShowFragment", "takeCancel");
    }


    /**
     * Empty means no image yet; set by takeSuccess or toSetViewValue, cleared when the stored file
     * is gone, and required by toGetText.
     */
    private String imagePath = "";

    /**
     * Reads every field, then checks them in order: name, company, job, address, email, phone,
     * slogan or scope, image. The first empty one shows an error and stops; for example, with a
     * name but no company only the company error appears and nothing is saved.
     */
    private void toGetText() {
        final String name = nameET.getText().toString();
        String job = jobET.getText().toString();
        String adress = addressET.getText().toString();
        String emil = emailET.getText().toString();
        String phone = phoneET.getText().toString();
        String webSite = webSiteET.getText().toString();
        String solagon = "";
        if (position == 2) {
            solagon = jobRangeET.getText().toString();
        } else {
            solagon = solagonET.getText().toString();
        }

        String companyName = companyNameET.getText().toString();
        if (TextUtils.isEmpty(name)) {
            toToastErrorMessage("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(companyName)) {
            toToastErrorMessage("请填写公司名称");
            return;
        }
        if (TextUtils.isEmpty(job)) {
            toToastErrorMessage("请填写职位名称");
            return;
        }
        if (TextUtils.isEmpty(adress)) {
            toToastErrorMessage("请填写地址");
            return;
        }
        if (TextUtils.isEmpty(emil)) {
            toToastErrorMessage("请填写邮箱地址");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            toToastErrorMessage("请填写手机号码");
            return;
        }

        // Website is the only text field allowed to stay empty.
        if (TextUtils.isEmpty(webSite)) {
            webSite = "";
        }
        if (TextUtils.isEmpty(solagon)) {
            toToastErrorMessage("请填写公司宣传语");
            return;
        }
        if (TextUtils.isEmpty(imagePath)) {
            toToastErrorMessage("请添加头像或者微信二维码");
            return;
        }

        // Reached only when every required check has passed.
        CardInfo info = new CardInfo();
        info.setPostion(position);
        info.setAddress(adress);
        info.setCompanyName(companyName);
        info.setEmail(emil);
        info.setJob(job);
        info.setName(name);
        info.setPhone(phone);
        info.setSolagon(solagon);
        info.setWebSite(webSite);
        info.setImagePath(imagePath);
        // Saved before navigating, so the next visit can offer to reuse these values.
        toSaveInfo(info);
        Intent intent = new Intent(this, CardOneActivity.class);
        intent.putExtra("info", info);
        // Background extras are passed through unchanged from the incoming intent; this activity
        // is not finished, so returning comes back to the filled form.
        intent.putExtra("back_bg", getIntent().getStringExtra("back_bg"));
        intent.putExtra("front_bg", getIntent().getStringExtra("front_bg"));
        startActivity(intent);
    }

    /**
     * 保存里信息
     *
     * @param info
     */
    private void toSaveInfo(CardInfo info) {
        // Keys match those read in toSetViewValue; position itself is not stored, so one saved
        // slogan value feeds both variants.
        spUtil.put("adress", info.getAddress());
        spUtil.put("companyName", info.getCompanyName());
        spUtil.put("email", info.getEmail());
        spUtil.put("job", info.getJob());
        spUtil.put("name", info.getName());
        spUtil.put("phone", info.getPhone());
        spUtil.put("solagon", info.getSolagon());
        spUtil.put("webSite", info.getWebSite());
        spUtil.put("imagePath", info.getImagePath());
    }

    /**
     * 吐出错误消息
     */
    void toToastErrorMessage(String msg) {
        // Error dialog whose only button dismisses it and leaves the typed values in place.
        SweetAlertDialog sd = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
        sd.setContentText(msg);
        sd.setConfirmButton("去填写", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sd.show();
    }

    private CropOptions getCropOptions() {
        CropOptions.Builder builder = new CropOptions.Builder();
        // A 1:1 aspect yields a square image, and own-crop uses the library's built-in cropping
        // screen.
        builder.setAspectX(1).setAspectY(1);
        builder.setWithOwnCrop(true);
        return builder.create();
    }

    boolean checkPermisson() {
        // Both read and write storage must be granted for the picker to start directly.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ) {
            return true;
        } else {
            //权限还没有授予
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Request code 1; the outcome arrives asynchronously in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 1);
            //回调onRequestPermissionsResult
            return false;
        }
    }

    //结果回调
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Needs at least two results with both granted, in the same order as the requested array;
        // if either is denied a toast explains the feature is limited and no picker opens.
        if (grantResults.length > 1
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            //成功

            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists())
                file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            getTakePhoto().onPickFromGalleryWithCrop(imageUri, getCropOptions());
        } else {
            Toast.makeText(this, "您拒绝了储存权限,该功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key by returning true, so the activity only closes if BackDialog's
        // confirmation does so.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BackDialog dialog = new BackDialog(this);
            dialog.showDialog("确定退出吗?");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
