/*
 * Declares one list callback that delivers GardenStandListModel ListModel items with a Boolean
 * flag, an interface name and error text, plus a nullable page, refresh flag and extra map.
 */
package hzkj.hzkj_data_library.data.view.ekinder.gardenstand

import hzkj.hzkj_data_library.data.entity.ekinder.gardenstand.GardenStandListModel

import java.util.ArrayList
import java.util.HashMap

interface ViewGardenStandListInterface {
    fun _get_gardenstand_list(_result: Boolean, _interface_name: String, _model: ArrayList<GardenStandListModel.MsgModel.ObjModel.ListModel>, _error: String, _page: Int?, _refresh: Boolean?, _other: HashMap<String,Any>?)
}
