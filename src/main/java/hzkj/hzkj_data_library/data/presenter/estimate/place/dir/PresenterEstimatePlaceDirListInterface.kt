/*
 * Contract for asking one institution's directory list from the presenter.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.place.dir

/**
 * 权力目录
 */
interface PresenterEstimatePlaceDirListInterface {
    fun _get_estimate_place_dir_list(_inst_id: String)
}
