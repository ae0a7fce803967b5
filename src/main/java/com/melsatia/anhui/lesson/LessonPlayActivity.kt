/*
 * Plays one lesson section that arrives through the launching Intent, shows its details and lets
 * the user rate it. onCreate reads the lesson and the section index first, then fills the text
 * views and sets up the GSY player with the section URL. While a rating check or score submission
 * is in flight, the give button has no click listener, and every completion path puts it back, so
 * only one request runs at a time. The next button relaunches this activity with the following
 * index. Pause, resume, release and rotation go to whichever player is on screen, full-window or
 * inline.
 */
package com.melsatia.anhui.lesson

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import com.google.gson.Gson
import com.melsatia.anhui.R
import com.melsatia.anhui.app.BaseActivity
import com.melsatia.anhui.lesson.model.LessonModel
import com.melsatia.anhui.lesson.model.SectionModel
import com.melsatia.anhui.lesson.model.StarModel
import com.cyranix.org.baby.view.LessonStarDialog
import com.melsatia.anhui.util.CommonUtil
import com.melsatia.anhui.util.NetWorkUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._hzkj_toast

import java.io.Serializable

import android.widget.TextView
import com.melsatia.anhui.lesson.video.LandLayoutVideo

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class LessonPlayActivity : BaseActivity(), View.OnClickListener {
    private val lesson_play_back by lazy { findViewById<View>(R.id.lesson_play_back) }
    private val lesson_play_share by lazy { findViewById<View>(R.id.lesson_play_share) }
    private val lesson_play_home by lazy { findViewById<View>(R.id.lesson_play_home) }
    private val lesson_play_ask by lazy { findViewById<View>(R.id.lesson_play_ask) }
    private val lesson_play_give by lazy { findViewById<View>(R.id.lesson_play_give) }
    private val lesson_play_next by lazy { findViewById<View>(R.id.lesson_play_next) }
    private val lesson_play_title by lazy { findViewById<TextView>(R.id.lesson_play_title) }
    private val lesson_play_count by lazy { findViewById<TextView>(R.id.lesson_play_count) }
    private val lesson_play_remark by lazy { findViewById<TextView>(R.id.lesson_play_remark) }
    private val lesson_play_section_count by lazy { findViewById<TextView>(R.id.lesson_play_section_count) }
    private val lesson_play_video by lazy { findViewById<LandLayoutVideo>(R.id.lesson_play_video) }
    /**
     * Created in _load_video and disabled there until onPrepared enables it. The lock listener
     * toggles it, and onDestroy releases its listener.
     */
    private var _orientation_util: OrientationUtils? = null
    /**
     * Set true in onPrepared and never reset. Together with _is_pause it decides whether
     * onConfigurationChanged reaches the player.
     */
    private var _is_play: Boolean = false
    private var _is_pause: Boolean = false
    var _lesson_info: LessonModel? = null
    private var _section_info: SectionModel? = null
    private var _lesson_index = 0
    /**
     * Filled on a background thread from the selectCourseSection response, then read on the UI
     * thread to decide whether to show the star dialog.
     */
    var _star_info: StarModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lesson_play)
        // The order matters: _init_view and _load_video both read _section_info, which only
        // _init_bundle assigns.
        _init_bundle()
        _init_view()
        _load_video()
    }

    private fun _init_view() {
        lesson_play_back.setOnClickListener(this)
        lesson_play_share.setOnClickListener(this)
        lesson_play_home.setOnClickListener(this)
        lesson_play_ask.setOnClickListener(this)
        lesson_play_give.setOnClickListener(this)
        lesson_play_next.setOnClickListener(this)
        // The next button starts hidden, so its onClick branch has no visible trigger at launch.
        lesson_play_next.visibility = View.GONE
        lesson_play_title.text = _section_info?.section_name
        // With duration 12 and open_no 30 this shows "12分钟   播放30次". A null section puts the
        // literal "null" into both slots.
        lesson_play_count.text = "${_section_info?.duration}分钟   播放${_section_info?.open_no}次"
        lesson_play_remark.text = _section_info?.remark
        // A lesson with three sections shows "共3个小节".
        lesson_play_section_count.text = "共${_lesson_info?.section_list?.size}个小节"
    }

    private fun _init_bundle() {
        _lesson_info = intent.getSerializableExtra("_lesson_info") as LessonModel?
        _lesson_index = intent.getIntExtra("_lesson_index", 0)
        if (_lesson_info == null) {
            Toast.makeText(this,"课程信息错误！",Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // _lesson_index must fall within section_list. The selected section supplies the title,
        // remark and video URL for the whole screen.
        _section_info = _lesson_info!!.section_list!![_lesson_index]
    }

    override fun onClick(view: View?) {
        when {
            // Compares by identity against the lazily looked-up views, so only these exact
            // instances match.
            view === lesson_play_back -> finish()
            view === lesson_play_share ||
                    view === lesson_play_home ||
                    view === lesson_play_ask -> _hzkj_toast(this, "该功能暂未开放，敬请期待！")
            view === lesson_play_give -> {
                // Removing the listener blocks repeat taps. Every outcome of the request chain
                // reattaches it: parse failure, already rated, dialog cancel, and score
                // submission.
                lesson_play_give.setOnClickListener(null)
                _lesson_select_user_admin()
            }
            view === lesson_play_next -> {
                //跳转下一个
                if (_lesson_index + 1 == _lesson_info?.section_list?.size) {
                    Toast.makeText(this,"当前已经是最后一课了！",Toast.LENGTH_SHORT).show()
                    return
                }
                // Passes the same lesson with the next index. finish() removes this screen, so
                // Back does not return to the previous section.
                startActivity(Intent(this, LessonPlayActivity::class.java)
                        .putExtra("_lesson_info", _lesson_info as Serializable)
                        .putExtra("_lesson_index", _lesson_index + 1))
                finish()
            }
        }
    }

    /**
     * Builds a query URL from the score, user_id and the current section's section_id. For
     * example, a score of 4 gives "...addSectionScore?score=4&user_id=...&section_id=...". The
     * request runs off the main thread, and the result is handled on the UI thread.
     */
    fun _lesson_give_score(score: Int) {
        doAsync {
            val url_sb = StringBuilder("http://${CommonUtil.userInfo.kinder_domain}/api/course/addSectionScore?")
            url_sb.append("score=$score&")
            url_sb.append("user_id=${CommonUtil.userInfo.user_id}&")
            url_sb.append("section_id=${_lesson_info?.section_list?.get(_lesson_index)?.section_id}")
            val scoreStr = NetWorkUtils.request(url_sb.toString(), "")
            Log.e("scorescore", scoreStr)
            uiThread {
                // Only the exact response "network_over" counts as failure. Any other returned
                // string is reported as a successful rating.
                if ("network_over" != scoreStr) {
                    Toast.makeText(this@LessonPlayActivity, "评分成功!", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@LessonPlayActivity, "网络异常,评分失败!", Toast.LENGTH_SHORT).show()
                }
                // Reattached whatever the outcome, which ends the in-flight guard set in onClick.
                lesson_play_give.setOnClickListener(this@LessonPlayActivity)
            }
        }
    }

    /**
     * Asks the server whether this user has already scored the section. The JSON is parsed into
     * StarModel, and whether_score decides between showing the star dialog and showing a toast.
     */
    private fun _lesson_select_user_admin() {
        doAsync {
            val url_sb = StringBuilder("http://${CommonUtil.userInfo.kinder_domain}/api/course/selectCourseSection?")
            url_sb.append("course_id=${_lesson_info?.course_id}&")
            url_sb.append("user_id=${CommonUtil.userInfo.user_id}&")
            url_sb.append("section_id=${_lesson_info?.section_list?.get(_lesson_index)?.section_id}")
            Log.e("lesson_url", url_sb.toString())
            val result: String = NetWorkUtils.request(url_sb.toString(), "")
            _star_info = try {
                Gson().fromJson(result, StarModel::class.java)
            } catch (e: Exception) {
                Log.e("lesson_url", "parse failed", e)
                uiThread { lesson_play_give.setOnClickListener(this@LessonPlayActivity) }
                // Leaves the doAsync block, so the uiThread block below never runs after a parse
                // failure.
                return@doAsync
            }
            uiThread {
                // Only the string "0" opens the dialog. A null model or a missing whether_score
                // falls through to the already-rated branch.
                if ("0" == _star_info?.msg?.obj?.whether_score) {
                    LessonStarDialog.getIns(this@LessonPlayActivity, null)
                            .setDoubleBtn(null, null,
                                    object : LessonStarDialog.OnDoubleBtnClick {
                                        // The right button passes the selected star count on as
                                        // the score to submit.
                                        override fun onClickRight(view: View, num: Int) {
                                            _lesson_give_score(num)
                                        }

                                        // The left button cancels without a request, so only the
                                        // listener needs restoring.
                                        override fun onClickLeft(view: View) {
                                            lesson_play_give.setOnClickListener(this@LessonPlayActivity)
                                        }
                                    })

                } else {
                    Toast.makeText(this@LessonPlayActivity, "该章节您已评分!", Toast.LENGTH_SHORT).show()
                    lesson_play_give.setOnClickListener(this@LessonPlayActivity)
                }
            }
        }
    }

    private fun _load_video() {
        val url = _section_info?.url
        //外部辅助的旋转，帮助全屏
        _orientation_util = OrientationUtils(this, lesson_play_video)
        // Kept off until onPrepared, so the screen cannot rotate before playback has started.
        _orientation_util?.isEnable = false
        //初始化不打开外部的旋转
        _hzkj_log(url)
        // Turns off touch gestures and auto-rotation and requires full-screen lock. Caching while
        // playing is disabled, and the section URL is the source.
        GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1f)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onPrepared(url: String, vararg objects: Any) {
                        Debuger.printfError("***** onPrepared **** " + objects[0])//title
                        Debuger.printfError("***** onPrepared **** " + objects[1])//当前非全屏player
                        super.onPrepared(url, objects)
                        //开始播放了才能旋转和全屏
                        this@LessonPlayActivity._orientation_util?.isEnable = true
                        // Marks that playback has begun, which lets onConfigurationChanged pass
                        // rotations to the player.
                        _is_play = true
                    }

                    override fun onEnterFullscreen(url: String, vararg objects: Any) {
                        super.onEnterFullscreen(url, objects)
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0])//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1])//当前全屏player
                    }

                    override fun onAutoComplete(url: String, vararg objects: Any) {
                        super.onAutoComplete(url, objects)
                    }

                    override fun onClickStartError(url: String, vararg objects: Any) {
                        super.onClickStartError(url, objects)
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any) {
                        super.onQuitFullscreen(url, objects)
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0])//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1])//当前非全屏player
                        if (this@LessonPlayActivity._orientation_util != null) {
                            // After leaving full screen, this returns the orientation to portrait.
                            this@LessonPlayActivity._orientation_util!!.backToProtVideo()
                        }
                    }

                }).setLockClickListener { _, lock ->
                    if (this@LessonPlayActivity._orientation_util != null) {
                        //配合下方的onConfigurationChanged
                        this@LessonPlayActivity._orientation_util?.isEnable = !lock
                    }
                }.setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                    Debuger.printfLog(" progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration")
                }.build(lesson_play_video)

        // Replaces the default full-screen handling: it rotates through OrientationUtils first,
        // then opens the full-window player, hiding both the action bar and the status bar.
        lesson_play_video.fullscreenButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                //直接横屏
                this@LessonPlayActivity._orientation_util?.resolveByClick()
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                lesson_play_video.startWindowFullscreen(this@LessonPlayActivity, true, true)
            }
        })
    }

    /**
     * In full screen a separate full-window player is on screen. Lifecycle calls must reach that
     * one rather than the inline view.
     */
    private fun _get_cur_play(): GSYVideoPlayer =
            if (lesson_play_video.fullWindowPlayer != null) {
                lesson_play_video.fullWindowPlayer
            } else lesson_play_video

    override fun onPause() {
        _get_cur_play().onVideoPause()
        super.onPause()
        // Set after pausing so that rotations arriving while paused are ignored.
        _is_pause = true
    }

    override fun onResume() {
        // Resumes whichever player is current, matching the player that onPause paused.
        _get_cur_play().onVideoResume()
        super.onResume()
        _is_pause = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the current player and then the orientation listener, so no rotation callbacks
        // arrive after destruction.
        _get_cur_play().release()
        if (_orientation_util != null) _orientation_util!!.releaseListener()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //如果旋转了就全屏
        if (_is_play && !_is_pause) {
            lesson_play_video.onConfigurationChanged(this, newConfig, _orientation_util)
        }
    }
}
