/*
 * Contract for loading the opinion list, given an optional type parameter.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice

interface PresenterReadtapeAdviceListInterface {

    /**
     *  < 获取回文意见列表
     */
    fun _get_readtape_advice_list(_param_type: String?)
}
