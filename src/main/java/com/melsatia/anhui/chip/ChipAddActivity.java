/*
 * Runs a screen that creates a fragment record from a title, a term, a zone and up to nine
 * selected photos, then posts it to the kindergarten server. On start, worker-pool tasks load the
 * branch's zone list. If the list is empty they hide the term and zone rows; otherwise they load
 * the default term and then its first zone, and apply view changes through runOnUiThread. Term and
 * zone choices made in ChipSelActivity come back as "chip_sel_param" broadcasts. Saving is a
 * chain: fetch an upload token, then upload each selected file with the Qiniu UploadManager and
 * register it as an attachment, stepping the shared index up_i through main-thread handlers. After
 * the last picture it posts the fragment with all attachment records. Any failure shows a toast
 * and finishes the screen.
 */
package com.melsatia.anhui.chip;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.melsatia.anhui.R;
import com.melsatia.anhui.app.BaseActivity;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.melsatia.anhui.util.model.ChipScopeInfo;
import com.melsatia.anhui.util.model.SelPicInfo;
import com.melsatia.anhui.util.photo.CcPhotoGridView;
import com.melsatia.anhui.util.photo.imageutil.popup.PopBottomPhoto;
import com.melsatia.anhui.util.photo.imageutil.utils.ImageMoreValue;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChipAddActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ChipAddActivity";

    private TextView chip_title;
    private ImageView chip_back;
    private EditText chip_lable;
    private RelativeLayout chip_term_rel;
    private ImageView chip_term_icon;
    private RelativeLayout chip_scope_rel;
    private ImageView chip_scope_icon;
    private TextView chip_term,chip_scope;
    private Button chip_ui;
    private CcPhotoGridView gridView;

    /**
     * Comes from the "ac_type" intent extra. 0 gives the add title and any other value the modify
     * title, so initBundle must run before initView reads it.
     */
    private int ac_type=0;
    /**
     * Null until the default term loads or a term broadcast arrives. initDefaultScope treats null,
     * empty and "-1" as no term filter.
     */
    private String term_id;
    /**
     * "0" means the branch has no zones or the first zone had an empty id. null means a new term
     * was picked and its default zone has not arrived yet. upload_ui rejects null and "-1" but
     * accepts "0".
     */
    private String scope_id="0";
    private String term_name;
    private String scope_name;

    private String token;
    /**
     * Rebuilt in uploadPic for every picture and read later by the completion callback and
     * uploadUserPic, so only one picture may be in flight at a time, which the sequential handler
     * chain keeps.
     */
    private String key, file_name;

    /**
     * Set by the upload completion callback and read by uploadUserPic for the attachment record of
     * the same picture.
     */
    private String file_url;
    private String file_path;

    //Intent
    private Intent intent=null;

    //权限请求码
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    //权限请求码
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    /**
     * Request code for the storage and camera permission request; onRequestPermissionsResult only
     * handles results carrying this code.
     */
    private static int PHOTO_PERMISSION = 1;
    /**
     * Request code used when opening the app details settings screen after a permission was denied
     * with no rationale to show.
     */
    private int REQUEST_PERMISSION_SETTING = 2;

    //Dialog
    private MessageDialog messageDialog;

    /**
     * onActivityResult compares this against the result code, not the request code, before
     * rechecking permissions.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Replaced with a fresh map before each attachment registration and filled on the worker
     * thread.
     */
    private Map<String, String> con_user_pic = new HashMap<>();
    /**
     * Attachment records returned by the server, in upload order; uploadChip turns them into the
     * picture list. Pictures marked is_net are skipped by uploadPic and never added here.
     */
    private List<SelPicInfo> up_pic_list = new ArrayList<>();

    /**
     * Set to true on both paths that hide the term and zone rows.
     */
    private boolean no_scope = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: initView needs ac_type from initBundle, and listeners, the receiver
        // and the background loads all touch views that initView must have found first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_ui);
        initBundle();
        initView();
        setViewClick();
        regBr();

        checkPermission();

        initDefaultTerm();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initDefaultTerm(){
        // The first request sends no term filter. An "obj" that is an empty object means the
        // branch has no zones, so term and zone are hidden and scope_id stays "0".
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String chip_url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectTeachZoneListAjax?branch_id=" + CommonUtil.kinderId;
                try {
                    String res = NetWorkUtils.request(chip_url, "");
                    L.i(TAG,res);
                    JSONObject res_obj = new JSONObject(res);
                    JSONObject scope_jobj = res_obj.getJSONObject("msg").getJSONObject("obj");
                    L.i(TAG,scope_jobj.toString());
                    // An empty JSONObject serialises to exactly "{}", so this string comparison
                    // detects a zone map with no keys.
                    if(scope_jobj.toString().equals("{}")){
                        //学期、区域不可见
                        scope_id="0";
                        no_scope=true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                chip_term_rel.setVisibility(View.GONE);
                                chip_scope_rel.setVisibility(View.GONE);
                            }
                        });
                    }else{
                        //默认选中对应学期
                        CcThreadPoolUtils.execute(new Runnable() {
                            @Override
                            public void run() {
                                String chip_url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectTermsAjax?" +
                                        "term_name_str=" + "学期" + "&branch_id=" + CommonUtil.kinderId;
                                try {
                                    String response = NetWorkUtils.request(chip_url, "");
                                    JSONObject jsonObject = new JSONObject(response);
                                    JSONArray msg = jsonObject.getJSONObject("msg").getJSONArray("obj");
                                    // Every entry with is_default "Y" overwrites term_id and
                                    // term_name and starts its own zone load, so with several
                                    // defaults the last one ends up in the fields.
                                    for(int i=0;i<msg.length();i++){
                                        final JSONObject jobj = msg.getJSONObject(i);
                                        if(jobj.getString("is_default").equals("Y")){
                                            term_id=jobj.getString("id");
                                            term_name=jobj.getString("other_name");
                                            initDefaultScope();
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    chip_term.setText(term_name);
                                                    // Pre-fills the title with the term name followed by
                                                    // the current month and day in "MM月dd日" form; the
                                                    // user can still edit it.
                                                    chip_lable.setText(term_name + new SimpleDateFormat("MM月dd日").format(new Date(System.currentTimeMillis())));

                                                }
                                            });
                                        }
                                    }
                                    Log.e("response", response);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    //学期、区域不可见
                    scope_id="0";
                    no_scope=true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chip_term_rel.setVisibility(View.GONE);
                            chip_scope_rel.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Loads the zone list again, filtered by term_id when one is set, and keeps only its first
     * zone. It is called after the default term is found and after each term broadcast.
     */
    public void initDefaultScope(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String chip_url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/selectTeachZoneListAjax?" +
                        "branch_id=" + CommonUtil.kinderId;
                // For example, term_id "12" adds "&term_id=12", while null, "" or "-1" leave the
                // URL unfiltered.
                if(term_id!=null&&term_id.length()>0&&!"-1".equals(term_id)){
                    chip_url+="&term_id="+term_id;
                }
                try {
                    String response = NetWorkUtils.request(chip_url, "");
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject obj_jsonObject = jsonObject.getJSONObject("msg").getJSONObject("obj");


                    Iterator<String> iterator = obj_jsonObject.keys();
                    //只取第一个区域
                    while(iterator.hasNext()){
                        String key = iterator.next();
                        String value = obj_jsonObject.getString(key);
                        // getString returns the nested object's JSON text, which is parsed again
                        // so its fields can be read.
                        JSONObject obj_jsonObject1 = new JSONObject(value);
                        new ChipScopeInfo();

                        //各字段缺失时抛出异常
                        obj_jsonObject1.getString("grade_type");
                        obj_jsonObject1.getString("remark");
                        obj_jsonObject1.getString("status");
                        obj_jsonObject1.getString("term_id");
                        obj_jsonObject1.getString("del_date");
                        obj_jsonObject1.getString("class_name");
                        obj_jsonObject1.getString("creator");
                        final String zone_id = obj_jsonObject1.getString("id");
                        obj_jsonObject1.getString("zone_ip");
                        obj_jsonObject1.getString("deleter");
                        obj_jsonObject1.getString("class_id");
                        obj_jsonObject1.getString("create_date");
                        final String zone_name = obj_jsonObject1.getString("zone_name");
                        obj_jsonObject1.getString("creator_name");
                        obj_jsonObject1.getString("area_pic");
                        obj_jsonObject1.getString("zone_code");


                        // getString never returns null here, so only an empty id takes this
                        // branch. It sets scope_id to "0", and the return ends the whole task
                        // without logging the response.
                        if(zone_id==null||zone_id.equals("")){
                            scope_id="0";
                            return;
                        }else{
                            // scope_id is set on the UI thread together with the label, so
                            // upload_ui, which also runs on the UI thread, never sees the new id
                            // without the new name.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    chip_scope.setText(zone_name);
                                    scope_id=zone_id;
                                }
                            });
                        }
                        break;
                    }
                    Log.e("response", response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void checkPermission(){
        // The request is made only when all three checks report not granted. It asks for storage
        // and camera only, under PHOTO_PERMISSION.
        if (ContextCompat.checkSelfPermission(ChipAddActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChipAddActivity.this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ChipAddActivity.this,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(ChipAddActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, PHOTO_PERMISSION);
        }
    }

    private void initView(){
        chip_title = (TextView)findViewById(R.id.chip_title);
        if(ac_type==0){
            chip_title.setText("新增碎片");
        }else{
            chip_title.setText("修改碎片");
        }
        chip_back = (ImageView)findViewById(R.id.chip_back);
        chip_lable = (EditText)findViewById(R.id.chip_lable);
        chip_term_rel = (RelativeLayout)findViewById(R.id.chip_term_rel);
        chip_term_icon = (ImageView)findViewById(R.id.chip_term_icon);
        chip_scope_rel = (RelativeLayout)findViewById(R.id.chip_scope_rel);
        chip_scope_icon = (ImageView)findViewById(R.id.chip_scope_icon);
        chip_term = (TextView)findViewById(R.id.chip_term);
        chip_scope = (TextView)findViewById(R.id.chip_scope);
        chip_ui = (Button)findViewById(R.id.chip_ui);
        gridView = (CcPhotoGridView) findViewById(R.id.chip_gridview);
        // Sets up the photo grid with the arguments 9 and false.
        gridView.initData(9, false);
    }

    private void initBundle(){
        Intent intent=getIntent();
        ac_type = intent.getIntExtra("ac_type",0);
    }

    private void setViewClick(){
        chip_back.setOnClickListener(this);
        chip_term_rel.setOnClickListener(this);
        chip_scope_rel.setOnClickListener(this);
        chip_ui.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so only the dialog's left button leaves the screen
        // through finish; the right button leaves it open.
        messageDialog = MessageDialog.getIns(ChipAddActivity.this,messageDialog).setDialogTitle("是否放弃该次编辑?")
                .setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
                    @Override
                    public void onClickLeft(View view) {
                        finish();
                    }
                    @Override
                    public void onClickRight(View view) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.chip_back:
                messageDialog = MessageDialog.getIns(ChipAddActivity.this,messageDialog).setDialogTitle("是否放弃该次编辑?")
                        .setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
                            @Override
                            public void onClickLeft(View view) {
                                finish();
                            }
                            @Override
                            public void onClickRight(View view) {

                            }
                        });
                break;
            case R.id.chip_term_rel:
                // The icons are swapped so that only the tapped row shows its selected drawable.
                chip_term_icon.setBackgroundResource(R.drawable.chip_term_icon_sel);
                chip_scope_icon.setBackgroundResource(R.drawable.chip_scope_icon);
                //选择学期
                intent = new Intent(ChipAddActivity.this,ChipSelActivity.class);
                intent.putExtra("chip_sel_title","学期选择");
                intent.putExtra("sel_type",1);
                // The term picker always gets "-1"; its answer comes back through
                // broadcastReceiver rather than an activity result.
                intent.putExtra("term_id","-1");
                startActivity(intent);
                break;
            case R.id.chip_scope_rel:
                chip_term_icon.setBackgroundResource(R.drawable.chip_term_icon);
                chip_scope_icon.setBackgroundResource(R.drawable.chip_scope_icon_sel);
                //选择区域
                intent = new Intent(ChipAddActivity.this,ChipSelActivity.class);
                intent.putExtra("chip_sel_title","区域选择");
                intent.putExtra("sel_type",3);
                // The zone picker gets the current term_id, which may still be null if the default
                // term has not loaded.
                intent.putExtra("term_id",term_id);
                startActivity(intent);
                break;
            case R.id.chip_ui:
                upload_ui();
                break;
        }
    }

    //上传碎片
    private void upload_ui(){
        // The checks run in this order: non-empty title, then a zone other than null or "-1", then
        // at least one path in ImageMoreValue.selectPath. The first one that fails shows a toast
        // and stops.
        if(chip_lable.getText().toString()!=null&&chip_lable.getText().length()>0){
            if(scope_id==null||"-1".equals(scope_id)){
                showToast("请选择区域!");
                return;
            }
            if(ImageMoreValue.selectPath.size()>0){
                //上传
                chip_ui.setOnClickListener(null);
                chip_ui.setBackgroundResource(R.drawable.reset_pass_normal);
                chip_ui.setText("正在保存中,请稍后...");
                getToken();
            }else{
                showToast("请至少选择一张图片!");
                return;
            }
        }else{
            showToast("标题不能为空!");
            return;
        }
    }

    //获取凭证
    private void getToken() {
        // The token request runs on a pool thread. The token is stored in the field before
        // uploadHandler is signalled, so uploadPic always reads it. Any exception routes to
        // up_fail_handler.
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String token = "http://" + CommonUtil.userInfo.kinder_domain + "/uptoken?" +
                        "branch_id=" + CommonUtil.kinderId;
                try {
                    String response = "";
                    response = NetWorkUtils.request(token, "");

                    JSONObject jsonObject = new JSONObject(response);
                    ChipAddActivity.this.token = jsonObject.getString("uptoken");
                    uploadHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    up_fail_handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * One-based index of the picture being processed in ImageMoreValue.selectPath. With three
     * paths it goes 1, 2, 3; then uploadEnd raises it to 4, which is past the size and triggers
     * uploadChip.
     */
    private int up_i=1;
    /**
     * Created during activity construction on the main thread, so its messages are handled on the
     * main looper. It starts the chain with the picture at up_i.
     */
    private Handler uploadHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(ImageMoreValue.selectPath.size()>=up_i){
                uploadPic(new File(ImageMoreValue.selectPath.get(up_i - 1).path));
            }
        }
    };

    /**
     * Passed into UploadOptions. v is a fraction scaled to a whole percent, so 0.456 on picture 2
     * of 3 shows "(2/3)45%".
     */
    private UpProgressHandler progressHandler = new UpProgressHandler(){
        @Override
        public void progress(final String s, final double v) {
            String pro="正在上传图片...("+up_i+"/"+ImageMoreValue.selectPath.size()+")"+ (int) (v * 100) + "%";
            chip_ui.setText(pro);
        }
    };

    private void uploadPic(final File data) {

        String kinder_n;
        String[] t = CommonUtil.userInfo.kinder_domain.split("\\.");
        if ("www".equals(t[0])) {
            kinder_n=t[1];
        }else{
            kinder_n=t[0];
        }

        if(kinder_n==null){
            showToast("服务器异常...");
            finish();
            return;
        }

        Date date = new Date();
        file_name = date.getTime()+"";
        // Date.getYear counts from 1900 and getMonth from zero, hence the offsets. The month is
        // not zero-padded, and the file name is the current time in milliseconds.
        key = kinder_n + "/upload/" + (date.getYear()+1900) + "/" + (date.getMonth()+1) + "/" + file_name;
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // A picture marked is_net is not uploaded or registered; the chain simply moves on
                // through uploadEnd.
                if(!ImageMoreValue.selectPath.get(up_i-1).is_net){
                    Configuration config = new Configuration.Builder().build();
                    UploadManager uploadManager = new UploadManager(config);
                    String[] ext = data.getName().split("\\.");
                    // The suffix is the part after the last dot, so "IMG_1.jpg" gives ".jpg"; a
                    // name with no dot gives the whole name, so "photo" gives ".photo".
                    String suffix = "." + ext[ext.length - 1];
                    uploadManager.put(data, key + suffix, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject response) {

                                    // On success the key returned by the storage service becomes
                                    // file_url, and file_path is that key behind a fixed host
                                    // prefix. Registration then continues the chain. A non-OK
                                    // response goes to up_fail_handler.
                                    if (info.isOK()) {
                                        try {
                                            file_url = response.getString("key");
                                            file_path = "http://res.photo-storage.example/" + file_url;
                                            uploadUserPic();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        up_fail_handler.sendEmptyMessage(0);
                                    }
                                }
                            }, new UploadOptions(null, null, false, progressHandler, null, null)
                    );
                }else{
                    uploadEnd.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Runs on the main thread after each picture is registered or skipped. It advances up_i and
     * either processes the next picture or, after the last, saves the fragment.
     */
    private Handler uploadEnd = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            up_i++;
            //继续上传下一张图片
            if(ImageMoreValue.selectPath.size()>=up_i){
                uploadPic(new File(ImageMoreValue.selectPath.get(up_i - 1).path));
            //上传完成
            }else{
                chip_ui.setText("正在保存...");
                uploadChip();
            }
        }
    };

    /**
     * Registers the uploaded file as an attachment and turns the reply's id, name and file_path
     * into a SelPicInfo in up_pic_list before advancing the chain. The attachment JSON is
     * URL-encoded into the aObj query parameter.
     */
    private void uploadUserPic() {
        con_user_pic = new HashMap<>();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                con_user_pic.put("uploader", CommonUtil.userInfo.user_id);
                con_user_pic.put("file_url", file_url);
                con_user_pic.put("file_path", file_path);
                con_user_pic.put("name", file_name);
                JSONObject save_obj = new JSONObject(con_user_pic);
                String save_url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/pub/addAttachmentAjax?" +
                        "aObj=" + Uri.encode(save_obj.toString())
                        + "&branch_id=" + CommonUtil.kinderId;
                try {
                    String response = "";
                    response = NetWorkUtils.request(save_url, "");
                    JSONObject res_obj = new JSONObject(response);
                    JSONObject msg_obj = res_obj.getJSONObject("msg");
                    JSONObject ret_obj = msg_obj.getJSONObject("obj");
                    SelPicInfo sel_attach_info = new SelPicInfo();
                    sel_attach_info.id = ret_obj.getString("id");
                    sel_attach_info.name = ret_obj.getString("name");
                    sel_attach_info.path = ret_obj.getString("file_path");
                    up_pic_list.add(sel_attach_info);
                    uploadEnd.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    up_fail_handler.sendEmptyMessage(0);
                }
            }
        });
    }
    /**
     * Posted from uploadChip's worker thread; the toast and finish run on the main thread.
     */
    private Handler up_success_handler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            showToast("添加碎片成功!");
            finish();
        }
    };
    /**
     * Shared by every failing step: token, upload, registration and final save. It always ends the
     * screen, so a partial upload is never retried here.
     */
    private Handler up_fail_handler=new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            showToast("添加碎片失败,请检查您的网络!");
            finish();
        }
    };
    /**
     * Builds frag_obj with the title text, status "v", the chosen zone and type "p_frag", plus an
     * array of attach_id, title and url taken from up_pic_list. Both are sent URL-encoded, and the
     * save counts as successful only when msg.success is true.
     */
    private void uploadChip() {
        con_user_pic = new HashMap<>();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {

                Map<String, String> frag_obj_map = new HashMap<>();
                frag_obj_map.put("name",chip_lable.getText().toString());
                frag_obj_map.put("status","v");
                frag_obj_map.put("zone_id",scope_id);
                frag_obj_map.put("frag_type","p_frag");
                JSONObject frag_obj = new JSONObject(frag_obj_map);

                SelPicInfo sel_attach_info;
                JSONArray picList_obj = new JSONArray();
                for(int i=0;i<up_pic_list.size();i++){
                    sel_attach_info = up_pic_list.get(i);
                    Map<String,String> pic_info_map = new HashMap<>();
                    pic_info_map.put("attach_id",sel_attach_info.id);
                    pic_info_map.put("title",sel_attach_info.name);
                    pic_info_map.put("url",sel_attach_info.path);
                    picList_obj.put(new JSONObject(pic_info_map));
                }
                String save_url = "http://" + CommonUtil.userInfo.kinder_domain + "/api/insertFragInfoAjax?" +
                        "user_id=" + CommonUtil.userInfo.user_id
                        + "&frag_obj=" + Uri.encode(frag_obj.toString())
                        + "&branch_id=" + CommonUtil.kinderId
                        + "&picList_obj=" + Uri.encode(picList_obj.toString());
                try {
                    String str_resu = "";
                    str_resu = NetWorkUtils.request(save_url, "");
                    JSONObject ret_obj = new JSONObject(str_resu);
                    JSONObject msg_obj = ret_obj.getJSONObject("msg");
                    if(msg_obj.getBoolean("success")){
                        up_success_handler.sendEmptyMessage(0);
                    }else{
                        up_fail_handler.sendEmptyMessage(0);
                    }
                }catch (Exception e){
                    up_fail_handler.sendEmptyMessage(0);
                }
            }
        });
    }

    private void regBr(){
        IntentFilter intentFilter = new IntentFilter("chip_sel_param");
        // The receiver is registered on the application context as not exported, so only
        // broadcasts from this app arrive. onDestroy must unregister it on the same context.
        getApplicationContext().registerReceiver(broadcastReceiver, intentFilter,
                Context.RECEIVER_NOT_EXPORTED);
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A term message clears the zone and reloads the default zone for the new term. The
            // zone extras are read afterwards, so a zone sent in the same intent overrides that
            // reset.
            String tempId=intent.getStringExtra("term_id");
            String tn=intent.getStringExtra("term_name");
            if(tempId!=null){
                term_id = tempId;
                term_name = tn;
                chip_term.setText(term_name);

                scope_id=null;
                scope_name=null;
                chip_scope.setText("");
                initDefaultScope();
            }
            String p_id=intent.getStringExtra("scope_id");
            String p_pn=intent.getStringExtra("scope_name");
            if(p_id!=null){
                scope_id = p_id;
                scope_name = p_pn;
                chip_scope.setText(scope_name);
            }
        }
    };

    private void showToast(String str){
        Toast.makeText(getApplicationContext(), str,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        // Every exit that goes through finish, including the dialog and both upload handlers,
        // calls ImageMoreValue.refresh first.
        ImageMoreValue.refresh();
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(PHOTO_PERMISSION == requestCode){
            for(int i=0; i<grantResults.length;i++){
                if(grantResults[i] == -1){ //-1是权限拒绝
                    // When the rationale call returns false, the denial will not be asked again,
                    // so the app details settings are opened; otherwise the permissions are
                    // requested again.
                    boolean b = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    if (!b) {
                        //禁止勾选了
                        showToast("点击权限，并打开全部权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    } else {
                        checkPermission();
                    }
                }
                // This sits inside the loop, so super runs once per result entry, and not at all
                // for other request codes.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
    /**
     * When the result code equals REQUEST_IMAGE, permissions are checked again.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(REQUEST_IMAGE == resultCode){
            checkPermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        // Besides unregistering the receiver, this resets PopBottomPhoto.firstInit to true.
        PopBottomPhoto.firstInit=true;
    }
}
