// Stand-in for the maker's qqkj_library HttpRequestUtil (no registry serves that library): sends a GET or a form
// POST over HttpURLConnection with the set timeouts and reports the outcome in an HttpRequestModel.
package qqkj.qqkj_library.network.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpRequestUtil {

    private int _connect_time_out = 10000;
    private int _read_time_out = 10000;

    public static HttpRequestUtil getIns() {
        return new HttpRequestUtil();
    }

    public HttpRequestUtil set_connect_time_out(int _time_out) {
        _connect_time_out = _time_out;
        return this;
    }

    public HttpRequestUtil set_read_time_out(int _time_out) {
        _read_time_out = _time_out;
        return this;
    }

    /** _use_caches: whether the connection may answer from a cache. */
    public HttpRequestModel get_http_get(String _url, boolean _use_caches) {
        return _request("GET", _url, null, null, _use_caches);
    }

    public HttpRequestModel get_http_post(String _url, String _params, String _content_type, boolean _use_caches) {
        return _request("POST", _url, _params, _content_type, _use_caches);
    }

    private HttpRequestModel _request(String _method, String _url, String _body, String _content_type, boolean _use_caches) {
        HttpRequestModel _model = new HttpRequestModel();
        HttpURLConnection _connection = null;
        try {
            _connection = (HttpURLConnection) new URL(_url).openConnection();
            _connection.setRequestMethod(_method);
            _connection.setConnectTimeout(_connect_time_out);
            _connection.setReadTimeout(_read_time_out);
            _connection.setUseCaches(_use_caches);
            if (_body != null) {
                byte[] _bytes = _body.getBytes(StandardCharsets.UTF_8);
                _connection.setDoOutput(true);
                _connection.setRequestProperty("Content-Type", _content_type + "; charset=UTF-8");
                _connection.setFixedLengthStreamingMode(_bytes.length);
                try (OutputStream _out = _connection.getOutputStream()) {
                    _out.write(_bytes);
                }
            }
            int _code = _connection.getResponseCode();
            boolean _ok = _code >= 200 && _code < 300;
            InputStream _in = _ok ? _connection.getInputStream() : _connection.getErrorStream();
            _model._response_code = _code;
            _model._response_content = _in == null ? null : _read(_in);
            if (!_ok) {
                _model._response_error = true;
                _model._response_error_msg = "HTTP " + _code;
            }
        } catch (IOException | RuntimeException e) {
            _model._response_error = true;
            _model._response_error_msg = e.toString();
        } finally {
            if (_connection != null) _connection.disconnect();
        }
        return _model;
    }

    private static String _read(InputStream _in) throws IOException {
        try (InputStream _stream = _in) {
            ByteArrayOutputStream _out = new ByteArrayOutputStream();
            byte[] _buffer = new byte[8192];
            int _n;
            while ((_n = _stream.read(_buffer)) != -1) _out.write(_buffer, 0, _n);
            return _out.toString("UTF-8");
        }
    }

    /** The outcome of one request. */
    public static class HttpRequestModel {
        public boolean _response_error;
        public int _response_code;
        public String _response_content;
        public String _response_error_msg;
    }
}
