/*
 * Declares the call that saves an estimate advice record from its ids, name, content and picture
 * path.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.advice.result

interface PresenterEstimateAdviceResultInterface {
    fun _insert_estimate_advice_info(
            _id: String,
            _dr_id: String,
            _inst_id: String,
            _name: String,
            _content: String,
            _pic_path: String
    )
}
