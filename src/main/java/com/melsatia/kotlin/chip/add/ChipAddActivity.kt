/*
 * Collects a new fragment's title, label, remark and picked images or videos, then saves it in a
 * chained sequence. A save click validates the input and uploads the picked files, showing
 * progress on the button. The uploaded files are then recorded, and the fragment details are
 * submitted with the resulting file ids; each step starts from the callback of the one before. The
 * button stays unclickable while the chain runs, and every failure branch restores it and its "保存"
 * text, while success broadcasts "_hz_chip_list" and finishes. _pic_list is the shared selection
 * state: it is filled from the launching intent and the picker result, trimmed by the delete
 * broadcast, and redrawn by _update_pic_list.
 */
package com.melsatia.kotlin.chip.add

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

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.json.JSONArray
import org.json.JSONObject

import qqkj.qqkj_library.broadcast.BroadCastUtil

class ChipAddActivity : BaseActivity(), ViewBaseResultInterface, ViewBaseUploadInterface, View.OnClickListener
{
	private val _action_title by lazy { findViewById<TextView>(R.id._action_title) }
	private val _chip_add_btn by lazy { findViewById<Button>(R.id._chip_add_btn) }
	private val _chip_add_title by lazy { findViewById<EditText>(R.id._chip_add_title) }
	private val _chip_add_label by lazy { findViewById<EditText>(R.id._chip_add_label) }
	private val _chip_add_content by lazy { findViewById<EditText>(R.id._chip_add_content) }
	private val _chip_add_pic by lazy { findViewById<RecyclerView>(R.id._chip_add_pic) }

	// region 变量声明
	private val _activity_title = "新增碎片"
	private var _upload_upload_index = 0

	// 传递参数
	private var _pic_list = ArrayList<LocalMedia>() // 选择的碎片图像列表

	// 其他参数
	private var _pick_image_adapter : PickImageAdpater? = null

	// 常量
	private val _upload_temp_index = 1

	// 防重复
	private var _br_tag = true  // 广播接收器防重复

	// 获取选择的图片操作结果
	private val _br = object : BroadcastReceiver()
	{
		override fun onReceive(context : Context?, intent : Intent?)
		{
			if (null == intent)
				return

			// 刪除选择器指定图片
			val _position = intent.getIntExtra("position", 0)
			// The position defaults to 0 when the extra is absent, and it indexes _pic_list
			// directly, in the same order _update_pic_list used to build the adapter.
			_pic_list.removeAt(_position)

			// 刷新图片列表
			_update_pic_list()
		}
	}

	// endregion


	// region 初始化 _init_bundle | _init_view

	override fun onCreate(savedInstanceState : Bundle?)
	{
		super.onCreate(savedInstanceState)
		_init_bundle()
		_init_view()

		// The receiver is registered here for "_delete_pick_list" and released only once, in
		// finish or onDestroy, guarded by _br_tag.
		BroadCastUtil.getIns(this)._get_broadcast("_delete_pick_list", _br) // 刪除选择器指定图片
	}

	/**
	 * 初始化布局
	 */
	private fun _init_view()
	{
		// 初始化布局
		_init_action(R.layout.activity_chip_add_layout_kt) //init activity layout
		_action_title.text = _activity_title
		_chip_add_btn.setOnClickListener(this)

		// 设置图片显示
		_chip_add_pic.layoutManager = GridLayoutManager(this, 4)
		// The spacing decoration uses four columns, matching the span count of the layout manager
		// above, with spacing 10.
		_chip_add_pic.addItemDecoration(GridSpacingItemDecoration(4, 10, false))

		// 更新选择的图片列表
		_update_pic_list()

	}

	private fun _init_bundle()
	{
		// A missing extra yields an empty list, so later size checks and addAll never meet null.
		_pic_list = intent?.getParcelableArrayListExtra<LocalMedia>("_pic_list") ?: ArrayList()
	}

	// endregion


	// region 按钮点击事件 _insert_chip_info | onClick

	override fun onClick(v : View?)
	{
		when (v?.id)
		{
			R.id._chip_add_btn ->
				_insert_chip_info()
		}
	}

	private fun _insert_chip_info()
	{
		// Disabled first so that repeated taps cannot start a second upload; each early return and
		// each failure callback re-enables it.
		_chip_add_btn.isClickable = false
		// 判断输入情况
		val _title = if (_chip_add_title.text.isNotEmpty()) _chip_add_title.text.toString() else ""
		// Only an empty field is rejected; a title made only of spaces passes as it is.
		if ("" == _title)
		{
			_hzkj_toast(this, "碎片标题不能为空!")
			_chip_add_btn.isClickable = true
			return
		}

		// 判断是否存在图片及视频
		if (0 == _pic_list.size)
		{
			_hzkj_toast(this, "请至少选择一张图片或视频!")
			_chip_add_btn.isClickable = true
			return
		}

		KeyBoardUtil._close_key_board(this, _chip_add_content)

		// 开始上传图片及视频
		_chip_add_btn.text = "正在处理中,请稍后..."
		// 调用接口
		val pui = _presenter_upload(this)
		val _path_list_str = PickResConvertUtil._get_local_media_to_path(_pic_list)
		// Starts the chain; progress arrives in _get_base_upload_param and the outcome in
		// _get_base_upload_result.
		pui._upload_file(_path_list_str) // 指定上传文件

	}

	// endregion


	// region 接口相应事件 _get_base_result | _get_base_insert_upload_result | _get_base_upload_param | _get_base_upload_result | onActivityResult

	/**
	 * action数据操作回调
	 */
	override fun _get_base_result(_result : Boolean, _interface_name : String, _message : String?, _other : HashMap<String, Any>?)
	{
		if (_result)
		{
			_hzkj_toast(this, "碎片添加成功!")
			sendBroadcast(Intent("_hz_chip_list")) // 发送广播更新碎片列表
			finish() // 结束当前activity
		}
		else
		{
			_chip_add_btn.isClickable = true
			_chip_add_btn.text = "保存"
			_hzkj_toast(this, "碎片添加失败!")
		}
	}

	/**
	 * 插入文件到数据库回调 ==> 插入碎片详情
	 */
	override fun _get_base_insert_upload_result(_result : Boolean, _file_model : InsertFileModel?, _error : String)
	{
		if (!_result)
		{
			_chip_add_btn.isClickable = true
			_chip_add_btn.text = "保存"
			_hzkj_toast(this, "文件插入失败!")
			return
		}
		// 获取参数
		val _chip_title = if (_chip_add_title.text.isNotEmpty()) _chip_add_title.text.toString() else ""
		val _chip_flag = if (_chip_add_label.text.isNotEmpty()) _chip_add_label.text.toString() else ""
		val _chip_remark = if (_chip_add_content.text.isNotEmpty()) _chip_add_content.text.toString() else ""

		// 获取符合格式的附件信息
		val _file_list = ArrayList<Int>()
		val _file_data_list = _file_model?.msg?.obj
		// A null msg or obj gives zero iterations and an empty id array "[]", and a null id is
		// stored as 0. Example: two records with ids 12 and 15 give "[12,15]".
		for (_f_i in 0 until (_file_data_list?.size ?: 0))
		{
			val _file_id = _file_data_list?.get(_f_i)?.id
			_file_list.add(_file_id?.toInt() ?: 0)
		}
		val _file_json_obj = JSONArray(_file_list)

		// 生成_chip_info对象
		val _chip_info = mapOf("name" to _chip_title, "flag" to _chip_flag, "remark" to _chip_remark)
		// Produces an object with the keys name, flag and remark; unfilled fields are sent as
		// empty strings.
		val _chip_info_str = JSONObject(_chip_info).toString()

		// 提交事件
		val _presenter = _presenter_chip_result(this)
		_presenter._insert_chip_info(_chip_info_str, _file_json_obj.toString())
	}

	/**
	 * 上传文件回调(进度值)
	 */
	override fun _get_base_upload_param(_index : Int, _progress : Int)
	{
		// With _index 2 and _progress 40 the button reads "正在上传中...(40% / 第2张)".
		val _progress_str = "正在上传中...($_progress% / 第${_index}张)"
		_chip_add_btn.text = _progress_str
	}

	/**
	 * 上传文件回调(结果)
	 */
	override fun _get_base_upload_result(_result : Boolean, _success_file_path : ArrayList<FileModel>, _error : String)
	{
		// 成功添加的路径
		if (_result)
		{
			// The uploaded file models are passed on to be recorded, and the answer comes back in
			// _get_base_insert_upload_result.
			_presenter_upload(this)._insert_file(_success_file_path)
		}
		else
		{
			_chip_add_btn.isClickable = true
			_chip_add_btn.text = "保存"
			_hzkj_toast(this, "文件上传失败!")
		}

	}

	/**
	 * 操作选择器回调 更新选择的图片
	 */
	override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?)
	{
		if (requestCode == 188) // 图片选择器请求码
		{
			val selectImages = CameraUtil()._get_result(data)
			// A cancelled or empty pick returns here and also skips the super call below; new
			// picks are appended, so earlier selections are kept.
			if (null == selectImages || selectImages.isEmpty())
				return

			// 添加元素
			_pic_list.addAll(selectImages)
			_update_pic_list()
		}
		super.onActivityResult(requestCode, resultCode, data)
	}

	// 更新选择的图片列表
	private fun _update_pic_list()
	{
		// 更新选择的图片列表数据
		_pick_image_adapter = PickImageAdpater(this, PickResConvertUtil._get_local_media_to_select_file_model(_pic_list), R.layout.activity_pick_image_item, PickImageAdpater._pick_image_type_all)
		// 绑定适配器
		_chip_add_pic.adapter = _pick_image_adapter
	}

	// endregion


	// region 结束事件 finish

	override fun finish()
	{
		KeyBoardUtil._close_key_board(this, _chip_add_title)
		// _br_tag makes the unregister run only once, whichever of finish or onDestroy comes
		// first.
		if (_br_tag)
		{
			_br_tag = false
			BroadCastUtil.getIns(this)._get_un_broadcast(_br) // 注销广播
		}
		super.finish()
	}

	override fun onDestroy()
	{
		// Same guard as in finish, covering a teardown that does not pass through finish.
		if (_br_tag)
		{
			_br_tag = false
			BroadCastUtil.getIns(this)._get_un_broadcast(_br) // 注销广播
		}
		super.onDestroy()
	}

	/**
	 * 获取用户权限  _get_user_permission
	 */
	override fun _get_user_permission()
	{

	}


	/**
	 * 设置用户权限  _set_user_permission
	 */
	override fun _set_user_permission() : Array<String>
	{
		return arrayOf()
	}

	// endregion
}
