/*
 * Declares the temperature list presenter: a refresh of the first page, and a load that takes the
 * caller's current page number.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.temperature.list

interface PresenterTemperatureListInterface {
    fun _get_temperature_list_refresh()
    fun _get_temperature_list_load(_page: Int)
}
