// Stand-in for the maker's qqkj_library StackUtil (no registry serves that library): the app's open activities,
// so that all of them can be finished at once.
package qqkj.qqkj_library.app.stack;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StackUtil {

    private static final StackUtil _ins = new StackUtil();

    private final List<WeakReference<Activity>> _activity_list = new ArrayList<>();

    public static StackUtil getIns() {
        return _ins;
    }

    public synchronized void _add_activity(Activity _activity) {
        _activity_list.add(new WeakReference<>(_activity));
    }

    public synchronized void _finish_all_activity() {
        for (WeakReference<Activity> _ref : _activity_list) {
            Activity _activity = _ref.get();
            if (_activity != null && !_activity.isFinishing()) _activity.finish();
        }
        _activity_list.clear();
    }
}
