/*
 * Fetches one list of storage change records for a warehouse, goods item and direction, and hands
 * the outcome to the view. The presenter runs the HTTP call on a background thread and then
 * delivers exactly one callback on the UI thread. The callback always carries the endpoint path, a
 * page value of 1 and true. The flag and message tell success apart from request failure or empty
 * data.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.disinfect.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.data.entity.ekinder.disinfect.DisinfectAreaStoreShopInfoListModel
import hzkj.hzkj_data_library.data.view.ekinder.disinfect.ViewDisinfectAreaStoreShopInfoListInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

class PresenterHzDisinfectAreaStoreShopInfoListImpl(val _view: ViewDisinfectAreaStoreShopInfoListInterface) : PresenterDisinfectAreaStoreShopInfoListInterface {

    /**
     * The _way argument is sent to the server under the key io_way.
     */
    override fun _get_disinfect_area_store_shop_info_list(_wh_id: String, _goods_id: String, _way: String) {
        doAsync {
            val _http_service = get_model_kinder_base() //创建http请求对象

            // When there is no app context or no branch id, branch_id falls back to "0".
            val _params_map = mapOf(Pair("wh_id", _wh_id), Pair("goods_id", _goods_id), Pair("io_way", _way), Pair("branch_id",get_app_context()?.get_branch_id() ?: "0"))

            // The filters travel as a nested JSON object under paramsObj, and branch_id is also
            // repeated at the top level. A single page of at most 1000 rows is requested, so any
            // rows past 1000 are never fetched.
            val _params = mapOf(Pair("_interface_name", "/api/storage/goodsStorageChgListAjax"), Pair("pageNo", "1") , Pair("pageSize", "1000"), Pair("paramsObj", JSONObject(_params_map)) , Pair("branch_id" , get_app_context()?.get_branch_id() ?: "0"))

            val _full_params = arrayOf<String>()

            // The request is blocking, which is why it runs inside doAsync. A null result is
            // treated as a failed request.
            val _data = _http_service._get_base_object(_params , _full_params , DisinfectAreaStoreShopInfoListModel()) as DisinfectAreaStoreShopInfoListModel?

            if (_data == null) {
                uiThread {
                    _view._get_disinfect_area_store_shop_info_list(false, "/api/storage/goodsStorageChgListAjax", arrayListOf(), "请求失败", 1, true, null)
                }
            } else {
                // A missing obj, a missing list and an empty list each give the same result:
                // false, "数据为空" and an empty list.
                if (_data.obj == null) {
                    uiThread {
                        _view._get_disinfect_area_store_shop_info_list(false, "/api/storage/goodsStorageChgListAjax", arrayListOf(), "数据为空", 1, true, null)
                    }
                } else {
                    if (_data.obj.list == null) {
                        uiThread {
                            _view._get_disinfect_area_store_shop_info_list(false, "/api/storage/goodsStorageChgListAjax", arrayListOf(), "数据为空", 1, true, null)
                        }
                    } else {
                        if (_data.obj.list.size <= 0) {
                            uiThread {
                                _view._get_disinfect_area_store_shop_info_list(false, "/api/storage/goodsStorageChgListAjax", arrayListOf(), "数据为空", 1, true, null)
                            }
                        } else {
                            // Only a non-empty list reaches the view with true and "请求成功".
                            uiThread {
                                _view._get_disinfect_area_store_shop_info_list(true, "/api/storage/goodsStorageChgListAjax", _data.obj.list, "请求成功", 1, true, null)
                            }
                        }
                    }
                }
            }
        }
    }
}
