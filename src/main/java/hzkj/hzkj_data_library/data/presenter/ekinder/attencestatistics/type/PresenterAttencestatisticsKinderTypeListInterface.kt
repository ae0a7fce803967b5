package hzkj.hzkj_data_library.data.presenter.ekinder.attencestatistics.type

interface PresenterAttencestatisticsKinderTypeListInterface{

    /**
     * Requests the kindergarten type list for the current user; the result arrives through the
     * view callback.
     */
    fun _get_attence_statistics_kinder_type_list()

}
