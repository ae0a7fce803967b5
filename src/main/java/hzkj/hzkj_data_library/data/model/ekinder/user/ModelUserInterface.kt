package hzkj.hzkj_data_library.data.model.ekinder.user

import android.content.Context

/**
 * 类描述：数据请求接口
 */
interface ModelUserInterface {

	/**
	 * 用户登录
	 */
	fun _user_login(_map: Map<String, Any>): Any?

	/**
	 * 记录用户信息
	 */
	fun _insert_local_user(_user_info: Any, _context: Context): Boolean?

	/**
	 * 请求用户信息
	 */
	fun _get_http_user_info(_map: Map<String, Any>): Any?

	/**
	 * 发送短信验证码
	 */
	fun _send_code(_map: Map<String, Any>): Any?

	/**
	 * 更新用户信息
	 */
	fun _update_http_user_info(_map: Map<String, Any>): Any?

	/**
	 * 获取用户登录ID
	 */
	fun _get_local_user_id(_context: Context): String?

	/**
	 * 获取用户
	 */
	fun _get_local_user(_context: Context): Any?

	/**
	 * 获取用户手机号
	 */
	fun _get_local_user_phone(_context: Context): String?

	/**
	 * 删除用户信息
	 */
	fun _delete_local_user(_context: Context): Boolean?

	/**
	 * 插入用户设备信息
	 */
	fun _insert_user_device(_map: Map<String, Any>): Any?

}
