/*
 * Implements ModelUserInterface so that nine of its ten operations return a constant (null, or
 * false for the two Boolean methods) without reading their arguments. Only _insert_user_device
 * does any work: it hands its map to _bridg_result on the object from get_cache().
 */
package hzkj.hzkj_data_library.data.model.ekinder.user

import android.content.Context
import hzkj.hzkj_data_library.base.global.get_cache

class ModelHzUserImpl : ModelUserInterface {

	override fun _user_login(_map: Map<String, Any>): Any? {
		return null
	}

	override fun _insert_local_user(_user_info: Any, _context: Context): Boolean? {
		return false
	}

	override fun _get_http_user_info(_map: Map<String, Any>): Any? {
		return null
	}

	override fun _send_code(_map: Map<String, Any>): Any? {
		return null
	}

	override fun _update_http_user_info(_map: Map<String, Any>): Any? {
		return null
	}

	override fun _get_local_user_id(_context: Context): String? {
		return null
	}

	override fun _get_local_user(_context: Context): Any? {
		return null
	}

	override fun _get_local_user_phone(_context: Context): String? {
		return null
	}

	override fun _delete_local_user(_context: Context): Boolean? {
		return false
	}

	override fun _insert_user_device(_map: Map<String, Any>): Any? {
		// The map is passed on unchanged, and whatever _bridg_result returns, null included, goes
		// straight back to the caller.
		return get_cache()._bridg_result(_map)
	}

}
