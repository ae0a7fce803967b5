/*
 * Contract for chip insert and update, which take chip and picture JSON strings, and delete by id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chip.result

interface PresenterChipResultInterface {
    fun _insert_chip_info(_chip_info_json_object: String?, _chip_pic_json_array_string: String?)
    fun _update_chip_info(_chip_info_json_object: String?, _chip_pic_json_array_string: String?)
    fun _delete_chip_info(_chip_id: Int)
}
