/*
 * Builds a GET address from a url plus ordered, URL-encoded parameters and runs each call on its
 * own new thread, handing the Result to the task through a main-looper Handler. The static host
 * redirects every instance at once, which ApiServer uses to aim the app at a local server.
 */
package net.duohuo.core.net;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A GET made off the main thread; its task gets the Result on the main thread.
 */
public class Net {

    /** When set (as "http://127.0.0.1:8080"), replaces the scheme and host of every url. */
    public static String host;

    private String url;
    /**
     * Insertion-ordered, so the query lists parameters in the order they were first set; setting a
     * key again changes its value but not its place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    public static Net url(String url) {
        Net net = new Net();
        net.setUrl(url);
        return net;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** A null value leaves the parameter out of the query. */
    public void param(String key, Object value) {
        params.put(key, value);
    }

    public void get(final Task<Result> task) {
        // Built before the thread starts, so param calls made after get() do not change this
        // request.
        final String address = address();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Result result = Result.read(address);
            main.post(() -> task.onResult(result));
        }).start();
    }

    String address() {
        // The pattern removes the scheme and everything up to the first slash after it, so host is
        // followed by the url's own path and query.
        String address = host == null ? url : url.replaceFirst("^\\w+://[^/]*", host);
        try {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                if (param.getValue() != null) {
                    // The first parameter adds "?" unless the url already has a query; after that
                    // every parameter adds "&".
                    address += (address.contains("?") ? "&" : "?") + URLEncoder.encode(param.getKey(), "UTF-8")
                            + "=" + URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8");
                }
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return address;
    }
}
