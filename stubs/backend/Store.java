package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Part of the backend stand-in: the in-memory store seeded from seed.json, and the API methods that work on it.
 * A method answers its data, or throws BackendServer.ApiError.
 */
public class Store {
    static final String FILES = "files/";
    static final Gson GSON = new Gson();

    interface Method {
        Object call(JsonObject account, JsonObject params);
    }

    private final Path seedFile;
    private final String baseUrl;
    JsonObject seed;
    private final Path fileDir;
    private final Map<String, Method> methods = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** access token / fresh token → phone of the account */
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> freshTokens = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    final Map<String, JsonObject> customers = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> follows = new HashMap<>();
    final List<JsonObject> appointments = new ArrayList<>();
    private final Appointments appointmentMethods;
    final List<JsonObject> albums = new ArrayList<>();
    final List<JsonObject> photos = new ArrayList<>();
    final List<JsonObject> projects = new ArrayList<>();

    Store(Path seedFile, Path fileDir, String baseUrl) {
        this.seedFile = seedFile;
        this.baseUrl = baseUrl;
        this.fileDir = fileDir;
        reset();
        open("v3/login/index", (account, p) -> login(p));
        open("v3/login/refreshtoken", (account, p) -> refresh(p));
        method("v3/login/logout", (account, p) -> logout(p));
        Clients clients = new Clients(this);
        appointmentMethods = new Appointments(this, clients);
        new Albums(this, clients);
        new Home(this, new Projects(this, clients));
        new Mine(this);
    }

    void method(String name, Method method) {
        methods.put(name, method);
    }

    void open(String name, Method method) {
        method(name, method);
        open.add(name);
    }

    public synchronized Object call(String name, JsonObject params) {
        Method method = methods.get(name);
        if (method == null) {
            throw new BackendServer.ApiError(0, "接口不存在: " + name);
        }
        JsonObject account = null;
        if (!open.contains(name)) {
            String phone = tokens.get(string(params, "token"));
            if (phone == null) {
                throw new BackendServer.ApiError(-1, "登录已过期");
            }
            account = account(phone);
        }
        return method.call(account, params);
    }

    /** Back to the data file's start-up data. */
    public synchronized void reset() {
        try {
            seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        endSessions();
        customers.clear();
        follows.clear();
        appointments.clear();
        albums.clear();
        photos.clear();
        projects.clear();
    }

    /** Releases a new app version: its notes, whether it is forced, and the installer file served for download. */
    public synchronized void publishVersion(String version, String info, int force, Path installer) throws IOException {
        String name = "eltelin-" + version + ".apk";
        Files.copy(installer, fileDir.resolve(name), StandardCopyOption.REPLACE_EXISTING);
        seed.add("version", object("version", version, "info", info, "is_force", force, "path", baseUrl + FILES + name));
    }

    /** Ends every access token, as time would: the fresh tokens still renew them. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Ends every session, fresh tokens included. */
    public synchronized void endSessions() {
        tokens.clear();
        freshTokens.clear();
    }

    /** The staff account of that phone, as stored (tests change its rank). */
    public synchronized JsonObject account(String phone) {
        for (JsonElement element : seed.getAsJsonArray("accounts")) {
            if (phone.equals(string(element.getAsJsonObject(), "phone"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object login(JsonObject p) {
        JsonObject account = account(string(p, "phone"));
        if (account == null || !string(account, "password").equals(string(p, "password"))) {
            throw new BackendServer.ApiError(0, "手机号或密码错误");
        }
        return newTokens(string(account, "phone"));
    }

    private Object refresh(JsonObject p) {
        String phone = freshTokens.remove(string(p, "freshtoken"));
        if (phone == null) {
            throw new BackendServer.ApiError(0, "登录失效");
        }
        return newTokens(phone);
    }

    private Object logout(JsonObject p) {
        String phone = tokens.remove(string(p, "token"));
        freshTokens.values().remove(phone);
        return message("退出成功");
    }

    private Map<String, String> newTokens(String phone) {
        Map<String, String> pair = new LinkedHashMap<>();
        pair.put("token", UUID.randomUUID().toString());
        pair.put("freshtoken", UUID.randomUUID().toString());
        tokens.put(pair.get("token"), phone);
        freshTokens.put(pair.get("freshtoken"), phone);
        return pair;
    }

    /** common/uploadform/index → {fileurl: [paths]}; common/uploadformnew/index → [{id, uid, filename, path}] */
    synchronized Object upload(String name, List<Multipart.Part> parts) {
        List<String> urls = new ArrayList<>();
        List<Map<String, Object>> files = new ArrayList<>();
        for (Multipart.Part part : parts) {
            String id = nextId();
            String stored = FILES + id + part.filename.replaceAll("^.*?(\\.[A-Za-z0-9]+)?$", "$1");
            try {
                Files.write(fileDir.resolve(stored.substring(FILES.length())), part.data);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            urls.add(stored);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("id", id);
            file.put("uid", id);
            file.put("filename", part.filename);
            file.put("path", stored);
            files.add(file);
        }
        if (name.equals("common/uploadformnew/index")) {
            return files;
        }
        if (!name.equals("common/uploadform/index")) {
            throw new BackendServer.ApiError(0, "接口不存在: " + name);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("fileurl", urls);
        return data;
    }

    /** The size of a stored upload ("files/..."), -1 if there is none. */
    public long fileSize(String path) throws IOException {
        byte[] file = readFile(path);
        return file == null ? -1 : file.length;
    }

    byte[] readFile(String path) throws IOException {
        Path file = fileDir.resolve(path.substring(FILES.length())).normalize();
        return file.startsWith(fileDir) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    /** The client's next appointment from now on, or its latest one, as the client detail shows it. */
    JsonObject latestAppointment(String cid) {
        return appointmentMethods.latest(cid);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A list of the data file's store, such as the income records. */
    public synchronized JsonArray data(String name) {
        return seed.getAsJsonArray(name);
    }

    /** The staff: the accounts and their team. */
    JsonArray team() {
        JsonArray team = new JsonArray();
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            team.add(account);
        }
        seed.getAsJsonArray("team").forEach(team::add);
        return team;
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The page of a list that the params ask for ("page" from 1, "size" default 10). */
    static <T> List<T> page(List<T> all, JsonObject params) {
        int size = params.has("size") ? params.get("size").getAsInt() : 10;
        int from = Math.max(0, (params.has("page") ? params.get("page").getAsInt() : 1) - 1) * size;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    public static JsonObject object(Object... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return object;
    }

    static BackendServer.ApiError error(String msg) {
        return new BackendServer.ApiError(0, msg);
    }

    static Map<String, Object> message(String msg) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msg", msg);
        return data;
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
