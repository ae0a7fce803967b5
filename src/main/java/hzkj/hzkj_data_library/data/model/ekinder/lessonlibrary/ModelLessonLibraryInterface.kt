/*
 * Declares the lesson-library query contract. Each method takes a request map and an ordering
 * array, and returns an untyped result that the implementation gets from the cache bridge.
 */
package hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary

interface ModelLessonLibraryInterface {
    /**
     * Every _array defaults to an empty array, so a caller with no ordering can pass just the map.
     */
    fun _get_lesson_library_domain_list(_map:Map<String,Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_domain_grade_type_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_domain_theme_class_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_recoder_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_theme_list(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_recoder_info_next(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?
    fun _get_lesson_library_info_next(_map: Map<String, Any>,_array: Array<String> = arrayOf()): Any?

}
