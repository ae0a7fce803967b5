/*
 * Answers every ModelAttenceInterface call through get_cache(). Each read builds a new, empty
 * entity of a fixed type and passes it with the map and key array to _bridg_object, returning
 * whatever that call gives back. Each write passes only the map to _bridg_result. The class keeps
 * no state between calls, so its methods can be called in any order. Several reads share an entity
 * type, so their results can differ only through the request map and key array.
 */
package hzkj.hzkj_data_library.data.model.ekinder.attence

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceDepartmentInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInDayStatisticsListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMineStatisticsListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceInMonthStatisticsListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePermissionInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePunchCardListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttencePunchCardNumberInfoModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceRankListModel
import hzkj.hzkj_data_library.data.entity.ekinder.attence.AttenceSettingListModel

class ModelHzAttenceImpl : ModelAttenceInterface {
    /**
     * Pairs with AttenceDepartmentInfoModel rather than a type named for number info; no other
     * method here uses that entity, so changing it affects only this call.
     */
    override fun _get_attence_department_number_info(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceDepartmentInfoModel())
    }

    override fun _get_attence_punch_card_number_info(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttencePunchCardNumberInfoModel())
    }

    /**
     * This method and the next both use AttencePunchCardListModel, so a field added to that entity
     * appears in both the already-punched and not-punched results.
     */
    override fun _get_attence_already_punch_card_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttencePunchCardListModel())
    }

    override fun _get_attence_none_punch_card_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttencePunchCardListModel())
    }

    /**
     * The late and early rankings share AttenceRankListModel in the same way, and differ only in
     * the map and key array the caller sends.
     */
    override fun _get_attence_late_rank_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceRankListModel())
    }

    override fun _get_attence_early_rank_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceRankListModel())
    }

    override fun _get_attence_in_month_statistics_info(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceInMonthStatisticsInfoModel())
    }

    override fun _get_attence_in_month_statistics_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceInMonthStatisticsListModel())
    }

    /**
     * Unlike the paired punch card and rank reads, the daily info and daily list calls use
     * distinct entities, AttenceInDayStatisticsListInfoModel and AttenceInDayStatisticsListModel.
     */
    override fun _get_attence_in_day_statistics_list_info(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceInDayStatisticsListInfoModel())
    }

    override fun _get_attence_in_day_statistics_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceInDayStatisticsListModel())
    }

    override fun _get_attence_in_mine_statistics_list(
        _map: Map<String, Any>,
        _array: Array<String>
    ): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceInMineStatisticsListModel())
    }

    /**
     * Shift list reads use the general AttenceListModel, the only entity here whose name carries
     * no topic.
     */
    override fun _get_attence_shift_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceListModel())
    }

    override fun _get_attence_setting_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AttenceSettingListModel())
    }

    override fun _get_attence_permission_info(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map, _array, AttencePermissionInfoModel())
    }

    /**
     * Insert, update and setting save have identical bodies, so the backend can tell them apart
     * only by what _map holds; callers must put the operation details in the map.
     */
    override fun _insert_attence_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _update_attence_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }

    override fun _update_attence_setting_model(_map: Map<String, Any>): Any? {
        return get_cache()._bridg_result(_map)
    }
}
