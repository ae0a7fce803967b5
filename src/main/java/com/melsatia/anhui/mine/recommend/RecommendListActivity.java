/*
 * Shows the current user's recommendation records in a paged list that can be filtered, pulled to
 * refresh and loaded further. find_recommend_list fetches one page on a pool thread from page_no,
 * page_size and sel_type_value, parses the JSON into RecommendInfo objects, and posts them to
 * recommendListHandler. On the main thread that handler appends them to listRecommend and then
 * creates or updates the RecommendListAdapter. Refresh, a filter choice and onResume set page_no
 * back to 1 before fetching, and load-more raises it; an empty or failed fetch lowers it again.
 * The pool thread reads page_no and sel_type_value when its task runs, and it also changes
 * page_no.
 */
package com.melsatia.anhui.mine.recommend;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.image.CcCircleImageView;
import com.melsatia.anhui.util.model.RecommendInfo;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecommendListActivity extends BaseActivity implements View.OnClickListener {
    private ImageView recommend_back;
    private TextView recommend_sel;
    private RelativeLayout recommend_sel_show;
    private CcCircleImageView recommend_user_head;
    private TextView recommend_user_name;
    private Button recommend_sel_all,recommend_sel_statu,recommend_sel_pass,recommend_sel_no_pass,recommend_recommend;
    private RecyclerView recommend_recyclerview;
    private RefreshLayout recommend_refresh_layout;
    /**
     * page_no is 1-based and names the page the next fetch asks for; every request asks for 20
     * rows.
     */
    private int page_no = 1,page_size = 20;
    private RecommendListAdapter adapter;
    /**
     * 0 while the filter panel is hidden, 1 while it is shown; sel_btn always sets it back to 0.
     */
    private int sel_show = 0;
    /**
     * Sent as the state query parameter; the All button sets it to empty, the other three set
     * "Wc", "N" or "R".
     */
    private String sel_type_value = "";
    /**
     * Holds every page loaded so far; refresh and sel_btn clear it, and onResume replaces it with
     * a new list.
     */
    private List<RecommendInfo> listRecommend = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_list);
        initView();
        setViewClick();
    }
    private void initView(){
        recommend_back = findViewById(R.id.recommend_back);
        recommend_sel = findViewById(R.id.recommend_sel);
        recommend_sel_show = findViewById(R.id.recommend_sel_show);
        recommend_user_head = findViewById(R.id.recommend_user_head);
        // The avatar and name are read from CommonUtil.userInfo once, when the screen is created.
        CcImageLoaderUtil.getIns(this).display(CommonUtil.userInfo.pic_url,recommend_user_head);
        recommend_user_name = findViewById(R.id.recommend_user_name);
        recommend_user_name.setText(CommonUtil.userInfo.name);
        recommend_sel_all = findViewById(R.id.recommend_sel_all);
        recommend_sel_statu = findViewById(R.id.recommend_sel_statu);
        recommend_sel_pass = findViewById(R.id.recommend_sel_pass);
        recommend_sel_no_pass = findViewById(R.id.recommend_sel_no_pass);
        recommend_recyclerview = findViewById(R.id.recommend_recyclerview);
        recommend_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recommend_refresh_layout = findViewById(R.id.recommend_refresh_layout);
        recommend_refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 and clearing the list lets the new first page replace the
                // old rows instead of adding to them. finishRefresh(1500) ends the spinner after
                // 1.5 seconds whatever the fetch does.
                page_no = 1;
                listRecommend.clear();
                refreshLayout.finishRefresh(1500);
                find_recommend_list();
            }
        });
        recommend_refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page_no is raised before the fetch. If page 3 comes back empty or fails,
                // find_recommend_list lowers it to 2, so the next load-more asks for page 3 again.
                page_no++;
                refreshLayout.finishLoadMore(1500);
                find_recommend_list();
            }
        });
    }
    private void setViewClick(){
        recommend_back.setOnClickListener(this);
        recommend_sel.setOnClickListener(this);
        recommend_sel_all.setOnClickListener(this);
        recommend_sel_statu.setOnClickListener(this);
        recommend_sel_pass.setOnClickListener(this);
        recommend_sel_no_pass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // recommend_sel opens the filter panel, or closes it when it is shown.
        switch (v.getId()){
            case R.id.recommend_back:
                finish();
                break;
            case R.id.recommend_sel:
                // For example, 1 - 0 = 1 shows the panel and 1 - 1 = 0 hides it, so each tap flips
                // the state.
                sel_show = 1 - sel_show;
                recommend_sel_show.setVisibility(sel_show == 1 ? View.VISIBLE : View.GONE);
                break;
            case R.id.recommend_sel_all:
                // The four filter buttons map to sel_btn codes 1 to 4 in this order: all, "Wc",
                // "N", "R".
                sel_btn(1);
                break;
            case R.id.recommend_sel_statu:
                sel_btn(2);
                break;
            case R.id.recommend_sel_pass:
                sel_btn(3);
                break;
            case R.id.recommend_sel_no_pass:
                sel_btn(4);
                break;
        }
    }
    /**
     * Values 1 to 4 highlight one of the four filter buttons and set its filter code: empty for
     * all, then "Wc", "N" and "R". Any other value changes no button. Every value hides the filter
     * panel and loads the list again from page 1 with the filter code.
     */
    private void sel_btn(int type){
        if(type ==1){
            recommend_sel_all.setBackgroundResource(R.drawable.score_sel_bg);
            recommend_sel_statu.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_no_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_all.setTextColor(Color.parseColor("#ffffff"));
            recommend_sel_statu.setTextColor(Color.parseColor("#000000"));
            recommend_sel_pass.setTextColor(Color.parseColor("#000000"));
            recommend_sel_no_pass.setTextColor(Color.parseColor("#000000"));
            sel_type_value = "";
        }else if(type ==2){
            recommend_sel_all.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_statu.setBackgroundResource(R.drawable.score_sel_bg);
            recommend_sel_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_no_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_all.setTextColor(Color.parseColor("#000000"));
            recommend_sel_statu.setTextColor(Color.parseColor("#ffffff"));
            recommend_sel_pass.setTextColor(Color.parseColor("#000000"));
            recommend_sel_no_pass.setTextColor(Color.parseColor("#000000"));
            sel_type_value = "Wc";
        }else if(type ==3){
            recommend_sel_all.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_statu.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_pass.setBackgroundResource(R.drawable.score_sel_bg);
            recommend_sel_no_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_all.setTextColor(Color.parseColor("#000000"));
            recommend_sel_statu.setTextColor(Color.parseColor("#000000"));
            recommend_sel_pass.setTextColor(Color.parseColor("#ffffff"));
            recommend_sel_no_pass.setTextColor(Color.parseColor("#000000"));
            sel_type_value = "N";
        }else if(type ==4){
            recommend_sel_all.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_statu.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_pass.setBackgroundResource(R.drawable.score_sel);
            recommend_sel_no_pass.setBackgroundResource(R.drawable.score_sel_bg);
            recommend_sel_all.setTextColor(Color.parseColor("#000000"));
            recommend_sel_statu.setTextColor(Color.parseColor("#000000"));
            recommend_sel_pass.setTextColor(Color.parseColor("#000000"));
            recommend_sel_no_pass.setTextColor(Color.parseColor("#ffffff"));
            sel_type_value = "R";
        }
        // Order of the reset: page 1, an emptied list that is handed to any existing adapter, and
        // only then the fetch. The panel is hidden after the fetch is queued.
        page_no = 1;
        listRecommend.clear();
        if (adapter != null) {
            adapter.addItemValue(listRecommend);
        }
        find_recommend_list();
        recommend_sel_show.setVisibility(View.GONE);
        sel_show = 0;
    }

    @SuppressLint("HandlerLeak")
    private final Handler recommendListHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each page arrives as a list local to its request and is appended here, on the main
            // thread. On the first load the adapter is built around listRecommend itself. Later
            // loads pass listRecommend to addItemValue instead.
            @SuppressWarnings("unchecked")
            List<RecommendInfo> page_list = (List<RecommendInfo>) msg.obj;
            // The message's what value is never checked, so every message sent to this handler is
            // treated as a page of rows.
            listRecommend.addAll(page_list);
            if(adapter ==null){
                adapter = new RecommendListAdapter(RecommendListActivity.this,listRecommend,R.layout.recommend_list_item);
                recommend_recyclerview.setAdapter(adapter);
            }else{
                adapter.addItemValue(listRecommend);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and again whenever the screen comes back to the front, so
        // the first page is fetched here rather than in onCreate. Each return starts again from
        // page 1 with a new empty list.
        page_no = 1;
        listRecommend = new ArrayList<>();
        find_recommend_list();
    }

    private void find_recommend_list(){
        // page_no and sel_type_value are read when the pool task runs, not when this method is
        // called, so a change made in between goes into the request.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                List<RecommendInfo> page_list = new ArrayList<>();
                // For un_id "u1", page 2 and filter "N", the query becomes
                // userId=u1&pageNo=2&pageSize=20&state=N.
                String url = "http://www.portal.example/api/user/selectMyRecmdList?userId="+CommonUtil.userInfo.un_id+"&pageNo="+page_no+"&pageSize="+page_size+"&state="+sel_type_value;
                try {
                    // Any network or JSON failure, including a missing "msg", "obj" or "list" key
                    // or a missing field, is caught below. The whole page is then dropped and
                    // page_no is stepped back so that page is asked for again.
                    String str_re = NetWorkUtils.request(url,"");
                    JSONObject jobj = new JSONObject(str_re);
                    JSONObject jobj_msg = jobj.getJSONObject("msg");
                    JSONObject jobj_obj = jobj_msg.getJSONObject("obj");
                    JSONArray jarr_list = jobj_obj.getJSONArray("list");
                    // An empty list sends no message, so the rows on screen stay as they are.
                    if(jarr_list.length()>0){
                        for (int i=0;i<jarr_list.length();i++){
                            RecommendInfo recommendInfo = new RecommendInfo();
                            JSONObject jobj_recommend = jarr_list.getJSONObject(i);
                            recommendInfo.id = jobj_recommend.getString("id");
                            recommendInfo.rec_type = jobj_recommend.getString("rec_type");
                            recommendInfo.kinder_name = jobj_recommend.getString("kinder_name");
                            recommendInfo.cell_phone = jobj_recommend.getString("cell_phone");
                            recommendInfo.recmd_date = jobj_recommend.getString("recmd_date");
                            recommendInfo.state = jobj_recommend.getString("state");
                            recommendInfo.area_code = jobj_recommend.getString("area_code");
                            recommendInfo.area_name = jobj_recommend.getString("area_name");
                            // This runs on a pool thread and appends to a list local to this
                            // request. The main thread receives it with the handler message.
                            page_list.add(recommendInfo);
                        }
                        // The message has what 0 and the page list as its obj; sendToTarget queues
                        // it for recommendListHandler on the main thread.
                        recommendListHandler.obtainMessage(0, page_list).sendToTarget();
                    }else{
                        // For example, a refresh whose page 1 comes back empty leaves page_no at
                        // 0, so the next load-more asks for page 1 again.
                        page_no--;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    page_no--;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Plays the reverse of the slide that RecommendEarnPointActivity used to open this screen.
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
    }
}
