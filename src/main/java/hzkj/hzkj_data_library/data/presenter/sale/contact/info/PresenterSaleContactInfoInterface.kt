/*
 * Contract for fetching a business contact's or cc person's personal information by id.
 */
package hzkj.hzkj_data_library.data.presenter.sale.contact.info

interface PresenterSaleContactInfoInterface {

    /**
     * 获取业务联系人，或者抄送人的个人信息
     */
    fun _get_contact_info(_contact_id: String?)

}
