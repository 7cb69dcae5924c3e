/*
 * Shows a warning dialog titled with the given message. Confirming dismisses it at once and
 * finishes the activity passed in. Cancelling only dismisses it with animation and leaves the
 * screen open.
 */
package com.seldano.cardmade;

import android.app.Activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Asks before leaving a screen: confirm closes the screen, cancel stays.
 */
public class BackDialog {
    private Activity activity;

    public BackDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(String msg) {
        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.WARNING_TYPE);
        dialog.setTitleText(msg);
        dialog.setConfirmButton("确定", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Dismissed before finish() so the dialog window is closed while its activity is
                // still alive.
                sweetAlertDialog.dismiss();
                activity.finish();
            }
        });
        dialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        dialog.show();
    }
}
