/*
 * Declares a request for the disinfection file list of one id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

interface PresenterDisinfectFileListInterface {
    fun _get_disinfect_file_list(_id: String)
}
