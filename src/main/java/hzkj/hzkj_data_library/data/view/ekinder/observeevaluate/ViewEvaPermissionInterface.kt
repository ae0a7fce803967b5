/*
 * Callback that receives the permission result as a nullable list of nullable strings, plus an
 * error text.
 */
package hzkj.hzkj_data_library.data.view.ekinder.observeevaluate

interface ViewEvaPermissionInterface {

    /**
     * 获取意向观察评价权限
     */
    fun _get_eva_permission_info(
        _result: Boolean,
        _interface_name: String?,
        _model: ArrayList<String?>?,
        _error: String?
    )
}
