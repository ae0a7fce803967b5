/*
 * Declares the contract for submitting a temperature reading.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.temperature.result

/**
 *
 * 功能: 体温录入处理类
 */
interface PresenterTemperatureResultInterface {
    fun _insert_temperature_info(_number:String?)
}
