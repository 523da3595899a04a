package net.duohuo.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.duohuo.core.net.Net;

import org.junit.rules.ExternalResource;

/**
 * Stands in for the app's web API, which can't be had here. On 127.0.0.1 it answers each GET with
 * the JSON that stubs/api.json holds under its path, a "list" PAGE_SIZE rows a "page". It prints
 * each request and keeps the last. As a JUnit rule it runs around each test, with Net pointed at it.
 */
public class ApiServer extends ExternalResource {

    static final int PAGE_SIZE = 20;

    /** The replies by path. */
    public JSONObject data;
    /** The last request's path and query. */
    public volatile String last;
    private HttpServer server;

    @Override
    protected void before() throws IOException {
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/api.json")), StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        Net.host = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    protected void after() {
        server.stop(0);
        Net.host = null;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        last = query == null ? path : path + "?" + query;
        System.out.println("ApiServer: GET " + last);
        JSONObject reply = data.getJSONObject(path);
        Matcher page = Pattern.compile("[?&]page=(\\d+)").matcher(last);
        if (reply != null && page.find()) {
            List<Object> list = reply.getJSONArray("list");
            int from = Math.min(list.size(), (Integer.parseInt(page.group(1)) - 1) * PAGE_SIZE);
            reply = (JSONObject) reply.clone();
            reply.put("list", list.subList(from, Math.min(list.size(), from + PAGE_SIZE)));
        }
        byte[] body = String.valueOf(reply).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Lets the replies reach the views. */
    public static void await() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}
