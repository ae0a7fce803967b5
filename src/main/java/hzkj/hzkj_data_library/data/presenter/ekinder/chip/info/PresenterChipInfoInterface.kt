package hzkj.hzkj_data_library.data.presenter.ekinder.chip.info

/**
 * Fetches one chip's details by id; the result reaches the view callback.
 */
interface PresenterChipInfoInterface {
    fun _get_chip_info(_chip_id: Int)
}
