/*
 * Shows one fragment record handed in through the launching intent, reloads its details and
 * picture list from the server each time the screen resumes, and lets the user switch the picture
 * grid between two layouts, delete the record, or open the add and update screens. Network calls
 * run on a pool thread from CcThreadPoolUtils and write their results into the shared chipInfo
 * field. They then send an empty message to a Handler, so the UI work runs on the thread that
 * created the handlers. onCreate must read the intent extra and bind the views before onResume
 * starts the first fetch, because the fetch uses chipInfo.id and the refresh writes to those
 * views.
 */
package com.melsatia.anhui.chip;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.melsatia.anhui.util.model.ChipInfo;
import com.melsatia.anhui.util.model.ChipPicInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChipInfoActivity extends BaseActivity implements View.OnClickListener {
    private TextView chip_name;
    private TextView chip_scope;
    private TextView chip_creator;
    private ImageView chip_back;
    private ImageView chip_info_up;
    private ImageView chip_add;
    private RecyclerView chip_recyclerview;
    private Button chip_update;
    private Button chip_delete;
    /**
     * Replaced in initBundle by the object from the intent. Worker threads write to it and the
     * handlers read it.
     */
    private ChipInfo chipInfo = new ChipInfo();
    /**
     * Layout mode flag: 0 means a three-column grid with the normal item layout, and 1 means a
     * four-column grid with the "more" item layout.
     */
    private int up = 0;
    private MessageDialog messageDialog;
    /**
     * Posted from the deleteChip worker thread only when the server reports success. It shows a
     * toast and closes this screen.
     */
    private Handler del_success_handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(ChipInfoActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
            finish();
        }
    };
    /**
     * Reached only when the server answers with success set to false. A request or JSON exception
     * is caught in deleteChip and sends no message, so this toast does not appear in that case.
     */
    private Handler del_fail_handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Toast.makeText(ChipInfoActivity.this, "删除失败,请检查您的网络", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Runs after find_chip_info has filled chipInfo. It rebuilds the grid with three columns and
     * the normal item layout whatever the value of up, then binds the click listeners again.
     */
    private Handler updateUIHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            chip_name.setText(chipInfo.name);
            chip_scope.setText(chipInfo.zone_name);
            // Only the text before the first space is shown. For example, a value "A B" displays
            // as "A", and a value with no space displays whole.
            String[] arr_date = chipInfo.create_date.split(" ");
            chip_creator.setText("创建人:  " + chipInfo.creator_name + "      创建时间:  " + arr_date[0]);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            chip_recyclerview.setLayoutManager(staggeredGridLayoutManager);
            chip_recyclerview.setAdapter(new ChipInfoAdapter(ChipInfoActivity.this, chipInfo.listPic ,R.layout.activity_chip_info_item));
            setViewClick();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_info);
        initBundle();
        initView();
        setViewClick();
    }

    /**
     * The caller must put a Serializable ChipInfo under the key "chip_info". Its id is used by
     * both the fetch request and the delete request.
     */
    private void initBundle() {
        Intent intent = getIntent();
        chipInfo = (ChipInfo) intent.getSerializableExtra("chip_info");
    }

    private void initView() {
        chip_name = (TextView) findViewById(R.id.chip_name);
        chip_scope = (TextView) findViewById(R.id.chip_scope);
        chip_creator = (TextView) findViewById(R.id.chip_creator);
        chip_back = (ImageView) findViewById(R.id.chip_back);
        chip_info_up = (ImageView) findViewById(R.id.chip_info_up);
        chip_add = (ImageView) findViewById(R.id.chip_add);
        chip_recyclerview = (RecyclerView) findViewById(R.id.chip_recyclerview);
        chip_update = (Button) findViewById(R.id.chip_update);
        chip_delete = (Button) findViewById(R.id.chip_delete);
    }

    /**
     * Called from onCreate and again after every refresh. Setting the same listener again simply
     * replaces the earlier one.
     */
    private void setViewClick() {
        chip_back.setOnClickListener(this);
        chip_info_up.setOnClickListener(this);
        chip_delete.setOnClickListener(this);
        chip_update.setOnClickListener(this);
        chip_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.chip_back:
                finish();
                break;
            case R.id.chip_add:
                // ac_type 0 is passed to the add screen. This screen is then finished, so going
                // back does not return to it.
                Intent add_intent = new Intent(ChipInfoActivity.this, ChipAddActivity.class);
                add_intent.putExtra("ac_type", 0);
                startActivity(add_intent);
                finish();
                break;
            case R.id.chip_info_up:
                StaggeredGridLayoutManager staggeredGridLayoutManager;
                // Each tap flips between the two modes and installs a new layout manager and a new
                // adapter over the same picture list.
                if(up == 0){
                    up = 1;
                    chip_info_up.setBackgroundResource(R.drawable.chip_info_more);
                    staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                    chip_recyclerview.setLayoutManager(staggeredGridLayoutManager);
                    chip_recyclerview.setAdapter(new ChipInfoAdapter(ChipInfoActivity.this, chipInfo.listPic ,R.layout.activity_chip_info_item_more));
                }else{
                    up = 0;
                    chip_info_up.setBackgroundResource(R.drawable.chip_info_low);
                    staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    chip_recyclerview.setLayoutManager(staggeredGridLayoutManager);
                    chip_recyclerview.setAdapter(new ChipInfoAdapter(ChipInfoActivity.this, chipInfo.listPic ,R.layout.activity_chip_info_item));
                }
                break;
            case R.id.chip_delete:
                // getIns receives the previous dialog instance. The left button confirms the
                // deletion and the right button does nothing.
                messageDialog = MessageDialog.getIns(ChipInfoActivity.this ,messageDialog)
                        .setDialogTitle("是否删除该碎片?")
                        .setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
                            @Override
                            public void onClickLeft(View view) {
                                deleteChip();
                            }

                            @Override
                            public void onClickRight(View view) {

                            }
                        });
                break;
            case R.id.chip_update:
                // ac_type 1 together with the current chipInfo opens the edit flow. When the user
                // comes back, onResume fetches the data again, so the edits appear here.
                Intent intent = new Intent(ChipInfoActivity.this, ChipUpdateActivity.class);
                intent.putExtra("ac_type", 1);
                intent.putExtra("chip_info", chipInfo);
                startActivity(intent);
                break;
        }
    }

    private void deleteChip() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // The query carries the user's domain and id from CommonUtil.userInfo, the
                // fragment id, and the branch id from CommonUtil.kinderId.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/deleteFragAjax?user_id=" + CommonUtil.userInfo.user_id + "&frag_id=" + chipInfo.id + "&branch_id=" + CommonUtil.kinderId;
                try {
                    String result = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(result);
                    // If the msg object or the success key is missing, getJSONObject or getBoolean
                    // throws, and the catch below handles it.
                    boolean success = jsonObject.getJSONObject("msg").getBoolean("success");
                    if(success){
                        del_success_handler.sendEmptyMessage(0);
                    }else{
                        del_fail_handler.sendEmptyMessage(0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Fetches on every resume, including the first one right after onCreate, so the data is
        // refreshed after returning from other screens.
        super.onResume();
        find_chip_info();
    }

    private void find_chip_info() {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // frag_type is fixed to p_frag, and the record is looked up by the id received
                // through the intent.
                String url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/selectFragByIdAjax?frag_type=p_frag" + "&frag_id=" + chipInfo.id + "&branch_id=" + CommonUtil.kinderId;
                try {
                    String result = NetWorkUtils.request(url, "");
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject jsonobj = jsonObject.getJSONObject("msg");
                    JSONObject jsonObjobj = jsonobj.getJSONObject("obj");
                    JSONObject fragInfo = jsonObjobj.getJSONObject("fragInfo");
                    JSONArray picList = jsonObjobj.getJSONArray("picList");

                    // These fields are overwritten in place on the worker thread. The UI reads
                    // them only after the message below is handled.
                    chipInfo.id = fragInfo.getString("id");
                    chipInfo.create_date = fragInfo.getString("create_date");
                    chipInfo.status = fragInfo.getString("status");
                    chipInfo.zone_id = fragInfo.getString("zone_id");
                    chipInfo.zone_name = fragInfo.getString("zone_name");
                    chipInfo.name = fragInfo.getString("name");
                    chipInfo.creator_name = fragInfo.getString("creator_name");
                    // A new list is built and then assigned in one step, so the adapter is never
                    // handed a half-filled list.
                    List<ChipPicInfo> list = new ArrayList<>();
                    for (int i = 0; i < picList.length(); i++) {
                        ChipPicInfo chipPicInfo = new ChipPicInfo();
                        JSONObject tempObject = picList.getJSONObject(i);
                        chipPicInfo.attach_id = tempObject.getString("attach_id");
                        chipPicInfo.attach_name = tempObject.getString("attach_name");
                        chipPicInfo.file_url = tempObject.getString("file_path");
                        list.add(chipPicInfo);
                    }
                    chipInfo.listPic = list;
                    // Sent only after every field is parsed. A missing key anywhere above throws
                    // before this line, so the screen keeps its previous content.
                    updateUIHandler.sendEmptyMessage(0);
                    // Logs the raw response at error level, after the UI message has been queued.
                    Log.e("response", result);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
