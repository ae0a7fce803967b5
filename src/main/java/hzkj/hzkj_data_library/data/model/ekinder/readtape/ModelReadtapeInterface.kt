package hzkj.hzkj_data_library.data.model.ekinder.readtape

/**
 * Numeric entries in _array need a leading + or - sign, as the method comment states.
 */
interface ModelReadtapeInterface {
    /**
     * 阅读未读信息列表
     * @param _map  请求参数
     * @param _array 参数排序 注意的是传参的时候数字类型需要在数字前面加上+ 或者-
     * @return itIem<ReadtapeCountModel>
     */
    fun _get_readtape_count(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
}
