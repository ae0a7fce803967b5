/*
 * Declares two update-information lookups, each taking only a request map.
 */
package hzkj.hzkj_data_library.data.model.update

/**
 * 类描述：数据请求接口
 */
interface ModelUpdateInterface {


	fun _get_update_info(_map: Map<String, Any>): Any?

	fun _get_update_kinder_info(_map: Map<String, Any>): Any?

}
