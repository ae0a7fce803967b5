/*
 * Serves announcement calls from get_cache(). List reads pass a fresh, empty entity as the model
 * to _bridg_object, while the insert, update and comment writes all hand their map to
 * _bridg_result.
 */
package hzkj.hzkj_data_library.data.model.ekinder.announcement

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementListModel
import hzkj.hzkj_data_library.data.entity.ekinder.announcement.AnnouncementTypeListModel

class ModelHzAnnouncementImpl : ModelAnnouncementInterface {
    /**
     * The _array default comes from the interface, and a new AnnouncementListModel is built on
     * every call.
     */
    override fun _get_announcement_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AnnouncementListModel())
    }

    override fun _get_announcement_type_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AnnouncementTypeListModel())
    }

    /**
     * The three write methods have identical bodies, so which operation runs can depend only on
     * what _map contains.
     */
    override fun _insert_announcement_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _update_announcement_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _insert_announcement_comment_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }
}
