/*
 * Shows the sections of one lesson as a list, each row giving the section name with its length in
 * minutes and seconds plus its score. A tap on a row opens the player when the section is free or
 * already enrolled, or shows a notice when enrolment is pending. For sections that need enrolment
 * it opens a confirm dialog, sends the enrol request on a pool thread and hands the result back
 * through a Handler. That Handler shows a toast, clears the click lock and broadcasts refresh
 * intents that other lesson screens listen for.
 */
package com.melsatia.anhui.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.anhui.R;
import com.melsatia.anhui.lesson.model.LessonModel;
import com.melsatia.anhui.lesson.model.SectionModel;
import com.melsatia.anhui.util.CcThreadPoolUtils;
import com.melsatia.anhui.util.CommonUtil;
import com.melsatia.anhui.util.NetWorkUtils;
import com.cyranix.org.baby.view.LessonStudyDialog;

import java.util.List;

import org.json.JSONObject;

public class LessonSectionAdapter extends RecyclerView.Adapter<LessonSectionAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<SectionModel> mDatas;
    private LessonModel lessonInfo;

    public LessonSectionAdapter(Context context, LessonModel lessonInfo) {
        mInflater = LayoutInflater.from(context);
        this.lessonInfo = lessonInfo;
        // Rows come straight from the lesson's section list, so getItemCount and onBindViewHolder
        // index into that list.
        mDatas = lessonInfo.getSection_list();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTxt;
        TextView score;

        public ViewHolder(View view) {
            super(view);
        }
    }

    private Context context;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.open_lesson_section_list_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.mTxt = view.findViewById(R.id.section_name);
        viewHolder.score = view.findViewById(R.id.score);
        return viewHolder;
    }

    /**
     * Click lock: set to false while an enrol dialog is open or its request is running, so further
     * row taps are ignored until the dialog's left button or the request result sets it back to
     * true.
     */
    private boolean study = true;

    /**
     * Built without an explicit Looper, so it runs on the thread that created the adapter;
     * start_study posts its result here from the pool thread so the toast and broadcasts happen
     * there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // msg.obj is always a Boolean set by start_study: the server's success flag, or false
            // on any failure.
            if ((boolean) msg.obj) {
                Toast.makeText(context, "报名成功!", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "报名失败!", Toast.LENGTH_SHORT).show();
            }
            study = true;

            // MineLessonFragment reloads its list on "updateMineLesson", so an enrolment shows up
            // there without a manual refresh.
            context.sendBroadcast(new Intent("updateLesson"));
            context.sendBroadcast(new Intent("updateMineLesson"));
            return false;
        }
    });

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        SectionModel info = mDatas.get(i);
        try {
            // Duration is a string of seconds, for example "125" gives m = 2 and s = 5, shown as
            // "name(2分钟5秒)"; "120" drops the seconds part and "45" shows only "(45秒)".
            int m = Integer.parseInt(info.getDuration()) / 60;
            int s = Integer.parseInt(info.getDuration()) % 60;
            if (m > 0) {
                if (s > 0) {
                    viewHolder.mTxt.setText(info.getSection_name() + "(" + m + "分钟" + s + "秒)");
                } else {
                    viewHolder.mTxt.setText(info.getSection_name() + "(" + m + "分钟)");
                }
            } else {
                viewHolder.mTxt.setText(info.getSection_name() + "(" + s + "秒)");
            }
        } catch (Exception e) {
            viewHolder.mTxt.setText(info.getSection_name() + "(" + info.getDuration() + "秒)");
        }
        viewHolder.score.setText(info.getScore_cnt() + " 分");

        Log.e("getWhether_enrol", "aa:" + info.getWhether_enrol());

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!study) {
                    return;
                }
                // A free section ("1") opens the player at once, before any enrolment state is
                // checked; the player gets the whole lesson and the row's index.
                if ("1".equals(info.getFree())) {
                    Intent intent = new Intent(context, LessonPlayActivity.class);
                    intent.putExtra("_lesson_info", lessonInfo);
                    intent.putExtra("_lesson_index", i);
                    context.startActivity(intent);
                } else {
                    // Enrol states "0" and "3" both offer enrolment, "1" is pending review, "2"
                    // opens the player, and any other value does nothing.
                    if ("0".equals(info.getWhether_enrol()) || "3".equals(info.getWhether_enrol())) {
                        study = false;
                        final LessonStudyDialog studyDialog = LessonStudyDialog.Companion.getIns(context, null);
                        studyDialog.setDoubleBtn(null, null, new LessonStudyDialog.OnDoubleBtnClick() {
                            @Override
                            public void onClickLeft(View view) {
                                study = true;
                            }

                            @Override
                            public void onClickRight(View view, int school_id) {
                                // The click lock stays false here and is released only when the
                                // request result reaches the handler.
                                start_study(info.getSection_id());
                            }
                        });
                    } else if ("1".equals(info.getWhether_enrol())) {
                        Toast.makeText(context, "已经报名成功,请耐心等待审核...", Toast.LENGTH_SHORT).show();
                    } else if ("2".equals(info.getWhether_enrol())) {
                        Intent intent = new Intent(context, LessonPlayActivity.class);
                        intent.putExtra("_lesson_info", lessonInfo);
                        intent.putExtra("_lesson_index", i);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Sends the enrol request for the lesson's course, the current user and the given section id,
     * then always posts exactly one Message to the handler.
     */
    private void start_study(final String _model) {
        CcThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                String result = NetWorkUtils.request("http://" + CommonUtil.userInfo.kinder_domain +
                        "/api/course/addCourseLeaner?course_id=" + lessonInfo.getCourse_id() + "&user_id=" +
                        CommonUtil.userInfo.user_id + "&section_id=" + _model, "");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONObject msgJson = jsonObject.getJSONObject("msg");
                    msg.obj = msgJson.getBoolean("success");
                } catch (Exception e) {
                    msg.obj = false;
                }
                handler.sendMessage(msg);
            }
        });
    }
}
