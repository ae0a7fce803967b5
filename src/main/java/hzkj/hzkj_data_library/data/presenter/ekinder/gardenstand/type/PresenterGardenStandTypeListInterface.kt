/*
 * Presenter contract with two parameterless calls, for the garden-stand type group list and the
 * announcement list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.type

interface PresenterGardenStandTypeListInterface {

    /**
     * 园标分类列表
     */
    fun _get_gardenstand_type_group_list()

    fun _get_gardenstand_type_announcement_list()

}
