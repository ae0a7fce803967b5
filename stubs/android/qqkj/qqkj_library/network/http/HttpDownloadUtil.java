// Stand-in for the maker's qqkj_library HttpDownloadUtil (no registry serves that library): downloads a URL into
// <external storage>/<dir>/<name> on the calling thread, reporting the percentage done as it goes.
package qqkj.qqkj_library.network.http;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpDownloadUtil {

    private static final HttpDownloadUtil _ins = new HttpDownloadUtil();

    public static HttpDownloadUtil getIns() {
        return _ins;
    }

    /** Reports 0..100; 100 comes once the whole file is written. A failed download stops short of 100. */
    public interface HttpDownloadListener {
        void get_progress(int _progress);
    }

    /** _use_caches: whether the connection may answer from a cache. */
    public void get_http_download(String _url, String _dir, String _name, boolean _use_caches, HttpDownloadListener _listener) {
        HttpURLConnection _connection = null;
        try {
            File _folder = new File(Environment.getExternalStorageDirectory(), _dir);
            if (!_folder.isDirectory() && !_folder.mkdirs()) throw new IOException("cannot create " + _folder);
            _connection = (HttpURLConnection) new URL(_url).openConnection();
            _connection.setUseCaches(_use_caches);
            if (_connection.getResponseCode() / 100 != 2) throw new IOException("HTTP " + _connection.getResponseCode());
            long _total = _connection.getContentLengthLong();
            long _done = 0;
            int _reported = -1;
            try (InputStream _in = _connection.getInputStream();
                 OutputStream _out = new FileOutputStream(new File(_folder, _name))) {
                byte[] _buffer = new byte[8192];
                int _n;
                while ((_n = _in.read(_buffer)) != -1) {
                    _out.write(_buffer, 0, _n);
                    _done += _n;
                    int _progress = _total > 0 ? (int) Math.min(99, _done * 100 / _total) : 0;
                    if (_progress != _reported) {
                        _reported = _progress;
                        _listener.get_progress(_progress);
                    }
                }
            }
            _listener.get_progress(100);
        } catch (IOException e) {
            Log.e("HttpDownloadUtil", "download failed: " + _url, e);
        } finally {
            if (_connection != null) _connection.disconnect();
        }
    }
}
