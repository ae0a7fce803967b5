// Stand-in for the maker's qqkj_library JsonUtil (no registry serves that library): fills a new object of the
// prototype's class from JSON by its public field names, handing the work on to Gson.
package qqkj.qqkj_library.network.parser.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

public class JsonUtil {

    // Numbers in fields typed Object keep the text they had in the JSON.
    private static final Gson _gson = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create();

    public static JsonUtil getIns() {
        return new JsonUtil();
    }

    /** A new object of _prototype's class, nested classes and lists included; null for empty JSON. */
    public Object _get_json_to_object(String _json, Object _prototype) {
        return _gson.fromJson(_json, _prototype.getClass());
    }
}
