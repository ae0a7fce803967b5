/*
 * Fetches one chip record by id on a background thread and hands it to the view on the UI thread.
 * The callback gets a success flag, the endpoint path, the record's object or null, and a message.
 * Three outcomes are kept apart: no response at all, a response without data, and a full record.
 */
package hzkj.hzkj_data_library.data.presenter.ekinder.chip.info

import hzkj.hzkj_data_library.base.global.get_app_context
import hzkj.hzkj_data_library.base.global.get_model_kinder_base
import hzkj.hzkj_data_library.base.user.get_branch_id
import hzkj.hzkj_data_library.base.user.get_user_id
import hzkj.hzkj_data_library.data.entity.ekinder.chip.ChipInfoModel
import hzkj.hzkj_data_library.data.view.ekinder.chip.ViewChipInfoInterface
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PresenterHzChipInfoImpl(val _view: ViewChipInfoInterface) :
    PresenterChipInfoInterface {
    override fun _get_chip_info(_chip_id: Int) {
        doAsync {
            var mbi = get_model_kinder_base()
            // A missing context or id falls back to "0", so the request always carries both keys.
            val _branch_id = get_app_context()?.get_branch_id() ?: "0"
            val _user_id = get_app_context()?.get_user_id() ?: "0"
            // An empty ChipInfoModel is passed in with the params, and the result is cast to
            // ChipInfoModel?, so a null return leads to the failure branch below.
            val choice = mbi._get_base_object(mapOf("_interface_name" to "/api/frag/fragInfo",
                    "branch_id" to _branch_id,
                    "user_id" to _user_id,
                    "frag_id" to _chip_id),
                    emptyArray(), ChipInfoModel()) as ChipInfoModel?
            if (choice == null) {
                uiThread {
                    _view._get_chip_info(false, "/api/frag/fragInfo", null, "请求失败")
                }
            } else {
                // A missing msg or a msg without obj counts as empty data, so the view only
                // receives a non-null obj together with a true flag.
                if ((choice as ChipInfoModel).msg == null || choice.msg.obj == null) {
                    uiThread {
                        _view._get_chip_info(false, "/api/frag/fragInfo", null, "数据为空")
                    }
                } else {
                    uiThread {
                        _view._get_chip_info(true, "/api/frag/fragInfo", choice.msg.obj, "请求成功")
                    }
                }
            }
        }
    }
}
