// Stand-in for the maker's qqkj_library PermissionUtil (no registry serves that library): checks permissions and
// asks for the missing ones.
package qqkj.qqkj_library.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    private final Activity _activity;

    private PermissionUtil(Activity _activity) {
        this._activity = _activity;
    }

    public static PermissionUtil getNew(Activity _activity) {
        return new PermissionUtil(_activity);
    }

    /** True when all are granted; else asks for the missing ones under _code and returns false. */
    public boolean _req_premission(String[] _permissions, int _code) {
        String[] _missing = _missing(_activity, _permissions);
        if (_missing.length == 0) return true;
        ActivityCompat.requestPermissions(_activity, _missing, _code);
        return false;
    }

    static String[] _missing(Context _context, String[] _permissions) {
        List<String> _list = new ArrayList<>();
        if (_permissions != null) {
            for (String _permission : _permissions) {
                if (ContextCompat.checkSelfPermission(_context, _permission) != PackageManager.PERMISSION_GRANTED) _list.add(_permission);
            }
        }
        return _list.toArray(new String[0]);
    }
}
