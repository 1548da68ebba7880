/*
 * Shows a subscription purchase screen and records a running order counter in private preferences.
 * onCreate opens the preferences, binds the views and sets a status line from PayManager's
 * subscription state. Each plan button, unless a subscription is already active, sets productId
 * and vipNumber and then starts a payment through the shared payCallback. On success the callback
 * updates the status line and stores vipNumber plus one, so the field set by the click is read
 * later by the callback.
 */
package com.garteto.jalvodor;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lafonapps.pay.core.PayCallback;
import com.lafonapps.pay.core.PayManager;
import com.garteto.jalvodor.R;

public class VIPActivity extends Activity implements View.OnClickListener {

    private RelativeLayout rayDelete;
    private Button btnMonth, btnThreeMonth, btnYear;
    private TextView tvGoumaishuoming, dingyueTime;
    private String productId;
    private ImageView ivBg;
    /**
     * Holds the counter read at click time; onPaySuccess adds one to this field rather than
     * rereading preferences.
     */
    private int vipNumber;
    /**
     * Opened in onCreate before initViews, so clicks and the callback rely on onCreate having run.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * Must run after setContentView, since findViewById searches that layout; the activity itself
     * handles clicks for all five registered views.
     */
    private void initViews() {
        rayDelete = (RelativeLayout) findViewById(R.id.ray_delete);
        btnMonth = (Button) findViewById(R.id.btn_month);
        btnThreeMonth = (Button) findViewById(R.id.btn_threemonth);
        btnYear = (Button) findViewById(R.id.btn_year);
        tvGoumaishuoming = (TextView) findViewById(R.id.tv_goumaishuoming);
        dingyueTime = (TextView) findViewById(R.id.dingyuetime);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        Glide.with(VIPActivity.this).load(Integer.valueOf(R.drawable.home_bg)).into(ivBg);

        rayDelete.setOnClickListener(this);
        btnMonth.setOnClickListener(this);
        btnThreeMonth.setOnClickListener(this);
        btnYear.setOnClickListener(this);
        tvGoumaishuoming.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The three plan cases differ only in their product id string.
        switch (view.getId()) {
            case R.id.ray_delete:
                finish();
                break;

            case R.id.tv_goumaishuoming:
                Intent intent = new Intent();
                intent.setClass(VIPActivity.this, DingYueShuoMingActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_month:
                // An active subscription shows a toast instead of starting a second purchase.
                if (PayManager.instance.isSubscribed(VIPActivity.this)) {
                    Toast.makeText(VIPActivity.this, getResources().getString(R.string.goumaiguo), 0).show();
                } else {
                    productId = "oneMonth";
                    vipNumber = prefs.getInt("vipnumber", 0);
                    // The order number is the stored counter plus one, e.g. stored 3 gives 4;
                    // nothing is written here, so a failed payment leaves the counter unchanged
                    // and a retry sends the same number.
                    PayManager.instance.setOrderInfo("LED显示屏灯牌", "baidu", vipNumber + 1);
                    PayManager.instance.pay(productId, VIPActivity.this, payCallback);
                }
                break;

            case R.id.btn_threemonth:
                if (PayManager.instance.isSubscribed(VIPActivity.this)) {
                    Toast.makeText(VIPActivity.this, getResources().getString(R.string.goumaiguo), 0).show();
                } else {
                    productId = "threeMonth";
                    vipNumber = prefs.getInt("vipnumber", 0);
                    PayManager.instance.setOrderInfo("LED显示屏灯牌", "baidu", vipNumber + 1);
                    PayManager.instance.pay(productId, VIPActivity.this, payCallback);
                }
                break;

            case R.id.btn_year:
                if (PayManager.instance.isSubscribed(VIPActivity.this)) {
                    Toast.makeText(VIPActivity.this, getResources().getString(R.string.goumaiguo), 0).show();
                } else {
                    productId = "oneYear";
                    vipNumber = prefs.getInt("vipnumber", 0);
                    PayManager.instance.setOrderInfo("LED显示屏灯牌", "baidu", vipNumber + 1);
                    PayManager.instance.pay(productId, VIPActivity.this, payCallback);
                }
                break;
        }
    }

    /**
     * One callback serves all three plans and reads whatever vipNumber the most recent plan click
     * stored.
     */
    private PayCallback payCallback = new PayCallback() {
        @Override
        public void onPayFailure(String resultStatus) {
            // Two specific status codes get an extra toast first; the toast at the end of the
            // method runs for every failure status.
            if (resultStatus.equals("6002")) {
                Toast.makeText(VIPActivity.this, "支付失败,请检查网络", 0).show();
            }
            if (resultStatus.equals("6001")) {
                Toast.makeText(VIPActivity.this, "支付失败", 0).show();
            }
            Toast.makeText(VIPActivity.this, "支付失败", 0).show();
        }

        @Override
        public void onPaySuccess() {
            // Uses the same expiration lookup as onCreate, so the screen matches a fresh launch.
            dingyueTime.setText("已订阅-截至日期：" + PayManager.instance.getExpirationDate(VIPActivity.this));
            dingyueTime.setTextColor(getResources().getColor(R.color.orange));
            Toast.makeText(VIPActivity.this, "支付成功", 0).show();
            // With vipNumber 3 this stores 4, matching the order number sent in setOrderInfo;
            // commit writes synchronously before returning.
            int newVipNumber = vipNumber + 1;
            editor.putInt("vipnumber", newVipNumber);
            editor.commit();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vipactivity);
        // Opened before initViews so the editor exists before any click can lead to onPaySuccess.
        prefs = getSharedPreferences("Vipnum", MODE_PRIVATE);
        editor = prefs.edit();
        initViews();

        // The initial status text and colour depend only on PayManager's subscription check.
        if (PayManager.instance.isSubscribed(VIPActivity.this)) {
            dingyueTime.setText("已订阅-截至日期:" + PayManager.instance.getExpirationDate(VIPActivity.this));
            dingyueTime.setTextColor(getResources().getColor(R.color.orange));
        } else {
            dingyueTime.setText("VIP限时降价：订阅服务提供以下时间段");
            dingyueTime.setTextColor(getResources().getColor(R.color.texthui));
        }
        // A default only; each plan click overwrites productId before calling pay.
        productId = "oneMonth";
    }
}
