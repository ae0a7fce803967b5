/*
 * Declares the presenter calls that submit teacher study data. Five calls take a JSON string, and
 * the material call also takes a sector id. The other two like a lesson, or cancel the like, by
 * lesson id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.teachstudy.result

interface PresenterTeacherStudyResultInterface {
    fun _insert_teacher_study_comment_info(_json_object: String)
    fun _insert_teacher_study_comment_apply_info(_json_object: String)
    fun _insert_teacher_study_lesson_ori_class_info(_json_object: String)
    fun _insert_teacher_study_lesson_source_material_info(_json_object: String)
    fun _insert_teacher_study_material_info(_json_object: String, _sector_id: String)

    fun _insert_teacher_study_lesson_like_info(_lesson_id: String?)
    fun _insert_teacher_study_lesson_cancel_like_info(_lesson_id: String?)

}
