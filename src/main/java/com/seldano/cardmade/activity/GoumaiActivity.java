/*
 * Purchase screen that pays through the Alipay SDK and records a successful purchase in shared
 * preferences. initView reads price, origin type and id from the intent, then getInfo fetches an
 * AliInfo record from Bmob with the signing values and amount; for non-ads purchases the intent
 * price replaces that amount. The buy button calls payV2, which builds and signs the order string,
 * runs the pay task on a background thread and posts the result map to mHandler. On success the
 * handler stores either the id or the "ali" flag that EditCardInfoActivity reads, then closes the
 * screen.
 */
package com.seldano.cardmade.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.alipay.sdk.app.PayTask;
import com.seldano.cardmade.R;
import com.seldano.cardmade.bean.AliInfo;
import com.seldano.cardmade.bean.PayResult;
import com.seldano.cardmade.util.OrderInfoUtil2_0;
import com.seldano.cardmade.util.SharedPreferencesUtil;

import java.util.Map;

public class GoumaiActivity extends BaseActivity {
    /**
     * Any FROM_TYPE value other than TYPE_FROM_ADS, including a missing one, is handled as a card
     * purchase.
     */
    public static final String FROM_TYPE = "from_type";
    public static final String TYPE_FROM_ADS = "from_ads";
    public static final String TYPE_FROM_CARDINFO = "from_cardinfo";
    public static final String PRICE = "price";
    public static final String ID = "id";
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.dis)
    TextView dis;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.goumai)
    Button goumai;
    /**
     * Falls back to 0 when the intent has no price extra.
     */
    private int price;
    private String fromType;
    private String id;

    @Override
    public void initView() {
        Intent intent = getIntent();
        price = intent.getIntExtra(PRICE, 0);
        fromType = intent.getStringExtra(FROM_TYPE);
        id = intent.getStringExtra(ID);
        // A null fromType also takes this branch: the extra text is hidden and the description
        // switches to the card-making text.
        if (!TYPE_FROM_ADS.equals(fromType)) {
            isFromAds = false;
            content.setVisibility(View.GONE);
            dis.setText("专业的名片制作");
        }
        // Called after isFromAds is settled because the query callback reads it.
        getInfo();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_goumai;
    }

    @Override
    public String getBarTitle() {
        return "专业版";
    }

    @Override
    public int getDrawableId() {
        return R.mipmap.sajiaopk_publish;
    }

    @Override
    public boolean isback() {
        return true;
    }

    @Override
    public boolean isRight() {
        return false;
    }

    @Override
    public boolean isProgress() {
        return false;
    }

    @OnClick({R.id.back, R.id.goumai})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goumai:
                payV2(view);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Placeholder until the query callback replaces it; payV2 builds the order from whatever this
     * holds.
     */
    AliInfo info = new AliInfo();

    void getInfo() {
        BmobQuery<AliInfo> query = new BmobQuery<>();
        // Fetches one record by a fixed object id; on error the screen finishes, so payment cannot
        // start from the failed state.
        query.getObject("Er0cZZZw", new QueryListener<AliInfo>() {
            @Override
            public void done(AliInfo aliInfo, BmobException e) {
                if (null == e) {//查询成功
                    info = aliInfo;
                    info.setAce(aliInfo.getAce());
                    info.setKey(aliInfo.getKey());
                    // Only non-ads purchases override the amount, e.g. a price extra of 600
                    // becomes the order money; the ads path keeps the server's amount.
                    if (!isFromAds) {
                        info.setMoney(price);
                    }
                } else {
                    Log.d("GoumaiActivity", e.toString());
                    Toast.makeText(GoumaiActivity.this, "支付环境初始化失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    /**
     * Starts true through the field initializer and is cleared by initView for non-ads entries.
     */
    private boolean isFromAds = true;

    public void payV2(View v) {
        // A non-empty ace value selects the RSA2 mode, and the same flag goes to both the
        // parameter map and getSign so they agree.
        boolean rsa2 = (info.getAce().length() > 0);
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(info.getKey(), rsa2, info);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, info.getAce(), rsa2);
        // Final order string is the encoded parameters, then "&", then the signature part.
        final String orderInfo = orderParam + "&" + sign;

        // The pay call blocks until the payment flow ends, so it runs on its own thread and
        // reports back via a Message.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoumaiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there,
     * where toasts and finish are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the exact status "9000" counts as success; any other status, including
                    // a missing one, shows the failure toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(GoumaiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        SharedPreferencesUtil util = new SharedPreferencesUtil(GoumaiActivity.this);
                        // A card purchase stores the id as both key and value, e.g. id "x" gives
                        // key "x"; an ads purchase stores "ali" as true instead.
                        if (!isFromAds)
                            util.put(id, id);
                        else
                            util.put("ali", true);
                        finish();
                    } else {
                        Toast.makeText(GoumaiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

}
