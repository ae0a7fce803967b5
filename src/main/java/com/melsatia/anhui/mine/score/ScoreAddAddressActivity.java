/*
 * Lets the user enter a delivery address, either a new one or one passed in the intent for
 * editing, and sends it to the server as URL-encoded JSON in a raObj query parameter. Text
 * watchers on the five input fields keep the save button disabled until every field is non-blank.
 * Choosing a region in the city picker fills the area text and the zip field, and then
 * searchCityCode runs a chain of three lookups: the province, then the city by province code, then
 * the district by city code. That chain leaves the joined codes in areaCode. The save click reads
 * areaCode as it stands at that moment, so a save sent right after a new pick, before the chain
 * finishes, carries null.
 */
package com.melsatia.anhui.mine.score;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreAddressListBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.model.CityCodeInfo;
import hzkj.hzkj_data_library.ui.switchview.SwitchView;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 积分新增收货地址页面
 */

public class ScoreAddAddressActivity extends Activity implements View.OnClickListener {
    private static final String TAG="ScoreAddAddressActivity";
    private LinearLayout ll_back;
    private TextView tv_title;
    EditText et_consignee;
    EditText et_phone;
    EditText et_zip_code;
    TextView tv_area;
    ImageView iv_rightarrow_area;
    EditText et_address;
    Button btn_save;
    /**
     * Holds the last picker selection; code is the fourth picker value, which is also written into
     * the zip field.
     */
    private String province;
    private String city;
    private String district;
    private String code;
    /**
     * Written by the searchCityCode callbacks and kept in fields because each nested request reads
     * the previous level's code when it runs.
     */
    private String provinceCode;
    private String cityCode;
    private String districtCode;
    private SwitchView sv_default_address;
    /**
     * Sent as area_code in the form provinceCode|cityCode|districtCode. It starts from the edited
     * address, is cleared on every new pick, and is set again only when the lookup chain finds the
     * picked names.
     */
    private String areaCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_add_address);
        initView();
        // Listeners must be attached before initBundle runs. Filling the fields there fires the
        // watchers, which enables save for a complete address, and initBundle's own click listener
        // then replaces the one set here.
        initListener();
        initBundle();


    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowUtils.setTranslucentStatus(true,ScoreAddAddressActivity.this);
        }
        et_consignee = (EditText)findViewById(R.id.et_consignee);
        et_phone= (EditText)findViewById(R.id.et_phone);
        et_zip_code=(EditText)findViewById(R.id.et_zip_code);
        tv_area= (TextView)findViewById(R.id.tv_area);
        iv_rightarrow_area=(ImageView)findViewById(R.id.iv_rightarrow_area);
        et_address=(EditText)findViewById(R.id.et_address);
        btn_save=(Button)findViewById(R.id.btn_save);
        sv_default_address=(SwitchView)findViewById(R.id.sv_default_address);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        tv_title=(TextView)findViewById(R.id.tv_title);
    }

    private void initBundle() {
        Intent intent=getIntent();
        // The cast assumes the extra, when present, is the list item bean sent by the edit swipe
        // action.
        final ScoreAddressListBean.ObjBean.ListBean addressbean= (ScoreAddressListBean.ObjBean.ListBean) intent.getSerializableExtra("addressbean");
        // With no extra this is a new address: the title and the save handler from initListener
        // stay as they are.
        if(addressbean==null)return;
        // Keeps the stored code so that saving without re-picking the region resends it unchanged.
        areaCode=addressbean.area_code;
        et_consignee.setText(addressbean.receiver);
        et_phone.setText(addressbean.recv_tel);
        et_zip_code.setText(addressbean.zip_code);
        et_address.setText(addressbean.recv_addr);
        tv_area.setText(addressbean.recv_area);
        // Only a value of 1 switches the toggle on; any other value leaves the toggle in its
        // layout state.
        if(addressbean.is_default==1){
            sv_default_address.setState(true);
        }
        tv_title.setText("编辑收货地址");
        // Replaces the save listener set in initListener, so edits go through this handler, which
        // adds the address id.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CcThreadPoolUtils.execute(new Runnable() {

                    @Override
                    public void run() {
                        // The outer try swallows any exception from reading the fields or building
                        // the JSON, so nothing is sent and the page stays open.
                        try {
                            JsonObject jsonObject=new JsonObject();
                            // The id tells the endpoint which record to update; the new-address
                            // path in onClick sends the same fields without it.
                            jsonObject.addProperty("id",addressbean.id);
                            jsonObject.addProperty("user_id",CommonUtil.userInfo.un_id);
                            jsonObject.addProperty("receiver",et_consignee.getText().toString());
                            jsonObject.addProperty("area_code",areaCode);
                            // Unlike receiver, these three values are trimmed before sending.
                            jsonObject.addProperty("recv_addr",et_address.getText().toString().trim());
                            jsonObject.addProperty("zip_code",et_zip_code.getText().toString().trim());
                            jsonObject.addProperty("recv_tel",et_phone.getText().toString().trim());
                            // A switch state of 1 sends is_default 0 and a state of 4 sends 1; any
                            // other state leaves is_default out of the JSON.
                            switch (sv_default_address.getState()){
                                case 1 :
                                    jsonObject.addProperty("is_default",0);
                                    break;
                                case 4:
                                    jsonObject.addProperty("is_default",1);
                                    break;
                            }
                            // The whole JSON goes into the query string, so Uri.encode escapes it;
                            // for example {"id": becomes %7B%22id%22%3A.
                            String url="http://www.score-mall.example/api/goods/addRecvAddr?raObj="+Uri.encode(jsonObject.toString());
                            Log.i(TAG,url);

                            String res= null;
                            try {
                                res = NetWorkUtils.request(url,"");
                                Log.i(TAG,res);
                                // The page closes only when the request returns without throwing;
                                // on a failure the user stays here and only a stack trace is
                                // logged.
                                finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception e) {
                        }
                    }
                });
            }
        });
    }

    private void initListener() {
        // Each field gets its own watcher, but every watcher re-checks the whole form.
        et_consignee.addTextChangedListener(new MyTextWatcher());
        et_phone.addTextChangedListener(new MyTextWatcher());
        et_zip_code.addTextChangedListener(new MyTextWatcher());
        et_address.addTextChangedListener(new MyTextWatcher());
        // The area text is watched too, so a picker selection can also enable the save button.
        tv_area.addTextChangedListener(new MyTextWatcher());
        tv_area.setOnClickListener(this);
        iv_rightarrow_area.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both the arrow and the area text open the picker.
        if(v==iv_rightarrow_area||v==tv_area){
            // A new picker is built on every click and always starts at the same preset province,
            // city and district.
            CityPicker cityPicker = new CityPicker.Builder(this)
                    .textSize(20)
                    .title("地址选择")
                    .backgroundPop(0xa0000000)
                    .titleBackgroundColor("#f5f7f6")
                    .titleTextColor("#000000")
                    .backgroundPop(0xa0000000)
                    .confirTextColor("#000000")
                    .cancelTextColor("#000000")
                    .province("江苏省")
                    .city("南京市")
                    .district("白下区")
                    .textColor(Color.parseColor("#000000"))
                    .provinceCyclic(true)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .visibleItemsCount(7)
                    .itemPadding(10)
                    .onlyShowProvinceAndCity(false)
                    .build();
            cityPicker.show();
            cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {

                @Override
                public void onSelected(String... citySelected) {
                    // Cleared first so the previous region's codes are not sent; until the lookups
                    // finish, a save sends a null area_code.
                    areaCode = null;
                    // citySelected holds province, city, district and a code, in that order.
                    province = citySelected[0];
                    city = citySelected[1];
                    district = citySelected[2];
                    code = citySelected[3];
                    tv_area.setText(province + city + district);
                    et_zip_code.setText(code);
                    // Strips 省 and 市 from the province name; for example 江苏省 becomes 江苏, which is
                    // then looked up together with the picked city and district.
                    String modifiedProvince = province.replace("省", "").replace("市", "");
                    if(province.contains("省")){
                        searchCityCode(modifiedProvince,city,district);
                    }else{
                        // 直辖市：以城市作为省级查询
                        String modifiedCity= city.replace("市", "");
                        // Emptied so the areaCode built at the city level ends in an empty
                        // segment, in the form P|C|.
                        districtCode="";
                        // The stripped city is used as the first level and the district as the
                        // second, and a null third level makes the chain finish after the second
                        // match.
                        searchCityCode(modifiedCity,district,null);
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (v == ll_back) {
            // Leaves without saving.
            finish();
        }else if(v==btn_save){
            // Used only for a new address, because initBundle replaces this listener when editing.
            // It sends the same fields without an id, and apart from receiver the text is not
            // trimmed here either.
            CcThreadPoolUtils.execute(new Runnable() {

                @Override
                public void run() {

                    JsonObject jsonObject=new JsonObject();
                    jsonObject.addProperty("user_id",CommonUtil.userInfo.un_id);
                    jsonObject.addProperty("receiver",et_consignee.getText().toString());
                    jsonObject.addProperty("area_code",areaCode);
                    jsonObject.addProperty("recv_addr",et_address.getText().toString());
                    jsonObject.addProperty("zip_code",et_zip_code.getText().toString());
                    jsonObject.addProperty("recv_tel",et_phone.getText().toString());
                    switch (sv_default_address.getState()){
                        case 1 :
                            jsonObject.addProperty("is_default",0);
                            break;
                        case 4:
                            jsonObject.addProperty("is_default",1);
                            break;
                    }
                    // Same endpoint and raObj encoding as the edit save; only the id is absent.
                    String url="http://www.score-mall.example/api/goods/addRecvAddr?raObj="+Uri.encode(jsonObject.toString());
                    Log.i(TAG,url);

                    String res= null;
                    try {
                        res = NetWorkUtils.request(url,"");
                        Log.i(TAG,res);
                        // Closes only after the request returns without throwing.
                        finish();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * 依次查询省、市、区的编码，拼成 areaCode
     */
    public void searchCityCode(final String province, final String city, final String district){
        // All three levels use the same endpoint: the first call has no parentCode and returns the
        // top-level list, the second passes the found provinceCode, and the third passes cityCode.
        // Names must match exactly, which is why callers strip suffixes first.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.get()
                        .url("http://www.score-mall.example/api/user/selectAdminAreaByParentCode")
                        .build()
                        .execute(new StringCallback()
                        {
                            // A failed lookup silently ends the chain and leaves areaCode as it
                            // was, which is null after a new pick.
                            @Override
                            public void onError(Request request, Exception e)
                            {

                            }

                            @Override
                            public void onResponse(String response)
                            {
                                Log.i(TAG,response);
                                Gson gson = new Gson();
                                // Assumes the response has msg.obj; a different shape would throw
                                // inside the callback.
                                final CityCodeInfo cityCodeInfo = gson.fromJson(response, CityCodeInfo.class);
                                // Every entry is scanned, and each matching entry starts its own
                                // nested request, so with duplicate names the last response to
                                // arrive decides the result.
                                for(int i=0;i<cityCodeInfo.msg.obj.size();i++){
                                    if(cityCodeInfo.msg.obj.get(i).name.equals(province)){
                                        // Stored in the field rather than passed along, because
                                        // the nested request reads provinceCode when it runs.
                                        provinceCode=cityCodeInfo.msg.obj.get(i).code;
                                        Log.i(TAG,"provinceCode="+provinceCode);
                                        CcThreadPoolUtils.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                OkHttpUtils.get()
                                                        .url("http://www.score-mall.example/api/user/selectAdminAreaByParentCode")
                                                        .addParams("parentCode", provinceCode)
                                                        .build()
                                                        .execute(new StringCallback()
                                                        {
                                                            @Override
                                                            public void onError(Request request, Exception e)
                                                            {

                                                            }

                                                            @Override
                                                            public void onResponse(String response)
                                                            {
                                                                Log.i(TAG,response);
                                                                Gson gson = new Gson();
                                                                final CityCodeInfo cityCodeInfo = gson.fromJson(response, CityCodeInfo.class);
                                                                for(int i=0;i<cityCodeInfo.msg.obj.size();i++){
                                                                    if(cityCodeInfo.msg.obj.get(i).name.equals(city)){
                                                                        cityCode=cityCodeInfo.msg.obj.get(i).code;
                                                                        Log.i(TAG,"cityCode="+cityCode);
                                                                        // On the municipality path (null district) areaCode
                                                                        // is complete at this point and uses the emptied
                                                                        // districtCode.
                                                                        if(district==null){
                                                                            areaCode=provinceCode+"|"+cityCode+"|"+districtCode;
                                                                        }
                                                                        // The district request still runs when district is
                                                                        // null, but it can never match, so the value set
                                                                        // just above stays.
                                                                        CcThreadPoolUtils.execute(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                OkHttpUtils.get()
                                                                                        .url("http://www.score-mall.example/api/user/selectAdminAreaByParentCode")
                                                                                        .addParams("parentCode", cityCode)
                                                                                        .build()
                                                                                        .execute(new StringCallback()
                                                                                        {
                                                                                            @Override
                                                                                            public void onError(Request request, Exception e)
                                                                                            {

                                                                                            }

                                                                                            @Override
                                                                                            public void onResponse(String response)
                                                                                            {
                                                                                                Log.i(TAG,response);
                                                                                                Gson gson = new Gson();
                                                                                                final CityCodeInfo cityCodeInfo = gson.fromJson(response, CityCodeInfo.class);
                                                                                                for(int i=0;i<cityCodeInfo.msg.obj.size();i++){
                                                                                                    // equals(null) is always false, so a null district
                                                                                                    // never overwrites areaCode here.
                                                                                                    if(cityCodeInfo.msg.obj.get(i).name.equals(district)){
                                                                                                        districtCode=cityCodeInfo.msg.obj.get(i).code;
                                                                                                        Log.i(TAG,"districtCode="+districtCode);
                                                                                                        // Only a full three-level match reaches this line;
                                                                                                        // for example, codes P, C and D give P|C|D.
                                                                                                        areaCode=provinceCode+"|"+cityCode+"|"+districtCode;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        });
                                                                            }
                                                                        });
                                                                    }
                                                                }
                                                            }
                                                        });

                                            }
                                        });
                                    }
                                }
                            }
                        });
            }
        });

    }
    /**
     * Decides enablement from the current text of all fields rather than from the changed text
     * alone.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field is trimmed, so text made only of spaces counts as empty; any empty field
            // disables the save button.
            if(s==""||et_phone.getText().toString().trim().equals("")||et_zip_code.getText().toString().trim().equals("")||tv_area.getText().toString().trim().equals("")||
                    et_address.getText().toString().trim().equals("")||et_consignee.getText().toString().trim().equals("")){
                // The inactive background is paired with disabling so the look matches the state.
                btn_save.setBackground(getResources().getDrawable(R.drawable.shape_btn_addaddress_background));
                btn_save.setEnabled(false);
            }else {
                btn_save.setBackground(getResources().getDrawable(R.drawable.select_reset_pass));
                btn_save.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
