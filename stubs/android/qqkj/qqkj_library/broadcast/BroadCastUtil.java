// Stand-in for the maker's qqkj_library BroadCastUtil (no registry serves that library): registers and unregisters
// receivers for the app's own broadcast actions (sent with Context.sendBroadcast).
package qqkj.qqkj_library.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

public class BroadCastUtil {

    private final Context _context;

    private BroadCastUtil(Context _context) {
        this._context = _context;
    }

    public static BroadCastUtil getIns(Context _context) {
        return new BroadCastUtil(_context);
    }

    public void _get_broadcast(String _action, BroadcastReceiver _receiver) {
        if (_context == null) return;
        IntentFilter _filter = new IntentFilter(_action);
        if (Build.VERSION.SDK_INT >= 33) {
            _context.registerReceiver(_receiver, _filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            _context.registerReceiver(_receiver, _filter);
        }
    }

    /** Unregisters _receiver; one that is not registered is left alone. */
    public void _get_un_broadcast(BroadcastReceiver _receiver) {
        if (_context == null) return;
        try {
            _context.unregisterReceiver(_receiver);
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}
