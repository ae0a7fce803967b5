/*
 * Contract for loading the frequently used opinion list, without arguments.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.advice

interface PresenterReadtapeOftenAdviceListInterface {

    /**
     *  < 获取常用意见列表
     */
    fun _get_readtape_often_advice_list()
}
