/*
 * Confirms a points exchange for one goods item, whose data comes in through the Intent extras
 * goods_number, score, id, goods_name and goods_image. Each onResume clears ll_content and
 * rebuilds its rows. The goods, quantity and points-total rows are inflated at once, while the
 * address row is inserted at index 0 only after the default-address request answers, so it still
 * lands on top. The plus and minus buttons keep tv_number, goods_number and both totals in step.
 * Confirm sends the goods id, quantity, user id and an address id, and on success shows a dialog
 * that leads to ScoreExchangeDetailActivity with the returned id.
 */
package com.melsatia.anhui.mine.score;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreDefaultAddressBean;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.WindowUtils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoreConfirmOrderActivity extends Activity implements View.OnClickListener{
    private LinearLayout ll_back;
    private Button btn_add,btn_min;
    private TextView tv_good_name,tv_score,tv_number,tv_consignee,tv_address,tv_phone,tv_sum,tv_sum_all,btn_confirm;
    private ImageView iv_good_img;
    private LinearLayout ll_content;
    private boolean hasAddress=true;//false是没有收货地址的时候
    private String goods_number,score,id,goods_name,goods_image;
    private static final String TAG = "ScoreConfirmOrderActivity";
    private ScoreDefaultAddressBean scoreDefaultAddressBean;
    private static final int REQUEST_CHOOSE_ADDRESS=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_confirm_order);
        // Extras must be read before initView, because initView already multiplies score by
        // goods_number for tv_sum_all. Both extras must parse as integers or parseInt throws.
        initBundle();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so an address picked in
        // ScoreAddressChooseActivity appears here without any result handling.
        initContent();
    }

    private void initContent() {
        // Clearing first stops rows from piling up on each resume, since every row is added again
        // below.
        ll_content.removeAllViews();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get().url("http://www.score-shop.example/api/goods/selectRecvAddrDefault")
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.i(TAG, response);
                        Gson gson = new Gson();
                        scoreDefaultAddressBean = gson.fromJson(response, ScoreDefaultAddressBean.class);
                        // The no-address row is used only when the server sent no default address
                        // and none of the stored user defaults is set. Any one of them is enough
                        // to show the address row.
                        if (scoreDefaultAddressBean.obj==null && CommonUtil.userInfo.default_address==null && CommonUtil.userInfo.default_receiver==null && CommonUtil.userInfo.default_phone==null){
                            initAddress(false);//没有收货地址
                        }else{
                            initAddress(true);//有收货地址
                        }

                    }
                });
            }
        });
        //初始化商品item
        View view1 = LayoutInflater.from(ScoreConfirmOrderActivity.this).inflate(R.layout.item_score_confirm_good, ll_content, false);
        tv_good_name = view1.findViewById(R.id.tv_good_name);
        tv_good_name.setText(goods_name.trim());
        iv_good_img = view1.findViewById(R.id.iv_good_img);
        CcImageLoaderUtil.getIns(ScoreConfirmOrderActivity.this).display(goods_image,iv_good_img);
        tv_score = view1.findViewById(R.id.tv_score);
        tv_score.setText(score);
        ll_content.addView(view1);
        //初始化“兑换数量”item
        View view2=LayoutInflater.from(ScoreConfirmOrderActivity.this).inflate(R.layout.item_score_confirm_good_number, ll_content, false);
        btn_add = (Button) view2.findViewById(R.id.btn_add);
        btn_min = (Button) view2.findViewById(R.id.btn_min);
        tv_number = (TextView) view2.findViewById(R.id.tv_number);
        tv_number.setText(goods_number);
        ll_content.addView(view2);
        //初始化“支付积分”
        View view3=LayoutInflater.from(ScoreConfirmOrderActivity.this).inflate(R.layout.item_score_confirm_pay_number, ll_content, false);
        tv_sum = view3.findViewById(R.id.tv_sum);
        // Total points are the unit score times the quantity. For example, score "20" and
        // goods_number "2" give "40".
        tv_sum.setText((Integer.parseInt(score) * Integer.parseInt(goods_number)) + "");
        ll_content.addView(view3);

        // Listeners are attached after the quantity row exists, because btn_add and btn_min belong
        // to views inflated just above. Each resume binds them to the newly inflated buttons.
        initListener();
    }

    private void initBundle() {
        goods_number=getIntent().getStringExtra("goods_number");
        score=getIntent().getStringExtra("score");
        id=getIntent().getStringExtra("id");
        goods_name=getIntent().getStringExtra("goods_name");
        goods_image=getIntent().getStringExtra("goods_image");

    }

    private void initView() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            WindowUtils.setTranslucentStatus(true,this);
        }
        ll_content=findViewById(R.id.ll_content);
        ll_back=findViewById(R.id.ll_back);
        tv_sum_all=findViewById(R.id.tv_sum_all);
        tv_sum_all.setText((Integer.parseInt(score) * Integer.parseInt(goods_number)) + "");
        btn_confirm=findViewById(R.id.btn_confirm);

    }
    /**
     * The row is inserted at index 0 so it sits above the goods rows that initContent has already
     * added.
     */
    public void initAddress(boolean hasAddress){
        if (hasAddress){
            View view0=LayoutInflater.from(ScoreConfirmOrderActivity.this).inflate(R.layout.item_score_confirm_hasaddress,ll_content,false);
            tv_consignee=view0.findViewById(R.id.tv_consignee);
            tv_address=view0.findViewById(R.id.tv_address);
            tv_phone=view0.findViewById(R.id.tv_phone);
            ll_content.addView(view0,0);
            // The server's default address is filled in first. Area and street are joined with no
            // separator.
            if (scoreDefaultAddressBean.obj!=null){
                tv_consignee.setText(scoreDefaultAddressBean.obj.receiver);
                tv_address.setText(scoreDefaultAddressBean.obj.recv_area+scoreDefaultAddressBean.obj.recv_addr);
                tv_phone.setText(scoreDefaultAddressBean.obj.recv_tel);
            }

            // Tapping either address row opens the chooser with startActivity, so the choice is
            // picked up by the next onResume rather than through onActivityResult.
            view0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ScoreConfirmOrderActivity.this,ScoreAddressChooseActivity.class);
                    startActivity(intent);
                }
            });
            // Values written later win: when the stored user defaults pass this check, they
            // replace the server values just set above.
            if (CommonUtil.userInfo.default_address!=null && CommonUtil.userInfo.default_address != null&&CommonUtil.userInfo.default_phone!=null&&tv_consignee!=null&&tv_address!=null){

                tv_consignee.setText(CommonUtil.userInfo.default_receiver);
                tv_address.setText(CommonUtil.userInfo.default_address);
                tv_phone.setText(CommonUtil.userInfo.default_phone);
            }

        }else{
            //            收货地址
            View view0=LayoutInflater.from(ScoreConfirmOrderActivity.this).inflate(R.layout.item_score_confirm_noaddress,ll_content,false);
            ll_content.addView(view0,0);
            view0.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(ScoreConfirmOrderActivity.this,ScoreAddressChooseActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    private void initListener() {
        ll_back.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_min.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v==ll_back){
            finish();
        }else if (v==btn_add){
            //计算增加之后的积分
            int number=Integer.parseInt(tv_number.getText().toString())+1;
            tv_number.setText(number+"");
            goods_number=number+"";

            // The total moves by one unit score per step. For example, with score 20 a total of 40
            // becomes 60, and both total views get the same value.
            int sum=Integer.parseInt(tv_sum.getText().toString())+Integer.parseInt(score);
            tv_sum.setText(sum+"");
            tv_sum_all.setText(sum+"");
        }else if (v==btn_min){
            //计算减少之后的积分
            int amount=Integer.parseInt(tv_number.getText().toString());
            // The quantity never drops below 1; a tap at 1 changes nothing.
            if (amount<=1){
                return;
            }
            amount=amount-1;
            tv_number.setText(amount+"");
            goods_number=amount+"";

            int sum=Integer.parseInt(tv_sum.getText().toString())-Integer.parseInt(score);
            tv_sum.setText(sum+"");
            tv_sum_all.setText(sum+"");


        }else if(v==btn_confirm){
            // Confirming needs either a stored default address id or a server default address.
            // Otherwise a toast asks the user to choose one and no request is sent.
            if (CommonUtil.userInfo.default_address_id==null && (scoreDefaultAddressBean==null || scoreDefaultAddressBean.obj==null)){
                Toast.makeText(ScoreConfirmOrderActivity.this, "请选择一个地址", Toast.LENGTH_SHORT).show();
                return;
            }
            CcThreadPoolUtils.execute(new Runnable() {
                // Holds the order id from the response so the dialog's click handler can pass it
                // on.
                private String obj;

                @Override
                public void run() {

                    GetBuilder getBuilder = OkHttpUtils.get().url("http://www.score-shop.example/api/goods/exchangeGoods")
                            .addParams("goods_id", id)
                            .addParams("goods_number", tv_number.getText().toString())
                            .addParams("un_id", CommonUtil.userInfo.un_id);
                    // A stored user default address id takes priority over the server's default
                    // address id.
                    if (CommonUtil.userInfo.default_address_id==null){
                        getBuilder.addParams("addr_id",scoreDefaultAddressBean.obj.id+"");
                    }else{
                        getBuilder.addParams("addr_id",CommonUtil.userInfo.default_address_id+"");
                    }
                    getBuilder.build().execute(new StringCallback() {

                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(ScoreConfirmOrderActivity.this, "兑换失败，请重试", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response) {
                                    Log.i(TAG, response);
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        obj = jsonObject.getString("obj");
                                        String success = jsonObject.getString("success");
                                        String message = jsonObject.getString("message");
                                        // The success field is compared as text. A "false" value
                                        // shows the server's message and skips the dialog.
                                        if (success.equals("false")) {
                                            Toast.makeText(ScoreConfirmOrderActivity.this, message, Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            Log.i(TAG, obj);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Toast.makeText(ScoreConfirmOrderActivity.this, "兑换失败，请重试", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The dialog cannot be cancelled, so its button is the only
                                    // way forward. The button opens the exchange detail for the
                                    // returned id and closes this screen.
                                    ScoreExchangeSuccessDialog exchangeSuccessDialog = new ScoreExchangeSuccessDialog.Builder(ScoreConfirmOrderActivity.this).create();
                                    exchangeSuccessDialog.setCancelable(false);
                                    exchangeSuccessDialog.show();
                                    exchangeSuccessDialog.setBtnClick(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ScoreConfirmOrderActivity.this, ScoreExchangeDetailActivity.class);
                                            intent.putExtra("sc_id", obj);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });

                                }
                            });

                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
