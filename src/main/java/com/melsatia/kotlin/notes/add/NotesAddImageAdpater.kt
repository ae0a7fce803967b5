/*
 * Shows the picked media of a notes screen as a list, where each SelectFileModel is drawn either
 * as the add tile or as a picked picture or video with a delete icon. Tapping the add tile can
 * first set _upload_state on the owning NotesAddActivity, depending on _br_name. It then opens a
 * picker chosen by _pick_type, with a remaining count worked out from _list.size. Delete sends a
 * broadcast named _br_name that carries the item's position, so whatever receives that action does
 * the actual removal. Tapping a picked item opens PreImageViewActivity over all pictures, or
 * VideoPlayActivity for a video.
 */
package com.melsatia.kotlin.notes.add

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
import java.util.ArrayList
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder

class NotesAddImageAdpater(_notes_activity: NotesAddActivity?,_br_name:String?,_context: Activity, _list: ArrayList<SelectFileModel>, _layout: Int, _pick_type:String)
    : BaseRecyclerNoAutoAdapter<SelectFileModel>(_list, _layout)
{
    /**
     * Action name of the delete broadcasts; it also decides which _upload_state value the add tile
     * writes.
     */
    val _br_name=_br_name
    val _notes_activity=_notes_activity
    val _context=_context
    /**
     * Same list as the one given to the base adapter; it is read for remaining-slot counts and to
     * build the preview list.
     */
    val _list=_list

    //定义全局变量
    private var _pick_image_dialog:PickImageDialog? = null

    /**
     * Compared against the companion constants below; a value matching none of them makes the add
     * tile do nothing beyond the state update.
     */
    val _pick_type=_pick_type

    /**
     * The accepted _pick_type values; their setters are private, so code outside can only read
     * them.
     */
    companion object {
        public var _pick_image_type_all="ALL"
            private set
        public var _pick_image_type_pic="Picture"
            private set
        public var _pick_image_type_pic_camera="Picture_Camera"
            private set
        public var _pick_image_type_video="Video"
            private set
    }

    /**
     * A null model binds nothing; the holder is dereferenced with !!, so a null holder with a
     * non-null model throws.
     */
    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: SelectFileModel?, _index: Int) {
        if (_model!=null)
        {
            var  _img=_holder?.itemView?.findViewById<ImageView>(R.id._pick_image_item_img) as ImageView
            var _float=_holder!!.itemView.findViewById<ImageView>(R.id._pick_image_item_float) as ImageView
            var _delete=_holder!!.itemView.findViewById<ImageView>(R.id._pick_image_item_del) as ImageView

            // _file_add marks the placeholder tile: it gets no float or delete icon, only the add
            // background and a click handler.
            if (_model._file_add)
            {
                //添加图片
                _float!!.visibility= View.GONE
                _delete!!.visibility=View.GONE

                _img!!.setBackgroundResource(R.mipmap.pick_item_add_background)
                _holder!!.itemView.setOnClickListener(object:View.OnClickListener
                {
                    override fun onClick(v: View?) {
                        //设置图片的发送状态
                        if (_br_name!=null)
                        {
                            // Only two action names change the state: _delete_pick_list_1 sets 0
                            // and _delete_pick_list_2 sets 2; any other name leaves it as it is.
                            when(_br_name)
                            {
                                "_delete_pick_list_1"->{
                                    _notes_activity?._upload_state = 0
                                }
                                "_delete_pick_list_2"->{
                                    _notes_activity?._upload_state = 2
                                }
                            }
                        }

                        //还需要根据不同条件运行不同的方法
                        if (_pick_type== _pick_image_type_all)
                        {
                            //创建自定义Dialog
                            _pick_image_dialog= PickImageDialog(_context)
                            if (_pick_image_dialog!=null)
                            {
                                _pick_image_dialog!!.show()
                            }
                            if (_pick_image_dialog!=null)
                            {
                                _pick_image_dialog!!._set_type_all(object:PickImageDialog.PickImageDialogInterface{
                                    // The count 9-(_list.size-1) treats one list entry as the add
                                    // tile; with the tile plus 3 picks, size 4 leaves 6 to pick.
                                    override fun _camera_click() {
                                        //开启拍照/视频活动
                                       CameraUtil()._get_video_all(_context,9-(_list.size-1))
                                        if (_pick_image_dialog!=null)
                                        {
                                            _pick_image_dialog!!.dismiss()
                                        }
                                    }

                                    override fun _cancel_click() {
                                        if (_pick_image_dialog!=null)
                                        {
                                            _pick_image_dialog!!.dismiss()
                                        }
                                    }

                                    // Same remaining count as the camera choice; the dialog is
                                    // dismissed after the picker is started.
                                    override fun _photo_click() {
                                        //调用相机的活动，只拍照即可
                                        CameraUtil()._get_image_all(_context,9-(_list.size-1))

                                        if (_pick_image_dialog!=null)
                                        {
                                            _pick_image_dialog!!.dismiss()
                                        }
                                    }
                                })
                            }
                        }else if(_pick_type== _pick_image_type_pic)
                        {
                            // Picture-only mode skips the dialog and opens the image picker
                            // straight away with the same remaining count.
                            CameraUtil()._get_image_all(_context,9-(_list.size-1))
                        }
                        else if(_pick_type== _pick_image_type_video)
                        {
                            CameraUtil()._get_video_all(_context,9-(_list.size-1))
                        }else if(_pick_type== NotesAddImageAdpater._pick_image_type_pic_camera){
                            // Camera-only mode passes 1 and 1-(_list.size-1); with only the add
                            // tile in the list, size 1 gives 1.
                            CameraUtil()._get_image_only_camera(_context,1,1-(_list.size-1))
                        }
                    }
                })
            }else
            {
                //加载图片，显示删除
                _delete!!.visibility=View.VISIBLE

                //根据文件的类型来显示图片或者视频的
                if (_model._file_network)
                {

                    //加载图片，显示删除
                    if (_model._file_type==1)
                    {
                        // A network picture is loaded from its URL as it stands, with the float
                        // overlay hidden.
                        _float!!.visibility=View.GONE
                        //网络图片
                        ImageUtil.getIns()._load_http_image_none(_model._file_path,_img)
                    }else
                    {
                        // Any _file_type other than 1 counts as video: the overlay is shown and
                        // the thumbnail URL is the file URL with ?vframe/jpg/offset/0 appended.
                        _float!!.visibility=View.VISIBLE
                        //网络图片
                        ImageUtil.getIns()._load_http_image_none(_model._file_path+"?vframe/jpg/offset/0",_img)
                    }

                }else
                {
                    if (_model._file_type==1)
                    {
                        //SD卡图片
                        _float!!.visibility=View.GONE
                        // Local pictures load from _file_compress_path, not _file_path.
                        ImageUtil.getIns()._load_sdcard_image_none(_model._file_compress_path,_img)
                    }else
                    {
                        //本地视频
                        _float!!.visibility=View.VISIBLE

                        // A local video is loaded through Glide from a file Uri built from
                        // _file_path.
                        Glide.with(_context).load(Uri.fromFile(File(_model._file_path))).into(_img)
                    }
                }
                //点击可以删除
                _delete!!.setOnClickListener(object:View.OnClickListener
                {
                    // If the first entry is the add tile, adapter indexes run one ahead of the
                    // picked files, so the sent position is _index-1; for example, the tile at 0
                    // and this item at 2 sends 1.
                    override fun onClick(v: View?) {
                        //发送广播
                        if (_list[0]._file_add)
                        {
                            _context.sendBroadcast(Intent(_br_name)
                                    .putExtra("position",_index-1))
                        }else
                        {
                            _context.sendBroadcast(Intent(_br_name)
                                    .putExtra("position",_index))
                        }
                    }
                })

                //点击图片可以放大
                _holder.itemView.setOnClickListener(object:View.OnClickListener
                {
                    override fun onClick(v: View?) {

                        // A picture opens a preview of every _file_type 1 entry in list order;
                        // anything else opens the video player for its own path.
                        if (_model._file_type==1)
                        {
                            var _pic_list= arrayListOf<String>()
                            for (i in 0 until _list.size)
                            {
                                if (_list[i]._file_type==1)
                                {
                                    _pic_list.add(_list[i]._file_path)
                                }
                            }
                            // _position is the first index whose path equals this model's path,
                            // and stays 0 if none matches, so duplicate paths open at their first
                            // copy.
                            var _position=0
                            for (i in 0 until _list.size)
                            {
                                if (_pic_list[i]== _model._file_path)
                                {
                                    _position=i
                                    break
                                }
                            }

                            //查看全部的图片
                            _start_image_preview(_position,_pic_list.toTypedArray())
                        }else
                        {
                            //查看视频
                            _start_video_view(_model._file_path)
                        }

                    }
                })
            }

        }
    }

    /**
     * 启动图片预览
     */
    fun _start_image_preview(_postion:Int,_pic_list:Array<String>)
    {
        //简单跳转的方法，这里不使用Anko框架
        var _intent=Intent(_context!!,PreImageViewActivity::class!!.java)
        // Position and path array go under the keys that PreImageViewActivity itself defines.
        _intent!!.putExtra(PreImageViewActivity._POSITION_NAME,_postion)
        _intent!!.putExtra(PreImageViewActivity._ARRAY_NAME,_pic_list)
        //启动活动
        _intent!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_ACTIVITY_NEW_TASK is added just before this call, so the preview starts with that
        // flag.
        _context!!.startActivity(_intent)
    }


    /**
     * The path is passed through Anko's startActivity under the extra key _video_path.
     */
    fun _start_video_view(_video_path:String)
    {
        //启动活动
        _context!!.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }
}
