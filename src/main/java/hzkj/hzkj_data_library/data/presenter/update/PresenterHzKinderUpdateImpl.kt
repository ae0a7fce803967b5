/*
 * Fetches app-update info and downloads the update file, each on a background thread, and reports
 * results to the injected view on the UI thread. The update check sends fixed endpoint, platform
 * and domain parameters to the update model and maps its reply onto one of three view outcomes.
 * The download reports both progress and completion through the same progress callback.
 */
package hzkj.hzkj_data_library.data.presenter.update

import android.os.Environment

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_update
import hzkj.hzkj_data_library.base.user.get_kinder_domain
import hzkj.hzkj_data_library.data.entity.update.UpdateKinderModel
import hzkj.hzkj_data_library.data.view.ViewBaseUpdateKinderInterface

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import qqkj.qqkj_library.network.http.HttpDownloadUtil

//版本更新
class PresenterHzKinderUpdateImpl(val _view: ViewBaseUpdateKinderInterface):PresenterUpdateInterface
{
    // Runs asynchronously, so the caller returns before any progress is reported.
    override fun _download_file(_http_file_url: String?, _local_file_dir: String?, _local_file_name: String?) {
        //异步线程
        doAsync {
            HttpDownloadUtil.getIns().get_http_download(_http_file_url,_local_file_dir,_local_file_name,false,object:HttpDownloadUtil.HttpDownloadListener{
                //下载进度
                override fun get_progress(_progress: Int) {
                    // Progress callbacks may come off the main thread, so every view call is
                    // posted with uiThread.
                    uiThread {
                        //第一个参数，下载进度码
                        _view._get_base_update_param(1,_progress);
                        // Completion is detected only by progress reaching 100; the path is the
                        // external storage root plus dir and name, for example dir "apk" and name
                        // "a.apk" give "<root>/apk/a.apk".
                        if(_progress>=100)
                        {
                            //下载完成
                            //找到下载 file 位置
                            _view._get_base_download_result(true,Environment.getExternalStorageDirectory().absolutePath+"/"+_local_file_dir+"/"+_local_file_name,"下载成功");
                        }
                    }
                }
            })
        }
    }

    // A null version is sent as "0", a null type as "", and the domain as "" when there is no app
    // context.
    override fun _get_update_info(_version_code: String?,_app_type: String?) {
        doAsync {
            var _model_update=get_model_update()
            var _response= _model_update._get_update_kinder_info(mapOf("_interface_name" to "/api/user/phoneKinderVersion"
                ,"version" to if(_version_code==null)"0" else _version_code
                ,"kinder_domain" to (get_app_context()?.let { get_kinder_domain(it) } ?: "")
                ,"phone_style" to "android"
                ,"type" to if(_app_type==null)"" else _app_type)) as UpdateKinderModel?;
            // A null reply reports failure with no data.
            if(_response==null)
            {
                uiThread {
                    _view._get_base_update_info(false,"/api/user/phoneKinderVersion",null,"请求失败")
                }
            }
            else
            {
                // A reply without msg is reported the same way as a null reply.
                if(_response.msg==null)
                {
                    uiThread {
                        _view._get_base_update_info(false,"/api/user/phoneKinderVersion",null,"请求失败")
                    }
                }
                else if(_response.msg.success&&(_response.msg.obj!=null))
                {
                    // Success is reported only when the success flag is set and obj is non-null.
                    uiThread {
                        _view._get_base_update_info(true,"/api/user/phoneKinderVersion",_response.msg.obj,"请求成功")
                    }
                }
                else
                {
                    // Covers a false flag or a null obj; obj is still passed to the view.
                    uiThread {
                        _view._get_base_update_info(false,"/api/user/phoneKinderVersion",_response.msg.obj,"数据异常")
                    }
                }
            }
        }
    }
}
