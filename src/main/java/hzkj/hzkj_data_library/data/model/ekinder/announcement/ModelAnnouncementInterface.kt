/*
 * Declares announcement reads, which take a request map plus a key array that defaults to empty,
 * and writes, which take only the map; every result is an untyped Any?.
 */
package hzkj.hzkj_data_library.data.model.ekinder.announcement

interface ModelAnnouncementInterface {
    /**
     * 获取公告列表
     */
    fun _get_announcement_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 获取公告类型列表
     */
    fun _get_announcement_type_list(_map: Map<String, Any>, _array: Array<String> = arrayOf()): Any?

    /**
     * 添加公告
     */
    fun _insert_announcement_model(_map: Map<String, Any>): Any?

    /**
     * 更新公告
     */
    fun _update_announcement_model(_map: Map<String, Any>): Any?

    /**
     * 插入公告评论
     */
    fun _insert_announcement_comment_model(_map: Map<String, Any>): Any?
}
