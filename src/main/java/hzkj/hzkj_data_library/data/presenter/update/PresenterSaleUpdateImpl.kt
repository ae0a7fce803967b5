/*
 * Checks the server for a newer app version and downloads the update file, doing the network work
 * in a background thread and handing every result to the view on the UI thread. The update check
 * maps the response to one of three outcomes: request failure, no update, or update needed. The
 * download streams progress to the view and reports the saved file's path once progress reaches
 * 100.
 */
package hzkj.hzkj_data_library.data.presenter.update

import android.os.Environment
import hzkj.hzkj_data_library.base.global.get_model_sale_base
import hzkj.hzkj_data_library.data.entity.update.UpdateModel
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import qqkj.qqkj_library.network.http.HttpDownloadUtil

/**
 * 版本更新的presenter层的实现类
 */
class PresenterSaleUpdateImpl(val _view: ViewBaseUpdateInterface) : PresenterUpdateInterface {
    override fun _get_update_info(_version_code: String?, _app_type: String?) {
        doAsync {
            // The version defaults to "0" and the type to an empty string when null, so the
            // request always carries all four parameters.
            val obj = get_model_sale_base()._get_base_object(
                mapOf(
                    "_interface_name" to "/api/user/phoneVersion",
                    "version" to (_version_code ?: "0"),
                    "phone_style" to "android",
                    "type" to (_app_type ?: "")
                ), arrayOf(),
                UpdateModel()
            ) as UpdateModel?
            if (obj == null) {
                // A null response and a null msg both report failure with a fresh empty MsgModel,
                // so the view never receives null.
                uiThread {
                    _view._get_base_update_info(false, "/api/user/phoneVersion", UpdateModel.MsgModel(), "请求失败")
                }
            } else {
                if (obj.msg == null) {
                    uiThread {
                        _view._get_base_update_info(false, "/api/user/phoneVersion", UpdateModel.MsgModel(), "请求失败")
                    }
                } else {
                    // The success flag set, or an empty obj, means no update; only success false
                    // with a non-empty obj, such as obj "x", reports true with "需要更新".
                    if (obj.msg.success || obj.msg.obj.length<=0) {
                        uiThread {
                            _view._get_base_update_info(false, "/api/user/phoneVersion", obj.msg, "不需要更新")
                        }
                    } else {
                        uiThread {
                            _view._get_base_update_info(true, "/api/user/phoneVersion", obj.msg, "需要更新")
                        }
                    }
                }
            }
        }
    }

    override fun _download_file(_http_file_url: String?, _local_file_dir: String?, _local_file_name: String?) {
        //下载文件线程
        doAsync {
            HttpDownloadUtil.getIns().get_http_download(_http_file_url, _local_file_dir, _local_file_name, false,
                object : HttpDownloadUtil.HttpDownloadListener {
                    override fun get_progress(_progress: Int) {
                        // Progress callbacks come from the download thread, so each one is posted
                        // to the UI thread before touching the view.
                        uiThread {
                            //回调通知进度条改变
                            _view._get_base_update_param(1, _progress)
                            // The saved path joins the external storage root, the directory and
                            // the file name with "/", so dir "apk" and name "a.apk" give
                            // "<root>/apk/a.apk".
                            if (_progress >= 100) {
                                _view._get_base_download_result(
                                    true,
                                    Environment.getExternalStorageDirectory().absolutePath + "/" + _local_file_dir + "/" + _local_file_name,
                                    "下载成功"
                                )
                            }
                        }
                    }
                })

        }
    }
}
