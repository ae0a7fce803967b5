/*
 * Triggers the grade-type list request; results return through the view callback.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.lessonlibrary.grade

interface PresenterLessonLibraryDomainGradeTypeListInterface {
fun _get_lesson_library_domain_grade_type_list()
}
