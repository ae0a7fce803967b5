/*
 * Binds the user's courses to list rows, each showing the cover image, course name, latest section
 * name, teacher, and section count with theme. The data list and row layout are passed to the base
 * adapter, which calls onBindViewHolder for each item. Tapping a row opens LessonInfoActivity for
 * that course id.
 */
package com.melsatia.anhui.lesson.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.LessonInfoActivity;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcImageLoaderUtil;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

import java.util.ArrayList;
import java.util.List;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

public class MineLessonListAdapter extends BaseRecyclerNoAutoAdapter {

    private List<Object> list = new ArrayList<>();
    private ImageView _image = null;
    private Context context;

    public MineLessonListAdapter(Context context, List<Object> dataSource, int layoutId) {
        super(dataSource, layoutId);
        this.context = context;
        this.list = dataSource;
    }

    private Intent intent;

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, final Object model, int position) {
        // Every item must be a LessonModel, as MineLessonFragment builds them; any other type
        // throws ClassCastException here.
        final LessonModel info = (LessonModel) model;

        _image = holder.itemView.findViewById(R.id.open_lesson_start_image);
        CcImageLoaderUtil.getIns(context).display(info.getCourse_pic(), _image);
        holder.text(R.id.open_lesson_start_title, info.getCourse_name());
        holder.text(R.id.open_lesson_start_content, info.getRecent_section_name());
        holder.text(R.id.open_lesson_start_name, info.getTeacher());
        // For section_count "12" and theme_name "Art" this shows "共12节   Art", with three spaces
        // before the theme.
        holder.text(R.id.open_lesson_start_other, "共" + info.getSection_count() + "节   " + info.getTheme_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the course id is passed on, so the details screen has to load the rest of
                // the course itself.
                context.startActivity(new Intent(context, LessonInfoActivity.class).putExtra("_lesson_id", info.getCourse_id()));
            }
        });
    }
}
