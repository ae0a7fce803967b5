/*
 * Shows the pictures held in the shared static list ImageMoreValue.selectPath as a grid, with a
 * trailing add cell that opens a bottom photo picker, and uploads them. The adapter copies that
 * list when built, so each change is shown by building a new adapter: after addPhotoList, after
 * refresh, or when a "refreshPhoto" or "photoLoad" broadcast reaches the receivers that initData
 * registers. uploadImage waits 1500 ms, resizes each picture into CcFileUtil.fileTemporaryDir and
 * hands the copies to UploadFileUtil. That utility calls back into this view, which forwards
 * results to the OnUploadCallBack given to uploadImage and deletes the temporary directory at the
 * end.
 */
package com.melsatia.anhui.util.photo;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.model.PicInfo;
import com.melsatia.anhui.util.model.SelPicInfo;
import com.melsatia.anhui.util.photo.imageutil.popup.PopBottomPhoto;
import com.melsatia.anhui.util.photo.imageutil.utils.ImageMoreValue;

import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CcPhotoGridView extends GridView implements UploadFileUtil.OnUploadProcessListener {

    private static final String TAG = "CcPhotoGridView";

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, and with AT_MOST the
        // grid measures every row at full height, so a scrolling parent can hold it without it
        // scrolling itself.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);    //重新计算高度
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /**
     * 上传工具
     */
    UploadFileUtil uploadFileUtil;
    /**
     * When true, addPhotoList ignores its input and initBr registers no receivers.
     */
    boolean isEdit = false;
    public CcPhotoGridView(Context context) {
        super(context);
        init(context);
    }
    public CcPhotoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public CcPhotoGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The instance from getInstance gets this view as its listener, so upload results arrive in
     * onUploadSuccess, onUploadFail, onUploadNoFile and onUploadFinally below.
     */
    public void setUploadUtil() {
        uploadFileUtil = UploadFileUtil.getInstance();
        uploadFileUtil.setOnUploadProcessListener(this);
    }

    private void init(Context context) {
        this.context = context;
        setUploadUtil();
    }

    /**
     * 初始化数据资源
     *
     * @param photoMax
     * @param isEdit
     */
    public void initData(int photoMax, boolean isEdit) {
        // Must run before the grid shows anything, because the adapter and the broadcast receivers
        // are created only here.
        this.photoMax = photoMax;
        this.isEdit = isEdit;
        initBr();
        adapterNoEdit=new GridAdapertNoEdit(context, photoMax);
        setAdapter(adapterNoEdit);
    }

    /**
     * 添加图片列表
     *
     * @param list
     */
    public void addPhotoList(List<SelPicInfo> list) {
        if (!isEdit) {
            // The pictures go into the shared static list rather than into the adapter, and a new
            // adapter is built because an existing one keeps the copy it took at construction.
            ImageMoreValue.selectPath.addAll(list);
            adapterNoEdit=new GridAdapertNoEdit(context, photoMax);
            setAdapter(adapterNoEdit);
        }
    }

    /**
     * Receivers only post to this handler, which builds a new adapter so that it takes a fresh
     * copy of selectPath.
     */
    Handler handlerNoEdit=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            adapterNoEdit=new GridAdapertNoEdit(context, photoMax);
            setAdapter(adapterNoEdit);
            super.handleMessage(msg);
        }
    };

    private void initBr(){
        // Drops any earlier receivers first, so calling initData again does not register a second
        // pair on the context.
        unregisterBr();
        if(!isEdit) {
            brRefresh = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handlerNoEdit.sendEmptyMessage(0);
                }
            };
            // The action matches the string passed to PopBottomPhoto.setReturn in the add cell,
            // which ties the picker to this receiver.
            context.registerReceiver(brRefresh, new IntentFilter("refreshPhoto"));

            brLoad = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    handlerNoEdit.sendEmptyMessage(0);
                }
            };
            context.registerReceiver(brLoad, new IntentFilter("photoLoad"));
        }
    }

    private BroadcastReceiver brRefresh;
    private BroadcastReceiver brLoad;

    private void unregisterBr() {
        if (brRefresh != null) {
            context.unregisterReceiver(brRefresh);
            brRefresh = null;
        }
        if (brLoad != null) {
            context.unregisterReceiver(brLoad);
            brLoad = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Puts the receivers back after a detach and reattach. It does so only once initData has
        // built an adapter and while no receiver is held.
        if (adapterNoEdit != null && brRefresh == null) {
            initBr();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Receivers are registered on the context, so they are removed here to keep them from
        // outliving the view.
        unregisterBr();
        super.onDetachedFromWindow();
    }

    boolean canNoImage=false;
    /**
     * The callback is stored only when the 1500 ms delay ends. Upload results that arrive before
     * then reach whatever callback was set earlier.
     */
    public  void uploadImage(boolean canNoImage,final OnUploadCallBack onUploadCallBack){
        this.canNoImage=canNoImage;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setOnUploadCallBack(onUploadCallBack);
                handler1.sendEmptyMessage(0);
            }
        },1500);
    }



    private  Handler handler1=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Handles three cases. An empty list with canNoImage reports success with an empty
            // string. An empty list without it shows a toast. Otherwise the pictures are resized
            // and uploaded.
            if(canNoImage&&ImageMoreValue.selectPath.size()==0){
                dgPic.dismiss();
                onUploadCallBack.onSuccess("");
            }else if(!canNoImage&&ImageMoreValue.selectPath.size()==0) {
                dgPic.dismiss();
                showToast("\u81f3\u5c11\u9009\u62e9\u4e00\u5f20\u56fe\u7247\u4e0a\u4f20");
            }else {
                try {
                    //上传前先把选中的图片压缩到临时目录
                    listPic.clear();
                    // Upload field names run "image0", "image1" and so on, one per resized copy,
                    // in the same order as listPic.
                    String[] upImageArry = new String[ImageMoreValue.selectPath.size()];
                    for (int i = 0; i < ImageMoreValue.selectPath.size(); i++) {
                        String temPath = ImageMoreValue.selectPath.get(i).path;
                        upImageArry[i] = "image" + i;
                        // Each temporary copy is named from the current time in milliseconds.
                        String temImaName = System.currentTimeMillis() + ".jpg";
                        String purePath = CcFileUtil.fileTemporaryDir + File.separator + temImaName;
                        // Writes a resized copy of the source to purePath with bounds 480 and 800,
                        // passing the rotation degree read from the source file.
                        CcImageUtil.revitionImageSize(temPath, purePath, 480, 800, CcImageUtil.readPictureDegree(temPath));
                        SelPicInfo imageInfo = new SelPicInfo();
                        imageInfo.path = purePath;
                        listPic.add(imageInfo);
                    }
                    // The upload URL is built from the domain in CommonUtil.userInfo and the
                    // current CommonUtil.kinderId.
                    uploadFileUtil.uploadFileByPath(listPic, "http://"+ CommonUtil.userInfo.kinder_domain + "/api/pub/uploadImageAttach?branch_id="+ CommonUtil.kinderId,upImageArry, true);
                    dgPic.dismiss();
                } catch (Exception e) {
                    dgPic.dismiss();
                    e.printStackTrace();
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 上传回调
     */
    public interface OnUploadCallBack{
        void onSuccess(String picUrl);
        void  onFail(int reCode,String errBack);
    }


    /**
     * Holds the resized temporary copies sent to the upload. It is cleared and rebuilt on every
     * upload.
     */
    List<SelPicInfo> listPic = new ArrayList<>();
    List<String> listOldPic = new ArrayList<>();
    Map<String, Bitmap> listBitmap = new HashMap<>();
    Dialog dgPic;

    /**
     * 图片上传回调处理
     * @param key
     * @param responseInfo
     */
    @Override
    public void onUploadSuccess(String key, PicInfo responseInfo) {
        // Forwards only the url field of the response. onUploadCallBack must already have been set
        // through uploadImage.
        onUploadCallBack.onSuccess(responseInfo.url);
    }

    @Override
    public void onUploadFail(String error) {
        L.e("CcPhotoGridView uploadError1:", error);
        // Both failure paths report code 1 with a fixed message and log the original error text.
        onUploadCallBack.onFail(1,"\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void onUploadNoFile(String error) {
        L.e("CcPhotoGridView uploadError2:", error);
        onUploadCallBack.onFail(1,"\u672a\u627e\u5230\u6587\u4ef6");
    }

    @Override
    public void onUploadFinally() {
        dgPic.dismiss();
        // Deletes the whole temporary directory, which removes the resized copies of every
        // picture.
        CcFileUtil.deleteFile(new File(CcFileUtil.fileTemporaryDir));//最终清除临时文件
    }

    public void setOnUploadCallBack(OnUploadCallBack onUploadCallBack) {
        this.onUploadCallBack = onUploadCallBack;
    }

    OnUploadCallBack onUploadCallBack;



    /************************************************************************************************
     * 以下为框架数据，框架修改无关
     ***********************************************************************************************/

    int photoMax=9;
    private Context context;
    GridAdapertNoEdit adapterNoEdit;

    /**
     * Has one cell per picture plus a trailing add cell. The data is a copy of selectPath taken
     * when the adapter is built, so later changes need update or a new adapter.
     */
    public class GridAdapertNoEdit extends CcBaseAdapter<SelPicInfo> {

        int photoMax=9;
        public GridAdapertNoEdit(Context context,int photoMax) {
            super(context, R.layout.item_image_gird_defaut);
            mDatas.addAll(ImageMoreValue.selectPath);
            this.photoMax=photoMax;
        }
        @Override
        public int getCount() {
            return mDatas.size() + 1;
        }

        @Override
        public void convert(final CcViewHolder helper, final SelPicInfo item) {
            final int count = getCount();
            ImageView imageView = helper.getView(R.id.imageView);
            // The last position is the add button only while it is below photoMax. With photoMax 9
            // and 3 pictures, count is 4 and position 3 shows the add button. With 9 pictures,
            // count is 10 and position 9 equals photoMax, so that cell is hidden instead.
            if (helper.getPosition() + 1 == count && helper.getPosition()<photoMax) {//处理添加按钮
                helper.getView(R.id.pic_delete).setVisibility(View.GONE);
                helper.setImageResource(R.id.imageView, R.drawable.pic_add);
                helper.setViewOnclickListener(R.id.imageView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        L.i(TAG, v.toString());
                        // The picker gets "refreshPhoto" as its return action, the same one
                        // brRefresh listens for, and photoMax as its limit.
                        new PopBottomPhoto(mContext, 1)
                                .setReturn("refreshPhoto")
                                .setMax(photoMax)
                                .setTitle("\u9009\u62e9\u56fe\u7247",0,0)
                                .show(v);
                        KeyBoardUtils.closeSoftInput(context);
                    }
                });
                // The first time the add cell is bound, a click is simulated so the picker opens
                // straight away. first_init then stays false unless it is reset from outside.
                if(first_init){
                    imageView.callOnClick();
                    first_init=false;
                }
            }else if(helper.getPosition()==photoMax){
                helper.setViewVisible(R.id.imageView,View.GONE);
            }else {
                // is_net decides whether the path is loaded as a remote URL or as a local file.
                if(item.is_net){
                    helper.setImageByUrl(R.id.imageView,item.path,context);
                }else {
                    helper.setImageByLocalUrl(R.id.imageView,item.path,context);
                }
                helper.getView(R.id.pic_delete).setVisibility(View.VISIBLE);
                helper.getView(R.id.pic_delete).setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, not when the cell is bound,
                        // because CcViewHolder.get updates it each time a recycled holder is
                        // reused.
                        ImageMoreValue.selectPath.remove(helper.getPosition());
                        adapterNoEdit.update(ImageMoreValue.selectPath);
                    }
                });
                helper.setViewOnclickListener(R.id.imageView, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, PreImageViewActivity.class);
                        // The preview opens at the tapped picture and is given the paths of every
                        // selected picture.
                        intent.putExtra(PreImageViewActivity._POSITION_NAME, helper.getPosition());
                        intent.putExtra("showLocalPic", true);
                        String[] urls = new String[ImageMoreValue.selectPath.size()];
                        for (int i = 0; i < ImageMoreValue.selectPath.size(); i++) {
                            urls[i] = ImageMoreValue.selectPath.get(i).path;
                        }
                        intent.putExtra(PreImageViewActivity._ARRAY_NAME, urls);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }


    public void refresh(){
        // Resets the shared selection through ImageMoreValue.refresh, rebuilds the adapter so the
        // grid matches it, then clears the temporary files.
        ImageMoreValue.refresh();
        adapterNoEdit=new GridAdapertNoEdit(context, photoMax);
        setAdapter(adapterNoEdit);
        CcFileUtil.clearTemFile();
    }

    private CcImageLoaderUtil imageLoaderUtil;

    /**
     * Public so that callers can turn off, or turn back on, the automatic opening of the picker.
     */
    public boolean first_init = true;

    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

}
