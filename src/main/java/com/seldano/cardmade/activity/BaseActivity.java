/*
 * Builds each title-bar screen in a fixed order: layout, view binding, title text, back and right
 * button visibility, right button image, then the subclass's initView. It also offers a progress
 * dialog, which hideDialogLoading closes after showDialogLoading, and a short toast pinned to the
 * top of the screen.
 */
package com.seldano.cardmade.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;

/**
 * Screens with the shared title bar: the subclass gives the layout, the title, whether the back
 * and right buttons show and the right button's image. Clicks on both buttons reach onClick.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public Context context;
    private SweetAlertDialog loadingDialog;

    public abstract int getLayout();

    public abstract boolean isback();

    public abstract void initView();

    public abstract boolean isRight();

    public abstract int getDrawableId();

    public abstract String getBarTitle();

    public abstract boolean isProgress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // This must come before ButterKnife.bind and findViewById, which search this layout. The
        // layout must contain title, back and right_btn.
        setContentView(getLayout());
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title)).setText(getBarTitle());
        ImageButton back = findViewById(R.id.back);
        back.setVisibility(isback() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(this);
        ImageButton rightBtn = findViewById(R.id.right_btn);
        rightBtn.setVisibility(isRight() ? View.VISIBLE : View.GONE);
        // 0 means no image, which leaves whatever the layout already puts on right_btn.
        if (getDrawableId() != 0) {
            rightBtn.setImageResource(getDrawableId());
        }
        rightBtn.setOnClickListener(this);
        // Runs last, so subclasses see bound fields and a finished title bar.
        initView();
    }

    @Override
    public void onClick(View v) {
        // Only back is handled here. A subclass that overrides onClick for right_btn must call
        // super, or finish itself, for back to keep working.
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    public void showDialogLoading(String msg) {
        // Each call replaces the stored dialog, so hideDialogLoading dismisses only the most
        // recent one.
        loadingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.setTitleText(msg);
        loadingDialog.show();
    }

    public void hideDialogLoading() {
        // Null if showDialogLoading was never called, in which case this does nothing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void topToast(String title, String msg) {
        Toast toast = Toast.makeText(this, title + "\n" + msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP, 0, 0);
        toast.show();
    }
}
