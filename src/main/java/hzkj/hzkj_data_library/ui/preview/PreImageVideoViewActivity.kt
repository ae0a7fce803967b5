/*
 * Shows a full-screen, swipeable pager of mixed images and videos, built from a serializable list
 * of PreImageVideoListModel passed in the intent, opening at the index given by a second extra.
 * Each page is inflated by the inner adapter and shows either an ImageView loaded by Glide or a
 * LandLayoutNoFullVideo player set up through GSYVideoOptionBuilder. Every player view created is
 * kept in _play. Changing page, removing a page, pausing the activity or finishing it all call
 * _clear_video, which pauses and resets every player after a short delay. Only the page that is
 * current when it is built starts playing by itself.
 */
package hzkj.hzkj_data_library.ui.preview

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.hzkj.pro.hzkj_android_data.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

import hzkj.hzkj_data_library.data.entity.preview.PreImageVideoListModel
import hzkj.hzkj_data_library.ui.base.BaseAllActivity
import hzkj.hzkj_data_library.ui.video.IjkPlayerManagerNew
import hzkj.hzkj_data_library.ui.video.LandLayoutNoFullVideo

import java.io.File


import qqkj.qqkj_library.imageload.ImageUtil

class PreImageVideoViewActivity : BaseAllActivity() {
    companion object {
        /**
         * Intent extra key for the starting page index; _init_view reads it with a default of 0.
         */
        private var _POSITION_NAME = "_preview_image_position"

        fun get_POSITION_NAME(): String {
            return _POSITION_NAME
        }

        /**
         * Intent extra key for the item list, which must be an ArrayList<PreImageVideoListModel>.
         */
        private var _ARRAY_NAME = "_preview_image_array"

        fun get_ARRAY_NAME(): String {
            return _ARRAY_NAME
        }
    }

    /**
     * Rebuilt for each video page that has a playable source, so it always belongs to the most
     * recently built one.
     */
    var _orientation_util: OrientationUtils? = null
    /**
     * Set to the player of each video page as it is built; the option builder and OrientationUtils
     * for that page are bound through this field.
     */
    private var _video_play: LandLayoutNoFullVideo? = null
    private var _list: ArrayList<PreImageVideoListModel>? = ArrayList()
    /**
     * Every player view that instantiateItem inflates is appended here, including hidden ones on
     * image pages, and destroyItem never removes them, so _clear_video walks all of them.
     */
    private var _play: ArrayList<LandLayoutNoFullVideo> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _init_view()
    }

    private fun _init_view() {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_preview_image)
        val _preview_image_pager = findViewById<ViewPager>(R.id._preview_image_pager)
        //初始化图片
        _list = intent.getSerializableExtra(_ARRAY_NAME) as ArrayList<PreImageVideoListModel>
        _preview_image_pager.adapter = _pager_adapter()
        // Set after the adapter is attached so the index can be checked against the count; for
        // example, an extra of 3 opens the fourth item.
        _preview_image_pager.currentItem = intent.getIntExtra(_POSITION_NAME, 0)
        // Keeps up to four pages on each side of the current one built, so neighbouring pages are
        // instantiated before they are seen.
        _preview_image_pager.offscreenPageLimit = 4
        _preview_image_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(_state: Int) {
            }

            override fun onPageScrolled(_position: Int, _position_offset: Float, _position_offset_pixels: Int) {
            }

            override fun onPageSelected(_position: Int) {
                // Any page change stops every tracked player, not only the one on the page left
                // behind.
                _clear_video()
            }
        })
        findViewById<View>(R.id._preview_image_cancel).setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        _clear_video()
        super.onPause()
    }

    private fun _clear_video() {
        // Runs 300 ms later on a Handler bound to the calling thread's looper, then pauses and
        // resets each player in _play, including the one on the newly selected page.
        Handler().postDelayed({
            (0 until _play.size).forEach {
                _play[it].onVideoPause()
                _play[it].onVideoReset()
            }
        }, 300)
    }

    override fun finish() {
        // Schedules the player reset however the screen closes, whether by the cancel button or
        // another call to finish.
        _clear_video()
        super.finish()
    }

    inner class _pager_adapter : PagerAdapter() {
        override fun getCount(): Int {
            // A null list gives an empty pager.
            return _list?.size ?: 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough.
            return view == `object`
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val _preview_view = View.inflate(this@PreImageVideoViewActivity, R.layout.activity_preview_image_video_item, null)
            val _preview_image_item_src = _preview_view.findViewById<ImageView>(R.id._preview_image_item_src)
            val _preview_image_item_video = _preview_view.findViewById<LandLayoutNoFullVideo>(R.id._preview_image_item_video)
            // Added before the image or video branch, so image pages also leave their hidden
            // player in _play.
            _play.add(_preview_image_item_video)
            val _preview_image_item_position = _preview_view.findViewById<TextView>(R.id._preview_image_item_position)
            // Position is 0-based, so the first of five items reads "1 / 5".
            _preview_image_item_position.text = "${position + 1} / ${_list?.size ?: 0}"
            // A missing entry or a null _image flag sends the item down the video branch.
            val _is_image = _list?.get(position)?._image ?: false
            val _url = _list?.get(position)?._path ?: ""
            var _has_data = false
            // This ImageView is not placed in the layout; it is filled with a preview frame and
            // handed to the player as its thumbnail.
            val _view = ImageView(this@PreImageVideoViewActivity)
            if (_is_image) {
                _preview_image_item_src.visibility = View.VISIBLE
                _preview_image_item_video.visibility = View.GONE
                val _requ = RequestOptions()
                        .fallback(R.mipmap.image_error_default)
                        .error(R.mipmap.image_error_default)
                Glide.with(this@PreImageVideoViewActivity)
                        .load(_list?.get(position)?._path)
                        .apply(_requ)
                        .into(_preview_image_item_src)
                _preview_image_item_video.setOnClickListener(null)
            } else {
                _video_play = _preview_image_item_video
                _preview_image_item_src.visibility = View.GONE
                _preview_image_item_video.visibility = View.VISIBLE
                if (_url.contains("https://") || _url.contains("http://")) {
                    PlayerFactory.setPlayManager(IjkPlayerManagerNew::class.java)
                    ImageUtil.getIns()._load_http_image_none("$_url" + "?vframe/jpg/offset/0", _view)
                    _has_data = true
                } else if (File(_url).exists()) {
                    PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
                    val _let = Uri.fromFile(File(_url))
                    Glide.with(this@PreImageVideoViewActivity)
                            .load(_let)
                            .into(_view)
                    _has_data = true
                } else {
                    // Neither remote nor an existing file, so the page falls back to the image
                    // view showing the video error placeholder and no player is configured.
                    PlayerFactory.setPlayManager(SystemPlayerManager::class.java)
                    _preview_image_item_src.visibility = View.VISIBLE
                    _preview_image_item_video.visibility = View.GONE
                    val _requ = RequestOptions()
                            .fallback(R.mipmap.video_error_default)
                            .error(R.mipmap.video_error_default)
                    Glide.with(this@PreImageVideoViewActivity)
                            .load(_list?.get(position)?._path)
                            .apply(_requ)
                            .into(_preview_image_item_src)
                }
                //如果有数据才去加入视频
                if (_has_data) {
                    // Rotation helper for this page's player, created only when a source was
                    // found.
                    _orientation_util = OrientationUtils(this@PreImageVideoViewActivity, _video_play)
                    //初始化不打开外部的旋转
                    _orientation_util?.setEnable(false)
                    val gsyVideoOption = GSYVideoOptionBuilder()
                    // Touch gestures, auto rotation and landscape lock are off, seeking maps 1:1,
                    // playback starts as soon as it is prepared and the stream is cached while
                    // playing.
                    gsyVideoOption.setIsTouchWiget(false)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setSeekRatio(1f)
                            .setThumbImageView(_view)
                            .setUrl(_url)
                            .setStartAfterPrepared(true)
                            .setCacheWithPlay(true)
                            .setVideoAllCallBack(object : GSYSampleCallBack() {
                                override fun onPrepared(url: String, vararg objects: Any?) {
                                    Debuger.printfError("***** onPrepared **** " + objects[0])//title
                                    Debuger.printfError("***** onPrepared **** " + objects[1])//当前非全屏player
                                    super.onPrepared(url, objects)
                                    // Disables the rotation helper again once the video is ready,
                                    // so rotation stays off during playback.
                                    _orientation_util?.setEnable(false)
                                }

                                override fun onEnterFullscreen(url: String, vararg objects: Any?) {
                                    super.onEnterFullscreen(url, objects)
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0])//title
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1])//当前全屏player
                                }

                                override fun onAutoComplete(url: String, vararg objects: Any?) {
                                    super.onAutoComplete(url, objects)
                                }

                                override fun onClickStartError(url: String, vararg objects: Any?) {
                                    super.onClickStartError(url, objects)
                                }

                                override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                                    super.onQuitFullscreen(url, objects)
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0])//title
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1])//当前非全屏player
                                    // Returns the screen to portrait when the player leaves
                                    // fullscreen.
                                    _orientation_util?.backToProtVideo()
                                }
                            })
                            .setGSYVideoProgressListener({ progress: Int, secProgress: Int, currentPosition: Int, duration: Int -> Debuger.printfLog(" progress $progress secProgress $secProgress currentPosition $currentPosition duration $duration") })
                            .build(_video_play)
                    // The thumbnail stays visible until playback replaces it.
                    _video_play?.thumbImageView?.visibility = View.VISIBLE
                    // Playback starts only for the page that is current when it is instantiated,
                    // because offscreen pages are built ahead of time.
                    if ((container as ViewPager).currentItem == position) {
                        _video_play?.startPlayLogic()
                    }
                }
            }
            container.addView(_preview_view)
            return _preview_view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removing any page, even a far offscreen one, schedules the reset of every player.
            _clear_video()
            container.removeView(`object` as View)
        }
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }
}
