/*
 * Stand-in for the app's content server (not available here): a small HTTP server on 127.0.0.1
 * that answers the signed form POSTs of ContentApi, CommonApi and AppLinks in one envelope
 * {"code":200,"msg":"ok","data":...} (always HTTP 200, application/json, no cache headers),
 * serves the policy pages (/user/<name>.html) and a solid-colour PNG cover per book
 * (/static/cover/<book_id>.png). Every reply is computed from the request and the data file
 * content.json in the data folder.
 * Settings (system properties): content.port (0 = a free port; main's default 8092),
 * content.dir (data folder, default stubs/content), content.signKey (K of the ncode signature,
 * default HttpManager.SIGN_KEY's value), content.api (the API host that get_config hands out,
 * default this server's own address as the request reached it).
 * Use: new ContentServer(0).start() returns the base URL; or run main alone.
 */
package stub.content;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ContentServer {
    private static final int PAGE_SIZE = 8;     // books per page of the paged lists
    private static final int SHELF_SIZE = 16;   // two pages of 8 for "换一换"

    private final int port;
    private final Path dir = Paths.get(System.getProperty("content.dir", "stubs/content"));
    private final String signKey = System.getProperty("content.signKey", "YOUR_SIGN_KEY");
    private final String api = System.getProperty("content.api");
    private final JsonObject data;
    private final List<JsonObject> books = new ArrayList<>();
    private HttpServer server;

    /** A business error: answered as an envelope with this code and message. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public ContentServer() throws IOException {
        this(Integer.getInteger("content.port", 8092));
    }

    public ContentServer(int port) throws IOException {
        this.port = port;
        try (Reader r = Files.newBufferedReader(dir.resolve("content.json"), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement b : data.getAsJsonArray("books")) books.add(b.getAsJsonObject());
    }

    /** Binds 127.0.0.1 and returns the base URL, e.g. "http://127.0.0.1:8092". */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println("content server at " + new ContentServer().start());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/static/cover/")) {
                JsonObject b = find(path.substring(14).replace(".png", ""));
                send(ex, b == null ? 404 : 200, "image/png", b == null ? new byte[0] : png(b));
            } else if (path.matches("/user/[a-z]+\\.html")) {
                Path page = dir.resolve(path.substring(6));
                boolean found = Files.exists(page);
                send(ex, found ? 200 : 404, "text/html; charset=utf-8", found ? Files.readAllBytes(page) : new byte[0]);
            } else {
                Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), UTF_8));
                Headers h = ex.getRequestHeaders();
                JsonObject reply = new JsonObject();
                try {
                    checkSign(form, h.getFirst("deviceid"));
                    JsonElement payload = api(path, form, h, "http://" + h.getFirst("Host"));
                    reply.addProperty("code", 200);
                    reply.addProperty("msg", "ok");
                    reply.add("data", payload);
                } catch (Refusal r) {
                    System.out.println("content: " + path + " refused " + r.code + " " + r.getMessage());
                    reply.addProperty("code", r.code);
                    reply.addProperty("msg", r.getMessage());
                    reply.add("data", new JsonObject());
                }
                send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** application/x-www-form-urlencoded; an empty key ("=value") is kept under "". */
    private static Map<String, String> form(String body) {
        Map<String, String> f = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            f.put(URLDecoder.decode(key, UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return f;
    }

    /** ncode = md5(u[0:10] + u[22:]) with u = md5(K + deviceid + retime), as RequestSigner.sign. */
    private void checkSign(Map<String, String> f, String deviceId) {
        String retime = f.get("retime");
        String u = md5(signKey + (deviceId == null ? "" : deviceId) + retime);
        if (retime == null || !md5(u.substring(0, 10) + u.substring(22)).equals(f.get("ncode")))
            throw new Refusal(401, "签名校验失败");
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonElement api(String path, Map<String, String> f, Headers h, String base) {
        JsonObject titles = data.getAsJsonObject("titles");
        switch (path) {
            case "/common/get_config":
                return obj("host", obj("api", api != null ? api : base));
            case "/index/app":
                return obj("applock", 0, "download_url", base + "/user/download.html");
            case "/common/get_version": {
                JsonObject v = data.getAsJsonObject("version").deepCopy();
                v.addProperty("download_url", base + "/user/download.html");
                return v;
            }
            case "/common/get_init_message": {
                JsonObject m = data.getAsJsonObject("message").deepCopy();
                m.addProperty("img", cover(base, book(str(m, "book_id"))));
                return m;
            }
            case "/stat/log/active":
            case "/book/report/status":
                System.out.println("content: " + path + " " + f);
                return new JsonObject();
            case "/adver/data/init":
                return obj("open", obj("code_list", new JsonArray(), "skip_time", 5), "is_show_ad_down_dialog", 0);
            case "/adver/data/conf":
                return obj("type", num(f.get("type")), "index", "", "isvideo", "0", "show_time", 0, "long_time", 0,
                        "skip_time", 0, "cat", 0, "code_list", new JsonArray());
            case "/adver/data/chapter":
                chapter(book(f.get("book_id")), f.get("readlink_num"));
                return obj("ad_show", 0, "ad_time", 0, "book_id", num(f.get("book_id")), "readlink_num", num(f.get("readlink_num")));
            case "/page/index/recommend_section":
                return obj("title", titles.get("recommend"), "list",
                        cards(sorted(books, "score").stream().limit(SHELF_SIZE).collect(Collectors.toList()), base));
            case "/page/index/guess_like_sign": {
                JsonArray tree = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("categories"))
                    tree.add(obj("name", c.getAsJsonObject().get("name"), "is_hot", c.getAsJsonObject().get("hot"),
                            "association_cat_list", assoc(c.getAsJsonObject())));
                return obj("title", titles.get("sign"), "cat_tree", tree, "sort", data.get("sort"), "status", data.get("status"));
            }
            case "/page/index/guess_like_section": {
                // A channel tab sends its sex under "" (ContentApi.guessLikeSection's signId); without it the reader's sex header picks.
                List<JsonObject> pool = sorted(ofSex(f.containsKey("") ? f.get("") : h.getFirst("sex")), "update_time");
                return obj("title", titles.get("guess"), "list", cards(page(pool, num(f.get("page"))), base));
            }
            case "/page/index/sex_section": {
                List<JsonObject> pool = ofSex(f.get(""));
                return obj("hot", obj("title", titles.get("hot"), "list", cards(byEnd(sorted(pool, "read_count"), 0), base)),
                        "end", obj("title", titles.get("end"), "list", cards(byEnd(sorted(pool, "score"), 1), base)));
            }
            case "/page/index/category_section": {
                JsonArray list = new JsonArray();
                for (JsonObject c : categories(f.get("")))
                    list.add(obj("id", c.get("id"), "sign", c.get("name"),
                            "book_list", cards(sorted(filter(b -> str(b, "cat").equals(str(c, "name"))), "read_count"), base)));
                return obj("title", titles.get("category"), "list", list);
            }
            case "/book/category/condition":
                return obj("cat_tree", categoryTree(base), "sort", data.get("sort"), "status", data.get("status"));
            case "/book/category/filter": {
                String[] picked = f.getOrDefault("", "").split(",");
                String end = null;
                for (JsonElement s : data.getAsJsonArray("status"))
                    if (str(s.getAsJsonObject(), "val").equals(f.get("status")) && s.getAsJsonObject().has("is_end"))
                        end = str(s.getAsJsonObject(), "is_end");
                String isEnd = end;
                List<JsonObject> found = filter(b -> tagged(b, f.getOrDefault("default_cat", ""))
                        && (picked[0].isEmpty() || Arrays.stream(picked).anyMatch(n -> tagged(b, n)))
                        && (isEnd == null || str(b, "is_end").equals(isEnd)));
                int page = num(f.get("page"));
                return obj("page", page, "list", items(page(sorted(found, sortKey(f.get("sort"))), page), base));
            }
            case "/search/hot_words": {
                JsonArray words = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("hot_words")) {
                    List<JsonObject> hit = sorted(search(w.getAsString()), "read_count");
                    if (!hit.isEmpty())
                        words.add(obj("title", w, "ver_pic", cover(base, hit.get(0)), "cat", hit.get(0).get("cat")));
                }
                return words;
            }
            case "/search/keyword":
                return obj("list", items(page(sorted(search(f.getOrDefault("", "")), "read_count"), num(f.get("page"))), base));
            case "/book/index/detail":
                return detail(book(f.get("book_id")), base);
            case "/page/index/more_book": {
                JsonObject b = book(f.get("book_id"));
                List<JsonObject> others = sorted(filter(o -> o != b), "read_count");
                others.sort(Comparator.comparing((JsonObject o) -> !str(o, "cat").equals(str(b, "cat")))
                        .thenComparing(o -> !str(o, "sex").equals(str(b, "sex"))));
                return obj("book_list", items(page(others, num(f.get("page"))), base));
            }
            case "/book/chapter/list": {
                JsonObject b = book(f.get("book_id"));
                JsonArray list = new JsonArray();
                JsonArray chapters = b.getAsJsonArray("chapters");
                for (int i = 0; i < chapters.size(); i++)
                    list.add(obj("book_id", b.get("id"), "readlink_num", String.valueOf(i + 1),
                            "rl_id", str(b, "id") + String.format("%02d", i + 1), "title", chapters.get(i).getAsJsonObject().get("title")));
                return list;
            }
            case "/book/chapter/detail": {
                JsonObject c = chapter(book(f.get("book_id")), f.get("readlink_num"));
                List<String> text = new ArrayList<>();
                c.getAsJsonArray("text").forEach(p -> text.add(p.getAsString()));
                return obj("book_id", f.get("book_id"), "readlink_num", f.get("readlink_num"), "title", c.get("title"),
                        "content", String.join("\n", text));
            }
            default:
                throw new Refusal(404, "接口不存在");
        }
    }

    // ---- data look-ups ----

    private JsonObject find(String id) {
        for (JsonObject b : books) if (str(b, "id").equals(id)) return b;
        return null;
    }

    private JsonObject book(String id) {
        JsonObject b = find(id);
        if (b == null) throw new Refusal(404, "书籍不存在");
        return b;
    }

    private static JsonObject chapter(JsonObject b, String readlinkNum) {
        JsonArray chapters = b.getAsJsonArray("chapters");
        int n = num(readlinkNum);
        if (n < 1 || n > chapters.size()) throw new Refusal(404, "章节不存在");
        return chapters.get(n - 1).getAsJsonObject();
    }

    private List<JsonObject> filter(Predicate<JsonObject> p) {
        return books.stream().filter(p).collect(Collectors.toList());
    }

    /** Books for sex "1" or "2"; any other value (0, missing) means both. */
    private List<JsonObject> ofSex(String sex) {
        return filter(b -> !("1".equals(sex) || "2".equals(sex)) || str(b, "sex").equals(sex));
    }

    private List<JsonObject> categories(String sex) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonElement c : data.getAsJsonArray("categories"))
            if (!("1".equals(sex) || "2".equals(sex)) || str(c.getAsJsonObject(), "sex").equals(sex)) cats.add(c.getAsJsonObject());
        return cats;
    }

    private List<JsonObject> search(String keyword) {
        String k = keyword.trim().toLowerCase();
        return filter(b -> (str(b, "title") + "\n" + str(b, "author") + "\n" + str(b, "desc")).toLowerCase().contains(k));
    }

    /** True when name is empty, the book's category or one of its tags. */
    private static boolean tagged(JsonObject b, String name) {
        return name.isEmpty() || str(b, "cat").equals(name) || b.getAsJsonArray("tags").contains(new JsonPrimitive(name));
    }

    /** Shelf order: books whose is_end matches first, each group keeping its order. */
    private static List<JsonObject> byEnd(List<JsonObject> list, int isEnd) {
        list.sort(Comparator.comparing(b -> b.get("is_end").getAsInt() != isEnd));
        return list;
    }

    private String sortKey(String val) {
        for (JsonElement s : data.getAsJsonArray("sort"))
            if (str(s.getAsJsonObject(), "val").equals(val)) return str(s.getAsJsonObject(), "key");
        return str(data.getAsJsonArray("sort").get(0).getAsJsonObject(), "key");
    }

    /** Descending by a field: numerically when both values are numbers, else as text. */
    private static List<JsonObject> sorted(List<JsonObject> list, String key) {
        List<JsonObject> copy = new ArrayList<>(list);
        copy.sort((a, b) -> {
            String x = str(a, key), y = str(b, key);
            try {
                return Double.compare(Double.parseDouble(y), Double.parseDouble(x));
            } catch (NumberFormatException e) {
                return y.compareTo(x);
            }
        });
        return copy;
    }

    private static List<JsonObject> page(List<JsonObject> list, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(from + PAGE_SIZE, list.size()));
    }

    // ---- reply shapes ----

    private JsonArray categoryTree(String base) {
        JsonArray tree = new JsonArray();
        for (JsonElement s : data.getAsJsonArray("sexes")) {
            JsonArray sections = new JsonArray();
            for (JsonElement sec : data.getAsJsonArray("sections")) {
                JsonObject o = sec.getAsJsonObject();
                JsonArray cats = new JsonArray();
                for (JsonObject c : categories(str(s.getAsJsonObject(), "val"))) {
                    if (o.get("only_hot").getAsInt() == 1 && c.get("hot").getAsInt() != 1) continue;
                    List<JsonObject> in = sorted(filter(b -> str(b, "cat").equals(str(c, "name"))), "read_count");
                    cats.add(obj("name", c.get("name"), "desc", c.get("desc"), "cover", in.isEmpty() ? "" : cover(base, in.get(0)),
                            "is_hot", c.get("hot"), "book_number", in.size(), "association_cat_list", assoc(c)));
                }
                sections.add(obj("name", o.get("name"), "name_alias", o.get("name_alias"), "type", o.get("type"), "cat_list", cats));
            }
            tree.add(obj("name", s.getAsJsonObject().get("name"), "section_list", sections));
        }
        return tree;
    }

    private static JsonArray assoc(JsonObject c) {
        JsonArray list = new JsonArray();
        JsonArray tags = c.getAsJsonArray("tags");
        for (int i = 0; i < tags.size(); i++)
            list.add(obj("id", str(c, "id") + String.format("%02d", i + 1), "name", tags.get(i)));
        return list;
    }

    private static String cover(String base, JsonObject b) {
        return base + "/static/cover/" + str(b, "id") + ".png";
    }

    /** BookCityDetailBean: every field a string. */
    private static JsonArray cards(List<JsonObject> list, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list)
            a.add(obj("book_id", b.get("id"), "title", b.get("title"), "cat", b.get("cat"), "har_pic", cover(base, b),
                    "ver_pic", cover(base, b), "desc", b.get("desc"), "a_read", b.get("a_read"), "author", b.get("author"),
                    "read_count", b.get("read_count")));
        return a;
    }

    /** BookListBean: cat and tag as strings, rl_id an int. */
    private static JsonArray items(List<JsonObject> list, String base) {
        JsonArray a = new JsonArray();
        for (JsonObject b : list) {
            JsonObject o = cards(List.of(b), base).get(0).getAsJsonObject();
            String n = String.valueOf(b.getAsJsonArray("chapters").size());
            o.addProperty("tag", String.join(",", strings(b.getAsJsonArray("tags"))));
            o.addProperty("score", str(b, "score"));
            o.addProperty("total_count", n);
            o.addProperty("up_count", n);
            o.addProperty("update_time", str(b, "update_time"));
            o.addProperty("rl_id", 0);
            a.add(o);
        }
        return a;
    }

    /** BookDetailBean: cat and tag as arrays, is_end an int. */
    private static JsonObject detail(JsonObject b, String base) {
        JsonObject o = items(List.of(b), base).get(0).getAsJsonObject();
        JsonArray cat = new JsonArray();
        cat.add(b.get("cat"));
        o.add("cat", cat);
        o.add("tag", b.get("tags"));
        o.add("is_end", b.get("is_end"));
        int words = 0;
        for (JsonElement c : b.getAsJsonArray("chapters"))
            for (String p : strings(c.getAsJsonObject().getAsJsonArray("text"))) words += p.length();
        o.addProperty("word_number", String.valueOf(words));
        o.addProperty("source", "local");
        o.addProperty("is_collect", 0);
        o.remove("rl_id");
        return o;
    }

    private static byte[] png(JsonObject b) throws IOException {
        BufferedImage img = new BufferedImage(90, 120, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(str(b, "color")).getRGB();
        for (int x = 0; x < 90; x++) for (int y = 0; y < 120; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- small helpers ----

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static List<String> strings(JsonArray a) {
        List<String> list = new ArrayList<>();
        a.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            throw new Refusal(400, "参数错误");
        }
    }
}
