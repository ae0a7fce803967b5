/*
 * Shows one points-exchange record. It reads the record id from the launching intent, fetches the
 * record's detail over HTTP from a pooled task, and parses the JSON with Gson into
 * ScoreExchangeDetailBean. It then fills the receiver, goods, price, time and status views from
 * that bean. onCreate fixes the call order: the id and the views must exist before the request
 * goes out, because the response handler reads sc_id and writes straight into the views. The back
 * arrow is the only control and closes the screen.
 */
package com.melsatia.anhui.mine.score;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreExchangeDetailBean;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ScoreExchangeDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ScoreExchangeDetailActivity";


    ImageView iv_back;
    TextView tv_title;
    TextView tv_status;
    TextView tv_express;
    TextView tv_consignee;
    TextView tv_address;
    TextView tv_phone;
    TextView tv_good_name;
    ImageView iv_good_img;
    TextView tv_score;
    TextView tv_number;
    TextView tv_sum;
    TextView tv_purchase_time;
    TextView tv_order_number;
    TextView tv_create_time;
    TextView tv_send_time;

    private String sc_id;
    /**
     * Holds the last parsed response; initDetail reads every field through its obj member, so this
     * must be set before initDetail runs.
     */
    private ScoreExchangeDetailBean scoreExchangeDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_exchange_detail);

        // initBundle runs first so sc_id is set before initData builds the query, and initView
        // runs before initData so the views exist when the response fills them.
        initBundle();
        initView();
        initData();
        initListener();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // Read once here and sent unchanged as the sc_id query parameter in initData.
        sc_id = intent.getStringExtra("sc_id");
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowUtils.setTranslucentStatus(true, this);
        }

        tv_title = findViewById(R.id.tv_title);
        iv_back = findViewById(R.id.iv_back);
        tv_express = findViewById(R.id.tv_express);
        tv_status = findViewById(R.id.tv_status);
        tv_consignee = findViewById(R.id.tv_consignee);
        tv_address = findViewById(R.id.tv_address);
        tv_phone = findViewById(R.id.tv_phone);
        iv_good_img = findViewById(R.id.iv_good_img);
        tv_good_name = findViewById(R.id.tv_good_name);
        tv_score = findViewById(R.id.tv_score);
        tv_sum = findViewById(R.id.tv_sum);
        tv_purchase_time = findViewById(R.id.tv_purchase_time);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_create_time = findViewById(R.id.tv_create_time);
        tv_send_time = findViewById(R.id.tv_send_time);
        tv_number = findViewById(R.id.tv_number);
    }

    private void initData() {
        // The GET is started from a task handed to CcThreadPoolUtils, with sc_id as a query
        // parameter; on success the body is logged, parsed and rendered.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils
                        .get()
                        .url("https://www.score-shop.example/api/goods/exchangeGoodsRecordDetail")
                        .addParams("sc_id", sc_id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(String response) {
                                Log.i(TAG, response);
                                Gson gson = new Gson();
                                scoreExchangeDetailBean = gson.fromJson(response, ScoreExchangeDetailBean.class);
                                initDetail();
                            }
                        });
            }
        });
    }

    private void initDetail() {
        // Area and street address are joined with no separator, so area A and address B show as
        // AB.
        tv_address.setText(scoreExchangeDetailBean.obj.recv_area + scoreExchangeDetailBean.obj.recv_addr);
        tv_consignee.setText(scoreExchangeDetailBean.obj.receiver);
        // The same create_date feeds both the creation-time line and the purchase-time line, each
        // with its own prefix.
        tv_create_time.setText("创建时间:" + scoreExchangeDetailBean.obj.create_date);
        // The carrier line is written only when both the carrier name and the tracking number are
        // present; otherwise the layout's own text stays.
        if (scoreExchangeDetailBean.obj.carry_no != null && scoreExchangeDetailBean.obj.carrier_name != null) {
            tv_express.setText(scoreExchangeDetailBean.obj.carrier_name + scoreExchangeDetailBean.obj.carry_no);
        }
        tv_good_name.setText(scoreExchangeDetailBean.obj.goods_name);
        // Order number and delivery date below follow the same rule: a null value leaves the view
        // as laid out.
        if (scoreExchangeDetailBean.obj.order_no != null) {
            tv_order_number.setText("订单编号:" + scoreExchangeDetailBean.obj.order_no);
        }
        tv_phone.setText(scoreExchangeDetailBean.obj.recv_tel);
        tv_purchase_time.setText("下单时间:" + scoreExchangeDetailBean.obj.create_date);

        tv_score.setText("" + scoreExchangeDetailBean.obj.score);
        if (scoreExchangeDetailBean.obj.delivery_date != null) {
            tv_send_time.setText("发货时间:" + scoreExchangeDetailBean.obj.delivery_date);
        }
        // Four one-letter codes each map to a label and colour: r and c use the red tone rgb(249,
        // 87, 93), and t and f use the dark green rgb(13, 62, 44). Any other code leaves the
        // status view unchanged.
        switch (scoreExchangeDetailBean.obj.status) {
            case "r": {
                tv_status.setText("待发货");
                tv_status.setTextColor(Color.rgb(249, 87, 93));
                break;
            }
            case "c": {
                tv_status.setText("已取消");
                tv_status.setTextColor(Color.rgb(249, 87, 93));
                break;
            }
            case "t": {
                tv_status.setText("已发货");
                tv_status.setTextColor(Color.rgb(13, 62, 44));
                break;
            }
            case "f": {
                tv_status.setText("已完成");
                tv_status.setTextColor(Color.rgb(13, 62, 44));
                break;
            }
        }
        tv_number.setText("x " + scoreExchangeDetailBean.obj.out_cnt);
        // The total is quantity times unit points, so out_cnt 3 and score 200 show x 3 and a sum
        // of 600.
        tv_sum.setText("" + scoreExchangeDetailBean.obj.out_cnt * scoreExchangeDetailBean.obj.score);
        CcImageLoaderUtil.getIns(this).display(scoreExchangeDetailBean.obj.first_pic, iv_good_img);
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iv_back) {
            finish();
        }
    }
}
