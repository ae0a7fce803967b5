/*
 * Declares two requests, one for submitted loan info and one for recipient info, each keyed by a
 * nullable id.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.store.info

interface PresenterStoreLoanAddInfoInterface
{
    /**
     * 1.1 提交的领用信息
     */
    fun _get_store_loan_add_info(_param_info_id:String?)
    /**
     * 2.1 提交的领用人信息
     */
    fun _get_store_recipient_add_info(_param_info_id:String?)
}
