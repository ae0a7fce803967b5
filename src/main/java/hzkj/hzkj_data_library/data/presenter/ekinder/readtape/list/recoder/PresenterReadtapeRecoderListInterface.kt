/*
 * Contract for loading a document's circulation record, keyed by an optional content id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.list.recoder

interface PresenterReadtapeRecoderListInterface {

    /**
     *  < 获取流转记录之主页面
     */
    fun _get_readtape_none_recoder_list(_param_content_id: String?)
}
