/*
 * Declares operations that insert or update a garden-stand record from two nullable JSON strings,
 * and delete one by integer id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.result

interface PresenterGardenStandResultInterface {
	fun _insert_garden_stand_info(_garden_stand_info_json_object: String?, _garden_stand_pic_json_array_string: String?)
	fun _update_garden_stand_info(_garden_stand_info_json_object: String?, _garden_stand_pic_json_array_string: String?)
	fun _delete_garden_stand_info(_garden_stand_id: Int)
}
