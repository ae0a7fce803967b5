/*
 * Declares a parameterless request for the evaluation permission.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.observeevaluate.list

interface PresenterEvaPermissionInterface {
    fun _get_eva_permission()
}
