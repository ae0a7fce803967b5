/*
 * Declares a presenter request for permission details of one permission code.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

interface PresenterAttencePermissionInfoInterface {
    fun _get_attence_permission_info(
        _permission_code: String,
    )
}
