/*
 * Shows a paged, scrolling list of online card templates that it loads from a Bmob query, newest
 * first, ten at a time. initView wires a RecyclerView to a TemplateAdapter over the shared infos
 * list, and a scroll listener calls initData for the next page when the last row becomes visible.
 * The isLoadingMore flag links the two: it is cleared before each page request and set again in
 * the query callback. A failed or empty first page shows an error dialog with a retry button,
 * while later pages fail silently. The screen also hides its ad views when the "ali" preference is
 * true, intercepts the back key and asks for storage permissions.
 */
package com.seldano.cardmade.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.BackDialog;
import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.TemplateAdapter;
import com.seldano.cardmade.bean.TemplateCardInfo;
import com.seldano.cardmade.util.SharedPreferencesUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends BaseActivity {
  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.right_btn) ImageButton rightBtn;
  private LinearLayoutManager layoutManager;
  private TemplateAdapter adapter;
  /**
   * Gate for paging: it starts true so the first scroll to the bottom can load, it is cleared
   * while a page request is in flight, and it is set again by the callback only if more pages may
   * exist.
   */
  private boolean isLoadingMore = true;
  private boolean isloading = false;
  @BindView(R.id.ads) RelativeLayout all;
  TextView ads;
  private boolean isFinished = false;
  /**
   * Owned here and handed to the adapter, so pages are appended in place and the adapter only
   * needs notifying.
   */
  private ArrayList<TemplateCardInfo> infos = new ArrayList<>();
  private int countResume = 0;

  SharedPreferencesUtil spUtil;
  @Override
  public void initView() {
    spUtil = new SharedPreferencesUtil(this);
    MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
    showDialogLoading("正在加载...");
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    adapter = new TemplateAdapter(this, infos);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int offsetX, int offsetY) {
        super.onScrolled(recyclerView, offsetX, offsetY);
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();
        // Fires only when scrolling down with the last item visible; with 10 rows loaded, position
        // 9 >= 9 requests offset 10, count 10.
        if (lastVisibleItemPosition >= totalItemCount - 1 && offsetY > 0) {
          Log.d("RingIngActivity", "loading more...." + isLoadingMore);
          if (isLoadingMore) {
            // Cleared before the query because onScrolled keeps firing while the request runs, and
            // each call would otherwise start a duplicate page load.
            isLoadingMore = false;
            Log.d("RingIngActivity", "loading more....");
            initData(false, totalItemCount, 10);
          }
        }
      }
    });
    // First page; the loading dialog shown above is hidden in the query callback.
    initData(false, 0, 10);
    checkPermisson();
    ads = findViewById(R.id.adcontent);
    ads.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(TemplateActivity.this, GoumaiActivity.class);
        intent.putExtra(GoumaiActivity.FROM_TYPE, GoumaiActivity.TYPE_FROM_ADS);
       startActivity(intent);


      }
    });
    initBannerAds();

  }

  private void initBannerAds() {
    // The "ali" flag defaults to false when unset; true hides the whole ad container.
    if ((Boolean) spUtil.getSharedPreference("ali", false)) {
      all.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Checked again on each resume, so a flag set while another screen was in front takes effect
    // on return.
    if ((Boolean) spUtil.getSharedPreference("ali", false)) {
      ads.setVisibility(View.GONE);
      all.setVisibility(View.GONE);
    }
    MobclickAgent.onResume(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  /**
   * Builds the query from offset and count; the result is handled asynchronously in done, which
   * appends rows or reports failure.
   */
  private void initData(final boolean newW, final int offset, int count) {
    BmobQuery<TemplateCardInfo> query = new BmobQuery<>();
    query.setLimit(count);
    query.setSkip(offset);
    query.addWhereEqualTo("isOnline", true);
    // The leading minus sorts by creation time in descending order.
    query.order("-createdAt");
    query.findObjects(new FindListener<TemplateCardInfo>() {
      @Override public void done(List<TemplateCardInfo> list, BmobException e) {
        // Runs on every outcome, so the first-load dialog never stays open.
        hideDialogLoading();
        if (e == null && list != null && list.size() > 0) {
          infos.addAll(list);
          adapter.notifyDataSetChanged();
          // A page shorter than 10 is taken as the last one; this 10 matches the count every
          // caller passes.
          isLoadingMore = list.size() >= 10;
        } else {
          // Later pages: an error keeps paging on so a further scroll retries, while an empty page
          // ends paging for good.
          if (offset != 0) {
            isLoadingMore = e != null;
            return;
          }
          // Only a failed or empty first page gets here; retry reloads from offset 0.
          SweetAlertDialog dialog = new SweetAlertDialog(TemplateActivity.this, SweetAlertDialog.ERROR_TYPE);
          // An empty result arrives without an exception
          dialog.setContentText(e != null ? e.getMessage() : "");
          dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
            @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
              sweetAlertDialog.dismissWithAnimation();
              initData(false, 0, 10);
            }
          });
          dialog.show();
        }
      }
    });
  }

  /**
   * Hooks read by BaseActivity for the layout, bar title, icon and toolbar options.
   */
  @Override public int getLayout() {
    return R.layout.activity_template;
  }

  @Override public String getBarTitle() {
    return "名片模板";
  }

  @Override public boolean isback() {
    return false;
  }

  @Override public int getDrawableId() {
    return R.mipmap.new_card;
  }

  @Override public boolean isProgress() {
    return false;
  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    // super.onClick runs first; the right button opens the custom card editor.
    if (v.getId() == R.id.right_btn) {
      Intent intent = new Intent(TemplateActivity.this, CustomCardActivity.class);
      startActivity(intent);
    }
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Returning true consumes the back key, so the activity closes only if BackDialog chooses to.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      BackDialog dialog = new BackDialog(this);
      dialog.showDialog("确定退出吗?");
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Three-button dialog: confirm opens the store page for this package, the catch turns a missing
   * store app into a toast, and the neutral button finishes the activity.
   */
  private void showHaopingDialog() {
    final SweetAlertDialog pDialog =
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
    pDialog.setTitle("提示");
    pDialog.setContentText("您确定退出吗？");
    pDialog.setConfirmButton("去好评", new SweetAlertDialog.OnSweetClickListener() {
      @Override public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        try {
          Uri uri = Uri.parse("market://details?id=" + getPackageName());
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (Exception e) {
          Toast.makeText(TemplateActivity.this, "软件可能还没在相应应用商店上线，上线后再好评吧", Toast.LENGTH_SHORT).show();
        }
      }
    });
    pDialog.setCancelButton("取消", new SweetAlertDialog.OnSweetClickListener() {
      @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
      }
    });
    pDialog.setNeutralButton("确定", new SweetAlertDialog.OnSweetClickListener() {
      @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
        finish();
        sweetAlertDialog.dismiss();
      }
    });

    pDialog.show();
  }

  @Override public boolean isRight() {
    return true;
  }

  void checkPermisson() {
    // Requests both storage permissions together if either one is missing, with request code 1.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED
        || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] {
          Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
      }, 0x01);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // The result is passed to super only; nothing here reacts to a grant or denial.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }
}
