package hzkj.hzkj_data_library.ui.toast

import android.content.Context
import android.widget.Toast

/**
 * 提示框: info and error messages as Android toasts, short or long.
 */
object ToastClass {

    /**
     * Called once when the application starts; plain toasts need no setup.
     */
    @JvmStatic
    fun _init_hz_toast() {
    }

    @JvmStatic
    fun _toast_info(_context: Context?, _text: String?) = _show(_context, _text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun _toast_long_info(_context: Context?, _text: String?) = _show(_context, _text, Toast.LENGTH_LONG)

    @JvmStatic
    fun _toast_error(_context: Context?, _text: String?) = _show(_context, _text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun _toast_error_long(_context: Context?, _text: String?) = _show(_context, _text, Toast.LENGTH_LONG)

    private fun _show(_context: Context?, _text: String?, _duration: Int) {
        if (_context != null && _text != null) {
            Toast.makeText(_context, _text, _duration).show()
        }
    }
}
