/*
 * Fetches the discussion list from "/api/discuss/selectDiscussList" and hands each outcome to the
 * view. Every entry point builds the same request on an Anko doAsync worker: the user id and fixed
 * codes are wrapped as JSON under "discuObj", and paging, branch id and user id go beside it.
 * get_model_kinder_base()._get_base_object then returns a TalkListModel or null. The outcome is
 * posted with uiThread to _view._get_talk_list, whose first argument is true only when a non-empty
 * list arrived. Refresh calls report page 1 and pass true as the sixth argument, while page loads
 * pass the page number and false.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.talk.list

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_user_id
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.talk.TalkListModel
import hzkj.hzkj_data_library.data.view.ekinder.talk.ViewTalkListInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * 【HZ】话题
 */
class PresenterHzTalkListImpl(_view: ViewTalkListInterface): PresenterTalkListInterface
{

    // Refreshes from page 1 using the shared HttpRequestInterface.HZ_PAGE_SIZE. The request runs
    // off the main thread, so the view is touched only inside uiThread blocks.
    override fun _get_talk_list_refresh()
    {

        //线程
        doAsync()
        {
            //接口
            //接口名
            val _interface_name = "/api/discuss/selectDiscussList"

            //参数
            val _params_map = mapOf("user_id" to get_user_id().orEmpty(), "act_code" to "D-S", "disc_type" to "On")

            //json
            val _data_in = JSONObject(_params_map).toString()

            //model
            val _model_base = get_model_kinder_base()

            //调用
            val _base_object = _model_base._get_base_object(mapOf("_interface_name" to _interface_name, "pageNo" to 1, "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE, "branch_id" to (get_app_context()?.get_branch_id() ?: "0"), "user_id" to (get_app_context()?.get_user_id() ?: "0"), "discuObj" to _data_in), arrayOf<String>(), TalkListModel())

            //数据
            if(_base_object == null)
            {
                // A null result from the model is reported as a failed request with an empty list,
                // so the view never receives null.
                uiThread()
                {
                    _view._get_talk_list(false, _interface_name, ArrayList(), "请求失败", 1, true, null)
                }//end uiThread
            }
            else
            {
                //模型
                val _kinder_model = _base_object as TalkListModel

                //数据
                if(_kinder_model.msg != null && _kinder_model.msg?.obj != null && _kinder_model.msg?.obj?.list != null && _kinder_model.msg?.obj?.list!!.size > 0)
                {
                    // A result counts as success only when msg, obj and list are all present and
                    // the list has at least one item.
                    uiThread()
                    {
                        _view._get_talk_list(true, _interface_name, _kinder_model.msg?.obj?.list!!, "请求成功", 1, true, null)
                    }
                }
                else
                {
                    // A missing or empty list is reported with success false and "数据为空". This
                    // differs from the "请求失败" null case, so the view can tell no data from no
                    // response.
                    uiThread()
                    {
                        _view._get_talk_list(false, _interface_name, ArrayList(), "数据为空", 1, true, null)
                    }//end uiThread
                }
            }

        }

    }

    // Works like the parameterless refresh except that pageSize comes from the caller, for example
    // 40 to reload more rows at once. pageNo is still 1.
    override fun _get_talk_list_refresh(_page_size: Int)
    {
        //线程
        doAsync()
        {
            //接口
            //接口名
            val _interface_name = "/api/discuss/selectDiscussList"

            //参数
            val _params_map = mapOf("user_id" to get_user_id().orEmpty(), "act_code" to "D-S", "disc_type" to "On")

            //json
            val _data_in = JSONObject(_params_map).toString()

            //model
            val _model_base = get_model_kinder_base()

            //调用
            val _base_object = _model_base._get_base_object(mapOf("_interface_name" to _interface_name, "pageNo" to 1, "pageSize" to _page_size, "branch_id" to (get_app_context()?.get_branch_id() ?: "0"), "user_id" to (get_app_context()?.get_user_id() ?: "0"), "discuObj" to _data_in), arrayOf<String>(), TalkListModel())

            //数据
            if(_base_object == null)
            {
                uiThread()
                {
                    _view._get_talk_list(false, _interface_name, ArrayList(), "请求失败", 1, true, null)
                }//end uiThread
            }
            else
            {
                //模型
                val _kinder_model = _base_object as TalkListModel

                //数据
                if(_kinder_model.msg != null && _kinder_model.msg?.obj != null && _kinder_model.msg?.obj?.list != null && _kinder_model.msg?.obj?.list!!.size > 0)
                {
                    uiThread()
                    {
                        _view._get_talk_list(true, _interface_name, _kinder_model.msg?.obj?.list!!, "请求成功", 1, true, null)
                    }
                }
                else
                {
                    uiThread()
                    {
                        _view._get_talk_list(false, _interface_name, ArrayList(), "数据为空", 1, true, null)
                    }//end uiThread
                }
            }

        }
    }

    // Loads the page after _page, so a _page of 3 requests pageNo 4. On a null result or an empty
    // list the counter is decremented back, and the view receives 3 again so it can retry the same
    // page. On success it receives 4, which should be passed back as _page next time.
    override fun _get_talk_list_load(_page: Int)
    {
        // Copied into a local var because parameters are read-only. Both the doAsync and uiThread
        // lambdas capture this variable, and the decrement runs before uiThread is called, so the
        // callback sees the corrected value.
        var _page_count = _page
        //页
        _page_count++

        //线程
        doAsync()
        {
            //接口
            //接口名
            val _interface_name = "/api/discuss/selectDiscussList"

            //参数
            val _params_map = mapOf("user_id" to get_user_id().orEmpty(), "act_code" to "D-S", "disc_type" to "On")

            //json
            val _data_in = JSONObject(_params_map).toString()

            //model
            val _model_base = get_model_kinder_base()

            //调用
            val _base_object = _model_base._get_base_object(mapOf("_interface_name" to _interface_name, "pageNo" to _page_count, "pageSize" to HttpRequestInterface.HZ_PAGE_SIZE, "branch_id" to (get_app_context()?.get_branch_id() ?: "0"), "user_id" to (get_app_context()?.get_user_id() ?: "0"), "discuObj" to _data_in), arrayOf<String>(), TalkListModel())

            //数据
            if(_base_object == null)
            {
                //减
                _page_count--

                uiThread()
                {
                    // Reports the restored page number with false as the sixth argument, marking
                    // this as a load rather than a refresh.
                    _view._get_talk_list(false, _interface_name, ArrayList(), "请求失败", _page_count, false, null)
                }//end uiThread
            }
            else
            {
                //模型
                val _kinder_model = _base_object as TalkListModel

                //数据
                if(_kinder_model.msg != null && _kinder_model.msg?.obj != null && _kinder_model.msg?.obj?.list != null && _kinder_model.msg?.obj?.list!!.size > 0)
                {
                    uiThread()
                    {
                        // A successful load reports the incremented page number.
                        _view._get_talk_list(true, _interface_name, _kinder_model.msg?.obj?.list!!, "请求成功", _page_count, false, null)
                    }
                }
                else
                {
                    //减
                    _page_count--

                    uiThread()
                    {
                        _view._get_talk_list(false, _interface_name, ArrayList(), "数据为空", _page_count, false, null)
                    }//end uiThread
                }
            }

        }
    }

    //view
    val _view: ViewTalkListInterface = _view

}
