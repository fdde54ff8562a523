/*
 * Stand-in for the app's PHP freight backend, which can't be had here (see ../shared/backend-api.md):
 * a small HTTPS server on 127.0.0.1 that keeps users, codes, goods and their orders, cars, uploads
 * and order positions in memory, starting from seed.json. The app's https URLs stay as written; the JVM's
 * https.proxyHost/https.proxyPort point them at its port, which answers each CONNECT with a tunnel to the
 * server, and requests are routed on their last path segment. Its certificate, made by the build
 * (backend.p12, for the app's four hosts), is what the tests' JVM trusts.
 * Run alone: mvn -q test-compile exec:java  (prints its port and the "SMS <phone> <code>" lines).
 */
package freight;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class FreightBackend {
    private static final Gson GSON = new Gson();
    private static final String[] GOODS_KEYS = {"id", "s_city", "t_city", "length", "type", "weight", "carType", "u_goodsNum", "price", "tel", "head_image"};
    private static final String[] DETAIL_KEYS = {"id", "username", "publish_date", "u_goodsNum", "s_city", "t_city", "length", "type", "weight", "carType", "remarks", "price", "tel", "head_image"};
    private static final String[] ORDER_KEYS = {"id", "publish_date", "type", "length", "weight", "s_city", "t_city", "remark", "price", "carType", "tel"};
    private static final String[] CAR_KEYS = {"carBrandNum", "carBrandType", "carType", "carLength", "image"};
    private static final String[] USER_DRIVER_KEYS = {"username", "idNo", "phone", "head_image", "s_place", "e_s_place", "code", "drivers_license", "driving_license", "carBrandNum", "carBrandType", "carType", "carLength", "load"};
    private static final String[] DRIVER_INFO_KEYS = {"nick", "IdNo", "phone", "shengshi", "adds", "headImg", "driverImg", "code"};
    private static final String[] USER_INFO_KEYS = {"username", "tel", "idNo", "code", "s_place", "e_s_place", "drivers_license"};

    private static final char[] KEYSTORE_PASSWORD = "backend".toCharArray();

    private final HttpsServer server;
    private final ServerSocket proxy;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path uploads = Files.createTempDirectory("uploads");
    private final Random random = new Random();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final JsonArray parks;
    private final String kfPhone;
    private int uploadCount;

    private FreightBackend(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = FreightBackend.class.getResourceAsStream("/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        kfPhone = seed.get("kf_phone").getAsString();
        parks = seed.getAsJsonArray("parks");
        for (JsonElement driver : seed.getAsJsonArray("drivers")) {
            addUser(driver.getAsJsonObject().get("phone").getAsString(), driver.getAsJsonObject().get("pwd").getAsString());
        }
        JsonArray shippers = seed.getAsJsonArray("shippers");
        for (JsonElement element : seed.getAsJsonArray("goods")) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonObject shipper = shippers.get(item.remove("shipper").getAsInt()).getAsJsonObject();
            for (String key : shipper.keySet()) {
                item.add(key, shipper.get(key));
            }
            item.addProperty("id", String.valueOf(goods.size() + 1));
            item.addProperty("state", 0);
            goods.add(item);
        }
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
        proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        executor.execute(this::acceptTunnels);
    }

    private static SSLContext tls() throws IOException {
        try (InputStream in = FreightBackend.class.getResourceAsStream("/backend.p12")) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket app = proxy.accept();
                executor.execute(() -> tunnel(app));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads a CONNECT request's head, answers 200, then copies bytes both ways to the HTTPS server. */
    private void tunnel(Socket app) {
        try {
            StringBuilder head = new StringBuilder();
            InputStream in = app.getInputStream();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    close(app);
                    return;
                }
                head.append((char) c);
            }
            OutputStream out = app.getOutputStream();
            if (!head.toString().startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(ISO_8859_1));
                close(app);
                return;
            }
            Socket tls = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            out.flush();
            executor.execute(() -> pipe(tls, app));
            pipe(app, tls);
        } catch (IOException e) {
            close(app);
        }
    }

    /** Copies until either side ends, then closes both. */
    private static void pipe(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // the other side closed the tunnel
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Closeable socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    public static FreightBackend start(int port) throws IOException {
        return new FreightBackend(port);
    }

    public static void main(String[] args) throws IOException {
        FreightBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("freight backend on 127.0.0.1:" + backend.port() + " (-Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=" + backend.port() + ")");
    }

    public int port() {
        return proxy.getLocalPort();
    }

    public void stop() {
        close(proxy);
        server.stop(0);
        executor.shutdownNow();
    }

    /** The state kept for a user, with its certification fields and its car. */
    public synchronized JsonObject user(String id) {
        return users.get(id);
    }

    /** The state kept for goods: state (0 open, 1 to 4 as an order), userId, location. */
    public synchronized JsonObject goods(String id) {
        return find(id);
    }

    /** The last code "sent" to a phone. */
    public synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    private JsonObject addUser(String phone, String pwd) {
        JsonObject user = new JsonObject();
        String id = String.valueOf(users.size() + 1);
        user.addProperty("id", id);
        user.addProperty("username", phone);
        user.addProperty("tel", phone);
        user.addProperty("pwd", pwd);
        user.addProperty("head_image", "");
        users.put(id, user);
        return user;
    }

    private JsonObject userByPhone(String phone) {
        for (JsonObject user : users.values()) {
            if (user.get("tel").getAsString().equals(phone)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject find(String id) {
        for (JsonObject item : goods) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.contains("/uploads/")) {
                Path file = uploads.resolve(path.substring(path.lastIndexOf('/') + 1));
                if (Files.exists(file)) {
                    send(exchange, 200, Files.readAllBytes(file), "image/*");
                } else {
                    send(exchange, 404, new byte[0], "text/plain");
                }
                return;
            }
            Map<String, String> form = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            parseBody(exchange, form, files);
            JsonObject answer;
            synchronized (this) {
                answer = answer(path.substring(path.lastIndexOf('/') + 1), form, files, exchange.getRequestHeaders().getFirst("Host"));
            }
            if (answer == null) {
                send(exchange, 404, new byte[0], "text/plain");
            } else {
                send(exchange, 200, answer.toString().getBytes(UTF_8), "application/json; charset=utf-8");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, new byte[0], "text/plain");
        }
    }

    private JsonObject answer(String script, Map<String, String> form, Map<String, byte[]> files, String host) throws IOException {
        String type = form.getOrDefault("s_type", "");
        switch (script) {
            case "user.php":
                return user(type, form);
            case "goods.php":
                return goods(type, form);
            case "car.php":
                if (!type.equals("car")) {
                    return null;
                }
                JsonObject owner = users.get(form.get("userId"));
                if (owner != null) {
                    owner.add("car", pick(form, CAR_KEYS));
                }
                return data(owner != null ? "1" : "0");
            case "upTest.php":
                return upload(files, host);
            case "parkingLot.php":
                return type.equals("parkList") ? data(parks) : null;
            case "location.php":
                if (!type.equals("saveLocation")) {
                    return null;
                }
                JsonObject order = find(form.get("id"));
                boolean known = order != null && order.has("userId");
                if (known) {
                    order.addProperty("location", form.get("location"));
                }
                return data(known ? "1" : "0");
            default:
                return null;
        }
    }

    private JsonObject user(String type, Map<String, String> form) {
        String phone = form.getOrDefault("phone", "");
        JsonObject user;
        switch (type) {
            case "userBack":
                if (!phone.matches("\\d{11}")) {
                    return data("0");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(phone, code);
                System.out.println("SMS " + phone + " " + code);
                return data("1");
            case "userRegister":
                if (userByPhone(phone) != null) {
                    return failure("该手机号已注册");
                }
                if (!form.getOrDefault("code", "").equals(codes.get(phone))) {
                    return failure("验证码错误");
                }
                addUser(phone, form.get("pwd"));
                return data("1");
            case "userReset":
                user = userByPhone(phone);
                if (user == null || !form.getOrDefault("code", "").equals(codes.get(phone))) {
                    return data("0");
                }
                user.addProperty("pwd", form.get("pwd"));
                return data("1");
            case "userLogin":
                user = userByPhone(phone);
                if (user == null || !user.get("pwd").getAsString().equals(form.get("pwd"))) {
                    return failure("账号或密码错误");
                }
                JsonObject login = pick(user, "id", "username", "tel", "head_image");
                login.addProperty("kf_phone", kfPhone);
                return data(login);
            case "userDriver":
                return keep(form, USER_DRIVER_KEYS);
            case "drvierInfo":
                return keep(form, DRIVER_INFO_KEYS);
            case "getUserInfoById":
                user = users.get(form.get("userId"));
                JsonObject answer = new JsonObject();
                answer.addProperty("result", user != null ? "1" : "0");
                if (user != null) {
                    answer.add("data", pick(user, USER_INFO_KEYS));
                }
                return answer;
            default:
                return null;
        }
    }

    /** Certification fields kept on a known user: {"data":1}, else {"data":0}. */
    private JsonObject keep(Map<String, String> form, String[] keys) {
        JsonObject user = users.get(form.get("userId"));
        if (user != null) {
            JsonObject fields = pick(form, keys);
            for (String key : fields.keySet()) {
                user.add(key, fields.get(key));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("data", user != null ? 1 : 0);
        return answer;
    }

    private JsonObject goods(String type, Map<String, String> form) {
        String userId = form.getOrDefault("userId", "");
        JsonObject item = find(form.get("id"));
        switch (type) {
            case "goodsList":
                String sCity = form.getOrDefault("s_city", "");
                String tCity = form.getOrDefault("t_city", "");
                String length = form.getOrDefault("length", "");
                return data(page(form, g -> g.get("state").getAsInt() == 0
                        && (sCity.isEmpty() || sCity.equals("全国") || sCity.equals(text(g, "s_city")))
                        && (tCity.isEmpty() || tCity.equals("全国") || tCity.equals(text(g, "t_city")))
                        && (length.isEmpty() || length.equals(text(g, "length") + "、" + text(g, "type"))), GOODS_KEYS));
            case "getGoodsById":
                JsonArray detail = new JsonArray();
                if (item != null) {
                    detail.add(pick(withCount(item), DETAIL_KEYS));
                }
                return data(item != null ? detail : null);
            case "acceptGoods":
                boolean open = item != null && item.get("state").getAsInt() == 0 && users.containsKey(userId);
                if (open) {
                    item.addProperty("state", 1);
                    item.addProperty("userId", userId);
                }
                return data(open ? "1" : "0");
            case "driverGoodsOrder":
                String state = form.getOrDefault("state", "");
                return data(page(form, g -> userId.equals(text(g, "userId")) && state.equals(text(g, "state")), ORDER_KEYS));
            case "goodStatus":
                boolean done = item != null && userId.equals(text(item, "userId")) && item.get("state").getAsInt() == 1;
                if (done) {
                    item.addProperty("state", Integer.parseInt(form.getOrDefault("type", "2")));
                }
                return data(done ? "1" : "0");
            default:
                return null;
        }
    }

    /** Goods that match, newest first, page "top" of "num" rows. */
    private JsonArray page(Map<String, String> form, Predicate<JsonObject> filter, String[] keys) {
        int top = Integer.parseInt(form.getOrDefault("top", "0"));
        int num = Integer.parseInt(form.getOrDefault("num", "20"));
        List<JsonObject> rows = goods.stream().filter(filter)
                .sorted(Comparator.comparing((JsonObject g) -> text(g, "publish_date")).reversed())
                .skip((long) top * num).limit(num).collect(Collectors.toList());
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject picked = pick(withCount(row), keys);
            if (picked.has("remark")) {
                picked.add("remark", row.get("remarks"));
            }
            array.add(picked);
        }
        return array;
    }

    /** u_goodsNum: how many goods the same shipper has published. */
    private JsonObject withCount(JsonObject item) {
        JsonObject copy = item.deepCopy();
        copy.addProperty("u_goodsNum", String.valueOf(goods.stream().filter(g -> text(g, "tel").equals(text(item, "tel"))).count()));
        return copy;
    }

    private JsonObject upload(Map<String, byte[]> files, String host) throws IOException {
        JsonObject answer = new JsonObject();
        for (Map.Entry<String, byte[]> file : files.entrySet()) {
            String name = "upload" + (++uploadCount) + "_" + file.getKey().replaceAll("[^\\w.]", "");
            Files.write(uploads.resolve(name), file.getValue());
            answer.addProperty("msg", "https://" + host + "/uploads/" + name);
        }
        return answer;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.add(key, from.has(key) ? from.get(key) : new JsonPrimitive(""));
        }
        return picked;
    }

    private static JsonObject pick(Map<String, String> form, String... keys) {
        JsonObject picked = new JsonObject();
        for (String key : keys) {
            picked.addProperty(key, form.getOrDefault(key, ""));
        }
        return picked;
    }

    private static JsonObject data(Object value) {
        JsonObject answer = new JsonObject();
        answer.add("data", GSON.toJsonTree(value));
        return answer;
    }

    private static JsonObject failure(String msg) {
        JsonObject answer = data("-1");
        answer.addProperty("msg", msg);
        return answer;
    }

    /** Form posts (url-encoded) and multipart posts: text fields into form, file parts into files. */
    private static void parseBody(HttpExchange exchange, Map<String, String> form, Map<String, byte[]> files) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            String boundary = "--" + contentType.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(out.toByteArray(), ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find() || name.start() > split) {
                    continue;
                }
                byte[] content = part.substring(split + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, split).contains("filename=")) {
                    files.put(name.group(1), content);
                } else {
                    form.put(name.group(1), new String(content, UTF_8));
                }
            }
        } else {
            for (String pair : new String(out.toByteArray(), UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
