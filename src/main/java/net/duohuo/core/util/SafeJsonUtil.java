/*
 * JSON reads that allow for null; DataPageAdapter relies on getJSONArray to turn a failed reply,
 * or one without a list, into an empty page.
 */
package net.duohuo.core.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class SafeJsonUtil {

    /** The array under the key, or an empty one where the object or the key is missing. */
    public static JSONArray getJSONArray(JSONObject json, String key) {
        JSONArray array = json == null ? null : json.getJSONArray(key);
        return array == null ? new JSONArray() : array;
    }

    /** The entry at the index, given as a string, as a string. */
    public static String getString(JSONArray array, String index) {
        // A non-numeric index throws NumberFormatException; "2" reads entry 2.
        return array.getString(Integer.parseInt(index));
    }
}
