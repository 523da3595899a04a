/*
 * Wraps a parsed JSON reply; any exception while connecting, reading or parsing becomes a Result
 * whose json is null, so callers check success() or allow for a null json() rather than catching.
 */
package net.duohuo.core.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.URL;

/**
 * A reply of the web API: successful when it is a JSON object holding "success": true.
 */
public class Result {

    private final JSONObject json;

    Result(JSONObject json) {
        this.json = json;
    }

    /** Reads the reply at the address; a failed connection or a reply that is not JSON fails. */
    static Result read(String address) {
        try (InputStream in = new URL(address).openStream()) {
            return new Result(JSON.parseObject(in, JSONObject.class));
        } catch (Exception e) {
            return new Result(null);
        }
    }

    public boolean success() {
        // getBooleanValue gives false for a missing key, so a reply without "success" counts as a
        // failure.
        return json != null && json.getBooleanValue("success");
    }

    public JSONObject json() {
        return json;
    }
}
