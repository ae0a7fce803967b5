/*
 * Shows the detail screen for one record. The id comes from the launching intent and is sent to
 * the info presenter, whose reply in _get_chip_info fills the title, the remark, the creator and
 * date line, and a three-column grid of attachments. A receiver registered for "_hz_chip_info"
 * asks for the same id again whenever that broadcast arrives. The delete menu item confirms first,
 * then asks the result presenter to delete; on success it broadcasts "_hz_chip_list" and closes
 * the screen. The update menu item passes the loaded model to ChipUpdateActivity.
 */
package com.melsatia.kotlin.chip.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager

import com.melsatia.anhui.R
import com.melsatia.kotlin.base.BaseActivity
import com.melsatia.kotlin.chip.update.ChipUpdateActivity
import com.luck.picture.lib.entity.LocalMedia

import hzkj.hzkj_data_library.base.global._hzkj_log
import hzkj.hzkj_data_library.base.global._hzkj_toast
import hzkj.hzkj_data_library.base.global._presenter_chip_info
import hzkj.hzkj_data_library.base.global._presenter_chip_result
import hzkj.hzkj_data_library.base.global._user_name
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel
import hzkj.hzkj_data_library.data.view.ViewBaseResultInterface
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipInfoInterface
import hzkj.hzkj_data_library.ui.grid.GridSpacingItemDecoration

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.jetbrains.anko.startActivity

import qqkj.qqkj_library.broadcast.BroadCastUtil
import qqkj.qqkj_library.view.dialog.DialogUtil

/**
 * 说明：详情
 */
class ChipInfoActivity : BaseActivity(),
    ViewChipInfoInterface, ViewBaseResultInterface {
    /**
     * These views are looked up on first access rather than at construction, so they are only
     * touched after _init_view has passed the layout to _init_action.
     */
    private val _action_title by lazy { findViewById<TextView>(R.id._action_title) }
    private val _hzkj_error by lazy { findViewById<View>(R.id._hzkj_error) }
    private val _chip_info_title by lazy { findViewById<TextView>(R.id._chip_info_title) }
    private val _chip_info_space by lazy { findViewById<View>(R.id._chip_info_space) }
    private val _chip_info_content by lazy { findViewById<TextView>(R.id._chip_info_content) }
    private val _chip_info_date by lazy { findViewById<TextView>(R.id._chip_info_date) }
    private val _chip_info_pic_list by lazy { findViewById<RecyclerView>(R.id._chip_info_pic_list) }

    private val _activity_title: String = "详情"

    //数据模型
    private var _chip_model: ChipInfoModel.MsgModel.ObjModel? = null
    //弹出框
    private var _dialog: AlertDialog? = null
    //列表边距是否已添加
    private var _item_space_first: Boolean = false
    //列表适配器
    private var _adapter: ChipInfoPicAdapter? = null
    //信息id
    private var _chip_id: Int = 0
/*==================================== 系统回调 start ===================================*/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order matters: the view comes first, then the intent data, and only then the
        // request, because the request reads _chip_id and that stays 0 until _init_bundle has run.
        _init_view()//初始化基础的view
        _init_bundle()//初始化intent数据
        _presenter_chip_info(this)._get_chip_info(_chip_id)//请求详情数据
        // The receiver registered here reloads the details each time a "_hz_chip_info" broadcast
        // is sent. It stays registered until finish or onDestroy removes it.
        BroadCastUtil.getIns(this)._get_broadcast("_hz_chip_info", _br)
    }

    private fun _init_bundle() {
        // If the extra is missing this gives 0, and the detail request is still sent with id 0.
        _chip_id = intent.getIntExtra("_chip_info_id", 0)
    }

    private fun _init_view() {
        _init_action(R.layout.activity_chip_info_layout_kt)
        _action_title.setText(_activity_title)
    }

    //广播实现
    private val _br = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The reload uses the same id, so its reply goes back through _get_chip_info and
            // redraws the screen in place.
            _presenter_chip_info(this@ChipInfoActivity)._get_chip_info(_chip_id)
        }
    }
    /**
     * This stays true until the receiver has been unregistered. Both finish and onDestroy check
     * and clear it, so the receiver is unregistered at most once, whichever of the two runs first.
     */
    private var _br_tag = true

    override fun _get_chip_info(_result: Boolean, _interface_name: String, _model: ChipInfoModel.MsgModel.ObjModel?, _error: String?) {
        //判断是否请求成功
        if (_result) {
            // A successful reply with a null model returns here. The screen and the error view are
            // left as they were.
            _model ?: return
            this._chip_model = _model
            //把错误提示框隐藏
            _hzkj_error.visibility = View.GONE
            //添加信息标题
            _chip_info_title.setText(_model.name)
            //信息
            if (null != _model.remark) {
                _chip_info_space.visibility = View.VISIBLE
                _chip_info_content.setText(_model.remark)
            } else {
                _chip_info_space.visibility = View.GONE
            }
            //创建时间
            val _date_text = "创建人：" + _user_name + "   创建时间：" + _model.create_date
            _chip_info_date.setText(_date_text)
            //设置创建列表
            if (_model.attachList == null || _model.attachList.size == 0) {
                return
            }
            //设置列表
            _chip_info_pic_list.layoutManager = GridLayoutManager(baseContext, 3)
            //设置列表边距
            if (!_item_space_first) {
                _chip_info_pic_list.addItemDecoration(GridSpacingItemDecoration(3, 5, true))
                _item_space_first = true
            }
            //添加适配器
            _adapter = ChipInfoPicAdapter(this,_model.attachList,R.layout.activity_chip_info_pic_layout)
            _chip_info_pic_list.adapter = _adapter
        } else {
            // On failure only the error view is shown. Content from an earlier load is not
            // cleared.
            _hzkj_error.visibility = View.VISIBLE
        }
    }

    override fun _get_base_result(_result: Boolean, _interface_name: String, _message: String?, _other: HashMap<String, Any>?) {
        // After a successful delete the list screen is told to reload through "_hz_chip_list", and
        // this screen is closed; finish also unregisters the receiver. If the message is null, a
        // default text is shown instead.
        if (_result) {
            _hzkj_toast(this, _message ?: "删除成功！")
            sendBroadcast(Intent("_hz_chip_list"))
            finish()
        } else {
            _hzkj_toast(this, _message ?: "删除失败！")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.chip_info_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_delete -> {
                _hzkj_log("点击了删除按钮")
                //删除对话框
                _dialog = DialogUtil.getIns(this)._get_dialog_two_btn(
                        "提示", "确认删除吗？", "确定", "取消",
                        DialogInterface.OnClickListener { _, _ ->
                            //请求删除
                            _presenter_chip_result(this)._delete_chip_info(intent.getIntExtra("_chip_info_id", 0))
                        }, null
                )
                //修改弹出框的按钮背景颜色
                DialogUtil.getIns(this)._get_dialog_button_positive(_dialog)!!.setTextColor(Color.parseColor("#148f70"))
                DialogUtil.getIns(this)._get_dialog_button_negative(_dialog)!!.setTextColor(Color.parseColor("#148f70"))
            }
            R.id.action_update -> {
                // Each attachment becomes a LocalMedia whose path and compress path are both
                // file_path, and its id goes into _pic_id_list. Null entries are skipped in both
                // lists, so index i in one list always matches index i in the other.
                val _pic_list_model = ArrayList<LocalMedia>()
                val _pic_id_list = ArrayList<Int>()
                for(i in 0 until(_chip_model?.attachList?.size?: 0))
                {
                    val _attach = _chip_model?.attachList?.get(i)?: continue
                    val _item = LocalMedia()
                    _item.setPath(_attach.file_path)
                    _item.setCompressPath(_attach.file_path)
                    _item.mimeType = _attach.file_type
                    _pic_id_list.add(_attach.id)
                    _pic_list_model.add(_item)
                }
                //信息id
                val _chip_id_num = _chip_model?.id?: 0
                //信息
                val _chip_remark = if(_chip_model?.remark.isNullOrEmpty()) "" else _chip_model!!.remark
                //信息标签
                val _chip_lable = if(_chip_model?.flag.isNullOrEmpty()) "" else _chip_model!!.flag
                //信息标题
                val _chip_title = if(_chip_model?.name.isNullOrEmpty()) "" else _chip_model!!.name
                //跳转
                startActivity<ChipUpdateActivity>(
                    "_pic_list" to _pic_list_model,
                    "_chip_id" to _chip_id_num,
                    "_chip_remark" to _chip_remark,
                    "_chip_lable" to _chip_lable,
                    "_chip_title" to _chip_title,
                    "_pic_id_list" to _pic_id_list
                )
            }
        }
        // Both menu items still fall through to the superclass, and its result is what gets
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun finish() {
        // This releases the receiver as soon as the screen starts closing, rather than waiting for
        // destruction.
        if(_br_tag)
        {
            _br_tag = false
            //取消广播
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.finish()
    }

    override fun onDestroy() {
        // This covers destruction without finish, for example when the system removes the
        // activity. The flag stops a second unregister.
        if(_br_tag)
        {
            _br_tag = false
            BroadCastUtil.getIns(this)._get_un_broadcast(_br)
        }
        super.onDestroy()
    }
/*==================================== 系统回调 end ====================================*/

    override fun _get_user_permission() {
    }

    override fun _set_user_permission(): Array<String> {
        return arrayOf()
    }

}
