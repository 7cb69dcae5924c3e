/*
 * Collects a feedback text and a contact (phone number or WeChat ID) and saves them together as
 * one AdviceInfo record through Bmob. The overrides give BaseActivity this screen's layout, title,
 * a right-hand toolbar icon and flags. A press on that right button checks both fields and builds
 * the record only when both are filled. The save's callback then either shows the error or
 * confirms and closes the screen.
 */
package com.seldano.cardmade.activity;

import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.AdviceInfo;

public class AdviceActivity extends BaseActivity {

    @BindView(R.id.editText_username)
    EditText editTextUsername;
    @BindView(R.id.relativeLayout_username)
    TextInputLayout relativeLayoutUsername;
    @BindView(R.id.phoneNumber)
    EditText phoneNumber;
    @BindView(R.id.phoneNumber_et)
    TextInputLayout phoneNumberEt;

    @Override
    public int getLayout() {
        return R.layout.activity_advice;
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public void initView() {

    }

    @Override
    public boolean isRight() {
        return true;
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.sajiaopk_publish;
    }

    @Override
    public String getBarTitle() {
        return "给个建议";
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @OnClick(R.id.right_btn)
    @Override
    public void onClick(View view) {
        // The base class's click handling runs first, before the submit branch below.
        super.onClick(view);
        switch (view.getId()){

            case R.id.right_btn:
                // The checks stop at the first empty field, so only one error shows per press. An
                // empty feedback text is reported even when the contact is also empty.
                if (TextUtils.isEmpty(editTextUsername.getText().toString())){
                    relativeLayoutUsername.setError("请给点建议~~");
                }else if (TextUtils.isEmpty(phoneNumber.getText().toString())){
                    phoneNumberEt.setError("请输入手机号或者微信号，我们第一时间联系您");
                }else {
                    AdviceInfo info = new AdviceInfo();
                    // Every record saved from this screen carries the same fixed source tag,
                    // whatever the user typed.
                    info.setFrom("minpian_zhizuo");
                    info.setPhoneNumebr(phoneNumber.getText().toString());
                    info.setTitle(editTextUsername.getText().toString());
                    // The save is asynchronous. done receives either the new objectId or a
                    // non-null BmobException, and it is the only place this screen closes after a
                    // submit.
                    info.save(new SaveListener<String>() {
                        @Override
                        public void done(String objectId, BmobException e) {
                            // A failed save shows its error and keeps the screen open.
                            hideDialogLoading();
                            if (e != null) {
                                new SweetAlertDialog(AdviceActivity.this, SweetAlertDialog.ERROR_TYPE).setContentText(e.getMessage()).show();
                                return;
                            }
                            Toast.makeText(AdviceActivity.this, "反馈成功~~", Toast.LENGTH_SHORT).show();
                            finish();

                        }
                    });

                }
                break;
        }
    }
}
