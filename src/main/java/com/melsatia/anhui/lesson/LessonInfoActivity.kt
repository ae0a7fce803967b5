/*
 * Shows the details of one open course, chosen by the "_lesson_id" intent extra, and lets the user
 * sign up for it. Each time the screen resumes, and whenever an "updateLesson" broadcast arrives,
 * the activity requests the course detail on a background thread, parses it into a LessonModel,
 * and fills the header, star rating, section list and lower panel on the UI thread. The lower
 * panel shows either recommended courses or classmates with a sign-up button, depending on
 * whether_enrol. Sign-up runs a second request; on success it broadcasts "updateMineLesson" and
 * closes the screen. The receiver is registered once and unregistered in whichever of finish or
 * onDestroy runs first.
 */
package com.melsatia.anhui.lesson

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.melsatia.anhui.R
import com.melsatia.anhui.lesson.model.LessonModel
import com.melsatia.anhui.util.CcImageLoaderUtil
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.anhui.util.NetWorkUtils
import com.melsatia.kotlin.base.BaseActivity
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.find
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * 公开课详情
 */
class LessonInfoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Course id from the intent; it is put into both request URLs, so it must be set before any
     * request starts.
     */
    var _lesson_id: String? = null
    /**
     * Latest parsed course detail. It is written on the background thread and read inside
     * uiThread, and replaced on every refresh.
     */
    var _lesson_info: LessonModel? = null

    /**
     * True while _br is registered, so registration happens once and unregistration is never
     * attempted twice.
     */
    private var _reg_br = false
    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any "updateLesson" broadcast triggers a full refetch and redraw of the page.
            _get_lesson_info()
        }
    }

    /**
     * The order matters: the layout must be set before any find call, and the id is read before
     * the receiver is registered. If the id is missing, finish runs here and onDestroy still
     * unregisters the receiver registered below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化activity
        _init_action(R.layout.activity_lesson_info)
        //设置公开课详情title
        find<TextView>(R.id.base_title).text = "公开课详情"

        //读取传入的课程id
        _init_bundle()
        //初始化视图
        _init_view()

        //注册更新广播
        _init_br()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up arrow just closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every return to the foreground, including the first start, so the page
        // reflects enrolments made elsewhere.
        _get_lesson_info()
    }

    /**
     * 初始化视图
     */
    private fun _init_view() {
        //实例化纵向线性列表布局
        val manager = LinearLayoutManager(this@LessonInfoActivity)
        // Section rows are listed vertically; the adapter is attached only after the detail
        // arrives.
        find<RecyclerView>(R.id.lesson_info_section_list).layoutManager = manager

        // The button stays hidden until the server response decides whether sign-up is offered.
        find<Button>(R.id.lesson_info_start_study).visibility = View.GONE
        find<Button>(R.id.lesson_info_start_study).setOnClickListener(this@LessonInfoActivity)
    }

    /**
     * 读取传递的课程详情id
     */
    private fun _init_bundle() {
        // A null or empty extra makes the screen unusable, so it is rejected below.
        _lesson_id = intent.getStringExtra("_lesson_id")
        //没有读取到id则提示并关闭页面
        if (_lesson_id.isNullOrEmpty()) {
            // Warns the user and closes at once instead of requesting with an empty course id.
            var toast = Toast.makeText(this, "课程详情ID错误！", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            // The clicked view is compared with the sign-up button, the only view this listener is
            // attached to.
            find<Button>(R.id.lesson_info_start_study) -> {
                // The label changes at once as feedback; _join_lesson restores "我要报名" if sign-up
                // fails.
                find<Button>(R.id.lesson_info_start_study).text = "正在报名中..."
                _join_lesson()
            }
        }
    }

    /**
     * 获取课程信息
     */
    private fun _get_lesson_info() {
        // The network call runs off the main thread; every view update is deferred to the uiThread
        // block.
        doAsync {
            // The query carries the course id, the user id and the branch id (kinderId) against
            // the user's own kindergarten domain.
            var
                    //申请url
                    url = "http://" + CommonUtil.userInfo.kinder_domain +
                    "/api/course/selectCourseDetail?course_id=" + _lesson_id + "&user_id=" +
                    CommonUtil.userInfo.user_id + "&branch_id=" + CommonUtil.kinderId
            Log.e("lesson_info_url", url)
            //请求服务器
            var response = NetWorkUtils.request(url, "")
            Log.e("hz_response:", response)
            // The response is expected to look like {"msg":{"obj":{...course fields...}}}; obj is
            // handed to Gson as a whole.
            var jsonObject = JSONObject(response);
            //获取服务器消息
            var msg = jsonObject.getJSONObject("msg")
            var jsonObject1 = msg.getJSONObject("obj")
            //转化对象为MODEL
            _lesson_info = Gson().fromJson<LessonModel>(jsonObject1.toString(), LessonModel::class.java)

            //ui画面处理
            uiThread {
                // A null result means Gson produced nothing from obj; that case closes the screen
                // with an error toast.
                if (_lesson_info != null) {
                    //封面图片
                    CcImageLoaderUtil.getIns(this@LessonInfoActivity).display(_lesson_info?.course_pic, find(R.id.lesson_info_image))
                    //公开课名字
                    find<TextView>(R.id.lesson_info_title).text = _lesson_info?.course_name

                    // Joins the score and learner count, e.g. score 4.5 and 120 learners gives
                    // "综合评分4.5    120人学过".
                    find<TextView>(R.id.lesson_info_score).text = "综合评分" + _lesson_info?.score_cnt + "    " + _lesson_info?.learner_cnt + "人学过"
                    //根据评分设置星级
                    if (_lesson_info?.score_cnt?.toDouble() == 0.5) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star_half)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 1.0) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 1.5) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star_half)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 2.0) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 2.5) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star_half)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 3.0) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 3.5) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_4).setBackgroundResource(R.mipmap.open_lesson_star_half)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 4.0) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_4).setBackgroundResource(R.mipmap.open_lesson_star)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 4.5) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_4).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_5).setBackgroundResource(R.mipmap.open_lesson_star_half)
                    } else if (_lesson_info?.score_cnt?.toDouble() == 5.0) {
                        find<ImageView>(R.id.lesson_info_star_1).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_2).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_3).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_4).setBackgroundResource(R.mipmap.open_lesson_star)
                        find<ImageView>(R.id.lesson_info_star_5).setBackgroundResource(R.mipmap.open_lesson_star)
                    }

                    find<TextView>(R.id.lesson_info_author).text = _lesson_info?.teacher
                    // Shows the section count and theme, e.g. "共12节    " followed by the theme
                    // name.
                    find<TextView>(R.id.lesson_info_secinfo).text = "共" + _lesson_info?.section_count + "节    " + _lesson_info?.theme_name
                    find<TextView>(R.id.lesson_info_remark).text = _lesson_info?.remark
                    // A new section adapter is built on every refresh, so the list always shows
                    // the newest data.
                    find<RecyclerView>(R.id.lesson_info_section_list).adapter = LessonSectionAdapter(this@LessonInfoActivity, _lesson_info)
                    find<TextView>(R.id.lesson_info_teacher_remark).text = _lesson_info?.tec_remark

                    //whether_enrol为2时显示推荐课程
                    if (_lesson_info?.whether_enrol == "2") {
                        //设置为推荐课程
                        find<TextView>(R.id.open_lesson_learn_info).text = "课程推荐"
                        find<TextView>(R.id.lesson_info_study_sum).text = "更多"
                        //纵向线性列表布局
                        var manager = LinearLayoutManager(this@LessonInfoActivity)
                        // This RecyclerView is shared with the classmates grid, so its layout
                        // manager is reset in both branches.
                        find<RecyclerView>(R.id.open_lesson_study_user).layoutManager = manager
                        //申明空列表
                        var list = java.util.ArrayList<LessonModel>()
                        //读取服务器返回的recmd_list
                        var recmd = _lesson_info?.recmd_list
                        //如果recmd为1
                        if (recmd?.size == 1) {
                            // At most two recommendations are shown. One item adds one, two add
                            // both, zero adds none, and a longer list adds only items 0 and 1;
                            // five items show items 0 and 1.
                            list.add(_lesson_info!!.recmd_list[0])
                        } else if (recmd?.size == 2) {//如果recmd为2
                            list.add(_lesson_info!!.recmd_list[0])
                            list.add(_lesson_info!!.recmd_list[1])
                        } else if (recmd?.size == 0) {
                        }else {//默认读取前两个
                            list.add(_lesson_info!!.recmd_list[0])
                            list.add(_lesson_info!!.recmd_list[1])
                        }
                        //设置推荐课程列表
                        find<RecyclerView>(R.id.open_lesson_study_user).adapter = LessonRecommendAdapter(this@LessonInfoActivity, list, R.layout.recommend_lesson_list_item)
                        //隐藏报名按钮
                        find<Button>(R.id.lesson_info_start_study).visibility = View.GONE

                        // Opens the full recommendation list for the same theme, with list type 3.
                        // Setting the listener again on each refresh replaces the previous one.
                        find<TextView>(R.id.lesson_info_study_sum).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(p0: View?) {
                                //跳转到推荐更多列表
                                this@LessonInfoActivity.startActivity(Intent(this@LessonInfoActivity, LessonMoreActivity::class.java)
                                        .putExtra("_lesson_title", "课程推荐")
                                        .putExtra("_lesson_type", 3)
                                        .putExtra("_lesson_theme_id", _lesson_info?.theme_id)
                                )
                            }

                        })
                        //其他状态
                    } else {
                        //设置标题
                        find<TextView>(R.id.open_lesson_learn_info).text = "他们也在学习"
                        //显示其他学习人员人数
                        find<TextView>(R.id.lesson_info_study_sum).text = _lesson_info?.member_list?.size.toString() + "人"
                        //五列纵向网格布局
                        var manager = StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL)
                        //添加列表布局
                        find<RecyclerView>(R.id.open_lesson_study_user).layoutManager = manager
                        //添加列表内容
                        find<RecyclerView>(R.id.open_lesson_study_user).adapter = LessonHeadAdapter(this@LessonInfoActivity, _lesson_info)

                        // Made visible here because _init_view and the status "2" branch hide it.
                        find<Button>(R.id.lesson_info_start_study).visibility = View.VISIBLE
                        //审核中
                        if (_lesson_info?.whether_enrol == "1") {
                            // Status "1" shows the request as pending; removing the listener means
                            // taps do nothing.
                            find<Button>(R.id.lesson_info_start_study).text = "审核中"
                            find<Button>(R.id.lesson_info_start_study).setOnClickListener(null)
                        } else {//显示报名按钮
                            find<Button>(R.id.lesson_info_start_study).text = "我要报名"
                            // The listener is attached again because an earlier refresh with
                            // status "1" may have removed it.
                            find<Button>(R.id.lesson_info_start_study).setOnClickListener(this@LessonInfoActivity)
                        }
                    }
                } else {
                    // Without course data nothing on the page can be filled, so the user is told
                    // and the screen closes.
                    var toast = Toast.makeText(this@LessonInfoActivity, "服务器返回数据异常,请联系研发人员！", Toast.LENGTH_SHORT)
                    toast.show()
                    this@LessonInfoActivity.finish()
                }
            }
        }
    }


    /**
     * 报名课程
     */
    private fun _join_lesson() {
        // The sign-up request also runs in the background; only the boolean result crosses to the
        // UI thread.
        doAsync {
            var
                    //申请地址
                    url = "http://" + CommonUtil.userInfo.kinder_domain +
                    "/api/course/addCourseLeaner?course_id=" + _lesson_id + "&user_id=" +
                    CommonUtil.userInfo.user_id + "&branch_id=" + CommonUtil.kinderId
            // Starts as false, so any network error, parse error or missing "success" key counts
            // as a failed sign-up.
            var _result = false
            try {
                var response = NetWorkUtils.request(url, "")
                var jsonObject = JSONObject(response);
                var msg = jsonObject.getJSONObject("msg")
                // Success is read from msg.success in the same {"msg":{...}} envelope as the
                // detail response.
                _result = msg.getBoolean("success")
            } catch (e: Exception) {
                // The exception is only logged; the user sees the failure toast below.
                Log.e("join_lesson", e.toString())
            }

            uiThread {
                //获取是否返回成功
                if (_result) {
                    var toast = Toast.makeText(this@LessonInfoActivity, "报名成功！", Toast.LENGTH_SHORT)
                    toast.show()
                    /**
                     * 发送广播通知更新我的课程
                     */
                    this@LessonInfoActivity.sendBroadcast(Intent("updateMineLesson"))
                    // Closing after success also unregisters the receiver through the finish
                    // override.
                    this@LessonInfoActivity.finish()
                } else {
                    var toast = Toast.makeText(this@LessonInfoActivity, "报名失败！", Toast.LENGTH_SHORT)
                    toast.show()
                    // Undoes the "正在报名中..." label so the user can try again.
                    find<Button>(R.id.lesson_info_start_study).text = "我要报名"
                }
            }
        }
    }

    /**
     * 注册更新课程的广播
     */
    private fun _init_br() {
        // The guard makes repeated calls harmless, since a second registration of the same
        // receiver is skipped.
        if (!_reg_br) {
            var br = IntentFilter("updateLesson")
            // From Android 13 the export flag can be passed. RECEIVER_NOT_EXPORTED lets only this
            // app's broadcasts reach _br, and older versions use the two-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                this@LessonInfoActivity.baseContext.registerReceiver(_br, br, Context.RECEIVER_NOT_EXPORTED)
            } else {
                this@LessonInfoActivity.baseContext.registerReceiver(_br, br)
            }
            // Marks the receiver as registered, so finish and onDestroy know it must be removed.
            _reg_br = true
        }
    }

    /**
     * 注销广播
     */
    override fun finish() {
        // The receiver is removed right after finishing, so a late "updateLesson" cannot start a
        // refetch on a closing screen.
        super.finish()
        try {
            // The flag stops a second unregister, which would throw because the receiver is no
            // longer registered. Any exception is swallowed so closing always completes.
            if (this@LessonInfoActivity.baseContext != null && _reg_br) {
                this@LessonInfoActivity.baseContext.unregisterReceiver(_br)
                _reg_br = false
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        try {
            if (_reg_br) {
                // Covers destruction without finish, such as the system tearing the activity down;
                // if finish already ran, the flag is false and nothing happens.
                this@LessonInfoActivity.baseContext.unregisterReceiver(_br)
                _reg_br = false
            }
        } catch (e: Exception) {
        }
        // The superclass is called only after the receiver is released.
        super.onDestroy()
    }

    override fun _set_user_permission(): Array<String> {
        // Returns an empty array, so the base class gets no permission names from this screen.
        return arrayOf()
    }

    /**
     * Empty body; this screen takes no action here.
     */
    override fun _get_user_permission() {

    }
}
