/*
 * Serves seven lesson-library queries. Each method pairs its query with its own entity class,
 * creates a fresh empty instance of that class, and passes it to _bridg_object on the object
 * returned by get_cache(), together with the caller's request map and ordering array. Nothing is
 * kept between calls, so the methods can be called in any order. The result comes back as Any? for
 * the caller to cast.
 */
package hzkj.hzkj_data_library.data.model.ekinder.lessonlibrary

import hzkj.hzkj_data_library.base.global.get_cache
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainGradeTypeListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryDomainThemeClassListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryInfoNextModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderInfoNextModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryRecoderListModel
import hzkj.hzkj_data_library.data.entity.ekinder.lessonlibrary.LessonLibraryThemeListModel

/**
 * The empty-array default for _array still applies when these methods are called through this
 * class rather than through the interface, because Kotlin overrides inherit the default values
 * declared in the interface.
 */
class ModelHzLessonLibraryImpl:ModelLessonLibraryInterface {
    override fun _get_lesson_library_domain_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        // A new model instance is built on every call, so one query's model object is never reused
        // by the next.
        return get_cache()._bridg_object(_map,_array,LessonLibraryDomainListModel())
    }

    override fun _get_lesson_library_domain_grade_type_list(_map: Map<String, Any>, _array: Array<String>): Any?{
        return get_cache()._bridg_object(_map,_array,LessonLibraryDomainGradeTypeListModel())
    }

    override fun _get_lesson_library_domain_theme_class_list(_map: Map<String, Any>, _array: Array<String>): Any?{
        return get_cache()._bridg_object(_map,_array,LessonLibraryDomainThemeClassListModel())
    }

    override fun _get_lesson_library_recoder_list(_map: Map<String, Any>, _array: Array<String>): Any?{
        return get_cache()._bridg_object(_map,_array,LessonLibraryRecoderListModel())
    }

    override fun _get_lesson_library_theme_list(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,LessonLibraryThemeListModel())
    }

    override fun _get_lesson_library_recoder_info_next(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,LessonLibraryRecoderInfoNextModel())
    }

    override fun _get_lesson_library_info_next(_map: Map<String, Any>, _array: Array<String>): Any? {
        return get_cache()._bridg_object(_map,_array,LessonLibraryInfoNextModel())
    }
}
