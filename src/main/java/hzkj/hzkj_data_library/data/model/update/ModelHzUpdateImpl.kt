/*
 * Fetches update information by passing the map, an empty array and a new UpdateModel or
 * UpdateKinderModel to _bridg_object on the object from get_cache().
 */
package hzkj.hzkj_data_library.data.model.update

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.update.UpdateKinderModel
import hzkj.hzkj_data_library.data.entity.update.UpdateModel

class ModelHzUpdateImpl : ModelUpdateInterface {

	override fun _get_update_info(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_object(_map,arrayOf(), UpdateModel())
	}



	override fun _get_update_kinder_info(_map: Map<String, Any>): Any? {
		return get_cache()._bridg_object(_map, arrayOf(), UpdateKinderModel())
	}




}
