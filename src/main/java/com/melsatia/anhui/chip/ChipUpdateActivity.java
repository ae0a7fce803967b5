/*
 * Lets the user create or edit a picture fragment (碎片) by choosing a title, a term and an area,
 * then saves it with its pictures. Stored pictures are seeded into the shared
 * ImageMoreValue.selectPath list, which CcPhotoGridView displays. Term and area choices come back
 * from ChipSelActivity through a broadcast. Saving is a chain of thread-pool tasks and main-thread
 * Handler messages: fetch an upload token, then for each selected picture either upload and
 * register it or keep it as already stored, and finally post the fragment with every attachment
 * entry. Any failure shows a toast and finishes the activity.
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
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.dialog.MessageDialog;
import com.melsatia.anhui.util.model.ChipInfo;
import com.melsatia.anhui.util.model.ChipPicInfo;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @desc   :编辑碎片页
 */
public class ChipUpdateActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "ac_type" extra. Only the title text and PopBottomPhoto.firstInit depend on
     * it; the save request is built the same way in both modes.
     */
    private int ac_type = 0;   //0:新增        1:编辑
    private Intent intent = null;
    private TextView chip_title;
    private ImageView chip_back;
    private EditText chip_lable;
    private RelativeLayout chip_term_rel;
    private ImageView chip_term_icon;
    private RelativeLayout chip_scope_rel;
    private ImageView chip_scope_icon;
    private TextView chip_term;
    private TextView chip_scope;
    private Button chip_ui;
    private CcPhotoGridView gridView;


    /**
     * Request code shared by checkPermission and onRequestPermissionsResult to recognise the photo
     * permission answer.
     */
    private static int PHOTO_PERMISSION = 1;
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private int REQUEST_PERMISSION_SETTING = 2;
    private final static int REQUEST_IMAGE = 2;

    /**
     * term_id is passed to ChipSelActivity when choosing an area; scope_id must be set before
     * upload_ui allows saving and is sent as zone_id.
     */
    private String term_id;
    private String term_name;
    private String scope_id;
    private String scope_name;
    private MessageDialog messageDialog;
    private Map<String,String> con_user_pic = new HashMap<String,String>();

    /**
     * token, key and the file_* fields describe the picture currently being uploaded and are
     * overwritten for every picture. The chain starts the next picture only after uploadEnd runs,
     * so only one set of these values is in use at a time.
     */
    private String token;
    private String key;
    private String file_url;
    private String file_path;
    private String file_name;
    /**
     * Attachment entries in the same order as selectPath, because pictures are handled strictly
     * one after another; uploadChip sends this list.
     */
    private List<SelPicInfo> up_pic_list = new ArrayList<SelPicInfo>();
    private ChipInfo chipInfo = new ChipInfo();
    /**
     * One-based position in selectPath of the picture being handled: 1 means selectPath.get(0).
     * uploadEnd raises it after each picture.
     */
    private int up_i = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chip_ui);
        // initBundle must run before initView, because initView reads chipInfo.name and
        // scope_name, which initBundle fills in.
        initBundle();
        initView();
        setViewClick();
        // The receiver registered here stays registered until finish unregisters it.
        regBr();
        checkPermission();
    }

    /**
     * Starts the picture chain once getToken has a token. The Handler is created on the main
     * thread, so handleMessage runs there. With up_i at 1 it handles selectPath.get(0).
     */
    private Handler uploadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(ImageMoreValue.selectPath.size()>=up_i){
                File file = new File(ImageMoreValue.selectPath.get(up_i-1).path);
                uploadPic(file,ImageMoreValue.selectPath.get(up_i-1));
            }
        }
    };

    //授权
    private void checkPermission() {
        // Asks for storage and camera access under PHOTO_PERMISSION only when none of the three
        // checked permissions is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PHOTO_PERMISSION);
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
        // In edit mode the title field starts with the stored fragment name.
        chip_lable.setText(chipInfo.name);
        chip_term_rel = (RelativeLayout)findViewById(R.id.chip_term_rel);
        chip_term_icon = (ImageView)findViewById(R.id.chip_term_icon);
        chip_scope_rel = (RelativeLayout)findViewById(R.id.chip_scope_rel);
        chip_scope_icon = (ImageView)findViewById(R.id.chip_scope_icon);
        chip_term = (TextView)findViewById(R.id.chip_term);
        chip_scope = (TextView)findViewById(R.id.chip_scope);
        chip_scope.setText(scope_name);
        chip_ui = (Button)findViewById(R.id.chip_ui);
        gridView = (CcPhotoGridView)findViewById(R.id.chip_gridview);
        gridView.first_init = false;
        gridView.initData(9,false);
    }
    private void initBundle(){
        // A missing extra gives 0, which is treated as creating a new fragment.
        ac_type = getIntent().getIntExtra("ac_type",0);
        if(ac_type==1){
            // Edit mode clears PopBottomPhoto.firstInit here, and onDestroy sets it back to true.
            PopBottomPhoto.firstInit = false;
        }
        // The "chip_info" extra is needed in both modes: if it is missing, getSerializableExtra
        // returns null and the next line throws.
        chipInfo = (ChipInfo)getIntent().getSerializableExtra("chip_info");
        scope_id = chipInfo.zone_id;
        scope_name = chipInfo.zone_name;
        List<SelPicInfo> lsPicInfo = new ArrayList<SelPicInfo>();
        // Each stored picture becomes a SelPicInfo marked is_net, with attach_id as id,
        // attach_name as name and file_url as path. uploadPic keeps such entries as they are
        // instead of uploading them again.
        for (int i = 0;i<chipInfo.listPic.size();i++){
            SelPicInfo selPicInfo = new SelPicInfo();
            ChipPicInfo chipPicInfo = chipInfo.listPic.get(i);
            selPicInfo.id = chipPicInfo.attach_id;
            selPicInfo.is_net = true;
            selPicInfo.name = chipPicInfo.attach_name;
            selPicInfo.path = chipPicInfo.file_url;
            lsPicInfo.add(selPicInfo);
        }
        // Appends to the shared static list rather than replacing it; finish calls
        // ImageMoreValue.refresh on the way out.
        ImageMoreValue.selectPath.addAll(lsPicInfo);
    }

    private void setViewClick(){
        chip_back.setOnClickListener(this);
        chip_term_rel.setOnClickListener(this);
        chip_scope_rel.setOnClickListener(this);
        chip_ui.setOnClickListener(this);
    }
    @Override
    public void onBackPressed() {
        // Back is intercepted by a confirmation dialog. The left button finishes the activity, and
        // the right button's handler does nothing.
        messageDialog = MessageDialog.getIns(this, messageDialog).setDialogTitle("是否放弃该次编辑?").setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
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
                // Same confirmation as onBackPressed.
                messageDialog = MessageDialog.getIns(this, messageDialog).setDialogTitle("是否放弃该次编辑?").setDoubleBtn(null, null, new MessageDialog.OnDoubleBtnClick() {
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
                // Highlights the term icon and resets the area icon; the area branch below does
                // the opposite.
                chip_term_icon.setBackgroundResource(R.drawable.chip_term_icon_sel);
                chip_scope_icon.setBackgroundResource(R.drawable.chip_scope_icon);
                intent = new Intent(this,ChipSelActivity.class);
                intent.putExtra("chip_sel_title","学期选择");
                // sel_type 1 requests the term list with term_id "-1". sel_type 3 requests the
                // area list with the current term_id, which is still null if no term has been
                // chosen.
                intent.putExtra("sel_type",1);
                intent.putExtra("term_id","-1");
                startActivity(intent);
                break;
            case R.id.chip_scope_rel:
                chip_term_icon.setBackgroundResource(R.drawable.chip_term_icon);
                chip_scope_icon.setBackgroundResource(R.drawable.chip_scope_icon_sel);
                intent = new Intent(this,ChipSelActivity.class);
                intent.putExtra("chip_sel_title","区域选择");
                intent.putExtra("sel_type",3);
                intent.putExtra("term_id",term_id);
                startActivity(intent);
                break;
            case R.id.chip_ui:
                upload_ui();
                break;
        }
    }
    private void upload_ui(){
        // Checks run in order: a non-empty title, then an area (null or "-1" counts as none), then
        // at least one picture. The first check that fails shows its toast and stops the save.
        if(chip_lable.getText().toString()==null||chip_lable.getText().length()<=0){
            showToast("标题不能为空!");
            return;
        }
        if(scope_id==null||"-1".equals(scope_id)){
            showToast("请选择区域!");
            return;
        }
        if(ImageMoreValue.selectPath.size()<=0){
            showToast("请至少选择一张图片!");
            return;
        }
        // Removing the listener keeps a second tap from starting another chain. Nothing restores
        // the button, because every outcome of the chain ends in finish.
        chip_ui.setBackgroundResource(R.drawable.reset_pass_normal);
        chip_ui.setOnClickListener(null);
        chip_ui.setText("正在保存中,请稍后...");
        getToken();
    }

    /**
     * Runs on the thread pool because it does a network request. The token is read from the
     * "uptoken" field. Any exception, including a response without that field, is routed to
     * up_fail_handler.
     */
    private void getToken(){
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                String token_url = "http://"+CommonUtil.userInfo.kinder_domain+"/uptoken?branch_id="+CommonUtil.kinderId;
                try {
                    String token_str = NetWorkUtils.request(token_url,"");
                    JSONObject jsonObject = new JSONObject(token_str);
                    token = jsonObject.getString("uptoken");
                    uploadHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    up_fail_handler.sendEmptyMessage(0);
                }
            }
        });
    }


    /**
     * Builds the storage key for one picture and then, on the thread pool, either uploads the file
     * with the Qiniu UploadManager or records an already-stored picture.
     */
    private void uploadPic(final File file,final SelPicInfo work_pic){
        String up_domain = null;
        String[] double_up_domain = CommonUtil.userInfo.kinder_domain.split("\\.");
        if("www".equals(double_up_domain[0])){
            up_domain = double_up_domain[1];
        }else if("wz".equals(double_up_domain[0])){
            up_domain = double_up_domain[0];
        }
        if(up_domain==null){
            showToast("服务器异常...");
            finish();
            return;
        }
        Date date = new Date();
        // The current time in milliseconds is the file name. The key becomes
        // "<domain>/upload/<year>/<month>/<millis>". Date.getYear counts from 1900 and getMonth
        // from 0, hence the +1900 and +1.
        file_name = date.getTime()+"";
        final String true_up_domain = up_domain;
        key = true_up_domain+"/upload/"+(date.getYear()+1900)+"/"+(date.getMonth()+1)+"/"+file_name;
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                // Reads the same entry as work_pic, because up_i does not change until uploadEnd
                // runs.
                if(!ImageMoreValue.selectPath.get(up_i-1).is_net){
                    Configuration config = new Configuration.Builder().build();
                    UploadManager uploadManager = new UploadManager(config);
                    // The last dot-separated part becomes the extension: "img.photo.jpg" gives
                    // ".jpg". A name without a dot gives "." followed by the whole name.
                    String[] xz = file.getName().split("\\.");
                    String alie_xz = "."+xz[xz.length-1];
                    uploadManager.put(file, key+alie_xz, token,
                            new UpCompletionHandler() {
                                @Override
                                public void complete(String key, ResponseInfo info, JSONObject res) {
                                    if(info.isOK()) {
                                        try {
                                            // The key returned by the upload becomes file_url, and
                                            // a public URL built from it becomes file_path;
                                            // uploadUserPic then registers both.
                                            file_url = res.getString("key");
                                            file_path = "http://res.media-files.example/"+file_url;
                                            uploadUserPic();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }else {
                                        up_fail_handler.sendEmptyMessage(0);
                                    }
                                }
                            }, new UploadOptions(null, null, false, progressHandler, null,null));
                } else {
                    // A picture that is already stored is passed on unchanged as an attachment
                    // entry, and the chain moves on.
                    up_pic_list.add(work_pic);
                    uploadEnd.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Shows the position and percent. Example: up_i 2 of 3 at percent 0.45 displays
     * "正在上传图片...(2/3)45%".
     */
    private UpProgressHandler progressHandler = new UpProgressHandler() {
        @Override
        public void progress(String key, double percent) {
            String progress_txt = "正在上传图片...("+up_i+"/"+ImageMoreValue.selectPath.size()+")";
            progress_txt = progress_txt+(int)(percent*100)+"%";
            chip_ui.setText(progress_txt);
        }
    };


    /**
     * Runs once per finished picture. It advances up_i and either starts the next picture or,
     * after the last one, posts the fragment with uploadChip.
     */
    private Handler uploadEnd = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            up_i++;
            if(ImageMoreValue.selectPath.size()>=up_i){
                File file = new File(ImageMoreValue.selectPath.get(up_i - 1).path);
                uploadPic(file,ImageMoreValue.selectPath.get(up_i-1));
            } else {
                chip_ui.setText("正在保存...");
                uploadChip();
            }
        }
    };


    /**
     * Ends the activity after the server reports success.
     */
    private Handler up_success_handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showToast("修改碎片成功!");
            finish();
        }
    };

    /**
     * Shared by every failure in the chain (token, upload, attachment registration and fragment
     * save), so this same message covers server refusals too.
     */
    private Handler up_fail_handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            showToast("修改碎片失败,请检查您的网络!");
            finish();
        }
    };


    /**
     * Registers an uploaded file as an attachment on the school server. The returned id, name and
     * file_path become the entry added to up_pic_list.
     */
    private void uploadUserPic(){
        con_user_pic = new HashMap<String,String>();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                con_user_pic.put("uploader",CommonUtil.userInfo.user_id);
                con_user_pic.put("file_url",file_url);
                con_user_pic.put("file_path",file_path);
                con_user_pic.put("name",file_name);
                JSONObject jsonObject = new JSONObject(con_user_pic);
                // The attachment object is sent as URL-encoded JSON in the aObj query parameter.
                String url = "http://"+CommonUtil.userInfo.kinder_domain+"/api/pub/addAttachmentAjax?aObj="+Uri.encode(jsonObject.toString())+"&branch_id="+CommonUtil.kinderId;
                try {
                    String result = NetWorkUtils.request(url,"");
                    JSONObject msgObj = new JSONObject(result);
                    JSONObject objJson = msgObj.getJSONObject("msg").getJSONObject("obj");
                    SelPicInfo selPicInfo = new SelPicInfo();
                    selPicInfo.id = objJson.getString("id");
                    selPicInfo.name = objJson.getString("name");
                    selPicInfo.path = objJson.getString("file_path");
                    up_pic_list.add(selPicInfo);
                    uploadEnd.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    up_fail_handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * Posts the fragment with all collected attachments. Its fields travel as URL-encoded JSON in
     * the frag_obj and picList_obj query parameters.
     */
    private void uploadChip(){
        con_user_pic = new HashMap<String,String>();
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                Map<String,String> dataJson = new HashMap<String, String>();
                // chipInfo.id is sent as the fragment id; the same request is used for a new
                // fragment and an edited one.
                dataJson.put("id",chipInfo.id);
                dataJson.put("name",chip_lable.getText().toString());
                dataJson.put("status","v");
                dataJson.put("zone_id",scope_id);
                dataJson.put("frag_type","p_frag");
                JSONObject dataObj = new JSONObject(dataJson);
                JSONArray jsonAttach = new JSONArray();
                // Each entry maps id to attach_id, name to title and path to url.
                for(int i = 0;i<up_pic_list.size();i++){
                    SelPicInfo selPicInfo = up_pic_list.get(i);
                    Map<String,String> attachJson= new HashMap<String,String>();
                    attachJson.put("attach_id",selPicInfo.id);
                    attachJson.put("title",selPicInfo.name);
                    attachJson.put("url",selPicInfo.path);
                    JSONObject attachObj = new JSONObject(attachJson);
                    jsonAttach.put(attachObj);
                }
                String url = "http://"+CommonUtil.userInfo.kinder_domain+"/api/insertFragInfoAjax?user_id="+CommonUtil.userInfo.user_id+"&frag_obj="+
                        Uri.encode(dataObj.toString())+"&branch_id="+
                        CommonUtil.kinderId+"&picList_obj="+Uri.encode(jsonAttach.toString());
                try {
                    String result = NetWorkUtils.request(url,"");
                    JSONObject msgObj = new JSONObject(result);
                    // Only msg.success set to true counts as saved. false, a missing field or any
                    // other exception all go to up_fail_handler.
                    Boolean success = msgObj.getJSONObject("msg").getBoolean("success");
                    if(success){
                        up_success_handler.sendEmptyMessage(0);
                    } else {
                        up_fail_handler.sendEmptyMessage(0);
                    }
                } catch (Exception e) {
                    up_fail_handler.sendEmptyMessage(0);
                    e.printStackTrace();
                }
            }
        });
    }

    private void regBr(){
        // Listens for the "chip_sel_param" action.
        IntentFilter intentFilter = new IntentFilter("chip_sel_param");
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out. It is registered on the
        // application context, so it stays registered until finish removes it.
        getApplicationContext().registerReceiver(broadcastReceiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The term is applied first. A new term clears the area, because the area list is
            // requested with term_id. The area is applied after that, so an intent carrying both
            // keeps its area.
            String term_idp = intent.getStringExtra("term_id");
            String term_namep = intent.getStringExtra("term_name");
            if(term_idp!=null){
                term_id = term_idp;
                term_name = term_namep;
                chip_term.setText(term_name);
                scope_id = null;
                scope_name = null;
                chip_scope.setText("");
            }
            String scope_idp = intent.getStringExtra("scope_id");
            String scope_namep = intent.getStringExtra("scope_name");
            if(scope_idp!=null){
                scope_id = scope_idp;
                scope_name = scope_namep;
                chip_scope.setText(scope_name);
            }
        }
    };
    private void showToast(String content){
        Toast.makeText(getApplicationContext(),content,Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    /**
     * Every exit from this activity in the code shown goes through here. It calls refresh on the
     * shared ImageMoreValue state and unregisters the receiver.
     */
    @Override
    public void finish() {
        ImageMoreValue.refresh();
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        super.finish();
    }

    /**
     * For each denied permission: if the rationale check returns false, the user is sent to this
     * app's settings screen; otherwise the permissions are requested again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PHOTO_PERMISSION) {
            for (int i = 0; i < grantResults.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //如果用户勾选了复选框
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        showToast("点击权限，并打开全部权限");
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
                    } else {
                        checkPermission();
                    }
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Re-checks permissions when the returned result code equals REQUEST_IMAGE, which is 2.
        if (resultCode == REQUEST_IMAGE) {
            checkPermission();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Restores the default that initBundle clears in edit mode.
        PopBottomPhoto.firstInit = true;
    }
}
