// Stand-in for the maker's qqkj_library ShakeUtil (no registry serves that library), a shake detector. The app
// never starts detection; it only obtains the object and calls _destroy_shake(), which has nothing to stop here.
package qqkj.qqkj_library.sensor.shake;

import android.content.Context;

public class ShakeUtil {

    private static ShakeUtil _ins;

    public static ShakeUtil getNew(Context _context) {
        return new ShakeUtil();
    }

    public static synchronized ShakeUtil getIns(Context _context) {
        if (_ins == null) _ins = new ShakeUtil();
        return _ins;
    }

    public void _destroy_shake() {
    }
}
