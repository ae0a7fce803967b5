/*
 * Declares a presenter request that takes no arguments from the caller.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.info.permission

interface PresenterAttenceOutPermissionInfoInterface {
    fun _get_attence_out_permission_info(
    )
}
