/*
 * Declares the single call that requests the attendance setting list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.attence.list.setting

interface PresenterAttenceSettingListInterface {
    fun _get_attence_setting_list()
}
