/*
 * Binds each file of a note to a thumbnail row and opens a viewer on tap. onBindViewHolder picks
 * image or video handling from file_type, loads a thumbnail URL built from file_path and sets a
 * click listener. For images, the listener gathers every image path in the adapter's list and
 * hands them to _start_image_preview. Any other type goes to _start_video_view, and both launchers
 * start their activity through the _context passed in.
 */
package com.melsatia.kotlin.notes.info

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView

import com.melsatia.anhui.R

import hzkj.hzkj_data_library.data.entity.ekinder.notes.NotesInfoModel
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesInfoPicAdapter(val _context: Context, val _list: ArrayList<NotesInfoModel.MsgModel.ObjModel.FileModel>,
                          _layout: Int) : BaseRecyclerNoAutoAdapter<NotesInfoModel.MsgModel.ObjModel.FileModel>(_list,_layout){

    /**
     * 实现这个方法从而绑定控件绑定数据,
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: NotesInfoModel.MsgModel.ObjModel.FileModel?, _index: Int) {
        // A null model, file_type or holder binds nothing, so the row's views and click listener
        // stay as they were.
        if(_model != null){
            if(_model.file_type != null){
                if(_holder != null){
                    val _video_float_icon = _holder.itemView.findViewById<ImageView>(R.id._notes_info_video_float) as ImageView
                    // Any type containing "image", such as "image/png", takes the image branch.
                    // Every other non-null type is handled as video: the play overlay icon is
                    // shown and file_path is loaded with a different query suffix.
                    if("image".toRegex().containsMatchIn(_model.file_type)){
                        _video_float_icon.visibility = View.GONE
                        ImageUtil.getIns()._load_http_image_none(_model.file_path + "?imageView2/2/w/480/h/480", _holder.itemView?.findViewById<ImageView>(R.id._notes_info_pic_list_item) as ImageView)
                    }else{
                        _video_float_icon.visibility = View.VISIBLE
                        ImageUtil.getIns()._load_http_image_none(_model.file_path + "?vframe/jpg/offset/0", _holder.itemView?.findViewById<ImageView>(R.id._notes_info_pic_list_item) as ImageView)
                    }

                    _holder.itemView.setOnClickListener {
                        if("image".toRegex().containsMatchIn(_model.file_type)){
                            // This local _list shadows the adapter field, which is reached through
                            // this._list. It keeps only image paths, in list order, so for files
                            // [image A, video B, image C] the preview gets [A, C].
                            val _list = ArrayList<String>()
                            for(i in 0 until this._list.size){
                                if(this._list[i].file_type != null){
                                    if("image".toRegex().containsMatchIn(this._list[i].file_type)){
                                        _list.add(this._list[i].file_path)
                                    }
                                }
                            }
                            var _position = 0
                            for(i in 0 until this._list.size){
                                if(_list[i] == _model.file_path){
                                    _position = i
                                    break
                                }
                            }

                            this._start_image_preview(_position, _list.toTypedArray())
                        } else {
                            _start_video_view(_model.file_path)
                        }
                    }

                }
            }
        }
    }
    /*图片预览*/
    fun _start_image_preview(_postion: Int, _pic_list: Array<String>){
        val _intent = Intent(this._context, PreImageViewActivity::class.java)
        _intent.putExtra(PreImageViewActivity._POSITION_NAME, _postion)
        _intent.putExtra(PreImageViewActivity._ARRAY_NAME, _pic_list)
        // Android requires this flag to start an activity from a Context that is not an Activity,
        // so the preview can open even when _context is not one.
        _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        this._context.startActivity(_intent)
    }

    fun _start_video_view(_video_path: String){
        _context.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }
}
