package hzkj.hzkj_data_library.data.presenter.sale.report.result

/**
 * <p>
 * 汇报结果的接口
 */
interface PresenterReportResultInterface {

    /**
     * 添加汇报详情
     * @param _report_id 汇报内容ID
     * @param _image_paths 图片路径
     * @param _attach_paths 下载路径
     * @param _attach_names 文件名称
     * @param _field_json_array 字段数据Json数组
     */
    fun _insert_report_info(_report_id: String?, _image_paths: String?, _attach_paths: String?, _attach_names: String?, _field_json_array: String?)

}
