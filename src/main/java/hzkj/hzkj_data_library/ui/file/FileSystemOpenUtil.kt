package hzkj.hzkj_data_library.ui.file

import android.app.Activity
import android.content.Intent

/**
 * 系统文件选择: opens the system's file picker; the chosen file's uri comes back to the activity's
 * onActivityResult under the request code.
 */
class FileSystemOpenUtil {
    fun _open_system_file(_activity: Activity, _request_code: Int) {
        val _intent = Intent(Intent.ACTION_GET_CONTENT)
        _intent.type = "*/*"
        _intent.addCategory(Intent.CATEGORY_OPENABLE)
        _activity.startActivityForResult(_intent, _request_code)
    }
}
