/*
 * RecyclerView adapter that shows each member of a LessonModel as a circular avatar above a name.
 * The constructor takes the member list straight from the model, getItemCount reports its size,
 * onCreateViewHolder inflates the row and looks up both views once, and onBindViewHolder fills
 * them for a position. Avatars load through CcImageLoaderUtil with a default head image passed
 * alongside.
 */
package com.melsatia.anhui.lesson;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.lesson.model.MemberModel;
import com.melsatia.anhui.util.CcImageLoaderUtil;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.image.CcCircleImageView;

import java.util.ArrayList;
import java.util.List;

public class LessonHeadAdapter extends RecyclerView.Adapter<LessonHeadAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<MemberModel> mDatas = new ArrayList<MemberModel>();
    private LessonModel info;
    private Context context;

    public LessonHeadAdapter(Context context, LessonModel info) {
        mInflater = LayoutInflater.from(context);
        this.info = info;
        // Replaces the empty list from the field initializer with the model's list; it must be
        // non-null, since getItemCount calls size() on it.
        mDatas = info.getMember_list();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing group still
        // gives the row its layout params.
        View view = mInflater.inflate(R.layout.talk_head_item, group, false);
        ViewHolder holder = new ViewHolder(view);
        // Views are found once per holder here, so binding avoids repeated findViewById calls.
        holder.mImg = (CcCircleImageView) view.findViewById(R.id.user_head);
        holder.mTxt = (TextView) view.findViewById(R.id.user_name);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        final MemberModel _info = mDatas.get(i);
        Log.e("user_head_pic", "http://" + CommonUtil.userInfo.kinder_domain + mDatas.get(i).getHead_pic());
        CcImageLoaderUtil.getIns(context).display(mDatas.get(i).getHead_pic(), holder.mImg, R.mipmap.anhui_head_default);
        holder.mTxt.setText(_info.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CcCircleImageView mImg;
        TextView mTxt;

        public ViewHolder(View view) {
            super(view);
        }

    }
}
