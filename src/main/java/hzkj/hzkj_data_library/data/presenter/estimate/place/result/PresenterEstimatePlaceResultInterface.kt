/*
 * Declares the four estimate-item operations a presenter offers. None returns a value, so outcomes
 * reach callers through a view callback instead.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.result

interface PresenterEstimatePlaceResultInterface {
    //删除估价条目
    fun _delete_estimate_place_info(_id: String)
    //重命名估价条目
    fun _rename_estimate_place_info(_id: String, _name: String)
    //插入估价条目文件夹
    fun _insert_estimate_place_folder_info(_dir_id: String, _item_id: String, _level: String, _dir_name: String, _dir_path_code: String)
    //插入估价条目文件
    fun _insert_estimate_place_info(_inst_id: String, _dir_id: String, _level: String, _item_id: String, _ids: String, _type: String)
}
