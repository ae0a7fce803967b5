/*
 * Edits an existing chip. Its title, label, remark, media, existing attachment ids and chip id
 * arrive as intent extras, and saving sends the edited values to the server. Saving runs as a
 * chain of callbacks: local media are uploaded, the uploaded files are inserted, and the returned
 * file ids are appended to the kept ids before the chip update request. When no local paths come
 * out of the media list, the upload steps are skipped. _pic_list and _ids_list are shared by the
 * picker result, the delete broadcast and the save path. The grid adapter is rebuilt after each
 * change, and the save button stays disabled during a save and is re-enabled on every failure.
 */
package com.melsatia.kotlin.chip.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.luck.picture.lib.entity.LocalMedia

import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._presenter_chip_result
import hzkj.hzkj_data_library.base.global._presenter_upload
import hzkj.hzkj_data_library.data.entity.ekinder.upload.FileModel
import hzkj.hzkj_data_library.data.entity.ekinder.upload.InsertFileModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ViewBaseUploadInterface
import hzkj.hzkj_data_library.ui.camera.CameraUtil
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration
import hzkj.hzkj_data_library.ui.keyboard.KeyBoardUtil
import hzkj.hzkj_data_library.ui.pick.PickImageAdpater
import hzkj.hzkj_data_library.ui.pick.PickResConvertUtil

import java.util.HashMap

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONArray
import org.json.JSONObject

import qqkj.qqkj_library.broadcast.BroadCastUtil

/**
 * The upload presenter and the chip presenter both report back through these interfaces. Their
 * callbacks continue the save chain: upload result, then insert result, then the base update
 * result.
 */
class ChipUpdateActivity : BaseActivity(), ViewBaseResultInterface, ViewBaseUploadInterface, View.OnClickListener {
    /**
     * Views are resolved with findViewById on first access, so they are only usable once the
     * activity's layout has been set.
     */
    private val _action_title by lazy { findViewById<TextView>(R.id._action_title) }
    private val _chip_add_btn by lazy { findViewById<Button>(R.id._chip_add_btn) }
    private val _chip_add_title by lazy { findViewById<EditText>(R.id._chip_add_title) }
    private val _chip_add_label by lazy { findViewById<EditText>(R.id._chip_add_label) }
    private val _chip_add_content by lazy { findViewById<EditText>(R.id._chip_add_content) }
    private val _chip_add_pic by lazy { findViewById<RecyclerView>(R.id._chip_add_pic) }
    /** * 主要变量 ************************************** */
    /** # 标题  */
    private val _activity_title = "修改碎片"

    /** # PICK ADAPTER  */
    private var _pick_image_adapter: PickImageAdpater? = null

    /** # 上传照片index  */
    private var _upload_upload_index = 0

    /** # 修改碎片id  */
    private var _chip_id = 0

    /** # 修改碎片图片  */
    private var _pic_list = ArrayList<LocalMedia>()

    /** # 修改碎片的图片id  */
    private var _ids_list = ArrayList<Int>()

    /** # 上传常数  */
    private val _upload_temp_index = 1


    /** * 广播接收器变量 */
    /** # 广播tag  */
    private var _br_tag = true

    /** # BroadCast  */
    private val _br = object : BroadcastReceiver() {
        // Handles the "_delete_pick_list" broadcast by removing the media at the given position,
        // and its id when it has one, then rebuilding the grid.
        override fun onReceive(context: Context?, intent: Intent?) {
            // A missing position falls back to -1, which is then ignored.
            val _event_position = intent?.getIntExtra("position", -1) ?: -1

            // A delete broadcast without a valid position never removes anything.
            if (_event_position < 0) {
                return
            }

            // Positions follow _pic_list order: media from the intent come first, and picked media
            // are appended after them.
            _pic_list.removeAt(_event_position)

            // _ids_list only covers the leading media that came with ids, so a position past its
            // end removes no id. With 2 ids and 3 media, deleting position 2 keeps both ids.
            if (_ids_list.size >= _event_position + 1) {
                _ids_list.removeAt(_event_position)
            }

            // The grid gets a new adapter built from the shortened list rather than a removal
            // notification.
            _update_pic_list()
        }
    }

    /**
     * # DESC : 创建视图方法
     * # PARAM :
     * @param savedInstanceState {Bundle?}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Extras are read before the views are set up, because _init_view builds the grid from
        // _pic_list. The delete receiver is registered last, and _br_tag makes sure finish or
        // onDestroy unregisters it only once.
        super.onCreate(savedInstanceState)
        //绑定数据
        _init_bundle()

        //页面初始化
        _init_view()

        //绑定动态删除广播
        BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list", _br)
    }

    /**
     * # DESC : 视图初始化
     * # PARAM :
     */
    private fun _init_view() {
        //action bar
        _init_action(R.layout.activity_chip_add_layout_kt)
        _action_title.text = _activity_title

        //监听
        _chip_add_btn.setOnClickListener(this)

        //列表 - 图片
        _chip_add_pic.layoutManager = GridLayoutManager(this, 4)
        // The span count given to the decoration matches the layout manager's 4 columns.
        _chip_add_pic.addItemDecoration(GridSpacingItemDecoration(4, 10, false))

        //输入
        _chip_add_title.setText(intent.getStringExtra("_chip_title"))
        // A missing extra yields null, which setText shows as empty text.
        _chip_add_content.setText(intent.getStringExtra("_chip_remark"))
        _chip_add_label.setText(intent.getStringExtra("_chip_lable"))

        //构造选择图
        _update_pic_list()
    }

    /**
     * # DESC : 绑定数据
     * # PARAM :
     */
    private fun _init_bundle() {
        // Missing extras fall back to empty lists, so _pic_list and _ids_list are never null. A
        // missing chip id becomes 0.
        _pic_list = intent?.getParcelableArrayListExtra("_pic_list") ?: ArrayList()
        _ids_list = intent?.getIntegerArrayListExtra("_pic_id_list") ?: ArrayList()
        _chip_id = intent?.getIntExtra("_chip_id",0) ?: 0
    }

    /**
     * # DESC : 视图事件
     * # PARAM :
     * @param v {View?} v
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id._chip_add_btn -> {
                _update_chip_info()
            }
        }
    }

    /**
     * # DESC : 开始修改碎片
     * # PARAM :
     */
    private fun _update_chip_info() {
        //「1」 防止过快点击
        _chip_add_btn.isClickable = false

        //「2」 检测 - 标题
        if (_chip_add_title.text.isEmpty()) {
            // Each validation failure re-enables the button disabled just above, so the user can
            // try again.
            _hzkj_toast(this, "碎片标题不能为空!")
            _chip_add_btn.isClickable = true
            return
        }

        //「4」 检测是否上传图片
        if (_pic_list.size == 0) {
            _hzkj_toast(this, "请至少选择一张图片或视频!")
            _chip_add_btn.isClickable = true
            return
        }

        //解除键盘占用
        KeyBoardUtil._close_key_board(this, _chip_add_content)

        //修改按钮文字
        _chip_add_btn.text = "正在处理中,请稍后..."

        // _pic_list is non-empty at this point, so the branch depends on whether
        // _get_local_media_to_path yields any paths. With none, the update is sent at once with
        // _has_pic false and only the kept _ids_list. Otherwise every converted path is uploaded,
        // and the chain continues in _get_base_upload_result.
        if (_pic_list.size > 0 && PickResConvertUtil._get_local_media_to_path(_pic_list).size == 0) {
            //修改碎片 - 无图片
            _update_chip(null,false)
        } else
        //修改碎片
            _presenter_upload(this)._upload_file(PickResConvertUtil._get_local_media_to_path(_pic_list))
    }

    /**
     * # DESC : 碎片修改结果
     * # PARAM :
     * @param _result {Boolean} 结果
     * @param _interface_name{String} 接口名称
     * @param _message{String} 接口信息
     * @param _other{HashMap<String, Any>} 接口传参
     */
    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        // On success, two broadcasts tell the list and detail screens to refresh before the
        // activity closes. On failure, the button is restored to its save text.
        if (_result) {
            _hzkj_toast(this,"碎片修改成功!")
            sendBroadcast(Intent("_hz_chip_list"))
            sendBroadcast(Intent("_hz_chip_info"))

            finish()
        } else {
            _chip_add_btn.isClickable = true
            _chip_add_btn.text = "保存"
            _hzkj_toast(this,"碎片修改失败!")
        }
    }

    /**
     * # DESC : 文件插入结果
     * # PARAM :
     * @param _result {Boolean} 结果
     * @param _file_model {InsertFileModel} 插入文件对象
     */
    override fun _get_base_insert_upload_result(_result: Boolean, _file_model: InsertFileModel?, _error: String) {
        // A failed insert ends the chain before any update request is sent.
        if (!_result) {
            _chip_add_btn.isClickable = true
            _chip_add_btn.text = "保存"
            _hzkj_toast(this, "文件插入失败!")
            return
        }

        //添加图片回调
        _update_chip(_file_model,true)
    }

    /**
     * # DESC : 修改碎片
     * # PARAM :
     * @param _file_model{InsertFileModel?} 文件id
     * @param _has_pic{Boolean} 有无上传文件
     */
    private fun _update_chip(_file_model: InsertFileModel?, _has_pic: Boolean) {
        //文本
        val _title = if (_chip_add_title.text.isNotEmpty()) _chip_add_title.text.toString() else ""
        val _flag = if (_chip_add_label.text.isNotEmpty()) _chip_add_label.text.toString() else ""
        val _remark = if (_chip_add_content.text.isNotEmpty()) _chip_add_content.text.toString() else ""

        //ids
        val _all_ids = ArrayList<Int>()

        // Kept ids come first, followed by the inserted files' ids in the order the insert result
        // lists them. For kept [5, 7] and inserted ids 9 and 12, the resources array is
        // [5,7,9,12].
        _all_ids.addAll(_ids_list)

        // When _has_pic is false, _file_model is null and nothing is appended.
        if(_has_pic){
            for (i in 0 until (_file_model?.msg?.obj?.size ?: 0)){
                // An entry without an id is sent as 0 rather than skipped.
                _all_ids.add(_file_model?.msg?.obj?.get(i)?.id?.toInt() ?: 0)
            }
        }

        //resources
        val _resources = JSONArray(_all_ids)

        //params
        val _params = JSONObject(
                mapOf<String, Any>(
                        "id" to _chip_id,
                        "name" to _title,
                        "flag" to _flag,
                        "remark" to _remark
                )
        )

        //处理
        _presenter_chip_result(this)._update_chip_info(_params.toString(), _resources.toString())
    }

    /**
     * # DESC : 文件上传进度
     * # PARAM :
     * @param _index {Int} index
     * @param _progress{Int} 进度
     */
    override fun _get_base_upload_param(_index: Int, _progress: Int) {
        // Shows the percentage and the index exactly as the upload presenter reports them.
        _chip_add_btn.text = "正在上传中...($_progress% / 第$_index" + "张)"
    }

    /**
     * # DESC : 上传结果
     * # PARAM :
     * @param _result {Boolean} 结果 - {true || false}
     * @param _success_file_path{ArrayList<FileModel>} 结果对象
     * @param _error{String} 失败对象
     */
    override fun _get_base_upload_result(_result: Boolean, _success_file_path: ArrayList<FileModel>, _error: String) {
        // The uploaded file list is passed unchanged to the insert call, whose answer arrives in
        // _get_base_insert_upload_result.
        if (_result) {
            _presenter_upload(this)._insert_file(_success_file_path)
        } else {
            _chip_add_btn.isClickable = true
            _chip_add_btn.text = "保存"
            _hzkj_toast(this,"文件上传失败!")
        }
    }

    /**
     * # DESC : UI页面回调
     * # PARAM :
     * @param requestCode {Int} 返回码
     * @param resultCode {Int} 结果码
     * @param data {Intent?} 返回数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 188 is handled: the media CameraUtil extracts from data are appended
        // after the existing entries, and the grid is rebuilt.
        when (requestCode) {
            188 -> {
                val _result = CameraUtil()._get_result(data)

                // A null or empty result returns early, so super.onActivityResult is skipped in
                // that case.
                if (_result == null || _result.isEmpty()) {
                    return
                }

                _pic_list.addAll(_result)

                //更新选择的图片
                _update_pic_list()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * # DESC : 更新选择的照片
     * # PARAM :
     */
    private fun _update_pic_list() {
        // Each call converts _pic_list afresh and replaces the adapter, so the grid always shows
        // the current list.
        _pick_image_adapter = PickImageAdpater(this, PickResConvertUtil._get_local_media_to_select_file_model(_pic_list), R.layout.activity_pick_image_item, PickImageAdpater._pick_image_type_all)
        _chip_add_pic.adapter = _pick_image_adapter
    }

    /**
     * # DESC : 页面回调
     * # PARAM :
     */
    override fun finish() {
        /** # 关闭输入框  **/
        KeyBoardUtil._close_key_board(this, _chip_add_title)

        //反注册
        if (_br_tag) {
            // Clearing the tag first keeps onDestroy from unregistering the receiver a second
            // time.
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }

        super.finish()
    }

    override fun onDestroy() {
        if (_br_tag) {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }

    /**
     * # DESC : 用户权限检测 - 不用实现
     * # PARAM :
     */
    override fun _get_user_permission() {}

    /**
     * This screen asks for no permissions, and _get_user_permission does nothing.
     */
    override fun _set_user_permission(): Array<String> = arrayOf()
}
