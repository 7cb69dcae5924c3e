/*
 * Lists online card templates of the "shangwu" category, newest first, loaded from Bmob ten at a
 * time into a list that TemplateAdapter reads in place. onActivityCreated sets up the
 * RecyclerView, requests the first page and shows a progress dialog that each response dismisses.
 * When a downward scroll reaches the last row and the isLoadingMore gate is open, the next page is
 * requested, with the current item count as skip. A failed or empty first page opens an error
 * dialog with a retry button, while later pages fail without one. The fragment also requests
 * storage permissions, and it hides its container on a downward scroll or when the "ali"
 * preference is set.
 */
package com.seldano.cardmade.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.seldano.cardmade.R;
import com.seldano.cardmade.adapter.TemplateAdapter;
import com.seldano.cardmade.bean.TemplateCardInfo;
import com.seldano.cardmade.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商务明信片页面
 */
@SuppressLint("ValidFragment")
public class ShangwuFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SweetAlertDialog progress;
    /**
     * Paging gate. It is cleared before a next-page request and set true again only when a full
     * page of 10 arrives. An empty page leaves it false; a failed one sets it true again, so the
     * next scroll asks once more.
     */
    private boolean isLoadingMore = true;
    private boolean isloading = false;
    private ArrayList<TemplateCardInfo> infos;

    private TemplateAdapter adapter;
    private int countResume = 0;

    /**
     * The list is created once and shared with the adapter, which reads it in place; a first page
     * replaces its rows and later pages append to it.
     */
    public ShangwuFragment() {
        infos = new ArrayList<>();
    }

    public static ShangwuFragment getInstance(String content) {
        ShangwuFragment fragment = new ShangwuFragment();
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "ali" preference is read with false as the default and cast to boolean; a true value
        // hides the container on each resume.
        boolean isAli = (boolean) new SharedPreferencesUtil(getContext()).getSharedPreference("ali", false);
        if (isAli) {
            container.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is created here, before onActivityCreated shows it, and is dismissed in the
        // callback of every query.
        progress = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progress.setTitle("正在加载...");
        progress.setContentText("请稍等片刻,一会就好~");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent and ButterKnife binds container and recyclerView
        // from it, so neither field can be used before this call.
        View view = inflater.inflate(R.layout.fragment_shangwu, null);
        ButterKnife.bind(this, view);
        return view;
    }

    private boolean isFinished = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shares the infos list that initData fills, so loaded rows appear after
        // notifyDataSetChanged.
        adapter = new TemplateAdapter(getActivity(), infos);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows and row 19 as the last visible one, 19 >= 20 - 1, so
                // scrolling down asks for rows from skip 20.
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int totalCount = layoutManager.getItemCount();
                // A downward scroll hides the container, and nothing in this class shows it again.
                if (dy > 0) {
                    if (container.getVisibility() == View.VISIBLE) {
                        container.setVisibility(View.GONE);
                    }
                }
                //dy > 0 表示向下滑动  RecyclerView滑动到最后一个元素的时候，不能再向下滑动啦
                if (lastPosition >= totalCount - 1 && dy > 0) {
                    Log.d("RingIngActivity", "loading more...." + isLoadingMore);
                    if (isLoadingMore) {
                        // Closing the gate first keeps the scroll events that arrive during the
                        // request from sending a second one.
                        isLoadingMore = false;
                        Log.d("RingIngActivity", "loading more....");
                        // Skip equals the number of rows already loaded, so the new page continues
                        // right after them.
                        initData(false, totalCount, 10);
                    }
                }
            }
        });
        //最先加载的Tag
        initData(false, 0, 10);
        // The dialog opens once the first query has been started, and that query's callback
        // dismisses it.
        progress.show();
        checkPermisson();
        refreshAd();
    }

    /**
     * Queries at most limit rows after skip rows, newest first, restricted to online templates of
     * this category; the answer is handled in the callback.
     */
    private void initData(boolean isAdd, final int skip, int limit) {
        BmobQuery<TemplateCardInfo> query = new BmobQuery<>();
        query.setLimit(limit);
        query.setSkip(skip);
        query.order("-createdAt");
        query.addWhereEqualTo("isOnline", true);
        query.addWhereEqualTo("category", "shangwu");
        query.findObjects(new FindListener<TemplateCardInfo>() {
            @Override
            public void done(List<TemplateCardInfo> list, BmobException e) {
                // Each answer closes the progress dialog, whether it succeeded, came back empty or
                // failed, and for any page.
                progress.dismissWithAnimation();
                // Data is accepted only when there is no error and the list is non-empty; an empty
                // list is handled below, as an error is.
                if (e == null && list != null && list.size() > 0) {
                    // A first page replaces the rows that an earlier view of this fragment loaded.
                    if (skip == 0) {
                        infos.clear();
                    }
                    infos.addAll(list);
                    // The full data set is reported as changed because the list may just have been
                    // cleared.
                    adapter.notifyDataSetChanged();
                    //如果获取的个数小于请求的个数  那么就到竟头了 不在进行加载
                    if (list.size() < 10) {
                        isLoadingMore = false;
                    } else {
                        isLoadingMore = true;
                    }
                } else {
                    //加载失败 且不是刷新的情况
                    if (skip != 0) {
                        // A later page opens no dialog; only the gate is updated.
                        isLoadingMore = e != null;
                        return;
                    }
                    // The fragment may have left its activity before the answer came.
                    if (getActivity() == null) {
                        return;
                    }
                    // This dialog also appears for an empty first page, where e is null and the
                    // message is left empty.
                    SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.ERROR_TYPE);
                    dialog.setContentText(e != null ? e.getMessage() : "");
                    dialog.setConfirmButton("重试", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Retry restarts at skip 0.
                            initData(false, 0, 10);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }


    /**
     * Requests read and write storage together, with request code 1, if either is still missing;
     * when both are granted it does nothing.
     */
    void checkPermisson() {
        //读写权限
        int checkReadPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkWritePermisson = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (checkReadPermission != PackageManager.PERMISSION_GRANTED || checkWritePermisson != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Indexes 0 and 1 match the read, write order of the request; if either is denied, a short
        // toast is shown.
        if (grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getActivity(), "您拒绝了储存权限,部分功能将受限制", Toast.LENGTH_SHORT).show();
        }
    }

    //加载广告
    private void refreshAd() {

    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
