/*
 * Binds each attachment to a thumbnail cell and opens it when tapped. Any file_type containing
 * "image" loads file_path plus a sizing suffix and hides the play overlay; every other type loads
 * file_path plus a frame suffix and shows the overlay. Tapping an image opens the preview over all
 * image paths in the list; tapping anything else opens the video player with its path.
 */
package com.melsatia.kotlin.chip.info

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * 说明：简介图片列表适配器
 */
class ChipInfoPicAdapter(
        //上下文
        val _context: Context,
        //适配器列表
        val _list: ArrayList<ChipInfoModel.MsgModel.ObjModel.AttachListModel>,
        //布局layout
        _layout: Int
) : BaseRecyclerNoAutoAdapter<ChipInfoModel.MsgModel.ObjModel.AttachListModel>(_list, _layout) {

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: ChipInfoModel.MsgModel.ObjModel.AttachListModel?, _index: Int) {
        // Cells with a null model, a null file_type or a null holder are not bound, so a recycled
        // holder keeps whatever it showed before.
        _model ?: return
        _model.file_type ?: return
        _holder ?: return
        val _float_view: ImageView = _holder.itemView.findViewById(R.id._chip_info_video_float)
        //不是图片就显示播放按钮
        if (_model.file_type!!.contains("image".toRegex())) {
            _float_view.visibility = View.GONE
            ImageUtil.getIns()._load_http_image_none("${_model.file_path}?imageView2/2/w/480/h/480",
                    _holder.itemView.findViewById(R.id._chip_info_pic_list_item))
        } else {
            _float_view.visibility = View.VISIBLE
            ImageUtil.getIns()._load_http_image_none(
                    "${_model.file_path}?vframe/jpg/offset/0",
                    _holder.itemView.findViewById(R.id._chip_info_pic_list_item)
            )
        }
        //监听图片点击事件
        _holder.itemView.setOnClickListener {
            if (_model.file_type!!.contains("image".toRegex())) {
                val _image_list_array = ArrayList<String>()
                //请求该列表的所有图片
                _list.indices.forEach {
                    if (_list[it].file_type != null && _list[it].file_type!!.contains("image".toRegex())) {
                        _image_list_array.add(_list[it].file_path)
                    }
                }
                //找到当前图片在列表中的位置
                var _current_postion = 0
                // The position is the first entry with an equal path. For the list [video, imgA,
                // imgB], tapping imgB builds [A, B] and gives position 1. If two entries share a
                // path, the preview opens at the first.
                for (it in _image_list_array.indices) {
                    if (_image_list_array[it] == _model.file_path) {
                        _current_postion = it
                        break
                    }
                }
                //跳转到浏览照片页面
                _start_image_preview(_current_postion, _image_list_array.toTypedArray())
            } else {
                _start_video_view(_model.file_path)
            }
        }
    }

    fun _start_image_preview(_postion: Int, _pic_list: Array<String>) {
        val _intent = Intent(_context, PreImageViewActivity::class.java)
        _intent.putExtra(PreImageViewActivity._POSITION_NAME, _postion)
        _intent.putExtra(PreImageViewActivity._ARRAY_NAME, _pic_list)
        // The adapter may be given a Context that is not an Activity. Starting an activity from
        // such a context needs this flag.
        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(_intent)
    }

    /**
     * 开启_video页面
     */
    fun _start_video_view(_video_path: String) {
        // The path goes in as the "_video_path" extra of VideoPlayActivity, started from the
        // adapter's context.
        _context.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }
}
