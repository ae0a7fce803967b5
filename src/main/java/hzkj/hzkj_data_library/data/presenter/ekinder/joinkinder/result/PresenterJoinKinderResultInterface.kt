package hzkj.hzkj_data_library.data.presenter.ekinder.joinkinder.result

/**
 * 描述：加入园所Presenter
 */
interface PresenterJoinKinderResultInterface {
    /**
     * 新增加入园所
     */
    fun _insert_join_kinder_info(_join_kinder_type_id:Int,_join_kinder_org_id:Int,_join_kinder_thing:String,_join_kinder_person_num:String,_join_kinder_date:String,_join_kinder_person_list:String)

    /**
     * 审批加入园所
     */
    fun _auditing_join_kinder_info(_audit_id:Int,_audit_result:String,_audit_remark:String)


    /**
     * 删除加入园所
     */
    fun _delete_join_kinder_info(_join_kinder_id:Int)

    /**
     * 修改加入园所
     */
    fun _update_join_kinder_info(_join_kinder_id:Int,_join_kinder_org_id:Int,_join_kinder_thing:String,_join_kinder_person_num:String,_join_kinder_date:String,_join_kinder_person_list:String)
}
