/*
 * Lists the sections of one lesson, each showing its name with duration in minutes and its score,
 * and colours the row at the given index green as the current section. Tapping a row starts
 * LessonPlayActivity with the whole lesson and the tapped position, then finishes the current
 * activity. The context passed in must be an Activity, because the click handler casts it to call
 * finish().
 */
package com.melsatia.anhui.lesson;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.lesson.model.SectionModel;

import java.util.List;

public class LessonPlaySectionAdapter extends RecyclerView.Adapter<LessonPlaySectionAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SectionModel> mDatas;
    private LessonModel lessonInfo;
    /**
     * Position of the current section, compared with each bound position to pick the row to
     * colour.
     */
    private int _index = 0;
    private Context context;
    public LessonPlaySectionAdapter(Context context, LessonModel info, int index) {
        mInflater = LayoutInflater.from(context);
        this.lessonInfo = info;
        mDatas = info.getSection_list();
        this.context = context;
        _index = index;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = mInflater.inflate(R.layout.open_lesson_section_list_item, group, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mTxt = (TextView) view.findViewById(R.id.section_name);
        holder.score = (TextView) view.findViewById(R.id.score);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {

        SectionModel info = mDatas.get(i);
        // Only the row whose position equals _index gets the green text colour; this branch
        // changes no other row.
        if (i == _index) {
            holder.mTxt.setTextColor(Color.parseColor("#08b664"));
        }

        // For section name "第一节" and duration 15 this shows "第一节(15分钟)".
        holder.mTxt.setText((info.getSection_name() + "(" + info.getDuration() + "分钟)"));
        // A score of 4.5 shows as "4.5 分".
        holder.score.setText((info.getScore_cnt() + " 分"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LessonPlayActivity.class);
                // This putExtra overload compiles only because LessonModel is Serializable or
                // Parcelable; the whole lesson travels in the Intent.
                intent.putExtra("_lesson_info", lessonInfo);
                // i is the position captured at bind time and becomes the section index the new
                // screen starts from.
                intent.putExtra("_lesson_index", i);
                // The next line finishes this screen right after starting the new one, so the back
                // stack holds a single play screen; it throws ClassCastException if context is not
                // an Activity.
                context.startActivity(intent);
                ((Activity) context).finish();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        TextView score;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
