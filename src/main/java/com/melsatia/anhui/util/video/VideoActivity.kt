/*
 * Plays one video whose location comes from the "_video_file_path" extra. It treats that location
 * as a URI when "_video_type" is 1 and as a file path otherwise. A missing path shows a toast and
 * finishes before any layout is set. Once the first frame renders, the view's background is
 * cleared and the overlay text is hidden.
 */
package com.melsatia.anhui.util.video

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import com.melsatia.anhui.R
import com.melsatia.anhui.app.BaseActivity

class VideoActivity : BaseActivity() {

    var _video_file_path: String? = null
    var _video_type: Int = 0
    /**
     * Both getters look the view up on every access and return null before setContentView has run.
     */
    private val _video_views get() = findViewById<VideoView>(R.id._video_views)
    private val _video_text get() = findViewById<TextView>(R.id._video_text)
    override fun onCreate(saved_instance_state: Bundle?) {
        super.onCreate(saved_instance_state)
        _video_file_path = intent.getStringExtra("_video_file_path")
        _video_type = intent.getIntExtra("_video_type",0)
        if (_video_file_path == null) {
            var toast = Toast.makeText(this, "视频地址错误,播放异常...", Toast.LENGTH_SHORT)
            toast.show()
            finish()
        } else {
            _init_view()
        }
    }

    private fun _init_view() {
        setContentView(R.layout.activity_video_layout)
        _video_views.setMediaController(MediaController(this)) //显示控制栏
        // Type 1, for example a stream address, goes through Uri.parse. The default 0 passes a
        // local file path unchanged.
        if (_video_type==1) _video_views.setVideoURI(Uri.parse(_video_file_path)) else _video_views.setVideoPath(_video_file_path) //选择路径
        _video_views.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
            override fun onPrepared(mp: MediaPlayer) {
                mp.setOnInfoListener(object : MediaPlayer.OnInfoListener {
                    override fun onInfo(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            _video_views.setBackgroundColor(0x00000000)
                            val _video_text: TextView = this@VideoActivity._video_text
                            _video_text.visibility = View.GONE
                        }
                        // Returns true for every info code, so all of them are reported as
                        // handled, not only rendering start.
                        return true
                    }
                })
            }
        })

        // Called before preparation finishes. VideoView keeps the request and begins playback once
        // the player is prepared.
        _video_views.start()
    }

    override fun finish() {
        // The video view is absent when finishing before the layout was set
        _video_views?.stopPlayback();
        super.finish()
    }
}
