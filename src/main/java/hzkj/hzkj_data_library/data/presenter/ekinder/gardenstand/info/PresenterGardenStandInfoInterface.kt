/*
 * Declares a request for one garden stand's info by its Int id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.info

interface PresenterGardenStandInfoInterface
{
    fun _get_garden_stand_info(_garden_stand_id: Int)
}
