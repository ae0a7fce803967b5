/*
 * Runs the app-update work off the main thread and reports every result to the view through
 * uiThread callbacks. A file download forwards each progress value and, once progress reaches 100,
 * the file's local path. A version query asks the update model for info and tells the view whether
 * an update is needed.
 */
package hzkj.hzkj_data_library.data.presenter.update

import android.os.Environment
import hzkj.hzkj_data_library.base.global.get_model_update
import hzkj.hzkj_data_library.data.entity.update.UpdateModel
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import qqkj.qqkj_library.network.http.HttpDownloadUtil

class PresenterHzUpdateImpl(private val _view: ViewBaseUpdateInterface) : PresenterUpdateInterface {

    fun get_view(): ViewBaseUpdateInterface {
        return _view
    }

    override fun _download_file(_http_file_url: String?, _local_file_dir: String?, _local_file_name: String?) {
        doAsync {
            HttpDownloadUtil.getIns()
                .get_http_download(_http_file_url, _local_file_dir, _local_file_name, false, object : HttpDownloadUtil.HttpDownloadListener {
                    override fun get_progress(_progress: Int) {
                        uiThread {
                            // Every progress value is forwarded with code 1; a value of 100 or
                            // more also triggers the success result below.
                            get_view()._get_base_update_param(1, _progress)
                            if (_progress >= 100) {
                                // The path joins the external storage root, the directory and the
                                // file name with "/", e.g. dir "apk" and name "app.apk" give
                                // root/apk/app.apk.
                                val _local_file = Environment.getExternalStorageDirectory().absolutePath + "/" + _local_file_dir + "/" + _local_file_name
                                get_view()._get_base_download_result(true, _local_file, "下载成功")
                            }
                        }
                    }
                })
        }
    }

    override fun _get_update_info(_version_code: String?, _app_type: String?) {
        doAsync {
            val mui = get_model_update()
            // A null version is sent as "0" and a null type as an empty string; the
            // "_interface_name" entry carries the endpoint path.
            val data = mapOf(
                "_interface_name" to "/api/user/phoneVersion",
                "version" to (_version_code ?: "0"),
                "phone_style" to "android",
                "type" to (_app_type ?: "")

            )
            val _source = mui._get_update_info(data)
            when (_source) {
                // A null result and a null msg both report failure with a fresh empty MsgModel, so
                // the view always receives a model.
                null -> {
                    uiThread { get_view()._get_base_update_info(false, "/api/user/phoneVersion", UpdateModel.MsgModel(), "请求失败") }
                }
                else -> {
                    // The cast lets the msg checks below use _source as UpdateModel; any other
                    // type throws ClassCastException.
                    _source as UpdateModel
                    when (_source.msg) {
                        null -> {
                            uiThread { get_view()._get_base_update_info(false, "/api/user/phoneVersion", UpdateModel.MsgModel(), "请求失败") }
                        }
                        else -> {
                            // An update is needed when the server reports no success and returns a non-empty obj
                            when {
                                (!_source.msg.success && _source.msg.obj.isNotEmpty()) -> uiThread { get_view()._get_base_update_info(true, "/api/user/phoneVersion", _source.msg, "需要更新") }
                                else -> uiThread { get_view()._get_base_update_info(false, "/api/user/phoneVersion", _source.msg, "不需要更新") }
                            }
                        }
                    }
                }
            }
        }
    }

}
