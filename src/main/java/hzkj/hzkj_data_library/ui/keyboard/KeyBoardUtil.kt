package hzkj.hzkj_data_library.ui.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘: opens it for an input view or closes it.
 */
object KeyBoardUtil {

    /** Closes the soft keyboard shown for the view's window; a missing view closes nothing. */
    @JvmStatic
    fun _close_key_board(_context: Context?, _view: View?) {
        val _manager = _context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        _view ?: return
        _manager.hideSoftInputFromWindow(_view.windowToken, 0)
    }

    /** Focuses the view and shows the soft keyboard for it. */
    @JvmStatic
    fun _open_key_board(_context: Context?, _view: View?) {
        val _manager = _context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        _view ?: return
        _view.requestFocus()
        _manager.showSoftInput(_view, InputMethodManager.SHOW_IMPLICIT)
    }
}
