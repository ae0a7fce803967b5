/*
 * Shows a full-screen, swipeable pager of images whose sources arrive as a string array in the
 * intent, opening at the index given by a second extra. The inner adapter inflates one page per
 * string, loads it with Glide and labels it with its 1-based position. Tapping an image closes the
 * screen.
 */
package hzkj.hzkj_data_library.ui.preview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.hzkj.pro.hzkj_android_data.R

import hzkj.hzkj_data_library.ui.base.BaseAllActivity

import androidx.viewpager.widget.ViewPager

class PreImageViewActivity : BaseAllActivity() {
    companion object {
        @JvmField var _POSITION_NAME = "_preview_image_position"

        fun get_POSITION_NAME(): String {
            return _POSITION_NAME
        }

        @JvmField var _ARRAY_NAME = "_preview_image_array"

        fun get_ARRAY_NAME(): String {
            return _ARRAY_NAME
        }
    }

    /**
     * Stays null when the extra is missing, which makes the pager empty.
     */
    private var _list: Array<String>? = null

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
        _list = intent.getStringArrayExtra(_ARRAY_NAME)
        _preview_image_pager.adapter = _pager_adapter()
        // Index from the intent, defaulting to 0, applied after the adapter is set.
        _preview_image_pager.currentItem = intent.getIntExtra(_POSITION_NAME, 0)
    }

    inner class _pager_adapter : PagerAdapter() {
        override fun getCount(): Int {
            return _list?.size ?: 0
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        @SuppressLint("SetTextI18n")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val _preview_view = View.inflate(this@PreImageViewActivity, R.layout.activity_preview_image_item, null)
            val _preview_image_item_src = _preview_view.findViewById<ImageView>(R.id._preview_image_item_src)
            val _preview_image_item_position = _preview_view.findViewById<TextView>(R.id._preview_image_item_position)
            // Position is 0-based, so the third of four images reads "3 / 4".
            _preview_image_item_position.text = "${position + 1} / ${_list?.size ?: 0}"
            // Each string is handed to Glide unchanged, as a URL or path.
            Glide.with(this@PreImageViewActivity).load(_list?.get(position)).into(_preview_image_item_src)
            // Tapping the image closes the preview.
            _preview_image_item_src.setOnClickListener {
                finish()
            }
            container.addView(_preview_view)
            return _preview_view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }
}
