/*
 * Fills a list with the names in makeBoardInfo.msg.obj, one row per entry, and marks the chosen
 * row with an arrow icon. Tapping a row does four things: it stores that position as the
 * selection, redraws the rows so the marker moves, closes the drawer's right-hand panel, and
 * writes the chosen name into an outside label. The label turns light green and its companion icon
 * changes.
 */
package com.melsatia.anhui.board;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melsatia.anhui.R;
import com.melsatia.anhui.util.model.MakeBoardInfo;

public class TeachChooseAdapter extends BaseAdapter {
    Context context;
    MakeBoardInfo makeBoardInfo;
    DrawerLayout drawerLayout;
    /**
     * Static, so every instance shares it and it outlives the adapter. -1 means no row is chosen.
     */
    public static int selected = -1;
    ImageView isChoose;
    TextView chooseArea;


    TeachChooseAdapter(Context context, MakeBoardInfo makeBoardInfo, DrawerLayout drawerLayout, ImageView isChoose, TextView chooseArea) {
        this.context = context;
        this.makeBoardInfo = makeBoardInfo;
        this.drawerLayout = drawerLayout;
        this.isChoose = isChoose;
        this.chooseArea = chooseArea;
    }


    @Override
    public int getCount() {
        return makeBoardInfo.msg.obj.size();
    }

    /**
     * Rows are identified only by their position; getItem and getItemId return no data for them.
     */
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
        MyViewHolder viewHolder;

        final MakeBoardInfo.MsgBean.ObjBean objBean = makeBoardInfo.msg.obj.get(position);
        // Inflates a row only when no recycled view is available and caches its child views in the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_teach, parent, false);
            viewHolder = new MyViewHolder();
            viewHolder.iv_chosenarr = convertView.findViewById(R.id.iv_chosenarr);
            viewHolder.tv_choose_teach = convertView.findViewById(R.id.tv_choose_teach);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }


        // Both branches set the visibility because a recycled row may still show the marker from
        // its previous position. INVISIBLE keeps the icon's space, so the names stay aligned.
        if (position == selected) {
            viewHolder.iv_chosenarr.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_chosenarr.setVisibility(View.INVISIBLE);
        }
        viewHolder.tv_choose_teach.setText(objBean.name);
        // The listener is attached again on every bind, so it captures this row's current position
        // and entry rather than a stale one.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = position;
                // Rebinds the visible rows so the marker is cleared from the previously selected
                // row.
                notifyDataSetChanged();

                drawerLayout.closeDrawer(Gravity.RIGHT);
                isChoose.setImageResource(R.drawable.board_areacosfns);
                chooseArea.setText(objBean.name);
                chooseArea.setTextColor(context.getResources().getColor(R.color.lightGreen));


            }
        });
        return convertView;
    }

    private static class MyViewHolder {
        ImageView iv_chosenarr;
        TextView tv_choose_teach;

    }
}
