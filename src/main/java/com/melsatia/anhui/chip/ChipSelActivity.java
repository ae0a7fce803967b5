/*
 * Shows a single-choice list of terms when sel_type is 1, or of teaching zones when it is 3, with
 * both values taken from the starting intent. onCreate reads the extras and binds the views. It
 * then starts one background request on CcThreadPoolUtils. The worker parses the JSON reply into
 * listChipTerm or listChipScope and signals chipHandler. The handler then sets a ChipSelAdapter
 * over the matching list on the main thread. That adapter handles the pick and closes this screen.
 * Any other sel_type loads nothing, and the list stays empty.
 */
package com.melsatia.anhui.chip;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.model.ChipScopeInfo;
import com.melsatia.anhui.util.model.ChipTermInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChipSelActivity extends BaseActivity implements View.OnClickListener{

    private ImageView chip_sel_back;
    private TextView chip_sel_title;
    private RecyclerView chip_sel_recyclerview;

    /**
     * Both lists are typed as Object so they can be passed straight to ChipSelAdapter, which casts
     * each entry by sel_type.
     */
    private List<Object> listChipTerm = new ArrayList<>();
    private List<Object> listChipScope = new ArrayList<>();
    private String title;
    /**
     * Selects which list is loaded and how chipHandler and ChipSelAdapter treat the rows: 1 for
     * terms, 3 for zones, and 0 when the extra is absent.
     */
    private int sel_type = 0;
    /**
     * Optional filter for the zone request. A null, empty or "-1" value means no term is added to
     * the URL.
     */
    private String term_id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_sel);

        // Must run before initView, which puts title into the header.
        initBundle();
        initView();
        setViewClick();
        if(sel_type == 1){
            find_chip_term_list();

        }else if(sel_type == 3){
            find_chip_scope_list();
        }

    }

    private void initBundle(){
        title = getIntent().getStringExtra("chip_sel_title");
        sel_type = getIntent().getIntExtra("sel_type",0);
        term_id = getIntent().getStringExtra("term_id");
    }

    private void initView() {
        chip_sel_back = findViewById(R.id.chip_sel_back);
        chip_sel_title = findViewById(R.id.chip_sel_title);
        chip_sel_title.setText(title);
        chip_sel_recyclerview = findViewById(R.id.chip_sel_recyclerview);
        chip_sel_recyclerview.setLayoutManager(new LinearLayoutManager(this));


    }


    private void setViewClick() {
        chip_sel_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, so every other id falls through
        // to default.
        switch (view.getId()) {
            case R.id.chip_sel_back:
                finish();
                break;

            default:
                break;
        }
    }

    private void find_chip_term_list(){

        // The request runs on a pool thread, so the network call stays off the main thread.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The host and branch come from the shared CommonUtil state, which must be filled
                // before this screen opens.
                String url = "http://"+ CommonUtil.userInfo.kinder_domain + "/api/pub/selectTermsAjax?term_name_str=学期&branch_id=" + CommonUtil.kinderId;
                String response;
                try {
                    response = NetWorkUtils.request(url,"");

                    // The reply is expected to hold msg.obj as a JSON array. Each field is read
                    // with getString, so a missing key throws and ends the loop in the catch
                    // below.
                    JSONObject json = new JSONObject(response);
                    JSONArray array = json.getJSONObject("msg").getJSONArray("obj");
                    for (int i = 0; i < array.length(); i++) {
                        ChipTermInfo item = new ChipTermInfo();
                        JSONObject objItem = array.getJSONObject(i);
                        item.week_cnt = objItem.getString("week_cnt");
                        item.id = objItem.getString("id");
                        // term_str and other_name are both filled from "other_name".
                        item.term_str = objItem.getString("other_name");
                        item.create_date = objItem.getString("create_date");
                        item.status = objItem.getString("status");
                        item.other_name = objItem.getString("other_name");
                        item.is_default = objItem.getString("is_default");
                        item.begin_date = objItem.getString("begin_date");
                        item.status_date = objItem.getString("status_date");
                        item.school_year = objItem.getString("school_year");
                        item.creator = objItem.getString("creator");
                        // Items are appended on the worker thread. The list is handed to an
                        // adapter only after the handler message arrives.
                        listChipTerm.add(item);
                    }
                    // The signal is sent only when every item parsed. On any exception no adapter
                    // is set, and the screen stays blank even if some items were already added.
                    chipHandler.sendEmptyMessage(0);
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created as a field initializer while the activity is built on the main thread, so the
     * no-argument Handler posts to the main looper. The message content is ignored and only
     * sel_type decides which list is shown.
     */
    private Handler chipHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(sel_type == 1) {
                chip_sel_recyclerview.setAdapter(new ChipSelAdapter(ChipSelActivity.this,listChipTerm,R.layout.chip_sel_list_item,sel_type));
            }else if(sel_type == 3){
                chip_sel_recyclerview.setAdapter(new ChipSelAdapter(ChipSelActivity.this,listChipScope,R.layout.chip_sel_list_item,sel_type));
            }
        }
    };

    public void find_chip_scope_list(){
        // The zone list is replaced with a fresh one on each call, so repeated loads do not add to
        // old items. The term list has no such reset.
        listChipScope =  new ArrayList<>();

        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String url1 = "http://"+ CommonUtil.userInfo.kinder_domain + "/api/pub/selectTeachZoneListAjax?branch_id=" + CommonUtil.kinderId;
                String url2 = "";
                // For example, a term_id of "-1" or "" sends url1 unchanged, and "12" appends
                // "&term_id=12".
                if(term_id != null && term_id.length() >0 && ! "-1".equals(term_id)) {
                    url2 = url1 + "&term_id=" +term_id;
                }else {
                    url2 = url1;
                }
                String response;
                try {
                    response = NetWorkUtils.request(url2,"");


                    JSONObject json = new JSONObject(response);
                    // Here obj is a JSON object rather than an array. Each key becomes the item's
                    // no, and each value is read as a string and parsed again as its own object.
                    JSONObject array = json.getJSONObject("msg").getJSONObject("obj");
                    Iterator<String> iterator = array.keys();

                    while (iterator.hasNext()){
                        String key = iterator.next();

                        String str = array.getString(key);
                        JSONObject objItem = new JSONObject(str);
                        ChipScopeInfo item = new ChipScopeInfo();
                        item.no = key;
                        item.grade_type = objItem.getString("grade_type");
                        item.remark = objItem.getString("remark");
                        item.status = objItem.getString("status");
                        item.term_id = objItem.getString("term_id");
                        item.del_date = objItem.getString("del_date");
                        item.class_name = objItem.getString("class_name");
                        item.creator = objItem.getString("creator");
                        item.id = objItem.getString("id");
                        item.zone_ip = objItem.getString("zone_ip");
                        item.deleter = objItem.getString("deleter");
                        item.class_id = objItem.getString("class_id");
                        item.create_date = objItem.getString("create_date");
                        item.zone_name = objItem.getString("zone_name");
                        item.creator_name = objItem.getString("creator_name");
                        // The server field "area_pic" is stored under area_pic_img.
                        item.area_pic_img = objItem.getString("area_pic");
                        item.zone_code = objItem.getString("zone_code");
                        listChipScope.add(item);
                    }
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the term load, this signal is sent even after a failure, so the adapter
                // is set over whatever zones were parsed, possibly none.
                chipHandler.sendEmptyMessage(0);
            }
        });
    }

}
