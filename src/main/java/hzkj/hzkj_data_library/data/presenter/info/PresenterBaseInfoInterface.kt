/*
 * Starts a base-info request from a parameter map, class argument and optional strings.
 */
package hzkj.hzkj_data_library.data.presenter.info

interface PresenterBaseInfoInterface {
    fun _get_base_info(_map: Map<String, Any>, _clazz: Any,vararg _other: String)
}
