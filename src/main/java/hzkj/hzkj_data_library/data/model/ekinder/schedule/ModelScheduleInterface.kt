package hzkj.hzkj_data_library.data.model.ekinder.schedule

/**
 * Read methods take _array for ordering, with a + or - before each numeric entry. Write methods
 * take only _map.
 */
interface ModelScheduleInterface {
    /**
     * 加载日程安排数据
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return ScheduleIfKinderModel
     */
    fun _get_schedule_has_kinder_info(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?


    /**
     * 加载日程安排数据
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return ScheduleListModel
     */
    fun _get_schedule_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?

    /**
     * 加载日程安排数据
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return ScheduleHintModel
     */
    fun _get_schedule_hint_info(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?


    /**
     * 加载日程安排数据
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return ScheduleInfoModel
     */
    fun _get_schedule_info(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?

    /**
     * 新增日程安排数据
     * @param _map  请求参数
     */
    fun _insert_schedule_model(_map: Map<String, Any>): Any?

    /**
     * 更新日程安排数据
     * @param _map  请求参数
     */
    fun _update_schedule_model(_map: Map<String, Any>): Any?

    /**
     * 删除日程安排数据
     * @param map  请求参数
     */
    fun _delete_schedule_model(map: Map<String, Any>): Any?

}
