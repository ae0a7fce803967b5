/*
 * Lists the user's saved delivery addresses so one can be picked, one row per entry of
 * scoreAddressListBean.obj.list. The selected index is held in static choosePosition, so it is
 * shared by every instance and kept across screens. Tapping a row stores its index and redraws,
 * and drawing the selected row copies that address into the default fields of CommonUtil.userInfo.
 */
package com.melsatia.anhui.mine.score.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.mine.score.bean.ScoreAddressListBean;
import com.melsatia.anhui.util.CommonUtil;

public class ScoreAddressChooseAdapter extends BaseAdapter {
    private Context context;
    private ScoreAddressListBean scoreAddressListBean;

    public ScoreAddressChooseAdapter(Context context, ScoreAddressListBean scoreAddressListBean) {
        this.context = context;
        this.scoreAddressListBean = scoreAddressListBean;
    }

    @Override
    public int getCount() {
        // A null bean gives an empty list; otherwise obj and obj.list are read without checks.
        if (scoreAddressListBean == null)
            return 0;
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
        ScoreAddressListBean.ObjBean.ListBean listBean = scoreAddressListBean.obj.list.get(position);

        AddressChooseViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_score_address_choose,parent,false);
            viewHolder = new AddressChooseViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressChooseViewHolder) convertView.getTag();
        }

        viewHolder.tv_address.setText(listBean.recv_area+listBean.recv_addr);
        viewHolder.tv_consignee.setText(listBean.receiver);
        viewHolder.tv_phone.setText(listBean.recv_tel);
        // The user defaults are written while the selected row is being bound. For example,
        // tapping row 2 of 3 sets choosePosition to 2; after notifyDataSetChanged, binding row 2
        // copies its receiver, phone, area plus address, and id as text.
        if (choosePosition == position) {
            viewHolder.iv_greenbar.setVisibility(View.VISIBLE);

            CommonUtil.userInfo.default_receiver = listBean.receiver;
            CommonUtil.userInfo.default_phone = listBean.recv_tel;
            CommonUtil.userInfo.default_address = listBean.recv_area+listBean.recv_addr;
            CommonUtil.userInfo.default_address_id = listBean.id+"";

        } else {
            viewHolder.iv_greenbar.setVisibility(View.INVISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is written to the static field, so other instances also see this
                // choice.
                ScoreAddressChooseAdapter.choosePosition = position;
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /**
     * Static and starting at 0, so the first address counts as chosen until a row is tapped. It is
     * not checked against the list size.
     */
    public static int choosePosition = 0;
    private class AddressChooseViewHolder {
        ImageView iv_greenbar;
        TextView tv_consignee,tv_address,tv_phone;

        AddressChooseViewHolder(View view){
            iv_greenbar= view.findViewById(R.id.iv_greenbar);
            tv_consignee=view.findViewById(R.id.tv_consignee);
            tv_address=view.findViewById(R.id.tv_address);
            tv_phone=view.findViewById(R.id.tv_phone);
        }
    }


}
