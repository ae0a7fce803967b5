/*
 * Declares the attendance data operations as untyped calls that return Any?. Every read takes a
 * request map and a key array that defaults to empty, so callers may omit the array. Every write
 * (insert, update, setting save) takes only the map. These defaults apply when calling through the
 * interface type, because Kotlin overrides cannot redeclare default values. The interface sets no
 * call order; ModelHzAttenceImpl chooses which entity instance goes with each read.
 */
package hzkj.hzkj_data_library.data.model.ekinder.attence

/**
 * The already-punched and not-punched lists, and the late and early rankings, are separate methods
 * even though the implementation pairs each of them with the same entity type.
 */
interface ModelAttenceInterface {
    /**
     * 获取考勤人员数量信息
     */
    fun _get_attence_department_number_info(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取打卡人数信息
     */
    fun _get_attence_punch_card_number_info(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取已打卡列表
     */
    fun _get_attence_already_punch_card_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取未打卡列表
     */
    fun _get_attence_none_punch_card_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取迟到排行
     */
    fun _get_attence_late_rank_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取早退排行
     */
    fun _get_attence_early_rank_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤本月统计信息
     */
    fun _get_attence_in_month_statistics_info(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤本月统计列表
     */
    fun _get_attence_in_month_statistics_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤每日统计列表信息
     */
    fun _get_attence_in_day_statistics_list_info(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤每日统计列表
     */
    fun _get_attence_in_day_statistics_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤我的统计列表
     */
    fun _get_attence_in_mine_statistics_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取班次列表
     */
    fun _get_attence_shift_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取考勤设置列表
     */
    fun _get_attence_setting_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 插入考勤相关记录
     */
    fun _insert_attence_model(_map: Map<String, Any>): Any?

    /**
     * 更新考勤相关记录
     */
    fun _update_attence_model(_map: Map<String, Any>): Any?

    /**
     * 保存考勤设置
     */
    fun _update_attence_setting_model(_map: Map<String, Any>): Any?

    /**
     * 获取考勤权限信息
     */
    fun _get_attence_permission_info(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?
}
