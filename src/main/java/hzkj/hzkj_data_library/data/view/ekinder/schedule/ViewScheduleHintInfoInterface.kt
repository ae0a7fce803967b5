/*
 * Callback carrying a nullable ArrayList whose Int elements may themselves be null.
 */
package hzkj.hzkj_data_library.data.view.ekinder.schedule

import java.util.ArrayList

interface ViewScheduleHintInfoInterface {
    fun _get_schedule_hint_info(_result: Boolean, _interface_name: String?, _model: ArrayList<Int?>?, _error: String?)
}
