/*
 * Presenter contract with a single parameterless call that requests the garden-stand term list.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.gardenstand.term

interface PresenterGardenStandTermListInterface {

    /**
     * 园标学期列表
     */
    fun _get_gardenstand_term_list()

}
