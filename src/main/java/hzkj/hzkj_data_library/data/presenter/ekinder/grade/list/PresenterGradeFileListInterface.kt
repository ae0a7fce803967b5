package hzkj.hzkj_data_library.data.presenter.ekinder.grade.list

/**
 * @包名 hzkj.hzkj_data_library.data.presenter.ekinder.grade.list
 * @类名 PresenterGradeFileListInterface
 * @描述 评价展示列表数据层接口类
 */
interface PresenterGradeFileListInterface {

    /**
     * 评价展示列表数据获取
     * @param _code 加载还是刷新
     * @param _term_id 学期ID
     * @param _term_default 学期默认
     * @param _class_id 班级ID
     * @param _grade_id 年级ID
     * @param _sec_id 专场ID
     * @param _month_id 月份ID
     * @param _week_id 周期ID
     * @param _infant_id 宝宝ID
     * @param _search_key 搜索关键词
     * @param _page 页码
     */
    fun _get_grade_file_list_load(_code: String, _term_id: String, _term_default: String, _class_id: String,
                                  _grade_id: String, _sec_id: String, _month_id: String, _week_id: String,
                                  _infant_id: String, _search_key: String, _page: Int)
    /**
     * Same filters as the load call but takes no page, so a refresh always starts from the first
     * page; the code string tells the view which path produced the result.
     */
    fun _get_grade_file_list_refresh(_code: String, _term_id: String, _term_default: String, _class_id: String,
                                      _grade_id: String, _sec_id: String, _month_id: String, _week_id: String,
                                      _infant_id: String, _search_key: String)
}
