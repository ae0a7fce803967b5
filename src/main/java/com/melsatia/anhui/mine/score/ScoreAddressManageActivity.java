/*
 * Lists the signed-in user's saved receiving addresses and offers a button to add a new one. Every
 * onResume fetches the first page of addresses on a pool thread and parses the JSON into
 * scoreAddressListBean. The first response builds the list adapter; later responses hand the new
 * bean to the existing adapter, so coming back from the add-address screen reloads the list. The
 * back row closes the screen and the add button opens ScoreAddAddressActivity.
 */
package com.melsatia.anhui.mine.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.adapter.ScoreAddressManageAdapter;
import com.melsatia.anhui.mine.score.bean.ScoreAddressListBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ScoreAddressManageActivity extends Activity implements View.OnClickListener{
    private static final String TAG = "ScoreAddressManageActivity";
    private LinearLayout ll_back;
    private Button btn_add_address;
    private ListView lv_address_manage;
    private ScoreAddressListBean scoreAddressListBean;
    private ScoreAddressManageAdapter scoreAddressManageAdapter;
    /**
     * Paging values for the request. Nothing here changes them, so only the first page of ten
     * addresses is ever asked for.
     */
    private int pageNo=1;
    private int pageSize=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_manage_address);
        initView();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the screen returns to
        // the front, for example after an address was added.
        initData();
    }

    private void initView() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            WindowUtils.setTranslucentStatus(true,ScoreAddressManageActivity.this);
        }
        lv_address_manage=findViewById(R.id.lv_address_manage);
        ll_back=findViewById(R.id.ll_back);
        btn_add_address=findViewById(R.id.btn_add_address);

    }

    private void initData() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get().url("http://www.score-shop.example/api/goods/selectRecvAddrList")
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .addParams("page_no",pageNo+"")
                        .addParams("page_size",pageSize+"")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        Log.i(TAG, response);
                        Gson gson=new Gson();
                        scoreAddressListBean = gson.fromJson(response, ScoreAddressListBean.class);
                        // Only the first response creates the adapter. Later ones reuse it, so the
                        // ListView keeps the same adapter and only redraws with the new data.
                        if (scoreAddressManageAdapter==null){
                            initAdapter();
                        }else{
                            scoreAddressManageAdapter.setData(scoreAddressListBean);
                            scoreAddressManageAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }
        });


    }

    /**
     * scoreAddressListBean must already be parsed, because the adapter is built from it.
     */
    private void initAdapter() {
        scoreAddressManageAdapter=new ScoreAddressManageAdapter(ScoreAddressManageActivity.this,scoreAddressListBean);
        lv_address_manage.setAdapter(scoreAddressManageAdapter);

    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        btn_add_address.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the clicked view with the stored view fields.
        if (v==ll_back){
            finish();
        }else if (v==btn_add_address){
            Intent intent=new Intent(ScoreAddressManageActivity.this,ScoreAddAddressActivity.class);
            startActivity(intent);
        }

    }
}
