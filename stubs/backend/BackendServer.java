/* Stand-in for the app's PHP backend: an in-memory HTTP server (JDK HttpServer on 127.0.0.1)
   answering the same endpoints with the same JSON shapes. */
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves everything from memory under one lock, so nothing survives stop(). handle routes by
 * method and path. The save endpoints append URL-encoded form entries, which the matching list
 * endpoints return inside a one-element JSON array. The multipart upload stores file bytes that
 * GET /images/<key> returns. Unknown routes get a bodiless 404.
 */
public class BackendServer {
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final List<Map<String, String>> apps = new ArrayList<>();
    private final List<Map<String, String>> videos = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    private BackendServer(HttpServer server) {
        this.server = server;
    }

    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http);
        http.createContext("/", backend::handle);
        http.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://127.0.0.1:" + backend.port() + "/");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (exchange.getRequestMethod().equals("GET") && path.startsWith("/images/")) {
            byte[] image = files.get(path.substring("/images/".length()));
            send(exchange, image == null ? 404 : 200, "image/jpeg", image);
        } else if (post && path.equals("/getData.php")) {
            list(exchange, apps, "No apps found");
        } else if (post && path.equals("/getVideoData.php")) {
            list(exchange, videos, "No videos found");
        } else if (post && path.equals("/saveAppLink.php")) {
            Map<String, String> form = parseForm(body);
            save(exchange, apps, form, "app_name", "app_link", "App added successfully",
                    "Missing app name or link", "image");
        } else if (post && path.equals("/saveVideoLink.php")) {
            Map<String, String> form = parseForm(body);
            save(exchange, videos, form, "video_name", "video_link", "Video added successfully",
                    "Missing video name or link");
        } else if (post && path.equals("/upload_img_appranker.php")) {
            upload(exchange, body);
        } else {
            send(exchange, 404, "text/plain", null);
        }
    }

    private void list(HttpExchange exchange, List<Map<String, String>> items, String none) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        if (items.isEmpty()) {
            reply.put("code", "no_result");
            reply.put("message", none);
        } else {
            reply.put("code", "result_found");
            reply.put("data", items);
        }
        json(exchange, reply);
    }

    private void save(HttpExchange exchange, List<Map<String, String>> items, Map<String, String> form,
                      String nameKey, String linkKey, String ok, String missing, String... extraKeys)
            throws IOException {
        String name = form.get(nameKey);
        String link = form.get(linkKey);
        if (name == null || name.isEmpty() || link == null || link.isEmpty()) {
            json(exchange, result(false, missing));
            return;
        }
        Map<String, String> item = new LinkedHashMap<>();
        item.put(nameKey, name);
        item.put(linkKey, link);
        for (String key : extraKeys) {
            item.put(key, form.get(key));
        }
        items.add(item);
        json(exchange, result(true, ok));
    }

    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null ? null : type.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
        if (boundary == null || boundary.equals(type)) {
            json(exchange, result(false, "No file"));
            return;
        }
        // ISO-8859-1 maps bytes to chars one to one, so file bytes survive the round trip.
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        for (String part : text.split(Pattern.quote("\r\n--" + boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (!part.startsWith("\r\n") || split < 0) {
                continue;
            }
            String name = null;
            String filename = null;
            for (String header : part.substring(2, split).split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    String value = header.substring(header.indexOf(':') + 1);
                    Matcher m = NAME.matcher(value);
                    name = m.find() ? m.group(1) : null;
                    m = FILENAME.matcher(value);
                    filename = m.find() ? m.group(1) : null;
                }
            }
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            if ("file".equals(name)) {
                file = content;
                fileName = filename;
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
        if (file == null) {
            json(exchange, result(false, "No file"));
            return;
        }
        String key = fields.get("file_name");
        // An upload is stored under the form's file_name field, or under the part's filename when
        // that field is absent or empty, and a later upload with the same key replaces the earlier
        // bytes.
        files.put(key == null || key.isEmpty() ? fileName : key, file);
        json(exchange, result(true, "Image uploaded"));
    }

    private static Map<String, String> parseForm(byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", success);
        reply.put("message", message);
        return reply;
    }

    private void json(HttpExchange exchange, Map<String, Object> reply) throws IOException {
        byte[] bytes = gson.toJson(List.of(reply)).getBytes(StandardCharsets.UTF_8);
        send(exchange, 200, "application/json", bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
