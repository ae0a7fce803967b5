/*
 * Declares one callback whose IntegralScoreInfoModel MsgModel argument is nullable, so
 * implementers must null-check it; the error string is non-null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.integral

import hzkj.hzkj_data_library.data.entity.ekinder.integral.IntegralScoreInfoModel

interface ViewIntegralScoreInfoInterface {
    fun _get_integral_score_info(_result: Boolean, _interface_name: String, _model: IntegralScoreInfoModel.MsgModel?, _error: String)
}
