/*
 * Contract for refreshing the contact follow list or loading its next page.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.list

interface PresenterSaleContactFollowListInterface{
    //列表刷新
    fun _get_contact_follow_list_refresh(_json_object:String?)
    //列表加载
    fun _get_contact_follow_list_load(_json_object:String?,_page:Int)
}
