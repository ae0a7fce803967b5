/*
 * Shows picked photos and videos in a grid. An entry flagged _file_add draws as an add tile that
 * opens a picker, and every other entry draws as a thumbnail with a delete button. The _pick_type
 * string given at construction decides which CameraUtil picker the add tile opens and how many
 * more files it may ask for. Deleting does not happen here: the delete button only sends a
 * "_delete_pick_list" broadcast with a position, so the owner of the list must remove the item and
 * refresh. Tapping a thumbnail opens PreImageViewActivity for photos and VideoPlayActivity for
 * other file types.
 */
package hzkj.hzkj_data_library.ui.pick

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.hzkj.pro.hzkj_android_data.R

import hzkj.hzkj_data_library.data.entity.ekinder.upload.SelectFileModel
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.preview.PreImageViewActivity
import hzkj.hzkj_data_library.ui.recyclerview.BaseRecyclerNoAutoAdapter
import hzkj.hzkj_data_library.ui.video.VideoPlayActivity

import java.io.File

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class PickImageAdpater(
    _context: Activity,
    _list: ArrayList<SelectFileModel>,
    _layout: Int,
    _pick_type: String
) : BaseRecyclerNoAutoAdapter<SelectFileModel>(_list, _layout) {
    val _context = _context
    /**
     * This is the same list reference that is passed to the base adapter, so the size and
     * first-entry checks below read its contents at tap time, not at bind time.
     */
    val _list = _list
    val _pick_type = _pick_type

    /**
     * These are the accepted values of _pick_type. A type that matches none of them leaves the add
     * tile with a click listener that does nothing, because the when below has no else branch.
     */
    companion object {
        val _pick_image_type_all = "ALL"//照片 + 视频
        val _pick_image_type_pic = "Picture"//多张照片
        val _pick_image_type_pic_5 = "Picture_5"//多张照片
        val _pick_image_type_pic_camera = "Picture_Camera"//单张照片，能拍照
        val _pick_image_type_video = "Video"//多个视频
        val _pick_image_type_only_video =
            "Only_Video"//多个视频
        val _pick_image_type_only_video_and_photo =
            "Only_Video_Photo"//多个视频、照片
    }

    /**
     * Holds the dialog opened by the latest add tap so the anonymous callbacks can dismiss it.
     * Each tap in a dialog mode builds a new dialog and overwrites this field.
     */
    var _pick_image_dialog: PickImageDialog? = null

    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: SelectFileModel?, _index: Int) {
        _model?.let {
            val _item_img = _holder!!.itemView.findViewById<ImageView>(R.id._pick_image_item_img)
            val _item_float = _holder.itemView.findViewById<ImageView>(R.id._pick_image_item_float)
            val _item_del = _holder.itemView.findViewById<ImageView>(R.id._pick_image_item_del)

            // The add tile hides the float overlay and the delete button and shows the add
            // background instead of a thumbnail.
            if (_model._file_add) {
                _item_float.visibility = View.GONE
                _item_del.visibility = View.GONE
                _item_img.setBackgroundResource(R.mipmap.pick_item_add_background)
                _holder.itemView.setOnClickListener {
                    // Each limit is the cap minus the files already picked, and the minus one
                    // leaves out the add tile. For example, the add tile plus three files gives a
                    // size of 4, so 9 - (4 - 1) = 6 more may be picked.
                    when (_pick_type) {
                        _pick_image_type_all -> {
                            //照片 + 视频
                            _pick_image_dialog = PickImageDialog(_context)
                            _pick_image_dialog?.show()

                            // Both picker callbacks start CameraUtil and then close the dialog.
                            // Cancel only closes it.
                            _pick_image_dialog?._set_type_all(object : PickImageDialog.PickImageDialogInterface {
                                override fun _camera_click() {
                                    CameraUtil()._get_video_all(
                                        _context, 9 - (_list.size - 1)
                                    )
                                    _pick_image_dialog?.dismiss()
                                }

                                override fun _cancel_click() {
                                    _pick_image_dialog?.dismiss()
                                }

                                override fun _photo_click() {
                                    CameraUtil()._get_image_all(_context, 9 - (_list.size - 1))
                                    _pick_image_dialog?.dismiss()
                                }
                            })
                        }
                        _pick_image_type_pic -> {
                            //多张照片
                            CameraUtil()._get_image_all(_context, 9 - (_list.size - 1))
                        }
                        _pick_image_type_pic_5 -> {
                            //多张照片
                            CameraUtil()._get_image_all(_context, 5 - (_list.size - 1))
                        }
                        _pick_image_type_video -> {
                            //多个视频
                            CameraUtil()._get_video_all(_context, 9 - (_list.size - 1))
                        }
                        _pick_image_type_pic_camera -> {
                            //单张照片，能拍照
                            CameraUtil()._get_image_only_camera(_context, 1, 1 - (_list.size - 1))
                        }
                        _pick_image_type_only_video -> {
                            //多个视频
                            CameraUtil()._get_only_video_picker(
                                _context, 2, 5 - (_list.size - 1)
                            )
                        }
                        _pick_image_type_only_video_and_photo -> {
                            //多个照片、视频
                            _pick_image_dialog = PickImageDialog(_context)
                            _pick_image_dialog?.show()

                            // Both choices in this mode share a cap of five. For example, two
                            // picked files plus the add tile give 5 - (3 - 1) = 3.
                            _pick_image_dialog?._set_type_all(object : PickImageDialog.PickImageDialogInterface {
                                override fun _camera_click() {
                                    CameraUtil()._get_only_video_picker(
                                        _context, 2, 5 - (_list.size - 1)
                                    )
                                    _pick_image_dialog?.dismiss()
                                }

                                override fun _cancel_click() {
                                    _pick_image_dialog?.dismiss()
                                }

                                override fun _photo_click() {
                                    CameraUtil()._get_image_picker(
                                        _context, 2, 5 - (_list.size - 1)
                                    )
                                    _pick_image_dialog?.dismiss()
                                }
                            })
                        }
                    }
                }
            } else {
                // A visible float overlay marks the entry as a video; photos, with _file_type 1,
                // hide it.
                _item_del.visibility = View.VISIBLE
                // Network entries load from their URL. Local entries load from the device, and
                // local photos show _file_compress_path while preview still uses _file_path.
                if (_model._file_network) {
                    //是否是照片
                    if (_model._file_type == 1) {
                        _item_float.visibility = View.GONE
                        //照片
                        ImageUtil.getIns()._load_http_image_none(_model._file_path, _item_img)
                    } else {
                        _item_float.visibility = View.VISIBLE
                        //视频 采用，路径 + ?vframe/jpg/offset/0    截图视频第1帧
                        ImageUtil.getIns()._load_http_image_none(
                            "${_model._file_path}?vframe/jpg/offset/0", _item_img
                        )
                    }
                } else {
                    if (_model._file_type == 1) {
                        _item_float.visibility = View.GONE
                        //照片
                        ImageUtil.getIns()
                            ._load_sdcard_image_none(_model._file_compress_path, _item_img)
                    } else {
                        _item_float.visibility = View.VISIBLE
                        //视频
                        Glide.with(_context).load(Uri.fromFile(File(_model._file_path)))
                            .into(_item_img)
                    }
                }
                _item_del.setOnClickListener {
                    //首项为添加按钮时，下标减一
                    if (_list[0]._file_add) {
                        _context.sendBroadcast(
                            Intent("_delete_pick_list").putExtra(
                                "position", _index - 1
                            )
                        )
                    } else {
                        _context.sendBroadcast(
                            Intent("_delete_pick_list").putExtra(
                                "position", _index
                            )
                        )
                    }
                }
                _holder.itemView.setOnClickListener {
                    if (_model._file_type == 1) {
                        // Collects the paths of photo entries only, so the preview pages through
                        // photos and skips videos.
                        var _name_str = arrayListOf<String>()
                        for (item in _list) {
                            if (item._file_type == 1) {
                                _name_str.add(item._file_path)
                            }
                        }
                        // This is the index of the tapped photo within the photo-only path list.
                        // It stays 0 if no path matches.
                        var _postion = 0
                        for (i in 0 until _list.size) {
                            if (_name_str[i] == _model._file_path) {
                                _postion = i
                                break
                            }
                        }
                        _start_image_preview(_postion, _name_str.toTypedArray())
                    } else {
                        _start_video_view(_model._file_path)
                    }
                }
            }
        }
    }

    //跳转到图片预览页面
    fun _start_image_preview(_postion: Int, _pic_list: Array<String>) {
        val intent = Intent(_context, PreImageViewActivity::class.java)
        intent.putExtra(PreImageViewActivity._POSITION_NAME, _postion)
        intent.putExtra(PreImageViewActivity._ARRAY_NAME, _pic_list)
        // Adds FLAG_ACTIVITY_NEW_TASK to the intent before starting the preview activity from the
        // adapter's context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(intent)
    }

    //跳转到视频播放页面
    fun _start_video_view(_video_path: String) {
        // Uses Anko's startActivity to pass the path as the "_video_path" extra to
        // VideoPlayActivity.
        _context.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }
}
