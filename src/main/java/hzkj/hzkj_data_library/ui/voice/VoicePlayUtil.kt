/*
 * Plays a voice clip from a path with MediaPlayer while running the AnimationDrawable shown in an
 * ImageView, acting as a toggle. The start method checks the stored view: if there is none, it
 * builds a player, prepares it asynchronously and starts it once ready; otherwise it stops
 * playback. Stopping runs on a second call, completion, error or exception, and releases the
 * player, stops the animation and resets the images. The two fields are shared state between
 * start, stop and the listeners.
 */
package hzkj.hzkj_data_library.ui.voice

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.widget.ImageView
import hzkj.hzkj_data_library.base.global._hzkj_toast_error

/* 客户端语音播放处理类 */
class VoicePlayUtil {
    /**
     * Non-null only from a start until the next stop, which releases it and sets it to null.
     */
    private var _media_play: MediaPlayer? = null //播放对象
    /**
     * Acts as the playing flag, so a start call while this is non-null stops instead of playing.
     */
    private var _voice_play_view: ImageView? = null //当前播放动画图

    //开始播放
    fun _start_voice_play(_context: Context?, _param_view: ImageView, _voice_path: String?, _animation: Int) {
        var _context = _context ?: return //上下文对象
        var _voice_path = _voice_path ?: return //语音路径
        //检测视图标志
        if (_voice_play_view == null) {
            //初始化语音资源
            try {
                _media_play = MediaPlayer() //实例化播放器
                _media_play?.setDataSource(_voice_path) //加载语音资源
                _media_play?.prepareAsync() //异步准备
                //语音资源加载完成监听事件
                _media_play?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                    // Runs later, after asynchronous preparation finishes, so playback does not
                    // begin inside the start call.
                    override fun onPrepared(
                        _param_media: MediaPlayer?
                    ) {
                        //开始播放功能
                        _param_media?.start()
                    }
                })
                //语音资源错误监听事件
                _media_play?.setOnErrorListener(object:MediaPlayer.OnErrorListener{
                    override fun onError(
                        mp: MediaPlayer?,
                        what: Int,
                        extra: Int
                    ):Boolean {
                        // Releases the player and resets the views before the error toast is
                        // shown.
                        _stop_voice_play(_param_view, _voice_path, _animation)
                        _hzkj_toast_error(_context, "语音资源错误")
                        return false
                    }
                })
                //语音播放完成监听事件
                _media_play?.setOnCompletionListener(object:MediaPlayer.OnCompletionListener{
                    override fun onCompletion(
                        mp: MediaPlayer?
                    ) {
                        _stop_voice_play(_param_view, _voice_path, _animation)
                    }
                })
            }catch (_t:Exception){
                _stop_voice_play(_param_view, _voice_path, _animation)
                _hzkj_toast_error(_context, "语音播放异常")
            }
            //启动动画播放
            (_param_view.drawable as AnimationDrawable).start()
            //记录当前播放视图
            _voice_play_view = _param_view
        } else {
            //停止播放
            _stop_voice_play(_param_view, _voice_path, _animation)
        }
    }

    //停止播放
    fun _stop_voice_play(_param_view: ImageView, _voice_path: String?, _animation: Int) {
        //停止语音播放
        if (_media_play != null) {
            // Stop is called only while playing. The player is released and the reference dropped
            // either way, so the next start builds a new player.
            if (_media_play!!.isPlaying) _media_play!!.stop()
            // Release happens whether or not the player was playing, so a prepared or idle player
            // is freed too.
            _media_play!!.release()
        }
        _media_play = null
        //停止动画播放
        (_voice_play_view?.drawable as? AnimationDrawable)?.stop()
        // Both views are reset because the view passed in may differ from the one that started
        // playback.
        _param_view.setImageResource(_animation)
        _voice_play_view?.setImageResource(_animation)
        //置空当前播放视图
        _voice_play_view = null
    }
}
