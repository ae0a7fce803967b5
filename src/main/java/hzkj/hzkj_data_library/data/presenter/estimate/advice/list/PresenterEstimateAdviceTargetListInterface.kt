/*
 * Contract for loading top-level and child index lists; results arrive through the view callback.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.advice.list

interface PresenterEstimateAdviceTargetListInterface {

    /**
     * 获取第一层评估建议列表
     */
    fun _get_estimate_advice_target_first_list()

    fun _get_estimate_advice_target_child_list(_parent_id: String)
}
