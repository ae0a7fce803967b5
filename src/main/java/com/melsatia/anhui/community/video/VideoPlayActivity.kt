/*
 * Plays one video whose address arrives as the "_video_url" intent extra, using the
 * LandLayoutVideo from the layout and options set through GSYVideoOptionBuilder. onCreate reads
 * the extra, then either shows a toast and finishes when the address is null or empty, or builds
 * the player with its callbacks. The OrientationUtils helper starts disabled. The prepared
 * callback switches it on, and the lock button toggles it. Together with the _is_play and
 * _is_pause flags, it decides whether a rotation reaches the player. The pause, resume and destroy
 * steps act on whichever player is current, which is the full-window one once it exists.
 */
package com.melsatia.anhui.community.video

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.melsatia.anhui.R
import com.melsatia.anhui.app.BaseActivity
import com.melsatia.anhui.lesson.video.LandLayoutVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.LockClickListener
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer

class VideoPlayActivity : BaseActivity() {
    /**
     * Stays null until _init_bundle runs. A null or empty value makes _load_video finish the
     * screen.
     */
    private var _url : String ? = null
    /**
     * Nothing in this class clears it, so after the first prepare every unpaused configuration
     * change reaches the player.
     */
    private var _is_play : Boolean = false
    /**
     * True between onPause and onResume, and while true onConfigurationChanged ignores rotation.
     */
    private var _is_pause : Boolean = false
    private var _orientation_util : OrientationUtils ? = null
    
    override fun onCreate(savedInstanceState : Bundle ?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_play)
        // Must run before _load_video, which reads _url.
        _init_bundle()
        _load_video()
    }
    
    private fun _init_bundle(){
        _url = intent.getStringExtra("_video_url")
    }
    
    private fun _load_video(){
        if (_url.isNullOrEmpty()){
            val toast = Toast.makeText(this,"很抱歉,视频地址错误,无法为您播放!",Toast.LENGTH_SHORT)
            run { toast.show() }
            // Returning here leaves _orientation_util null, which the null checks in the callbacks
            // and in onDestroy allow for.
            finish()
            return
        }
        _orientation_util = OrientationUtils(this,findViewById<LandLayoutVideo>(R.id.video_play))
        // Stays off until onPrepared enables it, so rotation cannot drive the player before the
        // video is ready.
        _orientation_util?.setEnable(false)
        GSYVideoOptionBuilder()
            .setIsTouchWiget(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setSeekRatio(1f)
            .setUrl(_url)
            .setCacheWithPlay(false)
            .setVideoAllCallBack(object : GSYSampleCallBack(){
                override fun onPrepared(url : String,vararg objects : Any) {
                    Debuger.printfError("***** onPrepared **** "+objects[0])
                    Debuger.printfError("***** onPrepared **** "+objects[1])
                    super.onPrepared(url, objects)
                    // Rotation is turned on only once the video is ready; _is_play marks that
                    // configuration changes may reach the player.
                    _orientation_util?.setEnable(true)
                    _is_play = true
                }
                
                override fun onEnterFullscreen(url : String,vararg objects : Any) {
                    super.onEnterFullscreen(url, objects)
                    Debuger.printfError("***** onEnterFullscreen **** "+objects[0])
                    Debuger.printfError("***** onEnterFullscreen **** "+objects[1])
                }
                
                override fun onAutoComplete(url : String,vararg objects : Any) {
                    super.onAutoComplete(url, objects)
                }
                
                override fun onClickStartError(url : String,vararg objects : Any) {
                    super.onClickStartError(url, objects)
                }
                
                override fun onQuitFullscreen(url : String,vararg objects : Any) {
                    super.onQuitFullscreen(url, objects)
                    Debuger.printfError("***** onQuitFullscreen **** "+objects[0])
                    Debuger.printfError("***** onQuitFullscreen **** "+objects[1])
                    if (_orientation_util != null){
                        // Leaving full screen puts the screen back to portrait.
                        _orientation_util?.backToProtVideo()
                    }
                }
            })
            .setLockClickListener(object : LockClickListener{
                override fun onClick(view : View,isLocked : Boolean) {
                    if (_orientation_util != null){
                        // Locking turns automatic rotation off and unlocking turns it back on. For
                        // example, isLocked true gives setEnable(false).
                        _orientation_util?.setEnable(!isLocked)
                    }
                }
            })
            .setGSYVideoProgressListener(object : GSYVideoProgressListener{
                override fun onProgress(progress : Int,secProgress : Int,currentPosition : Int,duration : Int) {
                    Debuger.printfLog(" progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration")
                }
            })
            .build(findViewById<LandLayoutVideo>(R.id.video_play))
        
        
        // The full-screen button is handled here. resolveByClick switches the orientation first,
        // then startWindowFullscreen opens the full-window player with both flags true.
        findViewById<LandLayoutVideo>(R.id.video_play).fullscreenButton.setOnClickListener{
            _orientation_util?.resolveByClick()
            findViewById<LandLayoutVideo>(R.id.video_play).startWindowFullscreen(this,true,true)
        }
    }
    
    private fun _get_cur_play() : GSYVideoPlayer {
        // Once startWindowFullscreen has created a full-window player, that player receives pause,
        // resume and release instead of the inline view.
        return if (findViewById<LandLayoutVideo>(R.id.video_play).fullWindowPlayer != null){
            findViewById<LandLayoutVideo>(R.id.video_play).fullWindowPlayer
        }else{
            findViewById<LandLayoutVideo>(R.id.video_play)
        }
    }
    
    override fun onPause() {
        // Pauses whichever player is current. Setting _is_pause afterwards blocks rotation
        // handling until onResume.
        _get_cur_play().onVideoPause()
        super.onPause()
        _is_pause = true
    }
    
    override fun onResume() {
        _get_cur_play().onVideoResume()
        super.onResume()
        _is_pause = false
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Release also covers a video that never reached onPrepared.
        _get_cur_play().release()
        if (_orientation_util != null){
            _orientation_util?.releaseListener()
        }
    }
    
    override fun onConfigurationChanged(newConfig : Configuration) {
        super.onConfigurationChanged(newConfig)
        if (_is_play && !_is_pause){
            // Passes the new configuration and the orientation helper to the inline view, so the
            // player can follow the rotation.
            findViewById<LandLayoutVideo>(R.id.video_play).onConfigurationChanged(this,newConfig,_orientation_util)
        }
    }
}
