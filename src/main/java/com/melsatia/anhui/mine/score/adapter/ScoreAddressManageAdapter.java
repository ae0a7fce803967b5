/*
 * Shows the user's delivery addresses as list rows in which one row can be marked as the default,
 * and sends default changes and deletions to the score service over HTTP. setData finds the
 * default row, and getView binds each row from the bean list and attaches its click listeners.
 * Default and delete requests run on CcThreadPoolUtils worker threads. A delete removes its row
 * only after the server reports success, through a Handler that hands the removal back to the
 * thread that created it. The marked row is kept in a static field, so every instance of this
 * adapter shares it.
 */
package com.melsatia.anhui.mine.score.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.ScoreAddAddressActivity;
import com.melsatia.anhui.mine.score.bean.ScoreAddressListBean;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;

import org.json.JSONObject;

public class ScoreAddressManageAdapter extends BaseAdapter {
    private static final String TAG = "ScoreAddressManageAdapter";
    private static final int REQUEST_ADD_ADDRESS = 2;
    private static final int NOTIFY_DATASET_CHANGED = 3;
    /**
     * Index of the marked default row, or -1 when no row is marked; because it is static, setData
     * on any instance resets it for all instances.
     */
    private static int choosePosition = -1;

    private Activity context;
    private ScoreAddressListBean scoreAddressListBean;

    public ScoreAddressManageAdapter(Activity context, ScoreAddressListBean scoreAddressListBean) {
        this.context = context;
        setData(scoreAddressListBean);
    }

    /**
     * 替换地址数据
     */
    public void setData(ScoreAddressListBean scoreAddressListBean) {
        // The constructor also goes through here, so scoreAddressListBean, its obj and obj.list
        // must be non-null at construction, unlike in getCount, which tolerates nulls.
        this.scoreAddressListBean = scoreAddressListBean;
        choosePosition = -1;
        // The loop has no break, so the last flagged entry wins: with is_default 1 at indexes 0
        // and 2, choosePosition ends as 2.
        for (int i = 0; i < scoreAddressListBean.obj.list.size(); i++) {//找出默认地址
            if (scoreAddressListBean.obj.list.get(i).is_default == 1) {
                choosePosition = i;
            }
        }
    }

    @Override
    public int getCount() {
        // Any missing level of the bean gives an empty list instead of a NullPointerException.
        if (scoreAddressListBean == null || scoreAddressListBean.obj == null || scoreAddressListBean.obj.list == null) {
            return 0;
        }
        return scoreAddressListBean.obj.list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new Handler is made on each bind; getView runs on the UI thread, so handleMessage runs
        // there too and may change the list and call notifyDataSetChanged.
        Handler handler = new Handler() {//放在getView里面，可以调用当前类的adpater
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == NOTIFY_DATASET_CHANGED) {
                    // indexOf looks the bean up by equals, so the row is still found if earlier
                    // rows were removed after this handler was made; -1 means it is already gone.
                    int index = scoreAddressListBean.obj.list.indexOf(msg.obj);
                    if (index >= 0) {
                        scoreAddressListBean.obj.list.remove(index);//移除当前界面的删除项
                        if (choosePosition >= index) {//默认标记留在默认地址上，删除的是默认地址则不再标记
                            // The mark follows its row as indexes shift: with choosePosition 3,
                            // deleting index 1 gives 2, deleting 3 gives -1, and deleting 4 leaves
                            // 3.
                            choosePosition = choosePosition == index ? -1 : choosePosition - 1;
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        };
        // Final so the click listeners and worker Runnables below can use this row's bean after
        // getView returns.
        final ScoreAddressListBean.ObjBean.ListBean listBean = scoreAddressListBean.obj.list.get(position);

        AddressManageViewHolder viewHolder = null;
        // Recycled rows reuse the holder stored in their tag, which skips the findViewById
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_address_manage, parent, false);
            viewHolder = new AddressManageViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressManageViewHolder) convertView.getTag();
        }

        viewHolder.tv_address.setText(listBean.recv_area + listBean.recv_addr);
        viewHolder.tv_consignee.setText(listBean.receiver);
        viewHolder.tv_phone.setText(listBean.recv_tel);
        // Binding the marked row also copies its receiver, phone and address into the shared
        // CommonUtil.userInfo, so other screens reading those fields get whichever default was
        // drawn last.
        if (choosePosition == position) {
            viewHolder.iv_greenpoint.setImageResource(R.drawable.score_mrmarkfocus);
            viewHolder.tv_is_default_address.setText("默认地址");
            viewHolder.tv_is_default_address.setTextColor(Color.rgb(32, 141, 158));

            //修改默认访问
            CommonUtil.userInfo.default_receiver = listBean.receiver;
            CommonUtil.userInfo.default_phone = listBean.recv_tel;
            CommonUtil.userInfo.default_address = listBean.recv_addr;
        } else {
            viewHolder.iv_greenpoint.setImageResource(R.drawable.score_mrmark);
            viewHolder.tv_is_default_address.setText("选为默认");
            viewHolder.tv_is_default_address.setTextColor(Color.rgb(100, 100, 100));

        }
        // Listeners are set again on every bind because recycled views keep the previous row's
        // listeners, which captured a different position and bean.
        viewHolder.iv_greenpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark moves locally at once; the request result below is only logged, so the
                // list shows the new default whether or not the server accepts it.
                ScoreAddressManageAdapter.choosePosition = position;
                CcThreadPoolUtils.execute(new Runnable() {//修改默认位置
                    @Override
                    public void run() {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("id", listBean.id);
                        jsonObject.addProperty("user_id", CommonUtil.userInfo.un_id);
                        jsonObject.addProperty("receiver", listBean.receiver);
                        jsonObject.addProperty("area_code", listBean.area_code);
                        jsonObject.addProperty("recv_addr", listBean.recv_addr);
                        jsonObject.addProperty("zip_code", listBean.zip_code);
                        jsonObject.addProperty("recv_tel", listBean.recv_tel);

                        //加上这个默认状态，然后写接口实现改变默认
                        jsonObject.addProperty("is_default", "1");

                        // The whole address is sent as one URL-encoded JSON query parameter, so
                        // each field must survive Uri.encode.
                        String url = "http://www.score-service.example/api/goods/addRecvAddr" + "?raObj=" + Uri.encode(jsonObject.toString());
                        try {
                            String json = NetWorkUtils.request(url, "");
                            Log.i(TAG, json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Redraws every row, so the old default row goes back to the unmarked style.
                notifyDataSetChanged();
            }
        });
        viewHolder.tv_is_default_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the dot listener above, except that is_default is added as a
                // number, so the JSON carries 1 rather than the string "1".
                ScoreAddressManageAdapter.choosePosition = position;
                CcThreadPoolUtils.execute(new Runnable() {//修改默认位置
                    @Override
                    public void run() {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("id", listBean.id);
                        jsonObject.addProperty("user_id", CommonUtil.userInfo.un_id);
                        jsonObject.addProperty("receiver", listBean.receiver);
                        jsonObject.addProperty("area_code", listBean.area_code);
                        jsonObject.addProperty("recv_addr", listBean.recv_addr);
                        jsonObject.addProperty("zip_code", listBean.zip_code);
                        jsonObject.addProperty("recv_tel", listBean.recv_tel);

                        //加上这个默认状态，然后写接口实现改变默认
                        jsonObject.addProperty("is_default", 1);

                        String url = "http://www.score-service.example/api/goods/addRecvAddr" + "?raObj=" + Uri.encode(jsonObject.toString());
                        Log.i(TAG, url);
                        try {
                            String json = NetWorkUtils.request(url, "");
                            Log.i(TAG, json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                notifyDataSetChanged();
            }
        });


        // Opens the add-address screen with this row's bean under the "addressbean" extra, so that
        // screen can load it for editing.
        viewHolder.ll_write.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //编辑
                Intent intent = new Intent(context, ScoreAddAddressActivity.class);
                intent.putExtra("addressbean", listBean);
                context.startActivity(intent);
            }
        });

        viewHolder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                CcThreadPoolUtils.execute(new Runnable() {
                    @Override
                    public void run() {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("id", listBean.id);
                        jsonObject.addProperty("user_id", CommonUtil.userInfo.un_id);
                        jsonObject.addProperty("receiver", listBean.receiver);
                        jsonObject.addProperty("area_code", listBean.area_code);
                        jsonObject.addProperty("recv_addr", listBean.recv_addr);
                        jsonObject.addProperty("zip_code", listBean.zip_code);
                        jsonObject.addProperty("recv_tel", listBean.recv_tel);

                        //标记为删除
                        jsonObject.addProperty("status", "d");
                        // A deleted address is also cleared as default on the server side.
                        jsonObject.addProperty("is_default", 0);

                        String url = "http://www.score-service.example/api/goods/addRecvAddr" + "?raObj=" + Uri.encode(jsonObject.toString());
                        Log.i(TAG, url);
                        try {
                            String json = NetWorkUtils.request(url, "");
                            Log.i(TAG, json);
                            // A false "success" leaves the row in place; a network failure,
                            // unparsable JSON or a missing "success" key goes to the catch block
                            // and also leaves it.
                            if (!new JSONObject(json).getBoolean("success")) {
                                return;
                            }
                            Message message = new Message();
                            message.what = NOTIFY_DATASET_CHANGED;
                            // The bean itself, not the position, is sent, because positions may
                            // shift before the handler runs.
                            message.obj = listBean;//移除当前界面的删除项
                            handler.sendMessage(message);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
        return convertView;
    }


    /**
     * Holds one row's views, looked up once when the row is inflated and then stored as its tag.
     */
    private class AddressManageViewHolder {
        ImageView iv_greenpoint;
        TextView tv_consignee, tv_is_default_address, tv_address, tv_phone;
        LinearLayout ll_delete, ll_write;

        AddressManageViewHolder(View view) {
            iv_greenpoint = view.findViewById(R.id.iv_greenpoint);
            tv_is_default_address = view.findViewById(R.id.tv_is_default_address);
            tv_address = view.findViewById(R.id.tv_address);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_consignee = view.findViewById(R.id.tv_consignee);
            ll_delete = view.findViewById(R.id.ll_delete);
            ll_write = view.findViewById(R.id.ll_write);
        }
    }

}
