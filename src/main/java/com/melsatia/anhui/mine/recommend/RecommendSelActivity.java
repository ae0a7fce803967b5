/*
 * Picks either a recommendation type or a province, city and area in steps, using sel_type as the
 * current level: 1 for the fixed type list, 2 for provinces, 3 for cities and 4 for areas. Each
 * level is loaded on a worker thread and handed to recommendHandler, which rebuilds the
 * RecommendSelAdapter on the main thread. Tapping a province or city makes the adapter broadcast
 * "prov_param" with the next level, and broadcastReceiver then loads it. The back button and
 * system back step up one level. The chosen parts accumulate in the shared CommonUtil.cityInfo,
 * which is reset when the province step starts.
 */
package com.melsatia.anhui.mine.recommend;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import com.melsatia.anhui.util.model.RecommendCityInfo;
import com.melsatia.anhui.util.model.RecommendTypeInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p>
 * 代理商/幼儿园 省市区选择类
 */
public class RecommendSelActivity extends BaseActivity implements View.OnClickListener {
    private ImageView recommend_sel_back;
    private TextView recommend_sel_title;
    private RecyclerView recommend_sel_recyclerview;


    /**
     * Current level. The receiver and the back handlers change it, and in-flight loads are
     * compared against it so stale results can be dropped.
     */
    private int sel_type = 0;
    private String title;
    private String type_id;
    private String type_title;

    private List<Object> listType = new ArrayList<>();
    private List<Object> listCity = new ArrayList<>();
    private RecommendCityInfo tempInfo = new RecommendCityInfo();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_sel);
        initBundle();
        initView();
        setViewClick();
        regBr();

        // Any other sel_type from the intent loads nothing and leaves the list empty.
        if (sel_type == 1) {
            title = "选择类型";
            find_type_list();
        } else if (sel_type == 2) {
            title = "选择省份";
            find_prov_list();
            // Resetting after queuing the load is harmless because the province request does not
            // read cityInfo. The adapter then fills it level by level.
            CommonUtil.cityInfo = new RecommendCityInfo();
        }
        recommend_sel_title.setText(title);
    }


    private void initBundle() {
        sel_type = getIntent().getIntExtra("sel_type", 0);
    }

    private void initView() {
        recommend_sel_back = findViewById(R.id.chip_sel_back);
        recommend_sel_title = findViewById(R.id.chip_sel_title);
        recommend_sel_recyclerview = findViewById(R.id.chip_sel_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recommend_sel_recyclerview.setLayoutManager(layoutManager);
    }

    private void setViewClick() {
        recommend_sel_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chip_sel_back:
                // Levels 1 and 2 are the entry screens, so back closes the activity. Deeper levels
                // step up one level and reload it, e.g. from areas (4) back to the cities of the
                // stored prov_id.
                if (sel_type == 1 || sel_type == 2) {
                    finish();
                } else if (sel_type == 3) {
                    recommend_sel_title.setText("选择省");
                    sel_type = 2;
                    find_prov_list();
                } else if (sel_type == 4) {
                    sel_type = 3;
                    recommend_sel_title.setText(CommonUtil.cityInfo.prov_name);
                    find_prov_list();
                }
                break;
            default:
                break;
        }
    }

    //省/市/区名称信息获取
    private void find_prov_list() {
        listCity = new ArrayList<>();
        // Captures the level now so a reply is parsed and filed under the level that asked for it.
        final int step = sel_type;
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The URL is chosen from the step captured when the task was queued.
                String URL = "";
                // Provinces are fetched without a parentCode; cities and areas pass the code of
                // the chosen province or city held in CommonUtil.cityInfo.
                if (step == 2) {
                    URL = "http://www.area-service.example/api/user/selectAdminAreaByParentCode";
                } else if (step == 3) {
                    URL = "http://www.area-service.example/api/user/selectAdminAreaByParentCode?parentCode=" + CommonUtil.cityInfo.prov_id;
                } else if (step == 4) {
                    URL = "http://www.area-service.example/api/user/selectAdminAreaByParentCode?parentCode=" + CommonUtil.cityInfo.city_id;
                }
                try {
                    String response = NetWorkUtils.request(URL, "");
                    JSONObject jObject = new JSONObject(response);
                    // The reply must have a msg object holding an obj array whose entries carry
                    // code and name. A missing key throws and is caught below, so the handler gets
                    // no message and the current adapter stays.
                    JSONArray ary = jObject.getJSONObject("msg").getJSONArray("obj");
                    final List<Object> list = new ArrayList<>();
                    for (int i = 0; i < ary.length(); i++) {
                        JSONObject obj = ary.getJSONObject(i);
                        RecommendCityInfo info = new RecommendCityInfo();
                        // Only the id and name fields of the requested level are filled; the
                        // others keep their defaults.
                        if (step == 2) {
                            info.prov_id = obj.getString("code");
                            info.prov_name = obj.getString("name");
                        } else if (step == 3) {
                            info.city_id = obj.getString("code");
                            info.city_name = obj.getString("name");
                        } else if (step == 4) {
                            info.area_id = obj.getString("code");
                            info.area_name = obj.getString("name");
                        }
                        // The rows are collected in a local list on the worker thread and handed
                        // to listCity on the main thread.
                        list.add(info);
                    }
                    recommendHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Drops a reply whose level no longer matches, e.g. a city list (step
                            // 3) arriving after back already returned to provinces (sel_type 2).
                            if (step == sel_type) {
                                listCity = list;
                                // Sent only after listCity is set on the main thread, so the
                                // handler builds the adapter from the new list.
                                recommendHandler.sendEmptyMessage(0);
                            }
                        }
                    });
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Builds the four fixed type entries and appends them to listType, then asks the handler to
     * show them. The codes match the ones RecommendListAdapter maps to labels.
     */
    private void find_type_list() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                RecommendTypeInfo info0 = new RecommendTypeInfo();
                info0.id = "k";
                info0.name = "幼儿园";
                RecommendTypeInfo info1 = new RecommendTypeInfo();
                info1.id = "u";
                info1.name = "个人代理";
                RecommendTypeInfo info2 = new RecommendTypeInfo();
                info2.id = "e";
                info2.name = "企业代理";
                RecommendTypeInfo info3 = new RecommendTypeInfo();
                info3.id = "g";
                info3.name = "普通用户";
                listType.add(info0);
                listType.add(info1);
                listType.add(info2);
                listType.add(info3);
                recommendHandler.sendEmptyMessage(0);
            }
        });
    }


    /**
     * Created during activity construction on the main thread, so with the no-argument constructor
     * its messages run on the main looper. Every message replaces the adapter with one for the
     * current level, passing sel_type as both level arguments.
     */
    private Handler recommendHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (sel_type == 1) {
                recommend_sel_recyclerview.setAdapter(new RecommendSelAdapter(RecommendSelActivity.this, listType, sel_type, R.layout.chip_sel_list_item, sel_type));
            } else if (sel_type == 2 || sel_type == 3 || sel_type == 4) {
                recommend_sel_recyclerview.setAdapter(new RecommendSelAdapter(RecommendSelActivity.this, listCity, sel_type, R.layout.chip_sel_list_item, sel_type));
            }
        }
    };


    private void regBr() {
        IntentFilter filter = new IntentFilter("prov_param");
        // From API 33 on, a runtime receiver must state whether it is exported;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private String city_code = null;
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The adapter sends the next level, the chosen code and its name. The name becomes the
            // title of the new level, and only levels 3 and 4 trigger a load.
            sel_type = intent.getIntExtra("sel_type", 0);
            city_code = intent.getStringExtra("id");
            title = intent.getStringExtra("name");
            if (sel_type == 3) {
                recommend_sel_title.setText(title);
                find_prov_list();
            } else if (sel_type == 4) {
                recommend_sel_title.setText(title);
                find_prov_list();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Mirrors the back-button branch in onClick, so both ways of leaving a level behave the
        // same.
        if (sel_type == 1 || sel_type == 2) {
            finish();
        } else if (sel_type == 3) {
            recommend_sel_title.setText("选择省");
            sel_type = 2;
            find_prov_list();
        } else if (sel_type == 4) {
            sel_type = 3;
            recommend_sel_title.setText(CommonUtil.cityInfo.prov_name);
            find_prov_list();
        }
    }
}
