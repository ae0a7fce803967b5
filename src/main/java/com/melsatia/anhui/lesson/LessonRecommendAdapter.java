/*
 * Binds recommended lessons into rows showing cover, title, learner count, a five-star rating,
 * teacher, and section count with theme; tapping a row opens LessonInfoActivity with the course
 * id. On each bind the five star views are looked up, reset by resetStar to their original layout
 * backgrounds, and then set from the parsed score. resetStar caches each star's first background
 * in the view's tag, so a recycled row never keeps the stars of an earlier item.
 */
package com.melsatia.anhui.lesson;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.util.CcImageLoaderUtil;

import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter;

import java.util.ArrayList;
import java.util.List;

import com.melsatia.anhui.util.adapter.SmartViewHolder;

/***
 * 推荐课程适配器
 */

public class LessonRecommendAdapter extends BaseRecyclerNoAutoAdapter {
    private List<LessonModel> list = new ArrayList<>();
    /**
     * These view fields are reassigned to the current row on every bind and only point at the
     * right views while onBindViewHolder runs.
     */
    private ImageView _image = null;
    private ImageView _star_1;
    private ImageView _star_2;
    private ImageView _star_3;
    private ImageView _star_4;
    private ImageView _star_5;
    private Intent intent;
    private Context context;

    /**
     * The list is passed to the base adapter, which hands each item to onBindViewHolder as an
     * Object.
     */
    public LessonRecommendAdapter(Context context, List<LessonModel> datas, int layoutId) {
        super(datas, layoutId);
        this.context = context;
        list = datas;
    }


    @Override
    protected void onBindViewHolder(SmartViewHolder holder, Object o, int i) {
        final LessonModel info = (LessonModel) o;
        _image = (ImageView) holder.itemView.findViewById(R.id.open_lesson_start_image);
        _star_1 = (ImageView) holder.itemView.findViewById(R.id.open_lesson_star_1);
        _star_2 = (ImageView) holder.itemView.findViewById(R.id.open_lesson_star_2);
        _star_3 = (ImageView) holder.itemView.findViewById(R.id.open_lesson_star_3);
        _star_4 = (ImageView) holder.itemView.findViewById(R.id.open_lesson_star_4);
        _star_5 = (ImageView) holder.itemView.findViewById(R.id.open_lesson_star_5);

        CcImageLoaderUtil.getIns(context).display(info.getCourse_pic(), _image);
        holder.text(R.id.open_lesson_start_title, info.getCourse_name());
        // A learner count of 30 shows as "30人学过".
        holder.text(R.id.open_lesson_learn_count, info.getLearner_cnt() + "人学过");
        // Resetting comes before the score branches, so when a row that showed five stars is
        // reused for a 2.0 item, stars 3 to 5 go back to the layout background.
        resetStar(_star_1);
        resetStar(_star_2);
        resetStar(_star_3);
        resetStar(_star_4);
        resetStar(_star_5);
        // Score must parse as a number or parseDouble throws; only exact half steps from 0.5 to
        // 5.0 match, so 3.2 or 0 leaves the stars as the layout first showed them.
        if (0.5 == Double.parseDouble(info.getScore_cnt())) {
            // Each branch sets only the stars that are full or half, e.g. 3.5 fills stars 1 to 3
            // and halves star 4. Unset stars show the layout's original background.
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star_half);
        } else if (1.0 == Double.parseDouble(info.getScore_cnt())) {
            // Score 1.0 fills only star 1; stars 2 to 5 keep the backgrounds resetStar restored.
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
        } else if (1.5 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star_half);
        } else if (2.0 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
        } else if (2.5 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star_half);
        } else if (3.0 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star);
        } else if (3.5 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_4.setBackgroundResource(R.mipmap.open_lesson_star_half);
        } else if (4.0 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_4.setBackgroundResource(R.mipmap.open_lesson_star);
        } else if (4.5 == Double.parseDouble(info.getScore_cnt())) {
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_4.setBackgroundResource(R.mipmap.open_lesson_star);
            // 4.5 is the only score that puts the half image on star 5.
            _star_5.setBackgroundResource(R.mipmap.open_lesson_star_half);
        } else if (5.0 == Double.parseDouble(info.getScore_cnt())) {
            // Reached only after nine failed comparisons, each parsing the score text again, so a
            // 5.0 score is parsed ten times per bind.
            _star_1.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_2.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_3.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_4.setBackgroundResource(R.mipmap.open_lesson_star);
            _star_5.setBackgroundResource(R.mipmap.open_lesson_star);
        }
        holder.text(R.id.open_lesson_start_name, info.getTeacher());
        // Section count 8 and theme "语文" give "共8节   语文".
        holder.text(R.id.open_lesson_start_other, "共" + info.getSection_count() + "节   " + info.getTheme_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // info is final, so the listener opens the lesson bound to this row when the
                // listener was set.
                context.startActivity(new Intent(context, LessonInfoActivity.class).putExtra("_lesson_id", info.getCourse_id()));
            }
        });
    }

    /**
     * The first call on a view saves its current background in a one-element Drawable array stored
     * as the tag; later calls find that array and restore it. This works only if the first call
     * comes before any branch changes the background, which the call order in onBindViewHolder
     * ensures.
     */
    private static void resetStar(ImageView star) {
        // A null tag or any tag that is not a Drawable array fails instanceof, so a fresh view
        // takes this branch once and any other tag value is replaced.
        if (!(star.getTag() instanceof Drawable[])) {
            star.setTag(new Drawable[]{star.getBackground()});
        }
        // The same saved Drawable instance is set back each time, even after setBackgroundResource
        // replaced it.
        star.setBackground(((Drawable[]) star.getTag())[0]);
    }
}
