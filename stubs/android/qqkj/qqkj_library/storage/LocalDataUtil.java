// Stand-in for the maker's qqkj_library LocalDataUtil (no registry serves that library): keeps serializable objects
// by group and key in the app's SharedPreferences, so they survive a restart.
package qqkj.qqkj_library.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class LocalDataUtil {

    private final Context _context;

    private LocalDataUtil(Context _context) {
        this._context = _context.getApplicationContext() != null ? _context.getApplicationContext() : _context;
    }

    public static LocalDataUtil getNew(Context _context) {
        return new LocalDataUtil(_context);
    }

    /** Stores _object under _group/_key (null removes it); false when it could not be stored. */
    public boolean _save_object(Object _object, String _group, String _key) {
        SharedPreferences.Editor _editor = _context.getSharedPreferences(_group, Context.MODE_PRIVATE).edit();
        if (_object == null) {
            return _editor.remove(_key).commit();
        }
        try {
            ByteArrayOutputStream _bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream _out = new ObjectOutputStream(_bytes)) {
                _out.writeObject(_object);
            }
            return _editor.putString(_key, Base64.encodeToString(_bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (IOException e) {
            return false;
        }
    }

    /** The object stored under _group/_key, or null when there is none or it cannot be read back. */
    public Object _get_object(String _group, String _key) {
        String _text = _context.getSharedPreferences(_group, Context.MODE_PRIVATE).getString(_key, null);
        if (_text == null) return null;
        try (ObjectInputStream _in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(_text, Base64.NO_WRAP)))) {
            return _in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }
}
