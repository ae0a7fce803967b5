/*
 * Fetches pages of chip items from the /api/frag/fragList endpoint and passes each outcome to the
 * view. Both methods build the same parameter map: keyword, page number, page size, and branch and
 * user ids that fall back to "0" when there is no app context. The request runs on a background
 * thread through Anko's doAsync. Each run ends with exactly one _view._get_chip_list call posted
 * through uiThread. A refresh always asks for page 1 and passes true as the sixth argument, while
 * a load asks for the next page and passes false.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chip.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipListModel
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Keeps no state besides the view, so every call builds its parameters from its arguments alone.
 */
class PresenterHzChipListImpl(val _view: ViewChipListInterface) : PresenterChipListInterface {
    /**
     * A null keyword is sent as an empty string, and the page reported back is 1 for success,
     * failure and empty results alike.
     */
    override fun _get_chip_list_refresh(_search_key: String?) {

        //1.参数配置
        var search_key =
            if (_search_key == null)
                ""
            else
                _search_key

        //2.异步网络请求
        doAsync {
            var MBI = get_model_kinder_base()

            // Sends the parameter map with an empty array and a fresh ChipListModel, and a null
            // return is handled as a failed request.
            var o = MBI._get_base_object(
                mapOf(
                    "_interface_name" to "/api/frag/fragList",
                    "page_no" to 1,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
                    ,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
                    ,
                    "keyword" to search_key
                )
                , arrayOf()
                , ChipListModel()
            )

            //2.1 请求异常
            if (o == null) {
                // The view is called through uiThread because this block runs on doAsync's worker
                // thread.
                uiThread {
                    _view._get_chip_list(
                        false,
                        "/api/frag/fragList",
                        ArrayList(),
                        "请求失败",
                        1,
                        true,
                        null
                    )
                }
                // Returning here keeps the cast below from running on a null result.
                return@doAsync
            }

            // Success needs msg, msg.obj and a list with at least one element, and any missing
            // level falls through to the empty-data report.
            val _model = o as ChipListModel
            //2.2 请求正常，数组不为空
            if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {

                uiThread {
                    _view._get_chip_list(
                        true,
                        "/api/frag/fragList",
                        _model.msg.obj.list,
                        "请求成功",
                        1,
                        true,
                        null
                    )
                }
                // Without this return the empty-data callback would also fire after a success.
                return@doAsync
            }

            //2.3 请求正常，数组为空
            uiThread {
                _view._get_chip_list(
                    false,
                    "/api/frag/fragList",
                    ArrayList(),
                    "数据为空",
                    1,
                    true,
                    null
                )
            }

        }
    }

    /**
     * Follows the same flow as refresh for the following page, passing false as the sixth argument
     * to the view.
     */
    override fun _get_chip_list_load(_search_key: String?, _page: Int) {

        //1.参数配置
        var search_key =
            if (_search_key == null)
                ""
            else
                _search_key
        // For example, with _page 3 this fetches page 4 and reports 4 on success but 3 on failure
        // or an empty result, so the reported page only advances when items arrive.
        var new_page = _page + 1

        //2.异步网络请求
        doAsync {

            var MBI = get_model_kinder_base()

            var o = MBI._get_base_object(
                mapOf(
                    "_interface_name" to "/api/frag/fragList",
                    "page_no" to new_page,
                    "page_size" to HttpRequestInterface.get_HZ_PAGE_SIZE(),
                    "branch_id" to (get_app_context()?.let { get_branch_id(it) } ?: "0")
                    ,
                    "user_id" to (get_app_context()?.let { get_user_id(it) } ?: "0")
                    ,
                    "keyword" to search_key
                )
                , arrayOf()
                , ChipListModel()
            )

            //2.1 请求异常
            if (o == null) {
                uiThread {
                    // Reports new_page - 1, the page the caller passed in, so a failed load leaves
                    // the count unchanged.
                    _view._get_chip_list(
                        false,
                        "/api/frag/fragList",
                        ArrayList(),
                        "请求失败",
                        new_page - 1,
                        false,
                        null
                    )
                }
                return@doAsync
            }

            // The same non-empty check as in refresh chooses between the success report and the
            // empty-data report.
            val _model = o as ChipListModel
            //2.2 请求正常，数组不为空
            if (_model.msg != null && _model.msg.obj != null && _model.msg.obj.list != null && _model.msg.obj.list.size > 0) {

                uiThread {
                    _view._get_chip_list(
                        true,
                        "/api/frag/fragList",
                        _model.msg.obj.list,
                        "请求成功",
                        new_page,
                        false,
                        null
                    )
                }
                return@doAsync
            }

            //2.3 请求正常，数组为空
            uiThread {
                // An empty later page is reported as unsuccessful with an empty list and the
                // earlier page number.
                _view._get_chip_list(
                    false,
                    "/api/frag/fragList",
                    ArrayList(),
                    "数据为空",
                    new_page - 1,
                    false,
                    null
                )
            }

        }
    }

}
