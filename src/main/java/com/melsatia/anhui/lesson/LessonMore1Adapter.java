/*
 * Adapter on the library's BaseRecyclerNoAutoAdapter that binds lesson items into a given row
 * layout: cover image, course name, first section name, teacher, and a line with section count and
 * theme. Tapping a row opens LessonInfoActivity with the course id under the "_lesson_id" extra.
 * Items arrive as Object and are cast in onBindViewHolder.
 */
package com.melsatia.anhui.lesson;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcImageLoaderUtil;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

import java.util.ArrayList;
import java.util.List;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

public class LessonMore1Adapter extends BaseRecyclerNoAutoAdapter {
    private List<Object> list = new ArrayList<>();
    private ImageView _image = null;
    private Intent intent;
    private Context context;

    /**
     * Every element of datas must be a LessonModel at run time, since onBindViewHolder casts each
     * item and throws ClassCastException otherwise.
     */
    public LessonMore1Adapter(Context context, List<Object> datas, int layoutId) {
        super(datas, layoutId);
        this.context = context;
        list = datas;
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object o, int i) {
        final LessonModel info = (LessonModel) o;
        // The field is reassigned on every bind, so it only refers to the row being bound at that
        // moment.
        _image = (ImageView) holder.itemView.findViewById(R.id.open_lesson_start_image);

        CcImageLoaderUtil.getIns(context).display(info.getCourse_pic(), _image);
        holder.text(R.id.open_lesson_start_title, info.getCourse_name());
        holder.text(R.id.open_lesson_start_content, info.getFirst_section_name());
        holder.text(R.id.open_lesson_start_name, info.getTeacher());
        // For section count 12 and theme "数学" this shows "共12节   数学", with three spaces before the
        // theme.
        holder.text(R.id.open_lesson_start_other, "共" + info.getSection_count() + "节   " + info.getTheme_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // info is final, so each listener keeps the item bound to its row when it was set.
                context.startActivity(new Intent(context, LessonInfoActivity.class).putExtra("_lesson_id", info.getCourse_id()));
            }
        });
    }
}
