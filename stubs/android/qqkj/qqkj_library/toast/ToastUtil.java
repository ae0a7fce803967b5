// Stand-in for the maker's qqkj_library ToastUtil (no registry serves that library): shows short Android toasts.
package qqkj.qqkj_library.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private final Context _context;

    private ToastUtil(Context _context) {
        this._context = _context;
    }

    public static ToastUtil getIns(Context _context) {
        return new ToastUtil(_context);
    }

    public void get_toast_short(String _text) {
        if (_context != null && _text != null) Toast.makeText(_context, _text, Toast.LENGTH_SHORT).show();
    }
}
