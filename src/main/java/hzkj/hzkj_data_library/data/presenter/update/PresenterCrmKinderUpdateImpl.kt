/*
 * Checks for a newer app version and downloads the update file, delivering every result to the
 * view on the UI thread. _get_update_info sends the version, domain, platform and app type to the
 * version endpoint. It reports success only when the response has its success flag set and a
 * non-null obj. _download_file runs the download off the main thread and forwards each progress
 * value. It reports completion with the local path once progress reaches 100.
 */
package hzkj.hzkj_data_library.data.presenter.update

import android.os.Environment
import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.base.user.get_kinder_http
import hzkj.hzkj_data_library.data.entity.update.UpdateCrmModel
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateCrmInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import qqkj.qqkj_library.network.http.HttpDownloadUtil

/**
 * 园管家 软件升级
 */
class PresenterCrmKinderUpdateImpl(val _view: ViewBaseUpdateCrmInterface) : PresenterUpdateInterface {

    override fun _get_update_info(_version_code: String?, _app_type: String?) {
        doAsync {
            val get_model = get_model_kinder_base()
            // If the app context or the stored values are missing, the domain and the http prefix
            // fall back to empty strings. url_host is the plain concatenation of the two, so a
            // prefix "x" and a domain "y" give "xy".
            val kinder_domain = get_app_context()?.get_kinder_domain() ?: ""
            val kinder_http = get_app_context()?.get_kinder_http() ?: ""
            // A null version is sent as "0" and a null type as an empty string.
            val _result = get_model._get_base_object(mapOf("_interface_name" to "/api/phoneKinderVersion",
                    "version" to (_version_code ?: "0"),   // 当前版本号
                    "kinder_domain" to kinder_domain,
                    "phone_style" to "android",
                    "url_host" to kinder_http + (get_app_context()?.get_kinder_domain() ?: ""),
                    "type" to (_app_type ?: "")), arrayOf(), UpdateCrmModel())
            if (_result == null) {
                uiThread { _view._get_base_update_info(false, "/api/phoneKinderVersion", null,"请求失败") }
            } else {
                val _model = _result as UpdateCrmModel
                // A response with the success flag set but no obj is still reported as a failure
                // ("数据异常").
                if (_model.success && _model.obj != null) {
                    uiThread { _view._get_base_update_info(true, "/api/phoneKinderVersion", _model.obj, "请求成功") }
                } else {
                    uiThread { _view._get_base_update_info(false, "/api/phoneKinderVersion", null, "数据异常") }
                }
            }
        }
    }

    override fun _download_file(_http_file_url: String?, _local_file_dir: String?, _local_file_name: String?) {
        doAsync {
            HttpDownloadUtil.getIns().get_http_download(_http_file_url, _local_file_dir, _local_file_name, false, object : HttpDownloadUtil.HttpDownloadListener {
                // Each progress callback is moved to the UI thread before it reaches the view.
                override fun get_progress(_progress: Int) {
                    uiThread {
                        _view._get_base_update_param(1, _progress)
                        if (_progress >= 100) {
                            // The reported path joins the external storage root, the directory and
                            // the file name with "/". For example, directory "apk" and name
                            // "a.apk" give "<root>/apk/a.apk".
                            _view._get_base_download_result(true, Environment.getExternalStorageDirectory().absolutePath + "/" + _local_file_dir + "/" + _local_file_name, "下载成功") }
                    }
                }
            })
        }
    }
}
