/*
 * Declares one list callback that delivers GardenStandTypeListModel ObjModel items directly, with
 * a Boolean flag, an interface name, error text, and a nullable page, refresh flag and map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.gardenstand

import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandTypeListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGardenStandTypeListInterface {
    fun _get_gardenstand_type_list(_result: Boolean, _interface_name: String, _model: ArrayList<GardenStandTypeListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
