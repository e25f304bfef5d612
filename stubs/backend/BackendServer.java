package backend;

import com.eltelin.erp.http.HttpMethods;
import com.eltelin.erp.util.AesUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the company's backend, which cannot be had here: a small HTTP server on loopback that speaks the
 * app's protocol. POST /{a}/{b}/{c} with JSON {access, params}: params are AES-decrypted with the app's AesUtils,
 * access must equal HttpMethods.computeSign; the answer is AesUtils.encrypt of {errno, errmsg, data}
 * (1 ok, 0 error with message, -1 token expired). Multipart uploads are stored under files/ and served back by
 * GET and POST. The work is done by Store on data seeded from seed.json.
 */
public class BackendServer {
    public static final String SEED = "stubs/backend/seed.json";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final Store store;

    private BackendServer(int port, Path seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(seed, Files.createTempDirectory("eltelin-files"), baseUrl());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on the port (0 = any free one) with the data file beside this class. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, Path.of(SEED));
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith(Store.FILES)) {
                byte[] file = store.readFile(path);
                send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            String[] method = path.split("/");
            if (!"POST".equals(exchange.getRequestMethod()) || method.length != 3) {
                send(exchange, 404, new byte[0]);
                return;
            }
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Object answer;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                answer = answer(() -> store.upload(path, Multipart.parse(contentType, body)));
            } else {
                answer = answer(() -> call(path, new String(body, StandardCharsets.UTF_8)));
            }
            send(exchange, 200, AesUtils.encrypt(GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object call(String method, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String encrypted = request.get("params").getAsString();
        if (!HttpMethods.getInstance().computeSign(method, encrypted).equals(request.get("access").getAsString())) {
            throw new ApiError(0, "签名错误");
        }
        JsonObject params = JsonParser.parseString(AesUtils.decrypt(encrypted)).getAsJsonObject();
        return store.call(method, params);
    }

    private static Map<String, Object> answer(java.util.function.Supplier<Object> work) {
        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Object data = work.get();
            result.put("errno", 1);
            result.put("errmsg", "");
            result.put("data", data);
        } catch (ApiError e) {
            result.put("errno", e.errno);
            result.put("errmsg", e.getMessage());
            result.put("data", null);
        }
        return result;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An answer with errno 0 (message shown to the user) or -1 (token expired). */
    public static class ApiError extends RuntimeException {
        final int errno;

        public ApiError(int errno, String message) {
            super(message);
            this.errno = errno;
        }
    }
}
