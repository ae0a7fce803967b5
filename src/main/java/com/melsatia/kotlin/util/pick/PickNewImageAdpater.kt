/*
 * Fills a grid of picked media where an "add" cell starts a picker chosen by _pick_type and every
 * other cell shows an image or video thumbnail with a delete button. Tapping a file opens an image
 * preview over all picked images or a video player. Deletion is not done here: the cell broadcasts
 * "_delete_pick_list" with a position, and whoever owns _list must remove the entry and refresh.
 * The pick limits assume _list holds exactly one add cell besides the files.
 */
package com.melsatia.kotlin.util.pick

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
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import qqkj.qqkj_library.imageload.ImageUtil
import com.melsatia.anhui.util.adapter.SmartViewHolder
import java.io.File

class PickNewImageAdpater(
    val _br_name : String?,             //广播名字
    val _context :Activity,             //Context
    val _list : ArrayList<SelectFileModel>,
    _layout : Int,
    val _pick_type: String
) : BaseRecyclerNoAutoAdapter<SelectFileModel>(_list, _layout){

    /**
     * _pick_type is compared against these in the add cell's click handler; any other value makes
     * tapping the add cell do nothing.
     */
    companion object{
        val _pick_image_type_all:String = "ALL"                     //全部选择
        val _pick_image_type_pic:String = "Picture"                 //相册选择
        val _pick_image_type_pic_camera:String = "Picture_Camera"   //相机选择
        val _pick_image_type_video:String = "Video"                 //视频录制

    }

    /**
     * Kept in a field so the dialog callbacks can dismiss it; a new dialog replaces it on each tap
     * in ALL mode.
     */
    var _pick_image_dialog:PickImageDialog? = null


    override fun onBindViewHolder(_holder: SmartViewHolder?, _model: SelectFileModel?, _index: Int) {

        if( _model == null ){
            return
        }

        // The add cell hides the video and delete icons because recycled views may still show them
        // from a file cell.
        if( _model._file_add ){
            //添加

            val img = _holder!!.itemView.find<ImageView>(R.id._pick_image_item_img)

            val floatImg = _holder.itemView.find<ImageView>(R.id._pick_image_item_float)

            val delImg = _holder.itemView.find<ImageView>(R.id._pick_image_item_del)

            floatImg.visibility = View.GONE

            delImg.visibility = View.GONE

            img.setBackgroundResource(R.mipmap.pick_item_add_background)
            //点击
            _holder.itemView.setOnClickListener {
                // ALL mode asks the user in a dialog whether to record video or choose pictures;
                // the other modes start their picker at once.
                if( _pick_type == _pick_image_type_all ){
                    _pick_image_dialog = PickImageDialog(_context)
                    _pick_image_dialog?.show()

                    _pick_image_dialog?._set_type_all(object : PickImageDialog.PickImageDialogInterface {
                        // The remaining allowance is 9 minus the files already picked, with the
                        // add cell subtracted out: a list of 3 files plus the add cell has size 4,
                        // so up to 9 - 3 = 6 more may be picked.
                        override fun _camera_click() {
                            //录制视频
                            CameraUtil()._get_video_all(_context,9 - (_list.size-1) )
                            _pick_image_dialog?.dismiss()
                        }

                        override fun _photo_click() {
                            //选择图片
                            CameraUtil()._get_image_all(_context,9 - (_list.size-1) )
                            _pick_image_dialog?.dismiss()
                        }

                        override fun _cancel_click() {
                            _pick_image_dialog?.dismiss()
                        }
                    })
                }else if ( _pick_type == _pick_image_type_pic ){
                    //选择图片
                    CameraUtil()._get_image_all(_context,9 - (_list.size-1) )
                }else if ( _pick_type == _pick_image_type_video ){
                    //录制视频
                    CameraUtil()._get_video_all(_context,9 - (_list.size-1) )
                }else if( _pick_type == _pick_image_type_pic_camera ){
                    // Camera mode allows a single photo: with only the add cell in the list the
                    // limit is 1 - 0 = 1.
                    CameraUtil()._get_image_only_camera(_context,1,1 - (_list.size-1) )
                }

            }
        }else{
            //图片或者其他
            val img = _holder!!.itemView.find<ImageView>(R.id._pick_image_item_img)

            val floatImg = _holder.itemView.find<ImageView>(R.id._pick_image_item_float)

            val delImg = _holder.itemView.find<ImageView>(R.id._pick_image_item_del)

            delImg.visibility = View.VISIBLE

            // Type 1 means an image here; any other type is treated as a video and gets the play
            // overlay.
            if( _model._file_network ){
                if( _model._file_type == 1 ){
                    //防止复用
                    floatImg.visibility = View.GONE
                    // Remote images load straight from their URL, while remote videos show a cover
                    // frame requested by adding a frame query to the URL.
                    ImageUtil.getIns()._load_http_image_none(_model._file_path,img)
                }else{
                    //防止复用
                    floatImg.visibility = View.VISIBLE
                    //展示封面
                    ImageUtil.getIns()._load_http_image_none(_model._file_path + "?vframe/jpg/offset/0",img)
                }
            }else{
                // Local images load from the compressed copy, while local videos are handed to
                // Glide as a file URI of the original path.
                if( _model._file_type == 1 ){
                    //防止复用
                    floatImg.visibility = View.GONE
                    ImageUtil.getIns()._load_sdcard_image_none(_model._file_compress_path,img)
                }else{
                    floatImg.visibility = View.VISIBLE
                    Glide.with(_context)
                        .load(
                            Uri.fromFile(
                                File(_model._file_path)
                            )
                        )
                        .into(img)
                }
            }

            //设置删除事件
            delImg.setOnClickListener {
                // When the add cell sits first, adapter positions run one ahead of the file
                // positions, so index 3 is sent as position 2.
                if( _list.get(0)._file_add ){
                    _context.sendBroadcast(Intent("_delete_pick_list").putExtra("position",_index-1))
                }else{
                    _context.sendBroadcast(Intent("_delete_pick_list").putExtra("position",_index))
                }

            }


            _holder.itemView?.setOnClickListener {
                // The preview receives only image paths, so its start index counts images alone:
                // for [video, imgA, imgB], tapping imgB gives the array [imgA, imgB] and index 1.
                if( _model._file_type == 1 ){
                    val _pic_list = ArrayList<String>()
                    for( i in 0 until _list.size ){
                        if(_list.get(i)._file_type == 1)
                            _pic_list.add(_list.get(i)._file_path)
                    }
                    var _positon = 0

                    for( i in 0 until _list.size ){
                        if(_pic_list.get(i) == _model._file_path){
                            _positon = i
                            break
                        }
                    }

                    _start_image_preview(_positon,_pic_list.toTypedArray())

                }else{
                    _start_video_view(_model._file_path)
                }
            }

        }
    }

    /**
     * 跳转到ImageView Actiivty
     */
    fun _start_image_preview(_postion : Int,_pic_list : Array<String>){
        //启动预览
        val intent = Intent(_context,PreImageViewActivity::class.java)
        // Start index and path array travel under the keys defined by PreImageViewActivity.
        intent.putExtra(PreImageViewActivity._POSITION_NAME,_postion)
        intent.putExtra(PreImageViewActivity._ARRAY_NAME,_pic_list)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _context.startActivity(intent)
    }
    /**
     * 跳转到Video Activity
     */
    fun _start_video_view( _video_path : String ){
        // The player receives the file path or URL under the "_video_path" extra.
        _context.startActivity<VideoPlayActivity>("_video_path" to _video_path)
    }

}
