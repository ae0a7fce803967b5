/*
 * Lets the user submit a recommendation made of a type, an area, a name and a phone number. The
 * type and area rows start RecommendSelActivity, and the chosen values arrive as "rcm_sel_param"
 * broadcasts that fill type_value and area_value. Every text change and every broadcast re-runs
 * isSave, which enables the save button only when all four values are present. Saving chains two
 * background requests: checkAccount on the phone number, then insertMyRecommendation only when no
 * existing account is reported. Results return to the main thread through three Handlers, which
 * either close the screen or restore the save button.
 */
package com.melsatia.anhui.mine.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.RecommendCityInfo;
import com.melsatia.anhui.util.model.RecommendTypeInfo;

import org.json.JSONObject;

/***
 *  提交推荐
 */
public class RecommendAddActivity extends BaseActivity implements View.OnClickListener{

    private ImageView recommend_add_back,recommend_type_icon,recommend_area_icon,recommend_name_icon,recommend_phone_icon;
    private RelativeLayout recommend_type_rel,recommend_area_rel,recommend_add_all;
    private Button recommend_add;
    private EditText recommend_name,recommend_phone;
    private TextView recommend_type,recommend_area;

    /**
     * isSave treats a null id as "no type chosen"; broadcasts with sel_type 1 overwrite id and
     * name in place on this same object.
     */
    private RecommendTypeInfo type_value = new RecommendTypeInfo();
    /**
     * Null until an area broadcast arrives; after that it holds three ids joined by "|".
     */
    private String area_value = null;
    private  Intent intent = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_add);
        initView();
        setViewClick();
        // Registered only after initView, because onReceive writes straight into the views.
        regBr();
    }
    private void initView(){
        recommend_add_back = (ImageView) findViewById(R.id.recommend_add_back);  //返回
        recommend_type_rel = (RelativeLayout) findViewById(R.id.recommend_type_rel);  //推荐类型
        recommend_area_rel = (RelativeLayout) findViewById(R.id.recommend_area_rel);  //推荐地区
        recommend_add = (Button) findViewById(R.id.recommend_add);  //保存
        recommend_name = (EditText) findViewById(R.id.recommend_name);  //园所
        recommend_phone = (EditText) findViewById(R.id.recommend_phone);  //手机号
        recommend_type = (TextView) findViewById(R.id.recomment_type);//类型选择提示
        recommend_area = (TextView) findViewById(R.id.recomment_area);//地区选择提示
        recommend_type_icon = (ImageView) findViewById(R.id.recommend_type_icon);
        recommend_area_icon = (ImageView) findViewById(R.id.recommend_area_icon);
        recommend_name_icon = (ImageView) findViewById(R.id.recommend_name_icon);
        recommend_phone_icon = (ImageView) findViewById(R.id.recommend_phone_icon);
        recommend_add_all = (RelativeLayout) findViewById(R.id.recommend_add_all);
        // Both watchers re-check the form on every keystroke, so the save button always follows
        // the current text.
        recommend_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isSave();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        recommend_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               isSave();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // hasFocus is not read, so this runs on both gaining and losing focus and each time paints
        // the name row in the active color #209e70 and the others in #9e9e9e.
        recommend_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_icon);
                recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_icon);
                recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_sel_icon);
                recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_icon);
                recommend_type.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_area.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_name.setTextColor(Color.parseColor("#209e70"));
            }
        });
        recommend_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_icon);
                recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_icon);
                recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_icon);
                recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_sel_icon);
                recommend_type.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_area.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.setTextColor(Color.parseColor("#209e70"));
                recommend_name.setTextColor(Color.parseColor("#9e9e9e"));
            }
        });

    }
    /**
     * The save button is not wired here; it only gets this listener from isSave once the form is
     * complete, or again from a failure handler.
     */
    private void setViewClick(){
        recommend_add_back.setOnClickListener(this);
        recommend_type_rel.setOnClickListener(this);
        recommend_area_rel.setOnClickListener(this);
        recommend_add_all.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recommend_add_back:
                finish();
                break;
            case R.id.recommend_type_rel:
                recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_sel_icon);
                recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_icon);
                recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_icon);
                recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_icon);
                recommend_type.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_area.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_name.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.clearFocus();
                recommend_name.clearFocus();
                intent = new Intent(this,RecommendSelActivity.class);
                // The type row sends sel_type 1 and the area row sends 2, while the receiver below
                // takes type results on 1 and area results on 4.
                intent.putExtra("sel_type",1);
                startActivity(intent);
                break;
            case R.id.recommend_area_rel:
                recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_icon);
                recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_sel_icon);
                recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_icon);
                recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_icon);
                recommend_type.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_area.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_name.setTextColor(Color.parseColor("#9e9e9e"));
                recommend_phone.clearFocus();
                recommend_name.clearFocus();
                intent = new Intent(this,RecommendSelActivity.class);
                intent.putExtra("sel_type",2);
                startActivity(intent);
                break;
            case R.id.recommend_add:
                // Detaching the listener first means repeated taps do nothing while the requests
                // run; saveFailHandler and phoneHaveHandler attach it again.
                recommend_add.setOnClickListener(null);
                recommend_add.setText("正在保存中...");
                // saveRecommend is started only from inside this check, on its worker thread.
                checkPhone(recommend_phone.getText().toString());  //验证该手机号是否已经注册
                break;
            case R.id.recommend_add_all:
                closeInput();
                break;
        }
    }
    /**
     * Picks the query by type id: "k" sends the name as kinderName, "u" and "e" send it as
     * custName, and any other id sends only userId and cellPhone, with no name or area. Name and
     * phone pass through Uri.encode. Example: type "u" with name "A B" produces custName=A%20B.
     * This relies on type_value.id being non-null, which isSave requires before the button can be
     * tapped.
     */
    private void saveRecommend(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String saveUrl = "";
                if(type_value.id.equals("k")){
                    saveUrl = "http://www.kinder-app.example/api/user/insertMyRecommendation?recType="+type_value.id+"&kinderName="+Uri.encode(recommend_name.getText().toString())+"&userId="+CommonUtil.userInfo.un_id+"&cellPhone="+Uri.encode(recommend_phone.getText().toString())+"&areaCode="+area_value;
                }else if(type_value.id.equals("u") || type_value.id.equals("e")){
                    saveUrl = "http://www.kinder-app.example/api/user/insertMyRecommendation?recType="+type_value.id+"&custName="+Uri.encode(recommend_name.getText().toString())+"&userId="+CommonUtil.userInfo.un_id+"&cellPhone="+Uri.encode(recommend_phone.getText().toString())+"&areaCode="+area_value;
                }else{
                    saveUrl = "http://www.kinder-app.example/api/user/insertMyRecommendation?recType="+type_value.id+"&userId="+CommonUtil.userInfo.un_id+"&cellPhone="+Uri.encode(recommend_phone.getText().toString());
                }
                try {
                    // The response must be JSON with an object under "msg"; bad JSON, a missing
                    // key or a network error throws and ends in saveFailHandler.
                    String response = NetWorkUtils.request(saveUrl,"");
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj = jsonObject.getJSONObject("msg");
                    // A false success goes to the same failure path as an exception, so the user
                    // sees a single failure message for both.
                    if(obj.getBoolean("success")){
                        saveSuccessHandler.sendEmptyMessage(0);
                    }else{
                        saveFailHandler.sendEmptyMessage(0);
                    }
                    Log.e("response",response);
                } catch (Exception e) {
                    e.printStackTrace();
                    saveFailHandler.sendEmptyMessage(0);
                }
            }
        });
    }
    /**
     * Handler() binds to the looper of the thread that creates it; these fields are set while the
     * activity is built on the main thread, so the handlers may touch views even though worker
     * threads send the messages.
     */
    private Handler saveSuccessHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(RecommendAddActivity.this,"推荐成功...",Toast.LENGTH_SHORT).show();
            RecommendAddActivity.this.finish();
        }
    };
    private Handler saveFailHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(RecommendAddActivity.this,"推荐失败...",Toast.LENGTH_SHORT).show();
            // Restores the enabled background, the label and the listener, so the user can retry
            // without editing the form.
            recommend_add.setBackgroundResource(R.drawable.select_reset_pass);
            recommend_add.setText("保存");
            recommend_add.setOnClickListener(RecommendAddActivity.this);
        }
    };

    /**
     * Sent when checkAccount reports success, meaning the number already has an account; in that
     * case no recommendation is saved.
     */
    private Handler phoneHaveHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(RecommendAddActivity.this,"该手机号已经注册...",Toast.LENGTH_SHORT).show();
            recommend_add.setBackgroundResource(R.drawable.select_reset_pass);
            recommend_add.setText("保存");
            recommend_add.setOnClickListener(RecommendAddActivity.this);
        }
    };
    /**
     * All four values must be present: type id, area, a non-empty name and a non-empty phone. The
     * background and the click listener switch together, so the button's look matches whether it
     * reacts. Example: type and area chosen, name typed, phone empty → reset_pass_normal and no
     * listener.
     */
    private void isSave(){
        if(type_value.id != null && area_value != null && recommend_name.getText().length()>0 && recommend_phone.getText().length() > 0){
            recommend_add.setBackgroundResource(R.drawable.select_reset_pass);
            recommend_add.setOnClickListener(this);
        }else {
            recommend_add.setBackgroundResource(R.drawable.reset_pass_normal);
            recommend_add.setOnClickListener(null);
        }
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Defaults to 0 when the extra is missing, which matches no case and only re-runs
            // isSave.
            switch (intent.getIntExtra("sel_type",0)){
                case 1:
                    type_value.id = intent.getStringExtra("id");
                    type_value.name = intent.getStringExtra("name");
                    recommend_type.setText(type_value.name);
                    recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_sel_icon);
                    recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_icon);
                    recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_icon);
                    recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_icon);
                    recommend_type.setTextColor(Color.parseColor("#209e70"));
                    recommend_area.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_phone.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_name.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_phone.clearFocus();
                    recommend_name.clearFocus();
                    break;
                case 4:
                    RecommendCityInfo items = (RecommendCityInfo) intent.getSerializableExtra("city");
                    // Example: prov_id 1, city_id 2, area_id 3 gives "1|2|3", while the shown text
                    // joins the three names with no separator, e.g. "P", "C", "A" becomes "PCA".
                    area_value = items.prov_id + "|" + items.city_id + "|" + items.area_id;
                    recommend_area.setText(items.prov_name + "" + items.city_name + "" + items.area_name);
                    recommend_type_icon.setBackgroundResource(R.drawable.recommend_type_icon);
                    recommend_area_icon.setBackgroundResource(R.drawable.recommend_area_sel_icon);
                    recommend_name_icon.setBackgroundResource(R.drawable.recommend_name_icon);
                    recommend_phone_icon.setBackgroundResource(R.drawable.recommend_phone_icon);
                    recommend_type.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_area.setTextColor(Color.parseColor("#209e70"));
                    recommend_phone.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_name.setTextColor(Color.parseColor("#9e9e9e"));
                    recommend_phone.clearFocus();
                    recommend_name.clearFocus();
                    break;
            }
            // Runs after every broadcast, so a newly chosen type or area can enable the button at
            // once.
            isSave();
        }
    };
    private void regBr(){
        // Only broadcasts whose action is "rcm_sel_param" reach the receiver.
        IntentFilter filter = new IntentFilter("rcm_sel_param");
        // From API 33 the flagged overload is used, and RECEIVER_NOT_EXPORTED keeps broadcasts
        // sent by other apps from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver,filter);
        }
    }
    /**
     * Runs on the CcThreadPoolUtils pool, so the network call stays off the main thread. The
     * method touches no views; it reports only through the handlers or by starting saveRecommend.
     */
    private void checkPhone(final String phone){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url = "http://www.kinder-app.example/api/user/checkAccount?account="+Uri.encode(phone);
                try {
                    String response = NetWorkUtils.request(url,"");
                    JSONObject object = new JSONObject(response);
                    JSONObject msg = object.getJSONObject("msg");
                    // Here success true means the account already exists, so it blocks the save;
                    // false moves on to saveRecommend.
                    if(msg.getBoolean("success")){
                        phoneHaveHandler.sendEmptyMessage(0);
                    }else{
                        saveRecommend();
                    }
                    Log.e("response",response);
                } catch (Exception e) {
                    e.printStackTrace();
                    saveFailHandler.sendEmptyMessage(0);
                }
            }
        });
    }
    /**
     * Called when recommend_add_all is tapped; it hides the soft keyboard for both text fields
     * because either one may own it.
     */
    private void closeInput(){
        InputMethodManager inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(recommend_phone.getWindowToken(), 0);
        inputMethodManager.hideSoftInputFromWindow(recommend_name.getWindowToken(), 0);
    }
}
