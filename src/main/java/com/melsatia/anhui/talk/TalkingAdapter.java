/*
 * Binds a chat conversation held in a TalkMsg to a RecyclerView. Each entry is shown as a text,
 * image, voice or file bubble, on one side for the logged-in user and on the other for everyone
 * else, and msgType 9 to 12 mark pending uploads. Rows are in reverse list order: position p reads
 * list element size-1-p, and getItemViewType, both binds and the time-label check all use that
 * formula. Background probes and downloads run on a thread pool and report back through per-bind
 * Handlers. The static myHead and myName carry the user's own avatar and name from one bind to the
 * next.
 */
package com.melsatia.anhui.talk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.melsatia.anhui.R;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.L;
import com.melsatia.anhui.util.NetWorkUtils;
import com.melsatia.anhui.util.file.OpenFiles;
import com.melsatia.anhui.util.image.CcCircleImageView;
import com.melsatia.anhui.util.image.GlideRoundTransform;
import com.melsatia.anhui.util.image.ProcessImageView;
import com.melsatia.anhui.util.model.TalkMsg;
import com.melsatia.anhui.util.voice.VoiceUtils;
import com.melsatia.anhui.util.widget.newface.FaceConversionUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

/**
 * The adapter has no type argument, so holders arrive as RecyclerView.ViewHolder. Each bind branch
 * casts them to the class that onCreateViewHolder built for the same view type, so the two
 * switches must stay in step.
 */
public class TalkingAdapter extends RecyclerView.Adapter{

    /**
     * These are the view-type codes returned by getItemViewType and switched on in
     * onCreateViewHolder and both binds. Codes 1 to 8 are confirmed messages split by sender and
     * content. Each value must stay distinct, or a recycled holder could reach a branch whose cast
     * fails.
     */
    private static final int TYPE_MESSAGE_ME = 1;
    private static final int TYPE_MESSAGE_OTHER = 2;
    private static final int TYPE_IMG_OTHER = 3;
    private static final int TYPE_FILE_OTHER = 4;
    private static final int TYPE_VOICE_OTHER = 5;
    private static final int TYPE_IMG_ME = 6;
    private static final int TYPE_FILE_ME = 7;
    private static final int TYPE_VOICE_ME = 8;
    //临时消息类型的item
    private static final int TYPE_TEMP_IMG_ME = 9;
    private static final int TYPE_TEMP_MESSAGE_ME = 10;
    private static final int TYPE_TEMP_VOICE_ME = 11;
    private static final int TYPE_TEMP_FILE_ME = 12;
    private static final String TAG = "TalkingAdapter";
    /**
     * The partial onBindViewHolder treats this payload value as a request to refresh only the
     * upload progress. It is compared only against Integer payloads, so sharing its number with a
     * view-type code has no effect on type dispatch.
     */
    private static final int UPDATE_UPLOAD_PROCESS = 8;
    /**
     * This context is used to inflate row layouts and popups, load avatars and images, show
     * toasts, and start the photo viewer and file-opening activities.
     */
    private Context context;
    /**
     * This is the conversation model, and every lookup goes through msg.obj.list. While it is
     * null, getItemCount returns 0 and onCreateViewHolder returns null, so no rows are created.
     */
    private TalkMsg talkMsg;

    /**
     * The constructor only stores the context and the first model. talkMsg may be null here, and
     * the adapter then reports no items until setData supplies one and the caller notifies.
     */
    TalkingAdapter(Context context, TalkMsg talkMsg){
        this.context = context;
        this.talkMsg = talkMsg;
    }
    /**
     * The current user's avatar URL and display name. They are copied from the user's own text,
     * image, voice and pending-file entries each time one is bound. Being static, they are shared
     * by every adapter instance. Pending text rows show myName instead of their own sayer_name.
     */
    private static String myHead;
    private static String myName;

    /**
     * This swaps the model without calling any notify method. The caller must trigger a refresh
     * such as notifyDataSetChanged, or the list keeps drawing from stale positions and counts.
     */
    public void setData(TalkMsg talkMsg) {
        this.talkMsg = talkMsg;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (talkMsg == null) {
            return null;
        }
        switch (viewType) {
            case TYPE_MESSAGE_ME:
                return new MeViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_talking_me, parent, false));
            case TYPE_MESSAGE_OTHER:
                return new OtherViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_other, parent, false));
            case TYPE_IMG_OTHER:
                return new OtherImgViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_other_img, parent, false));
            case TYPE_FILE_OTHER:
                return new OtherFileHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_other_file, parent, false));
            case TYPE_VOICE_OTHER:
                return new OtherVoiceHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_other_voice, parent, false));
            case TYPE_IMG_ME:
                return  new MeImgViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_img, parent, false));
            case TYPE_FILE_ME:
                return  new MeFileHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_file, parent, false));
            case TYPE_VOICE_ME:
                return  new MeVoiceHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_voice, parent, false));
            case TYPE_TEMP_IMG_ME:
                return  new MeImgUploadViewHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_img_upload, parent, false));
            case TYPE_TEMP_MESSAGE_ME:
                return new MeViewHolder(LayoutInflater.from(context)
                        .inflate(R.layout.item_talking_me, parent, false));
            case TYPE_TEMP_VOICE_ME:
                return  new MeVoiceHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_voice, parent, false));
            case TYPE_TEMP_FILE_ME:
                return new MeFileUploadHolder(LayoutInflater.from(context).
                        inflate(R.layout.item_talking_me_file_upload, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List payloads) {
        if (payloads == null || payloads.size() < 1){
            onBindViewHolder(viewHolder, position);
        }else {
            // The index uses the same reversal as the full bind. For example, with 5 entries,
            // position 0 reads element 4 and position 4 reads element 0.
            final TalkMsg.MsgBean.ObjBean.ListBean listBean = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position);
            int itemViewType = getItemViewType(position);
            switch (itemViewType){
                case TYPE_TEMP_IMG_ME:
                    for (Object payload : payloads) {
                        // The instanceof test comes before the unboxing cast, so a payload of
                        // another type is skipped instead of throwing ClassCastException.
                        if (payload instanceof Integer && (((int)payload == UPDATE_UPLOAD_PROCESS))){
                            L.i(TAG,position+"");
                            MeImgUploadViewHolder holder = ((MeImgUploadViewHolder)viewHolder);
                            // The value comes from the model entry, so whoever posts the payload
                            // must first update listBean.progress. Otherwise the bar redraws its
                            // previous value.
                            holder.ivImgMe.setProgress(listBean.progress);
                        }
                    }
                    break;
                case TYPE_TEMP_FILE_ME:
                    for (Object payload : payloads) {
                        if (payload instanceof Integer && (((int)payload == UPDATE_UPLOAD_PROCESS))){
                            L.i(TAG,position+"");
                            MeFileUploadHolder meFileUploadHolder = ((MeFileUploadHolder)viewHolder);
                            meFileUploadHolder.numberProgressBar.setProgress(listBean.progress);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (talkMsg == null){
            return;
        }
        // Position p maps to index size-1-p, so the last element of the list is shown at position
        // 0 and the first element at the last position.
        final TalkMsg.MsgBean.ObjBean.ListBean listBean = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position);

        switch (getItemViewType(position)){
            case TYPE_MESSAGE_ME://我的消息
                // A confirmed own text message records the user's avatar and name, which pending
                // text rows later read through myName.
                myHead = listBean.pic_url;
                myName = listBean.sayer_name;
                MeViewHolder meViewHolder = (MeViewHolder) holder;
                // Position 0 has no earlier row to compare against, so its time label is always
                // shown with the raw create_date string.
                if (position == 0) {
                    meViewHolder.tvTime.setVisibility(View.VISIBLE);
                    meViewHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        // Index size-1-position+1 is the entry shown one position earlier. For
                        // example, with size 5, position 2 reads index 2 and compares against
                        // index 3, the row at position 1.
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        // The time label appears only when this entry is more than 3*60*1000 =
                        // 180000 ms after the row above. Previous 10:00:00 and this 10:04:00 give
                        // 240000, so the label shows. Exactly 10:03:00 gives 180000 and hides it,
                        // as does any negative gap.
                        if (l > 3*60*1000){
                            meViewHolder.tvTime.setVisibility(View.VISIBLE);
                            meViewHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meViewHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Loads the sender's avatar from pic_url, falling back to the default head
                // drawable.
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meViewHolder.rightHead,
                        R.drawable.talking_default_head);

                meViewHolder.tvUsername.setText(listBean.sayer_name);
                String me = listBean.saying;
                // Strips the literal "&nbsp" token that may be present in message text before
                // emoji spans are built. A trailing ";" is not removed.
                me = me.replaceAll("&nbsp", "");
                // Turns emoji codes in the text into image spans, so the bubble shows pictures in
                // place of the codes.
                SpannableString spanMe = FaceConversionUtil.getInstace().getExpressionString(context, me);
                meViewHolder.tvChatBubbleMe.setText(spanMe);
                // A long press opens a small recall popup above the bubble, and tapping that popup
                // asks the server to delete this entry. The listener captures listBean, so it
                // always targets the entry bound at the time.
                meViewHolder.tvChatBubbleMe.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        L.i(TAG, "onLongClick");

                        //进行删除消息操作
                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_back, null);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                L.i(TAG, "onClick");
                                // The request is issued from a pool thread so the click handler
                                // returns at once. The popup and listBean are captured as finals
                                // for use in the reply.
                                CcThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The endpoint is built at click time from the logged-in
                                        // user's domain, so it follows whatever
                                        // CommonUtil.userInfo holds when the popup is tapped. The
                                        // GET carries the entry id and the current branch id.
                                        String httpAddr = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/deleteDiscSpeak";
                                        OkHttpUtils.get().url(httpAddr).addParams("id", listBean.id + "").addParams("branch_id", CommonUtil.kinderId)
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    // Only a reply accepted by checkRequest removes the
                                                    // entry. Removal is by object through List.remove,
                                                    // followed by a full rebind, because every row's
                                                    // index (size-1-p) and time comparison shifts when
                                                    // the list shrinks.
                                                    if (NetWorkUtils.checkRequest(response)) {
                                                        Toast.makeText(context, "成功撤回消息", Toast.LENGTH_SHORT).show();
                                                        talkMsg.msg.obj.list.remove(listBean);
                                                        TalkingAdapter.this.notifyDataSetChanged();
                                                        window.dismiss();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                        // Focusable together with outside-touchable lets a tap anywhere else close
                        // the popup, and the background drawable gives it a solid light-grey fill.
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        // The content view has not been laid out yet, so it is measured with
                        // UNSPECIFIED specs first. Without this step the measured width and height
                        // read next would be 0, and the popup would be placed over the bubble
                        // instead of above it.
                        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int popupWidth = window.getContentView().getMeasuredWidth();
                        int popupHeight = window.getContentView().getMeasuredHeight();
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        window.update();
                        // The y coordinate is the bubble's top edge minus the popup height, which
                        // sets the popup directly above the bubble. The x coordinate combines the
                        // bubble's left edge with half the window's configured width, minus half
                        // the measured content width.
                        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + window.getWidth() /2 - popupWidth/2, location[1] - popupHeight);

                        // Returning true consumes the long press, so no ordinary click is
                        // delivered to the bubble when the finger lifts.
                        return true;
                    }
                });

                break;
            case TYPE_MESSAGE_OTHER://其他人的消息
                // Other people's text uses the same time rule as one's own, but it does not touch
                // myHead or myName and has no recall popup.
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                if (position == 0) {
                    otherViewHolder.tvTime.setVisibility(View.VISIBLE);
                    otherViewHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            otherViewHolder.tvTime.setVisibility(View.VISIBLE);
                            otherViewHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            otherViewHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        otherViewHolder.leftHead,
                        R.drawable.talking_default_head);
                otherViewHolder.tvUsername.setText(listBean.sayer_name);
                // This sets the time text again regardless of the 3-minute rule. The visibility
                // chosen above still decides whether the label is seen.
                otherViewHolder.tvTime.setText(listBean.create_date);
                String other = listBean.saying;
                other = other.replaceAll("&nbsp", "");
                SpannableString spannableString = FaceConversionUtil.getInstace().getExpressionString(context, other);
                otherViewHolder.tvChatBubbleOther.setText(spannableString);
                break;
            case TYPE_IMG_OTHER://其他人的图片消息
                // Other people's image rows load the picture with rounded corners and open a
                // full-size viewer on tap. There is no recall popup.
                OtherImgViewHolder otherImgViewHolder = (OtherImgViewHolder)holder;
                if (position == 0) {
                    otherImgViewHolder.tvTime.setVisibility(View.VISIBLE);
                    otherImgViewHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            otherImgViewHolder.tvTime.setVisibility(View.VISIBLE);
                            otherImgViewHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            otherImgViewHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        otherImgViewHolder.leftHead,
                        R.drawable.talking_default_head);
                otherImgViewHolder.tvTime.setText(listBean.create_date);
                otherImgViewHolder.tvUsername.setText(listBean.sayer_name);
                L.i(TAG, listBean.saying);
                RequestOptions requestOptions = new RequestOptions().transform(new GlideRoundTransform());
                // For image messages, saying holds the image location, and Glide loads it
                // asynchronously into the bubble with corners rounded by GlideRoundTransform.
                Glide.with(context).load(listBean.saying).apply(requestOptions).into(otherImgViewHolder.ivImgOther);
                // A tap opens PhotoViewActivity and passes the same location under the imgPath
                // extra, so the viewer loads exactly what the bubble shows.
                otherImgViewHolder.ivImgOther.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        intent.putExtra("imgPath", listBean.saying);
                        context.startActivity(intent);
                        L.i("onclick", "onclick");
                    }
                });
                break;
            case TYPE_FILE_OTHER://其他人的文件消息
                // Other people's file rows show the file name and size. A tap opens a local copy
                // or downloads one first. This branch has no long-press recall.
                final OtherFileHolder otherFileHolder = (OtherFileHolder) holder;
                if (position == 0) {
                    otherFileHolder.tvTime.setVisibility(View.VISIBLE);
                    otherFileHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            otherFileHolder.tvTime.setVisibility(View.VISIBLE);
                            otherFileHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            otherFileHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The Handler is created on the binding thread, so messages posted from pool
                // threads run their view updates on that thread. One is made per bind, capturing
                // this holder. Only what 1 (size text) and what 3 (downloaded marker) have cases
                // here. The progress (2) and error (4) messages that the download callback sends
                // match no case and change nothing.
                final Handler otherHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                // msg.obj arrives as the content length in decimal string form,
                                // built by the size probe below with contentLength + "".
                                long contentsize = Long.parseLong((String) msg.obj);
                                // The pattern #.00 always prints two decimals and omits a zero
                                // integer part. For example, 512 formats as 512.00 and 0.5 as .50.
                                DecimalFormat df = new DecimalFormat("#.00");
                                String size = "";
                                // The thresholds are powers of 1024: under 1024 bytes, under
                                // 1024^2 = 1048576, and under 1024^3 = 1073741824. For example,
                                // 1536 bytes falls in the second band and shows 1536/1024 =
                                // 1.50KB, and 5242880 shows 5.00MB. A length of -1 for an unknown
                                // Content-Length falls in the first band and shows -1.00B.
                                if(contentsize < 1024){
                                    size = df.format((double) contentsize) + "B";
                                }else if(contentsize < 1048576){
                                    size = df.format((double) contentsize / 1024) + "KB";
                                }else if(contentsize < 1073741824){
                                    size = df.format((double) contentsize / 1048576) + "MB";
                                }else{
                                    size = df.format((double) contentsize / 1073741824) + "GB";
                                }
                                otherFileHolder.tvDocSize.setText(size);
                                break;
                            case 3:
                                otherFileHolder.tv_dwonload.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                };
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        otherFileHolder.rightHead,
                        R.drawable.talking_default_head);
                otherFileHolder.tvTime.setText(listBean.create_date);
                // The file name is the text after the last '/' of the URL. A string with no '/'
                // gives lastIndexOf -1, so index 0 is used and the whole string becomes the name.
                final String otherFilename = listBean.saying.substring(listBean.saying.lastIndexOf('/') + 1);
                otherFileHolder.tvUsername.setText(listBean.sayer_name);
                otherFileHolder.tvDocName.setText(otherFilename);
                // The local copy is looked up under a fixed folder on external storage, by the
                // same name the download below writes. INVISIBLE rather than GONE keeps the
                // marker's space, so the row does not shift when it appears.
                File otherDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", otherFilename);
                if (otherDir.exists()) {
                    otherFileHolder.tv_dwonload.setVisibility(View.VISIBLE);
                }else {
                    otherFileHolder.tv_dwonload.setVisibility(View.INVISIBLE);
                }
                // Probes the remote file size off the UI thread. Opening the connection and
                // reading its length performs network I/O, which Android does not allow on the
                // main thread. An IOException is only logged and leaves the size text as it was.
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(listBean.saying).openConnection();
                            // Asking for identity encoding keeps the server from compressing the
                            // body, so the reported Content-Length matches the file's real byte
                            // count rather than a compressed size.
                            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                            // HttpURLConnection returns -1 here when the server sends no length,
                            // and that value is passed on to the handler unchanged.
                            int contentLength = httpURLConnection.getContentLength();
                            L.i(TAG, listBean.saying + contentLength);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = contentLength + "";
                            otherHandler.sendMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // Tapping the row checks the folder again at click time, so a file downloaded
                // after this bind is opened directly instead of being fetched again.
                otherFileHolder.rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", otherFilename);
                        if (file.exists()) {
                            //打开file
                            Intent intent = OpenFiles.getFileIntent(file.getAbsolutePath());
                            // When getFileIntent gives null, the click ends without opening
                            // anything or downloading.
                            if (intent == null) {
                                return;
                            }
                            context.startActivity(intent);
                        } else {
                            CcThreadPoolUtils.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // The file is downloaded into the same folder and name checked
                                    // above. A completed download is therefore found and opened on
                                    // the next tap.
                                    OkHttpUtils.get()
                                            .url(listBean.saying)
                                            .build()
                                            .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", otherFilename) {
                                                @Override
                                                public void inProgress(float progress) {
                                                    // The progress value is posted as an unconverted
                                                    // Float under what 2, and this row's handler has no
                                                    // case for it.
                                                    L.i(TAG, progress + "");
                                                    Message message = new Message();
                                                    message.what = 2;
                                                    message.obj = progress;
                                                    otherHandler.sendMessage(message);
                                                }

                                                @Override
                                                public void onError(Request request, Exception e) {
                                                    Message message = new Message();
                                                    message.what = 4;
                                                    otherHandler.sendMessage(message);
                                                }

                                                @Override
                                                public void onResponse(File response) {
                                                    L.i(TAG, response.toString());
                                                    Message message = new Message();
                                                    message.what = 3;
                                                    otherHandler.sendMessage(message);

                                                    //打开file
                                                    Intent intent = OpenFiles.getFileIntent(response.getAbsolutePath());
                                                    if (intent == null) {
                                                        return;
                                                    }
                                                    context.startActivity(intent);
                                                }
                                            });
                                }
                            });
                        }

                    }
                });



                break;
            case TYPE_VOICE_OTHER://其他人的语音消息
                // Each bind creates a fresh MediaPlayer for the holder. The previous player is
                // released first, but only when it is not playing.
                OtherVoiceHolder otherVoiceHolder = (OtherVoiceHolder)holder;
                if (position == 0) {
                    otherVoiceHolder.tvTime.setVisibility(View.VISIBLE);
                    otherVoiceHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            otherVoiceHolder.tvTime.setVisibility(View.VISIBLE);
                            otherVoiceHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            otherVoiceHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        otherVoiceHolder.leftHead,
                        R.drawable.talking_default_head);
                otherVoiceHolder.tvTime.setText(listBean.create_date);
                otherVoiceHolder.tvUsername.setText(listBean.sayer_name);
                if (otherVoiceHolder.player != null && !otherVoiceHolder.player.isPlaying()) {
                    otherVoiceHolder.player.release();
                }
                final MediaPlayer otherMediaPlayer = new MediaPlayer();
                otherVoiceHolder.player = otherMediaPlayer;
                // getRingDuring yields the clip length as a millisecond string. The bubble shows
                // whole seconds, so 4500 becomes 4s. A non-numeric value makes Long.parseLong
                // throw during bind.
                final String otherDuring = VoiceUtils.getIns().getRingDuring(listBean.saying);
                long otherDuring1 = Long.parseLong(otherDuring);
                otherVoiceHolder.tvChatBubbleOther.setText(otherDuring1 /1000+"s");
                // A tap toggles playback. A playing clip is stopped. Otherwise the player is
                // reset, pointed at the clip again and prepared asynchronously. reset returns it
                // to the idle state, so setDataSource is allowed whether the player was stopped,
                // completed or never used. Clicks stay off until onPrepared runs, so a second tap
                // cannot start another prepare.
                otherVoiceHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (otherMediaPlayer.isPlaying()) {
                            otherMediaPlayer.stop();
                        }else {
                            try {
                                otherMediaPlayer.reset();
                                otherMediaPlayer.setDataSource(listBean.saying);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            otherMediaPlayer.prepareAsync();
                            otherVoiceHolder.rlContent.setClickable(false);
                        }
                    }
                });

                // When preparation finishes, the voice icon's frame animation starts and a Timer
                // stops it after the clip's millisecond duration. Playback then begins and the row
                // becomes clickable again.
                otherMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        otherVoiceHolder.ivVoiceOther.setImageResource(R.drawable.anim_voice_other);
                        otherVoiceHolder.ivVoiceOther.setBackgroundResource(R.drawable.anim_voice_other);
                        final AnimationDrawable anim = (AnimationDrawable) otherVoiceHolder.ivVoiceOther.getBackground();
                        anim.start();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                anim.stop();
                            }
                        };
                        Timer timer = new Timer();
                        // The delay is the nominal duration parsed above. The animation therefore
                        // runs for the clip's full length even when the player is stopped early by
                        // a second tap.
                        timer.schedule(task, Long.parseLong(otherDuring));
                        otherMediaPlayer.start();
                        otherVoiceHolder.rlContent.setClickable(true);
                    }
                });
                // On completion the player is stopped and the static icon is restored. The next
                // tap goes through reset and setDataSource again.
                otherMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        otherMediaPlayer.stop();
                        otherVoiceHolder.ivVoiceOther.setImageResource(R.drawable.left_voice_3);
                    }
                });
                break;
            case TYPE_IMG_ME:
              // A confirmed own image records the user's avatar and name in the shared static
              // fields before the row is filled.
              myName = listBean.sayer_name;
              myHead = listBean.pic_url;
              //自己的图片消息
                final MeImgViewHolder meImgViewHolder = (MeImgViewHolder) holder;
                if (position == 0) {
                    meImgViewHolder.tvTime.setVisibility(View.VISIBLE);
                    meImgViewHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meImgViewHolder.tvTime.setVisibility(View.VISIBLE);
                            meImgViewHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meImgViewHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meImgViewHolder.rightHead,
                        R.drawable.talking_default_head);
                meImgViewHolder.tvUsername.setText(listBean.sayer_name);
                RequestOptions requestOptions1 = new RequestOptions().transform(new GlideRoundTransform());
                // The image is loaded with rounded corners like other people's images. A tap opens
                // the viewer, and a long press offers recall.
                Glide.with(context).load(listBean.saying).apply(requestOptions1).into(meImgViewHolder.ivImgMe);
                meImgViewHolder.ivImgMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        intent.putExtra("imgPath", listBean.saying);
                        context.startActivity(intent);
                        L.i("onclick", "onclick");
                    }
                });
                // This is the same recall popup as the own text bubble, anchored on the image. On
                // success it removes this entry and rebinds the whole list.
                meImgViewHolder.ivImgMe.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        L.i(TAG, "onLongClick");

                        //进行删除消息操作
                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_back, null);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                L.i(TAG, "onClick");
                                CcThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String httpAddr = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/deleteDiscSpeak";
                                        OkHttpUtils.get().url(httpAddr).addParams("id", listBean.id + "").addParams("branch_id", CommonUtil.kinderId)
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    if (NetWorkUtils.checkRequest(response)) {
                                                        Toast.makeText(context, "成功撤回消息", Toast.LENGTH_SHORT).show();
                                                        talkMsg.msg.obj.list.remove(listBean);
                                                        TalkingAdapter.this.notifyDataSetChanged();
                                                        window.dismiss();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int popupWidth = window.getContentView().getMeasuredWidth();
                        int popupHeight = window.getContentView().getMeasuredHeight();
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        window.update();
                        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + window.getWidth() /2 - popupWidth/2, location[1] - popupHeight);

                        return true;
                    }
                });

                break;
            // A confirmed own file records the user's avatar and name before the row is filled.
            case TYPE_FILE_ME:
                myHead = listBean.pic_url;
                myName = listBean.sayer_name;
                //自己的文件消息
                final MeFileHolder meFileHolder = (MeFileHolder)holder;
                if (position == 0) {
                    meFileHolder.tvTime.setVisibility(View.VISIBLE);
                    meFileHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meFileHolder.tvTime.setVisibility(View.VISIBLE);
                            meFileHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meFileHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This per-bind handler serves the own-file row. what 1 sets the size text. what 2
                // shows the progress bar with a percentage and disables the row. what 3 hides the
                // bar, marks the file downloaded and enables the row again. what 4 hides the bar
                // and enables the row again after a failed download.
                final Handler handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                long contentsize = Long.parseLong((String) msg.obj);
                                DecimalFormat df = new DecimalFormat("#.00");
                                String size = "";
                                if(contentsize < 1024){
                                    size = df.format((double) contentsize) + "B";
                                }else if(contentsize < 1048576){
                                    size = df.format((double) contentsize / 1024) + "KB";
                                }else if(contentsize < 1073741824){
                                    size = df.format((double) contentsize / 1048576) + "MB";
                                }else{
                                    size = df.format((double) contentsize / 1073741824) + "GB";
                                }
                                meFileHolder.tvDocSize.setText(size);
                                break;
                            case 2:
                                meFileHolder.numberProgressBar.setVisibility(View.VISIBLE);
                                // msg.obj here is the Integer percentage posted by the download
                                // callback, unboxed by the cast.
                                meFileHolder.numberProgressBar.setProgress((int)msg.obj);
                                // Disabling the row while bytes arrive keeps a second tap from
                                // starting a parallel download into the same file.
                                meFileHolder.rl.setEnabled(false);
                                break;
                            case 3:
                                meFileHolder.numberProgressBar.setVisibility(View.GONE);
                                meFileHolder.tv_dwonload.setVisibility(View.VISIBLE);
                                meFileHolder.tv_dwonload.setText("已下载");
                                meFileHolder.rl.setEnabled(true);
                                break;
                            case 4:
                                meFileHolder.numberProgressBar.setVisibility(View.GONE);
                                meFileHolder.rl.setEnabled(true);
                                break;
                        }
                    }
                };
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meFileHolder.rightHead,
                        R.drawable.talking_default_head);
                // The name is taken after the last '/', as for other people's files. The same
                // string names the local copy and the download target.
                String filename = listBean.saying.substring(listBean.saying.lastIndexOf('/') + 1);
                meFileHolder.tvUsername.setText(listBean.sayer_name);
                meFileHolder.tvDocName.setText(filename);
                // Probes the remote size on a pool thread and posts it under what 1, exactly as
                // for other people's files.
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(listBean.saying).openConnection();
                            httpURLConnection.setRequestProperty("Accept-Encoding", "identity");
                            int contentLength = httpURLConnection.getContentLength();
                            L.i(TAG, listBean.saying + contentLength);
                            Message message = new Message();
                            message.what = 1;
                            message.obj = contentLength + "";
                            handler.sendMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The downloaded marker is shown only when a local copy already exists by this
                // name. INVISIBLE keeps its space reserved.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", filename);
                if (file.exists()) {
                    meFileHolder.tv_dwonload.setVisibility(View.VISIBLE);
                }else {
                    meFileHolder.tv_dwonload.setVisibility(View.INVISIBLE);
                }

                //设置item的监听
                meFileHolder.rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        L.i(TAG, "onclick");

                           // The path is rebuilt at click time from the captured filename, so a
                           // completed download is opened rather than fetched again.
                           File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", filename);
                           L.i(TAG,file.getAbsolutePath());
                           if (file.exists()) {
                               //打开file
                               Intent intent = OpenFiles.getFileIntent(file.getAbsolutePath());
                               if (intent == null) {
                                   return;
                               }
                               context.startActivity(intent);
                           } else {
                               CcThreadPoolUtils.execute(new Runnable() {
                                   @Override
                                   public void run() {
                                       OkHttpUtils.get()
                                               .url(listBean.saying)
                                               .build()
                                               .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", filename) {
                                                   @Override
                                                   public void inProgress(float progress) {
                                                       L.i(TAG, progress + "");
                                                       Message message = new Message();
                                                       message.what = 2;
                                                       // The callback's progress is scaled by 100 and
                                                       // truncated to an int for the bar. For example,
                                                       // 0.427 becomes (int) 42.7 = 42.
                                                       message.obj = (int)(progress*100);
                                                       handler.sendMessage(message);
                                                   }

                                                   @Override
                                                   public void onError(Request request, Exception e) {
                                                       Message message = new Message();
                                                       message.what = 4;
                                                       handler.sendMessage(message);
                                                   }

                                                   @Override
                                                   public void onResponse(File response) {
                                                       L.i(TAG, response.toString());
                                                       // Success shows a toast with the saved path, posts
                                                       // what 3 to restore the row, and then opens the
                                                       // file.
                                                       Toast.makeText(context, "文件下载成功,路径为" + response.toString(), Toast.LENGTH_SHORT).show();
                                                       Message message = new Message();
                                                       message.what = 3;
                                                       handler.sendMessage(message);

                                                       //打开file
                                                       Intent intent = OpenFiles.getFileIntent(response.getAbsolutePath());
                                                       if (intent == null) {
                                                           return;
                                                       }
                                                       context.startActivity(intent);
                                                   }
                                               });
                                   }
                               });
                           }

                    }
                });
                // A long press on the own-file row offers the same recall popup. On success it
                // removes the entry and rebinds the list.
                meFileHolder.rl.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        L.i(TAG, "onLongClick");

                        //进行删除消息操作
                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_back, null);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                L.i(TAG, "onClick");
                                CcThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String httpAddr = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/deleteDiscSpeak";
                                        OkHttpUtils.get().url(httpAddr).addParams("id", listBean.id + "").addParams("branch_id", CommonUtil.kinderId)
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    if (NetWorkUtils.checkRequest(response)) {
                                                        Toast.makeText(context, "成功撤回消息", Toast.LENGTH_SHORT).show();
                                                        talkMsg.msg.obj.list.remove(listBean);
                                                        TalkingAdapter.this.notifyDataSetChanged();
                                                        window.dismiss();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int popupWidth = window.getContentView().getMeasuredWidth();
                        int popupHeight = window.getContentView().getMeasuredHeight();
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        window.update();
                        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + window.getWidth() /2 - popupWidth/2, location[1] - popupHeight);

                        return true;
                    }
                });
                break;
            // Confirmed own voice rows prepare one player per bind and toggle playback on tap. A
            // long press offers recall.
            case TYPE_VOICE_ME:
                //自己的语音消息
                MeVoiceHolder meVoiceHolder= (MeVoiceHolder)holder;
                if (position == 0) {
                    meVoiceHolder.tvTime.setVisibility(View.VISIBLE);
                    meVoiceHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meVoiceHolder.tvTime.setVisibility(View.VISIBLE);
                            meVoiceHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meVoiceHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meVoiceHolder.rightHead,
                        R.drawable.talking_default_head);
                myHead = listBean.pic_url;
                myName = listBean.sayer_name;
                meVoiceHolder.tvUsername.setText(listBean.sayer_name);
                // The old player is released only when it is not playing. A new one is then
                // attached to the holder so the next bind can find and release it.
                if (meVoiceHolder.player != null && !meVoiceHolder.player.isPlaying()) {
                    meVoiceHolder.player.release();
                }
                final MediaPlayer mediaPlayer = new MediaPlayer();
                meVoiceHolder.player = mediaPlayer;
                // The source is set once at bind time, not on each tap. Replays therefore rely on
                // the player reaching a state from which prepareAsync is allowed again.
                try {
                    mediaPlayer.setDataSource(listBean.saying);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final String during = VoiceUtils.getIns().getRingDuring(listBean.saying);
                long duringLong = Long.parseLong(during);
                meVoiceHolder.tvChatBubbleMe.setText(duringLong/1000 + "s");
                // A tap on an initialised or stopped player calls prepareAsync, which MediaPlayer
                // allows from both states. A tap while playing stops the player, so the tap after
                // that prepares it again. Clicks stay off until onPrepared turns them back on.
                meVoiceHolder.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.stop();
                        }else {
                            mediaPlayer.prepareAsync();
                            meVoiceHolder.rlContent.setClickable(false);
                        }
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        meVoiceHolder.ivVoiceMe.setImageResource(R.drawable.anim_voice_me);
                        meVoiceHolder.ivVoiceMe.setBackgroundResource(R.drawable.anim_voice_me);
                        final AnimationDrawable anim = (AnimationDrawable) meVoiceHolder.ivVoiceMe.getBackground();
                        anim.start();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                anim.stop();
                            }
                        };
                        Timer timer = new Timer();
                        timer.schedule(task, Long.parseLong(during));

                        mediaPlayer.start();
                        meVoiceHolder.rlContent.setClickable(true);
                    }
                });
                // Stopping after completion moves the player into the stopped state. From there
                // the next tap's prepareAsync can succeed without setting the source again.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.stop();
                        meVoiceHolder.ivVoiceMe.setImageResource(R.drawable.right_voice_3);
                    }
                });
                meVoiceHolder.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        L.i(TAG, "onLongClick");

                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_back, null);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                L.i(TAG, "onClick");
                                CcThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String httpAddr = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/deleteDiscSpeak";
                                        OkHttpUtils.get().url(httpAddr).addParams("id", listBean.id + "").addParams("branch_id", CommonUtil.kinderId)
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    if (NetWorkUtils.checkRequest(response)) {
                                                        Toast.makeText(context, "成功撤回消息", Toast.LENGTH_SHORT).show();
                                                        talkMsg.msg.obj.list.remove(listBean);
                                                        TalkingAdapter.this.notifyDataSetChanged();
                                                        window.dismiss();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int popupWidth = window.getContentView().getMeasuredWidth();
                        int popupHeight = window.getContentView().getMeasuredHeight();
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        window.update();
                        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + window.getWidth() /2 - popupWidth/2, location[1] - popupHeight);
                        return true;
                    }
                });

                break;
            // For a pending upload image, the picture is loaded from saying and its progress
            // overlay is set from listBean.progress. Later progress changes come through the
            // payload bind rather than this branch. The row has no recall popup.
            case TYPE_TEMP_IMG_ME:
                //上传图片的viewHolder
                final MeImgUploadViewHolder meImgUploadViewHolder = (MeImgUploadViewHolder) holder;
                if (position == 0) {
                    meImgUploadViewHolder.tvTime.setVisibility(View.VISIBLE);
                    meImgUploadViewHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meImgUploadViewHolder.tvTime.setVisibility(View.VISIBLE);
                            meImgUploadViewHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meImgUploadViewHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meImgUploadViewHolder.rightHead,
                        R.drawable.talking_default_head);
                meImgUploadViewHolder.tvUsername.setText(listBean.sayer_name);
                RequestOptions uploadIMgRequest = new RequestOptions().transform(new GlideRoundTransform());
                Glide.with(context).load(listBean.saying).apply(uploadIMgRequest).into(meImgUploadViewHolder.ivImgMe);
                meImgUploadViewHolder.ivImgMe.setProgress(listBean.progress);
                meImgUploadViewHolder.ivImgMe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        intent.putExtra("imgPath", listBean.saying);
                        context.startActivity(intent);
                        L.i("onclick", "onclick");
                    }
                });
                break;
            // The pending text row reuses the own-text layout. Its name comes from myName, so it
            // shows whichever own entry was bound most recently, or nothing if none has been bound
            // yet.
            case TYPE_TEMP_MESSAGE_ME:
                //上传文字
                 MeViewHolder meViewHolder1 = (MeViewHolder) holder;
                if (position == 0) {
                    meViewHolder1.tvTime.setVisibility(View.VISIBLE);
                    meViewHolder1.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meViewHolder1.tvTime.setVisibility(View.VISIBLE);
                            meViewHolder1.tvTime.setText("" + listBean.create_date);
                        }else {
                            meViewHolder1.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meViewHolder1.rightHead,
                        R.drawable.talking_default_head);
                meViewHolder1.tvUsername.setText(myName);
                // The text is not passed through the "&nbsp" stripping here, unlike confirmed
                // messages.
                SpannableString spanTempMe = FaceConversionUtil.getInstace().getExpressionString(context, listBean.saying);
                meViewHolder1.tvChatBubbleMe.setText(spanTempMe);
                break;
            // Pending voice reuses the own-voice holder. The player is prepared synchronously
            // during bind so its real duration can label the bubble.
            case TYPE_TEMP_VOICE_ME:
                //上传声音
                final MeVoiceHolder meVoiceHolder3= (MeVoiceHolder)holder;
                if (position == 0) {
                    meVoiceHolder3.tvTime.setVisibility(View.VISIBLE);
                    meVoiceHolder3.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meVoiceHolder3.tvTime.setVisibility(View.VISIBLE);
                            meVoiceHolder3.tvTime.setText("" + listBean.create_date);
                        }else {
                            meVoiceHolder3.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meVoiceHolder3.rightHead, R.drawable.talking_default_head);
                meVoiceHolder3.tvUsername.setText(listBean.sayer_name);
                // As with confirmed voice, the previous player is released only when not playing
                // before a new one replaces it.
                if (meVoiceHolder3.player != null && !meVoiceHolder3.player.isPlaying()) {
                    meVoiceHolder3.player.release();
                }
                final MediaPlayer tempMediaPlayer = new MediaPlayer();
                meVoiceHolder3.player = tempMediaPlayer;
                try {
                    L.i(TAG,listBean.saying);
                    tempMediaPlayer.setDataSource(listBean.saying);
                    // prepare blocks the binding thread until the source is ready. This lets
                    // getDuration be read right away for the label.
                    tempMediaPlayer.prepare();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                // getDuration reports milliseconds, so 3200 displays as 3s. The same value is also
                // the delay before the icon animation stops.
                final int tempDuring = tempMediaPlayer.getDuration();
                L.i(TAG, tempDuring + "");
                meVoiceHolder3.tvChatBubbleMe.setText(tempDuring/1000 + "s");
                // A tap starts the already prepared player, switches on the animated icon and
                // disables further taps. A Timer stops the animation after tempDuring ms. The row
                // becomes tappable again only when onPrepared fires after completion re-prepares
                // the player.
                meVoiceHolder3.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tempMediaPlayer.start();
                        meVoiceHolder3.rlContent.setClickable(false);
                        meVoiceHolder3.ivVoiceMe.setImageResource(R.drawable.anim_voice_me);
                        meVoiceHolder3.ivVoiceMe.setBackgroundResource(R.drawable.anim_voice_me);
                        final AnimationDrawable anim = (AnimationDrawable) meVoiceHolder3.ivVoiceMe.getBackground();
                        anim.start();
                        TimerTask task = new TimerTask() {
                            public void run() {
                                anim.stop();
                            }
                        };
                        Timer timer = new Timer();
                        timer.schedule(task, tempDuring);
                    }
                });


                // This listener is registered after the synchronous prepare above. Its role is to
                // re-enable the row once the prepareAsync issued on completion has finished.
                tempMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        meVoiceHolder3.rlContent.setClickable(true);
                    }
                });
                // On completion the player is stopped and at once prepared asynchronously, so it
                // is ready to start again on the next tap. The static icon is restored.
                tempMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        tempMediaPlayer.stop();
                        tempMediaPlayer.prepareAsync();
                        meVoiceHolder3.ivVoiceMe.setImageResource(R.drawable.right_voice_3);
                    }
                });
                // A long press on a pending voice row shows the same recall popup and sends the
                // entry's id to the delete endpoint.
                meVoiceHolder3.rlContent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        L.i(TAG, "onLongClick");

                        View contentView = LayoutInflater.from(context).inflate(R.layout.item_message_back, null);
                        final PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        contentView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                L.i(TAG, "onClick");
                                CcThreadPoolUtils.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        String httpAddr = "http://" + CommonUtil.userInfo.kinder_domain + "/api/discuss/deleteDiscSpeak";
                                        OkHttpUtils.get().url(httpAddr).addParams("id", listBean.id + "").addParams("branch_id", CommonUtil.kinderId)
                                                .build().execute(new StringCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {
                                            }

                                            @Override
                                            public void onResponse(String response) {
                                                try {
                                                    if (NetWorkUtils.checkRequest(response)) {
                                                        Toast.makeText(context, "成功撤回消息", Toast.LENGTH_SHORT).show();
                                                        talkMsg.msg.obj.list.remove(listBean);
                                                        TalkingAdapter.this.notifyDataSetChanged();
                                                        window.dismiss();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        });
                        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                        window.setFocusable(true);
                        window.setOutsideTouchable(true);
                        window.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int popupWidth = window.getContentView().getMeasuredWidth();
                        int popupHeight = window.getContentView().getMeasuredHeight();
                        int[] location = new int[2];
                        view.getLocationOnScreen(location);
                        window.update();
                        window.showAtLocation(view, Gravity.NO_GRAVITY, location[0] + window.getWidth() /2 - popupWidth/2, location[1] - popupHeight);
                        return true;
                    }
                });
                break;
            // For a pending upload file, the name and size come from the local file named by
            // saying, and the progress bar shows listBean.progress. Later updates arrive through
            // the payload bind.
            case TYPE_TEMP_FILE_ME:
                myHead = listBean.pic_url;
                myName = listBean.sayer_name;
                //上传文件消息
                final MeFileUploadHolder meFileUploadHolder = (MeFileUploadHolder)holder;
                if (position == 0) {
                    meFileUploadHolder.tvTime.setVisibility(View.VISIBLE);
                    meFileUploadHolder.tvTime.setText("" + listBean.create_date);
                }else {
                    try {
                        String createDate = listBean.create_date;
                        String lastCreateDate = talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position + 1).create_date;
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date parse = simpleDateFormat.parse(createDate);
                        Date parse1 = simpleDateFormat.parse(lastCreateDate);
                        long time = parse.getTime();
                        long time1 = parse1.getTime();
                        long l = time - time1;
                        if (l > 3*60*1000){
                            meFileUploadHolder.tvTime.setVisibility(View.VISIBLE);
                            meFileUploadHolder.tvTime.setText("" + listBean.create_date);
                        }else {
                            meFileUploadHolder.tvTime.setVisibility(View.GONE);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This per-bind handler for the pending file row formats the size under what 1
                // with the same 1024-based bands as the other file rows, and marks the row
                // downloaded under what 3.
                final Handler handler1 = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                long contentsize = Long.parseLong((String) msg.obj);
                                DecimalFormat df = new DecimalFormat("#.00");
                                String size = "";
                                if(contentsize < 1024){
                                    size = df.format((double) contentsize) + "B";
                                }else if(contentsize < 1048576){
                                    size = df.format((double) contentsize / 1024) + "KB";
                                }else if(contentsize < 1073741824){
                                    size = df.format((double) contentsize / 1048576) + "MB";
                                }else{
                                    size = df.format((double) contentsize / 1073741824) + "GB";
                                }
                                meFileUploadHolder.tvDocSize.setText(size);
                                break;
                                case 3:
                                    meFileUploadHolder.tv_dwonload.setVisibility(View.VISIBLE);
                                    meFileUploadHolder.tv_dwonload.setText("已下载");
                                  break;
                        }
                    }
                };
                CcImageLoaderUtil.getIns(context).display(listBean.pic_url,
                        meFileUploadHolder.rightHead,
                        R.drawable.talking_default_head);
                String filename1 = listBean.saying.substring(listBean.saying.lastIndexOf('/') + 1);
                meFileUploadHolder.tvUsername.setText(listBean.sayer_name);
                meFileUploadHolder.tvDocName.setText(filename1);
                L.i(TAG,listBean.progress+"");
                // The bar starts from the model's stored progress, so a recycled or rebound row
                // resumes at the current upload value instead of zero.
                meFileUploadHolder.numberProgressBar.setProgress(listBean.progress);

                File file1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/hwazhan/file/", filename1);
                if (file1.exists()) {
                    meFileUploadHolder.tv_dwonload.setVisibility(View.VISIBLE);
                }else {
                    meFileUploadHolder.tv_dwonload.setVisibility(View.INVISIBLE);
                }

                // The pending file is still local, so its size is read from disk. File.length
                // returns 0 for a missing path, which formats with #.00 as .00B.
                long contentLength = new File(listBean.saying).length();
                Message message = new Message();
                message.what = 1;
                message.obj = contentLength + "";
                // The size is posted through the handler rather than set directly, so the text is
                // applied after this bind returns, on a later turn of the same thread's message
                // loop.
                handler1.sendMessage(message);

                break;
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position).msgType == null) {
            // Sender comparison works on strings. Prefixing user_id with "" turns a numeric id
            // such as 42 into "42" so it can equal the logged-in user's id text.
            if (CommonUtil.userInfo.user_id.equals("" + talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position).user_id)) {
               return  TYPE_MESSAGE_ME;
            }else {
                return TYPE_MESSAGE_OTHER;
            }
        }
        // msgType is stored as a string and parsed here, so a non-numeric value makes
        // Integer.parseInt throw while the list is laying out.
        int msgType = Integer.parseInt(talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position).msgType);
        if (talkMsg == null) {
            return 0;
        }else if (msgType == 9){
            return TYPE_TEMP_IMG_ME;
        }else if (msgType == 10){
            return TYPE_TEMP_MESSAGE_ME;
        }else if (msgType == 11){
            return TYPE_TEMP_VOICE_ME;
        }else if(msgType == 12){
            return TYPE_TEMP_FILE_ME;
        }else {
            // An own entry whose code is outside 0 to 4 skips this block and is then handled as
            // another person's message by the checks below.
            if (CommonUtil.userInfo.user_id.equals("" + talkMsg.msg.obj.list.get(talkMsg.msg.obj.list.size() -1 - position).user_id)) {
                if (msgType == 0) {
                    return TYPE_MESSAGE_ME;
                }else if (msgType == 1) {
                    return TYPE_IMG_ME;
                }else if (msgType == 2) {
                    return TYPE_VOICE_ME;
                }else if (msgType == 3) {
                    return TYPE_FILE_ME;
                }else if (msgType == 4) {
                    return TYPE_IMG_ME;
                }
            }

            if (msgType == 0) {
                return TYPE_MESSAGE_OTHER;
            }else if (msgType == 1) {
                return TYPE_IMG_OTHER;
            }else if (msgType == 2) {
                return TYPE_VOICE_OTHER;
            }else if (msgType == 3) {
                return TYPE_FILE_OTHER;
            }else if (msgType == 4) {
                return TYPE_IMG_OTHER;
            }


        }
        // Other people's entries with codes outside 0 to 4 end here and are drawn as plain text
        // from another sender.
        return TYPE_MESSAGE_OTHER;
    }

    @Override
    public int getItemCount() {
        if (talkMsg == null) {
            return 0;
        }
        return talkMsg.msg.obj.list.size();
    }

    /**
     * Holds the views of another person's file row. rightHead is looked up from the left_head id
     * of that layout, and tv_dwonload marks that a local copy exists.
     */
    private static class OtherFileHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        RelativeLayout rl;
        TextView tvTime;
        TextView tvDocSize;
        TextView tvDocName;
        CcCircleImageView rightHead;
        TextView tvUsername;
        TextView tv_dwonload;

        OtherFileHolder(View inflate) {
            super(inflate);
            iv =  inflate.findViewById(R.id.iv);
            rl =  inflate.findViewById(R.id.rl);
            tvTime =  inflate.findViewById(R.id.tv_time);
            tvDocSize =  inflate.findViewById(R.id.tv_doc_size);
            tvDocName =  inflate.findViewById(R.id.tv_doc_name);
            rightHead =  inflate.findViewById(R.id.left_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            tv_dwonload = inflate.findViewById(R.id.tv_download);
        }
    }

    /**
     * Holds the views of an own file that is still uploading. numberProgressBar shows upload
     * progress and is refreshed in place by the payload bind.
     */
    private static class MeFileUploadHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        TextView tvDocSize;
        TextView tvDocName;
        CcCircleImageView rightHead;
        TextView tvUsername;
        RelativeLayout rl;
        TextView tv_dwonload;
        NumberProgressBar numberProgressBar;

        MeFileUploadHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            tvDocSize =  inflate.findViewById(R.id.tv_doc_size);
            tvDocName =  inflate.findViewById(R.id.tv_doc_name);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            rl = inflate.findViewById(R.id.rl);
            tv_dwonload = inflate.findViewById(R.id.tv_download);
            numberProgressBar = inflate.findViewById(R.id.number_progress_bar);
        }
    }

    /**
     * Holds the views of an own confirmed file. numberProgressBar appears only while a download is
     * running and is driven by handler messages 2 to 4.
     */
    private static class MeFileHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        TextView tvDocSize;
        TextView tvDocName;
        CcCircleImageView rightHead;
        TextView tvUsername;
        RelativeLayout rl;
        TextView tv_dwonload;
        NumberProgressBar numberProgressBar;
        MeFileHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            tvDocSize =  inflate.findViewById(R.id.tv_doc_size);
            tvDocName =  inflate.findViewById(R.id.tv_doc_name);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            rl = inflate.findViewById(R.id.rl);
            tv_dwonload = inflate.findViewById(R.id.tv_download);
            numberProgressBar = inflate.findViewById(R.id.number_progress_bar);
        }
    }


    /**
     * Holds the views of an own pending image. ivImgMe is a ProcessImageView, so it takes both the
     * bitmap and an upload progress value.
     */
    private static class MeImgUploadViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        CcCircleImageView rightHead;
        TextView tvUsername;
        ProcessImageView ivImgMe;
        MeImgUploadViewHolder(View inflate) {
            super(inflate);
            tvTime = inflate.findViewById(R.id.tv_time);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            ivImgMe = inflate.findViewById(R.id.iv_img_me);
        }
    }

    /**
     * Holds the views of an own voice row, used for both confirmed and pending clips. player keeps
     * the MediaPlayer created at the last bind so the next bind can release it.
     */
    private static class MeVoiceHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        CcCircleImageView rightHead;
        TextView tvUsername;
        TextView tvChatBubbleMe;
        ImageView ivVoiceMe;
        MediaPlayer player;
        RelativeLayout rlContent;
        MeVoiceHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            tvChatBubbleMe = inflate.findViewById(R.id.tv_chat_bubble_me);
            ivVoiceMe = inflate.findViewById(R.id.iv_voice_me);
            rlContent = inflate.findViewById(R.id.rl_content);
        }
    }

    /**
     * Holds the views of another person's voice row. player keeps the MediaPlayer created at the
     * last bind, which is released on rebind when not playing.
     */
    private static class OtherVoiceHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CcCircleImageView leftHead;
        TextView tvUsername;
        TextView tvChatBubbleOther;
        ImageView ivVoiceOther;
        MediaPlayer player;
        RelativeLayout rlContent;
        OtherVoiceHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            leftHead =  inflate.findViewById(R.id.left_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            tvChatBubbleOther = inflate.findViewById(R.id.tv_chat_bubble_other);
            ivVoiceOther = inflate.findViewById(R.id.iv_voice_other);
            rlContent = inflate.findViewById(R.id.rl_content);
        }
    }

    /**
     * Holds the views of an own confirmed image: the avatar, the name, the time label and the
     * image bubble that opens the viewer.
     */
    private class MeImgViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvTime;
        CcCircleImageView rightHead;
        TextView tvUsername;
        ImageView ivImgMe;
        MeImgViewHolder(View inflate) {
            super(inflate);
            tvTime = inflate.findViewById(R.id.tv_time);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            ivImgMe = inflate.findViewById(R.id.iv_img_me);
        }
    }

    /**
     * Holds the views of another person's image row, with the avatar on the left_head view.
     */
    private static class OtherImgViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CcCircleImageView leftHead;
        TextView tvUsername;
        ImageView ivImgOther;
        OtherImgViewHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            leftHead =  inflate.findViewById(R.id.left_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            ivImgOther = inflate.findViewById(R.id.iv_img_other);
        }
    }

    /**
     * Holds the views of another person's text row. The bubble text is set as a span string so
     * emoji images appear.
     */
    private static class OtherViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CcCircleImageView leftHead;
        TextView tvUsername;
        TextView tvChatBubbleOther;
        OtherViewHolder(View inflate) {
            super(inflate);
            tvTime = inflate.findViewById(R.id.tv_time);
            leftHead = inflate.findViewById(R.id.left_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            tvChatBubbleOther = inflate.findViewById(R.id.tv_chat_bubble_other);
        }
    }

    /**
     * Holds the views of an own text row, shared by confirmed and pending text entries.
     */
    private static class MeViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        CcCircleImageView rightHead;
        TextView tvUsername;
        TextView tvChatBubbleMe;
        MeViewHolder(View inflate) {
            super(inflate);
            tvTime =  inflate.findViewById(R.id.tv_time);
            rightHead =  inflate.findViewById(R.id.right_head);
            tvUsername = inflate.findViewById(R.id.tv_username);
            tvChatBubbleMe = inflate.findViewById(R.id.tv_chat_bubble_me);
        }
    }
}
