package hzkj.hzkj_data_library.data.presenter.sale.city

/**
 * 城市列表查询
 */

interface PresenterCityListInterface{

    /**
     * @parent_code 根据id来查询行政区域
     */
    fun _get_sale_city_list(_parent_code: String?)
}
