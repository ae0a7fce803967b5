// Stand-in for the maker's qqkj_library StatusBarUtil (no registry serves that library): makes the status bar
// translucent or gives it a colour.
package qqkj.qqkj_library.view.statusbar;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Sets the translucent-status flag on an activity's window, or clears it and gives the status bar
 * a colour.
 */
public class StatusBarUtil {

    private final Activity _activity;

    private StatusBarUtil(Activity _activity) {
        this._activity = _activity;
    }

    public static StatusBarUtil getIns(Activity _activity) {
        return new StatusBarUtil(_activity);
    }

    public void set_status_bar_translucent() {
        _activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void set_status_bar_color(int _color) {
        Window _window = _activity.getWindow();
        _window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        _window.setStatusBarColor(_color);
    }
}
