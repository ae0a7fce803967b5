/*
 * Declares one list callback that delivers GardenStandTermListModel ObjModel items directly, with
 * a Boolean flag, an interface name, error text, and a nullable page, refresh flag and map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.gardenstand

import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandTermListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGardenStandTermListInterface {
    fun _get_gardenstand_term_list(_result: Boolean, _interface_name: String, _model: ArrayList<GardenStandTermListModel.MsgModel.ObjModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String, Any>?)
}
