/*
 * Binds the attachments of a chip fragment into list items. Each item shows a thumbnail loaded
 * from the attachment's file_path, and non-image attachments also show a play overlay. Clicking an
 * image collects the file paths of all image attachments in _list and opens PreImageViewActivity
 * at the clicked image's index. Clicking anything else opens VideoPlayActivity with that
 * attachment's path. Both launches go through the _context given to the constructor.
 */
package com.melsatia.kotlin.chip.list

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

/**
 * _list is handed to the base adapter and is also read directly by the click handler, so the
 * preview order is the list order at the moment of the click.
 */
class ChipListFragsPicAdapter(val _context: Context, val _list: ArrayList<ChipListModel.MsgModel.ObjModel.ListModel.FragsModel.AttachListModel>, _layout: Int) : BaseRecyclerNoAutoAdapter<ChipListModel.MsgModel.ObjModel.ListModel.FragsModel.AttachListModel>(_list, _layout) {
    /**
     * # DESC : 绘制item
     * # PARAM :
     * @param _holder {SmartViewHolder} holder
     * @param _model {AttachListModel} model
     * @param _index {Int} index
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: ChipListModel.MsgModel.ObjModel.ListModel.FragsModel.AttachListModel?, _index: Int) {
        // Rows without a model or a file_type return here, so they get no thumbnail, no overlay
        // change and no click listener.
        if (_model == null || _model.file_type == null) {
            return
        }

        if (_holder?.itemView == null) {
            return
        }

        val _video_float = _holder.itemView.findViewById<ImageView>(R.id._chip_list_video_float)
        // Any file_type containing "image" counts as an image, and every other type is shown as a
        // video. The two branches append different fixed query suffixes to file_path before
        // loading into the same ImageView.
        when {
            _model.file_type.contains("image") -> {
                _video_float.visibility = View.GONE
                ImageUtil.getIns()._load_http_image_none(_model.file_path + "?imageView2/2/w/360/h/260", _holder.itemView.findViewById(R.id._chip_list_month_frags_pic_list_item))
            }
            else -> {
                _video_float.visibility = View.VISIBLE
                ImageUtil.getIns()._load_http_image_none(_model.file_path + "?vframe/jpg/offset/0", _holder.itemView.findViewById(R.id._chip_list_month_frags_pic_list_item))
            }
        }

        // The listener captures this bind's _model, so each bind replaces the listener a recycled
        // view had before.
        _holder.itemView.setOnClickListener {
            when{
                _model.file_type.contains("image") -> {
                    // Only image entries are collected, so preview indices skip videos. For
                    // [video, imageA, imageB], clicking imageB gives the array [A, B] and position
                    // 1.
                    val _pic_list = ArrayList<String>()
                    for (i in 0 until _list.size){
                        if(_list[i].file_type != null && _list[i].file_type.contains("image")){
                            _pic_list.add(_list[i].file_path)
                        }
                    }

                    var _postion = 0

                    // The match is by file_path, so duplicate paths resolve to the first
                    // occurrence.
                    for (i in 0 until _list.size){
                        if(_pic_list[i] == _model.file_path){
                            _postion = i
                            break
                        }
                    }

                    _start_image_preview(_postion, _pic_list.toTypedArray())
                }
                else -> {
                    _start_video_view(_model.file_path)
                }
            }
        }
    }

    /**
     * # DESC : 打开图片预览
     * # PARAM :
     * @param _postion {Int} 当前图片位置
     * @param _pic_list {Array<String>} 图片路径
     */
    fun _start_image_preview(_postion: Int, _pic_list: Array<String>) {
        val _intent = Intent(_context, PreImageViewActivity::class.java)
        _intent.putExtra(PreImageViewActivity._POSITION_NAME, _postion)
        _intent.putExtra(PreImageViewActivity._ARRAY_NAME, _pic_list)
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when _context is not an Activity.
        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(_intent)
    }

    /**
     * # DESC : 打开视频
     * # PARAM :
     * @param _video_path {String} 视频路径
     */
    fun _start_video_view(_video_path: String) {
        // Anko's startActivity builds the intent and puts the path under the "_video_path" extra.
        _context.startActivity<VideoPlayActivity>(
                "_video_path" to _video_path
        )
    }
}
