/*
 * Hosts a single video player screen: the video location arrives as an intent extra, is checked in
 * onCreate, then picks a player engine and configures the StandardGSYVideoPlayer through a
 * GSYVideoOptionBuilder. OrientationUtils stays disabled until the player reports it is prepared,
 * and the lock button toggles it after that. Pause, resume and release go to whichever player is
 * on screen, the fullscreen copy or the inline view. Two flags, _is_play and _is_pause, decide
 * whether configuration changes reach the player.
 */
package hzkj.hzkj_data_library.ui.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.hzkj.pro.hzkj_android_data.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer
import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.ui.base.BaseAllActivity
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class VideoPlayActivity : BaseAllActivity(), View.OnClickListener {

    /**
     * Read from the _VIDEO_PATH extra; it stays null when the extra is absent, and then
     * _load_video does nothing.
     */
    private var _video_path: String? = null
    /**
     * Set in onPause and cleared in onResume; together with _is_play it decides whether
     * onConfigurationChanged reaches the player.
     */
    private var _is_pause: Boolean = false
    /**
     * Becomes true once onPrepared fires and is never reset afterwards.
     */
    private var _is_play: Boolean = false
    private var _orientation_util: OrientationUtils? = null
    private val _video_play by lazy { findViewById<StandardGSYVideoPlayer>(R.id._video_play) }

    /**
     * _video_play is looked up lazily, so the layout must be set before _load_video first touches
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play_layout)
        _init_bundle()
        _init_view()
        _load_video()
    }

    private fun _init_bundle() {
        _video_path = intent.getStringExtra(_VIDEO_PATH)
        // With no path the activity shows a toast and finishes, but onCreate still calls
        // _load_video, which then skips everything because the path is null.
        if (_video_path == null) _hzkj_toast(this, "视频路径错误！").let {
            finish()
        }
    }

    private fun _init_view() {
    }

    private fun _load_video() {
        if (_video_path != null) {
            // Network streams use the Ijk player, local files the system player
            if (!_video_path!!.contains("https://")) {
                if (!_video_path!!.contains("http://")) {
                    PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
                } else {
                    PlayerFactory.setPlayManager(IjkPlayerManagerNew::class.java)
                }
            } else {
                PlayerFactory.setPlayManager(IjkPlayerManagerNew::class.java)
            }

            val v_u = _video_path.toString()
            _hzkj_log(v_u)

            // Created disabled so the screen does not rotate before the video is prepared;
            // onPrepared turns it on.
            _orientation_util = OrientationUtils(this, _video_play)
            _orientation_util?.setEnable(false)

            val gsyVideoOption = GSYVideoOptionBuilder()
            gsyVideoOption.setIsTouchWiget(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setSeekRatio(1f)
                    .setUrl(v_u)
                    .setCacheWithPlay(false)
                    .setVideoAllCallBack(object : GSYSampleCallBack() {
                        override fun onPrepared(url: String, vararg objects: Any) {
                            Debuger.printfError("***** onPrepared **** " + objects[0])
                            Debuger.printfError("***** onPrepared **** " + objects[1])
                            super.onPrepared(url, objects)
                            // Rotation follows the device only from this point on.
                            _orientation_util?.setEnable(true)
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
                            // Returns the screen to portrait after fullscreen is left.
                            _orientation_util?.backToProtVideo()
                        }
                    })
                    .setLockClickListener(LockClickListener { view, lock ->
                        if (_orientation_util != null) {
                            // While the controls are locked, auto-rotation is off; unlocking turns
                            // it back on.
                            _orientation_util?.setEnable(!lock)
                        }
                    })
                    .setGSYVideoProgressListener { progress, secProgress, currentPosition, duration ->
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration)
                    }

                    .build(_video_play)

            // Rotates through resolveByClick first, then opens the fullscreen player window.
            _video_play.fullscreenButton.setOnClickListener {
                _orientation_util?.resolveByClick()
                _video_play.startWindowFullscreen(this@VideoPlayActivity, true, true)
            }
            _video_play?.startPlayLogic()
        }
    }

    private fun _get_cur_play(): GSYVideoPlayer {
        // When a fullscreen window is open, lifecycle calls must target that copy rather than the
        // inline view.
        return if (_video_play.fullWindowPlayer != null)  _video_play.fullWindowPlayer else  _video_play
    }

    override fun onBackPressed() {
        _orientation_util?.let {
            it.backToProtVideo()
        }
        // backFromWindowFull returns true when it closed a fullscreen window; the back press is
        // then consumed and the activity stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        _get_cur_play().onVideoPause()
        super.onPause()
        _is_pause = true
    }

    override fun onResume() {
        _get_cur_play()?.onVideoResume()
        super.onResume()
        _is_pause = false
    }


    override fun onDestroy() {
        super.onDestroy()
        // Release also covers a player that never prepared; it targets the fullscreen copy when one
        // is open.
        _get_cur_play().release()
        _orientation_util?.let { it.releaseListener() }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Forwarded only after preparation and while not paused, so a rotation before playback
        // starts or while in the background leaves the player unchanged.
        if (_is_play && !_is_pause) _video_play.onConfigurationChanged(this, newConfig, _orientation_util, true, true)
    }

    override fun _set_user_permission(): Array<String> = arrayOf()

    override fun _get_user_permission() {}

    override fun onClick(v: View?) {
    }

    companion object {
        /**
         * Intent extra key read by _init_bundle; callers put the video path or URL under it.
         */
        val _VIDEO_PATH: String = "_video_path"
    }
}
