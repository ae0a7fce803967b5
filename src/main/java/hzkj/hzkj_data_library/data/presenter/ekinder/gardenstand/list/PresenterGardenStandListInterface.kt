/*
 * Declares garden stand list loading: a full refresh and a paged load.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.list

interface PresenterGardenStandListInterface
{
    fun _get_gardenstand_list_refresh()
    fun _get_gardenstand_list_load(_page: Int)
}
