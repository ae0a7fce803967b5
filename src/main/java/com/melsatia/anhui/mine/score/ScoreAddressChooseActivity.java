/*
 * Shows the user's saved delivery addresses in a swipe list, where they can be picked, edited,
 * deleted or added. Each onResume starts a background task that fetches one page of addresses for
 * the user's un_id, parses the JSON into scoreAddressListBean with Gson, and builds a fresh
 * adapter, marking the row that matches the user's stored default receiver, phone and address.
 * Swiping a row shows Edit and Delete: Edit opens the add-address screen with that row's bean, and
 * Delete asks for confirmation, then sends the row back with status "d". The row is removed
 * locally only when the server reports success. The fetch, the adapter and both menu handlers
 * share the bean field, so menu positions index into whatever list was loaded last.
 */
package com.melsatia.anhui.mine.score;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.mine.score.adapter.ScoreAddressChooseAdapter;
import com.melsatia.anhui.mine.score.bean.ScoreAddressListBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.WindowUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.melsatia.anhui.util.widget.swipemenulistview.SwipeMenu;
import com.melsatia.anhui.util.widget.swipemenulistview.SwipeMenuCreator;
import com.melsatia.anhui.util.widget.swipemenulistview.SwipeMenuItem;
import com.melsatia.anhui.util.widget.swipemenulistview.SwipeMenuListView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

/**
 * 管理/选择 收货地址页面
 */

public class ScoreAddressChooseActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG="ScoreAddressChooseActivity";
    private LinearLayout ll_back;
    private TextView tv_manage;
    private SwipeMenuListView swipeMenuListView;
    private ScoreAddressChooseAdapter scoreAddressChooseAdapter;
    /**
     * Sent as the page_no and page_size query parameters. Nothing here changes them, so each load
     * asks for page 1 with at most 10 rows.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Holds the most recent parsed response and is replaced on every load; the adapter, the edit
     * handler and the delete handler all read obj.list from it.
     */
    private ScoreAddressListBean scoreAddressListBean;
    private Button btn_add_address;
    /**
     * Request codes for the launched screens; onActivityResult only delegates to super, so
     * returning from them refreshes the list through onResume rather than through the result.
     */
    private static final int REQUEST_MANAGE_ADDRESS = 1;
    private static final int REQUEST_ADD_ADDRESS = 2;
    /**
     * Kept so it can be passed back into MessageDialog.getIns each time a delete is confirmed.
     */
    private MessageDialog messageDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views, and initListener must run after
        // initView so the listeners attach to non-null views.
        setContentView(R.layout.activty_score_address_choose);
        initView();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including returns from the add, edit and manage screens, so
        // changes made there appear without handling activity results.
        initList();
    }

    private void initView() {
        // The translucent status bar is applied only from API 19 (KitKat) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            WindowUtils.setTranslucentStatus(true,ScoreAddressChooseActivity.this);
        }
        swipeMenuListView=(SwipeMenuListView)findViewById(R.id.lv_address_choose);
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        tv_manage=(TextView)findViewById(R.id.tv_manage);
        btn_add_address=(Button)findViewById(R.id.btn_add_address);
    }
    private void initList() {
        // The request is started from a pool thread rather than inline in onResume.
        CcThreadPoolUtils.execute(new Runnable() {

            @Override
            public void run() {
                // Queries the address list for the logged-in user's un_id with the current page
                // values converted to strings.
                OkHttpUtils.get()
                        .url("http://www.score-mall.example/api/goods/selectRecvAddrList")
                        .addParams("un_id", CommonUtil.userInfo.un_id)
                        .addParams("page_no", ""+pageNo)
                        .addParams("page_size", ""+pageSize)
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
                                Gson gson=new Gson();
                                // The whole response maps onto the bean, replacing the previous
                                // list entirely, so any local removals are overwritten by server
                                // data.
                                scoreAddressListBean=gson.fromJson(response,ScoreAddressListBean.class);
                                initAdapter();
                            }
                        });
            }
        });
    }

    private void initAdapter() {

        // A new adapter is built on every load, so the list view always reflects the latest parsed
        // bean.
        scoreAddressChooseAdapter=new ScoreAddressChooseAdapter(this,scoreAddressListBean);
        //用户登录时的默认地址
        if(CommonUtil.userInfo.default_receiver!=null){
            // A row counts as the default only when receiver, phone and address all match. If
            // several rows match, the last one wins; if none match, the static choosePosition
            // keeps its earlier value. Example: with three rows and a match at index 2,
            // choosePosition becomes 2.
            for(int i=0;i<scoreAddressListBean.obj.list.size();i++){
                if(CommonUtil.userInfo.default_receiver.equals(scoreAddressListBean.obj.list.get(i).receiver)
                        &&CommonUtil.userInfo.default_phone.equals(scoreAddressListBean.obj.list.get(i).recv_tel)
                        &&CommonUtil.userInfo.default_address.equals(scoreAddressListBean.obj.list.get(i).recv_addr)){
                    //有值即默认已被选择
                    ScoreAddressChooseAdapter.choosePosition=i;
                }
            }
        }
        // The adapter is set before the swipe menu, and both are redone on each load, replacing
        // the previous creator and listener.
        swipeMenuListView.setAdapter(scoreAddressChooseAdapter);
        //初始化侧滑
        initSwipeMenu();

    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator()
        {
            // Called per row to build its menu; items are added Edit first and Delete second, and
            // that order is the index seen in onMenuItemClick.
            @Override
            public void create(SwipeMenu menu)
            {
                // 创建滑出菜单项
                SwipeMenuItem openItem = new SwipeMenuItem(getApplicationContext());
                // 设置背景颜色
                openItem.setBackground(new ColorDrawable(Color.rgb(201, 201, 206)));
                // 设置宽度
                openItem.setWidth((int) getResources().getDimension(R.dimen.px126));
                // 设置标题
                openItem.setTitle("编辑");
                // 设置标题大小
                openItem.setTitleSize((int) getResources().getDimension(R.dimen.px10));
                // 设置标题颜色
                openItem.setTitleColor(Color.WHITE);
                // 添加到菜单项
                menu.addMenuItem(openItem);

                // 创建删除菜单项
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // 设置背景
                deleteItem.setBackground(new ColorDrawable(Color.rgb(236, 96,
                        54)));
                // 设置标题
                deleteItem.setTitle("删除");
                // 设置标题大小
                deleteItem.setTitleSize((int) getResources().getDimension(R.dimen.px10));
                // 设置标题颜色
                deleteItem.setTitleColor(Color.WHITE);
                //设置宽度
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.px126));
                // 添加到菜单项
                menu.addMenuItem(deleteItem);
            }
        };
        // 给ListView添加 创建者
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
                // index 为点击的菜单项位置
                switch (index) {
                    case 0:// 点击编辑菜单

                            // Edit reuses the add-address screen and passes the row's bean as the
                            // "addressbean" extra, launched with the manage request code.
                            Intent intent_addaddress=new Intent(ScoreAddressChooseActivity.this,ScoreAddAddressActivity.class);
                            intent_addaddress.putExtra("addressbean",scoreAddressListBean.obj.list.get(position));
                            startActivityForResult(intent_addaddress,REQUEST_MANAGE_ADDRESS);

                        break;
                    case 1:// 点击删除菜单
                        // The left button confirms deletion; the right button does nothing and
                        // only closes the prompt.
                        messageDialog = MessageDialog.getIns(ScoreAddressChooseActivity.this, messageDialog)
                                .setDialogTitle("是否确定删除此地址?")
                                .setDoubleBtn(null, null,new MessageDialog.OnDoubleBtnClick(){
                                    @Override
                                    public void onClickLeft(View v) {
                                        Log.i(TAG,"position"+position+"index"+index);
                                        // The row's bean is captured on the main thread before the
                                        // background work, so the later removal targets this
                                        // object rather than a position that may have shifted.
                                        final ScoreAddressListBean.ObjBean.ListBean bean=scoreAddressListBean.obj.list.get(position);
                                        CcThreadPoolUtils.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Deletion is sent as a full copy of the address
                                                // with status "d" and is_default 0 to the
                                                // add-address endpoint, so the server treats it as
                                                // an update of the record with this id.
                                                JsonObject jsonObject=new JsonObject();
                                                jsonObject.addProperty("id",bean.id);
                                                jsonObject.addProperty("user_id", CommonUtil.userInfo.un_id);
                                                jsonObject.addProperty("receiver",bean.receiver);
                                                jsonObject.addProperty("area_code",bean.area_code);
                                                jsonObject.addProperty("recv_addr",bean.recv_addr);
                                                jsonObject.addProperty("zip_code",bean.zip_code);
                                                jsonObject.addProperty("recv_tel",bean.recv_tel);
                                                jsonObject.addProperty("status","d");
                                                jsonObject.addProperty("is_default",0);
                                                // The JSON is URI-encoded so its quotes and braces
                                                // survive as the raObj query parameter.
                                                String url="http://www.score-mall.example/api/goods/addRecvAddr?raObj="+android.net.Uri.encode(jsonObject.toString());
                                                Log.i(TAG,url);

                                                String res= null;
                                                try {
                                                    // Network failures and unparsable or flagless
                                                    // responses throw and are caught below, where they
                                                    // are only printed, leaving the list unchanged.
                                                    res = NetWorkUtils.request(url,"");
                                                    Log.i(TAG,res);
                                                    // A response whose success flag is false ends the
                                                    // task without touching the local list.
                                                    if (!new JSONObject(res).getBoolean("success")) {
                                                        return;
                                                    }

                                                    // List and adapter changes must happen on the main
                                                    // thread, so they are posted there.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Removal is by object, matching the captured bean,
                                                            // not by the original position.
                                                            scoreAddressListBean.obj.list.remove(bean);
                                                            scoreAddressChooseAdapter.notifyDataSetChanged();
                                                        }
                                                    });

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                    @Override
                                    public void onClickRight(View v) {

                                    }
                                });
                        break;
                }
                return false;
            }
        });
    }

    private void initListener() {
        tv_manage.setOnClickListener(this);
        ll_back.setOnClickListener(this);
        btn_add_address.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields found in initView.
        if(v==tv_manage){
            // The manage screen's changes are picked up by the reload in onResume.
            startActivityForResult(new Intent(this, ScoreAddressManageActivity.class), REQUEST_MANAGE_ADDRESS);
        }else if (v==ll_back){
            finish();
        }else if (v==btn_add_address){
            startActivityForResult(new Intent(this,ScoreAddAddressActivity.class),REQUEST_ADD_ADDRESS);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Only delegates to super; no request code is inspected here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
