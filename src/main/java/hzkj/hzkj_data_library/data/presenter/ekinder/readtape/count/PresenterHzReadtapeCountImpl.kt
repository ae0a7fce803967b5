/*
 * Requests the first page of the red tape list through the base model on a background thread. The
 * page size comes from HttpRequestInterface.get_HZ_PAGE_SIZE(). The result is passed to the view
 * on the UI thread. A fresh ReadtapeCountModel goes to the model as its third argument, and the
 * result is then cast to that type. A null result reports "请求失败". Otherwise the obj part of the
 * result decides between success and "数据为空". Each failure callback gets a new empty ObjModel, not
 * null, so the view is never handed a null object.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.readtape.count

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.network.http.HttpRequestInterface
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.readtape.ReadtapeCountModel
import hzkj.hzkj_data_library.data.model.base.ModelBaseInterface
import hzkj.hzkj_data_library.data.view.ekinder.readtape.ViewReadtapeCountInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzReadtapeCountImpl(val _view: ViewReadtapeCountInterface): PresenterReadtapeCountInterface
{
    // There are no parameters: pageNo is fixed at 1, and branch and user ids are read at call
    // time. So repeated calls send the same request for the current branch and user.
    override fun _get_readtape_list_count() {
        doAsync {
                //构建数据来源
                val _model: ModelBaseInterface =
                        get_model_kinder_base()
                // When the app context or an id is null, the branch or user id falls back to "0".
                // The second argument is always an empty array.
                val result = _model._get_base_object(
                    mapOf(
                        "_interface_name" to "/api/redTape/selectRedTapeListAjax",
                        "branch_id" to (get_app_context()?.get_branch_id()?:"0"),
                        "user_id" to (get_app_context()?.get_user_id()?:"0"),
                        "pageNo" to 1,
                        "pageSize" to HttpRequestInterface.get_HZ_PAGE_SIZE()
                    )
                    , arrayOf()
                    , ReadtapeCountModel()
                )
                if (result == null)
                    uiThread {
                        _view._get_readtape_count(
                            false
                            , "/api/redTape/selectRedTapeListAjax"
                            , ReadtapeCountModel.MsgModel.ObjModel()
                            , "请求失败"
                            , 1
                            , true
                            , null
                        )
                    }
                else
                {
                    // This assumes the model returned a ReadtapeCountModel. Any other type makes
                    // this cast throw on the background thread.
                    result as ReadtapeCountModel
                    // There is no size or content check here. Any non-null obj counts as success.
                    if (result.msg != null &&
                            result.msg.obj != null &&
                            result.msg.obj != null &&
                            result.msg.obj != null)
                        uiThread {
                            _view._get_readtape_count(
                                true
                                , "/api/redTape/selectRedTapeListAjax"
                                , result.msg.obj
                                , "请求成功"
                                , 1
                                , true
                                , null
                            )
                        }
                    else
                        uiThread {
                            // This branch runs when msg or obj is null, and it reports "数据为空".
                            _view._get_readtape_count(
                                false
                                , "/api/redTape/selectRedTapeListAjax"
                                , ReadtapeCountModel.MsgModel.ObjModel()
                                , "数据为空"
                                , 1
                                , true
                                , null
                            )
                        }
                }
        }
    }
}
