// Stand-in for the maker's qqkj_library HttpParamUtil (no registry serves that library): encodes a map as
// application/x-www-form-urlencoded text.
package qqkj.qqkj_library.network.param;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class HttpParamUtil {

    public static HttpParamUtil getIns() {
        return new HttpParamUtil();
    }

    /** key=value pairs joined by '&'; with _encode each key and value is URL-encoded as UTF-8. */
    public String get_map_param(Map<String, ?> _map, boolean _encode) {
        StringBuilder _param = new StringBuilder();
        for (Map.Entry<String, ?> _entry : _map.entrySet()) {
            if (_param.length() > 0) _param.append('&');
            String _value = _entry.getValue() == null ? "" : _entry.getValue().toString();
            _param.append(_encode ? _encode(_entry.getKey()) : _entry.getKey()).append('=')
                    .append(_encode ? _encode(_value) : _value);
        }
        return _param.toString();
    }

    private static String _encode(String _text) {
        try {
            return URLEncoder.encode(_text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
