/*
 * Shows a consent dialog that has two outcomes. Agreeing writes true under "privacy" through
 * SharedPreferencesUtil, dismisses the dialog, then runs the listener if one is set. Disagreeing
 * finishes the activity. The listener has to be set before the user taps agree for it to be
 * called.
 */
package com.seldano.cardmade;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.util.SharedPreferencesUtil;

/**
 * First-launch privacy consent. Agreeing stores "privacy" and calls confirm(); disagreeing closes
 * the app. The dialog cannot be dismissed any other way.
 */
public class PrivacyDialog {
    private Activity activity;
    private OnConfirmClickListener confirmClickListener;

    public interface OnConfirmClickListener {
        void confirm();
    }

    public PrivacyDialog(Activity activity) {
        this.activity = activity;
    }

    public void setConfirmClickListener(OnConfirmClickListener listener) {
        confirmClickListener = listener;
    }

    public void showDialog() {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.NORMAL_TYPE);
        dialog.setTitleText("隐私政策");
        dialog.setContentText("请阅读《隐私政策》和《用户协议》。我们会申请存储、电话和位置权限，用于保存名片和展示广告。");
        dialog.setCancelable(false);
        dialog.setConfirmButton("同意", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // The flag is written before the listener runs, so code in confirm() can already
                // read the stored consent.
                new SharedPreferencesUtil(activity).put("privacy", true);
                sweetAlertDialog.dismiss();
                // Null when setConfirmClickListener was never called; in that case agreeing only
                // stores the flag and closes the dialog.
                if (confirmClickListener != null) {
                    confirmClickListener.confirm();
                }
            }
        });
        dialog.setCancelButton("不同意", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
                activity.finish();
            }
        });
        dialog.show();
    }
}
