package hzkj.hzkj_data_library.data.model.ekinder.message

/**
 * Numeric entries in _array need a leading + or - sign, as the method comment states.
 */
interface ModelMessageInterface {
    /**
     * 工作提醒信息列表
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return sortedItems<MessageWorkModel>
     */
    fun _get_message_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
}
