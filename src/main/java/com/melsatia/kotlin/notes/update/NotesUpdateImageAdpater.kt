/*
 * Binds a grid of selected pictures and videos that can include an "add" tile. Tapping the add
 * tile records an upload state on the activity and opens a picker chosen by `_pick_type`. The
 * picker allows up to nine files in total. File tiles show a network or local thumbnail. Their
 * delete button sends a broadcast whose action is `_br_name` and whose extra is the item's
 * position. Tapping the tile body opens an image preview or the video player.
 */
package com.melsatia.kotlin.notes.update

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.melsatia.anhui.R
import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.pick.PickImageDialog
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity
import java.io.File
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

 /**
  * `_list` is the same list the base adapter displays, so the size and index calculations below
  * read the live rows.
  */
 class NotesUpdateImageAdpater(val _notes_activity: NotesUpdateActivity?, val _br_name: String?, val _context: Activity, val _list: ArrayList<SelectFileModel>, _layout: Int, val _pick_type: String) : BaseRecyclerNoAutoAdapter<SelectFileModel>(_list, _layout) {

    /**
     * Kept as a field so the dialog callbacks can dismiss it. A new dialog is created on every tap
     * of the add tile.
     */
    private var _pick_image_dialog: PickImageDialog? = null

    /**
     * Values that `_pick_type` is compared against to decide which picker the add tile opens.
     */
    companion object {

        var _pick_image_type_pic = "Picture"
        var _pick_image_type_pic_camera = "Picture_Camera"

        var _pick_image_type_video = "Video"

        var _pick_image_type_all = "ALL"
    }

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: SelectFileModel?, _index: Int) {
        // A null model binds nothing, so the recycled view keeps whatever it showed before.
        _model ?: return

        val img = _holder?.itemView?.findViewById<View>(R.id._pick_image_item_img) as ImageView
        val video_icon_img = _holder!!.itemView.findViewById<View>(R.id._pick_image_item_float) as ImageView
        val _pick_image_item_del = _holder.itemView.findViewById<View>(R.id._pick_image_item_del) as ImageView
        if (_model._file_add) {

            /*加号样式*/
            video_icon_img.visibility = View.GONE

            _pick_image_item_del.visibility = View.GONE

            // Cancels any pending Glide load on this recycled view, so a late video frame cannot
            // overwrite the add background.
            Glide.with(_context).clear(img)
            img.setImageDrawable(null)
            img.setBackgroundResource(R.mipmap.pick_item_add_background)
            _holder.itemView.setOnClickListener {

                // `_br_name` decides the `_upload_state` value given to the activity: 0 for the
                // first list, 2 for the second. Any other name leaves it unchanged.
                when (_br_name) {

                    "_delete_pick_list_1" -> {

                        _notes_activity?._upload_state = 0

                    }

                    "_delete_pick_list_2" -> {
                        _notes_activity?._upload_state = 2
                    }
                }

                // 选择操作
                if (_pick_type == _pick_image_type_all) {

                    // 全选择
                    _pick_image_dialog = PickImageDialog(_context)
                    _pick_image_dialog?.show()
                    _pick_image_dialog?._set_type_all(object : PickImageDialog.PickImageDialogInterface {

                        override fun _photo_click() {
                            //照片
                            CameraUtil()._get_image_all(_context, 9 - (_list.size - 1))
                            _pick_image_dialog?.dismiss()
                        }

                        override fun _camera_click() {
                            //拍摄
                            CameraUtil()._get_video_all(_context, 9 - (_list.size - 1))
                            _pick_image_dialog?.dismiss()
                        }

                        override fun _cancel_click() {
                            //取消
                            _pick_image_dialog?.dismiss()
                        }
                    })
                } else if (_pick_type == _pick_image_type_pic) {

                    CameraUtil()._get_image_all(_context, 9 - (_list.size - 1))

                } else if (_pick_type == _pick_image_type_video) {

                    CameraUtil()._get_video_all(_context, 9 - (_list.size - 1))

                } else if (_pick_type == _pick_image_type_pic_camera) {

                    // Camera-only mode allows one file. With only the add tile present, 1 - (1 -
                    // 1) = 1. Once a file exists, the limit is 0 or lower.
                    CameraUtil()._get_image_only_camera(_context, 1, 1 - (_list.size - 1))

                }
            }
        } else {

            // Every file tile shows the delete button. Only the add tile hides it.
            _pick_image_item_del.visibility = View.VISIBLE


            /*图片样式*/
            if (_model._file_network) {

                /* 线上图片 */

                if (_model._file_type == 1) {

                    // 图片
                    video_icon_img.visibility = View.GONE

                    // 加载图片
                    ImageUtil.getIns()._load_http_image_none(_model._file_path, img)

                } else {

                    // 视屏
                    video_icon_img.visibility = View.VISIBLE

                    // 加载视屏首帧图片
                    ImageUtil.getIns()._load_http_image_none(_model._file_path + "?vframe/jpg/offset/0", img)


                }
            } else {

                /* 本地图片 */

                if (_model._file_type == 1) {

                    // 图片
                    video_icon_img.visibility = View.GONE
                    // Local pictures display the compressed copy, while preview and playback use
                    // `_file_path`.
                    ImageUtil.getIns()._load_sdcard_image_none(_model._file_compress_path, img)

                } else {

                    // 视屏
                    video_icon_img.visibility = View.VISIBLE
                    // glide 渲染视频第一帧
                    Glide.with(_context).load(Uri.fromFile(File(_model._file_path))).into(img)

                }
            }

            _pick_image_item_del.setOnClickListener(object : View.OnClickListener {

                override fun onClick(view: View) {

                    // When the add tile sits at index 0, every file row is shifted by one. For
                    // example, adapter index 3 is broadcast as position 2, which is the file's
                    // position without the add tile.
                    if (_list[0]._file_add) {
                        _context.sendBroadcast(Intent(_br_name).putExtra("position", _index - 1))
                    } else {
                        _context.sendBroadcast(Intent(_br_name).putExtra("position", _index))
                    }
                }
            })

            _holder.itemView.let {
                _holder.itemView.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {

                        if (_model._file_type == 1) {

                            //图片
                            val _image_path_list = ArrayList<String>()
                            // Only pictures are collected, so the preview index counts pictures
                            // alone. For example, with [add, video, A, B], tapping B gives index
                            // 1.
                            for (_item_index in 0 until _list.size) {
                                if (_list[_item_index]._file_type == 1) {
                                    _image_path_list.add(_list[_item_index]._file_path)
                                }
                            }

                            _image_path_list.forEachIndexed { _index: Int, _path: String ->

                                if (_path == _model._file_path) {
                                    _start_image_preview(_index, _image_path_list.toTypedArray())
                                    // This is a non-local return out of `onClick`, which skips the
                                    // fallback preview below once the tapped path is found.
                                    return
                                }
                            }
                            // 未找到时从第一张开始预览
                            _start_image_preview(0, _image_path_list.toTypedArray())
                        } else {

                            //视屏
                            _start_video_view(_model._file_path)

                        }
                    }
                })
            }
        }
    }


    /**
     * Starts the picture viewer at `_postion` within `_pic_list`. The new-task flag is added to
     * the intent before it is started.
     */
    fun _start_image_preview(_postion: Int, _pic_list: Array<String>) {
        val intent = Intent(_context, PreImageViewActivity::class.java)
        intent.putExtra(PreImageViewActivity._POSITION_NAME, _postion)
        intent.putExtra(PreImageViewActivity._ARRAY_NAME, _pic_list)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(intent)

    }


    fun _start_video_view(_video_path: String) {
        // Passes the file path to the player as the extra named `_video_path`, using Anko's
        // `startActivity` helper.
        _context.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }
}
