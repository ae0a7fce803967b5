/*
 * Fetches homepage banner pictures from /api/common/getHomepagePicture on a background thread and
 * passes the result to a ViewEstimateBannerInterface on the UI thread. Each outcome is checked in
 * the background, posts its own uiThread callback and then returns early from doAsync.
 */
package hzkj.hzkj_data_library.data.presenter.estimate.banner

import hzkj.hzkj_data_library.base.global.get_model_estimate_base
import hzkj.hzkj_data_library.data.entity.estimate.banner.EstimateBannerInfoModel
import hzkj.hzkj_data_library.data.view.estimate.banner.ViewEstimateBannerInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterEstimateBannerInfoImpl(
        val _view: ViewEstimateBannerInterface
): PresenterEstimateBannerInfoInterface {
    override fun _get_banner_info() {
        doAsync {
            val _result = get_model_estimate_base()._get_base_object(mapOf("_interface_name" to "/api/common/getHomepagePicture"),arrayOf(),EstimateBannerInfoModel())
            if(_result == null){
                uiThread {
                    _view._get_banner_info(false,"/api/common/getHomepagePicture",null,"请求失败")
                }
                return@doAsync
            }
            val _r = _result as EstimateBannerInfoModel
            // Success needs a non-null msg, a non-null obj and the success flag. A missing message
            // falls back to a format-error text, so this failure always gives the view a non-null
            // string.
            if(_r.msg == null || _r.msg!!.obj == null || !_r.msg!!.success){
                uiThread {
                    _view._get_banner_info(false,"/api/common/getHomepagePicture",null,_r.msg?.message ?: "请求数据格式错误")
                }
                return@doAsync
            }
            uiThread {
                _view._get_banner_info(true,"/api/common/getHomepagePicture",_r.msg!!.obj,"请求成功")
            }
        }
    }
}
