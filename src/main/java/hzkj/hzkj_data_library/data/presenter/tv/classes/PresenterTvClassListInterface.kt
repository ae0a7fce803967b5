/*
 * Contract for loading a branch's class list; results arrive through view callbacks.
 */
package hzkj.hzkj_data_library.data.presenter.tv.classes

interface PresenterTvClassListInterface {
    /**
     * 获取幼儿园班级列表
     */
    fun _get_class_list()
}
