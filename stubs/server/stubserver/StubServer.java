// Stand-in for the app's outside servers, which cannot be reached here: its own backend
// (api.service.example/app/: config, user login and delete, clock orders; report.service.example
// /app/api/: usage reports) and its file host (files.example, cdn.example, assets.example: the
// bgVideo.json and ring.json catalogues and the files they list). One small program on 127.0.0.1,
// JDK only (com.sun.net.httpserver). The app reaches it through config.ServerHost: system property
// "shizhong.server" = host:port replaces the scheme, host and port of every url, the path kept.
// The same port number answers SNTP over UDP, the network time that TrueTime asks for, and /sns/
// answers WeChat's OAuth (api.weixin.qq.com) for one WeChat user, /v3/ AMap's IP location and live
// weather (restapi.amap.com) from the table files/amap/places.tsv, and /backend/ is a stand-in page
// for the customer-service chat (chat-server.example).
//
// Backend requests are checked the way api.SignedRequestInterceptor signs them: every query
// parameter but "sign", sorted by name, joined as k=v&k=v, HmacSHA1 keyed by the lower-case hex
// SHA1 of the app's signing certificate (see AppSigning). Replies use the envelope the interceptor
// unwraps: {"success":true,"state":0,"message":"","data":...}. Users, orders and reports are kept in
// memory. Orders stay unpaid unless markPaid says otherwise. Any other path is a file under the
// files folder (stubs/server/files, or system property "shizhong.server.files").
//
// Run alone: java stubs/server/stubserver/StubServer.java [port]   (default port 18080)
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    /** The port main uses when none is given. */
    public static final int DEFAULT_PORT = 18080;

    /** The stand-in signing certificate the app is installed with (AppSigning). */
    public static final byte[] SIGNING_CERTIFICATE =
            "shizhong stand-in signing certificate".getBytes(StandardCharsets.UTF_8);

    /** One received usage report (report/submit). */
    public static final class Report {
        public final String userId;
        public final String resourceType;
        public final String resourceId;
        public final String resourceConfig;
        public final String fileName;
        public final Map<String, String> query;

        Report(Map<String, String> parts, String fileName, Map<String, String> query) {
            this.userId = parts.get("userId");
            this.resourceType = parts.get("resourceType");
            this.resourceId = parts.get("resourceId");
            this.resourceConfig = parts.get("resourceConfig");
            this.fileName = fileName;
            this.query = query;
        }

        @Override
        public String toString() {
            return "Report{" + resourceType + ", userId=" + userId + ", " + resourceConfig + "}";
        }
    }

    /** One request as received: method, path, query and, for the backend, whether its sign held. */
    public static final class Hit {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final boolean signValid;

        Hit(String method, String path, Map<String, String> query, boolean signValid) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.signValid = signValid;
        }

        @Override
        public String toString() {
            return method + " " + path + (signValid ? "" : " (unsigned)");
        }
    }

    private static StubServer shared;

    private final HttpServer http;
    private final ExecutorService executor;
    private final String signKey;
    private final Path files;

    private final List<Hit> hits = Collections.synchronizedList(new ArrayList<>());
    private final List<Report> reports = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, Map<String, Object>> users = new ConcurrentHashMap<>();
    private final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<>();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final AtomicLong nextOrderId = new AtomicLong(20240001);

    /** WeChat OAuth: the access tokens handed out for sign-in codes. */
    private final Set<String> wechatTokens = ConcurrentHashMap.newKeySet();
    private final AtomicLong nextWechatToken = new AtomicLong(1);

    private volatile Map<String, Object> update;

    /** SNTP on the same port number over UDP, for TrueTime; answers this machine's time plus an offset. */
    private final DatagramSocket ntp;
    private volatile long timeOffsetMs;

    private StubServer(int port) throws IOException {
        signKey = sha1Hex(SIGNING_CERTIFICATE);
        files = Paths.get(System.getProperty("shizhong.server.files", "stubs/server/files"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        ntp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port()));
        executor.execute(this::serveNtp);
    }

    /** Answers each SNTP request (RFC 4330, mode 3) with a server reply (mode 4) stamped with the time. */
    private void serveNtp() {
        byte[] buffer = new byte[48];
        while (!ntp.isClosed()) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                ntp.receive(request);
                byte[] reply = new byte[48];
                reply[0] = (byte) (4 << 3 | 4); // version 4, mode 4 (server)
                reply[1] = 1; // stratum 1
                System.arraycopy(buffer, 40, reply, 24, 8); // originate = the client's transmit time
                // One instant stamps the reference, receive and transmit times, so the reply shows
                // no time spent inside the server. A real SNTP server stamps the receive time when
                // the request arrives and the transmit time as the reply leaves, and its reference
                // time is its last clock update.
                long now = System.currentTimeMillis() + timeOffsetMs;
                writeNtpTime(reply, 16, now); // reference
                writeNtpTime(reply, 32, now); // receive
                writeNtpTime(reply, 40, now); // transmit
                ntp.send(new DatagramPacket(reply, reply.length, request.getSocketAddress()));
            } catch (IOException e) {
                // a bad packet: go on until closed
            }
        }
    }

    private static void writeNtpTime(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + 2_208_988_800L; // 1900 to 1970
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) seconds;
            buffer[offset + 4 + i] = (byte) fraction;
            seconds >>= 8;
            fraction >>= 8;
        }
    }

    /** Makes the SNTP answers run ahead of (or behind) this machine's clock. */
    public void setTimeOffset(long millis) {
        timeOffsetMs = millis;
    }

    /** Starts a server on 127.0.0.1 at the port (0: any free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    /**
     * The one server of this class loader, started on a free port at the first call, with
     * "shizhong.server" pointing at it. The app keeps its base urls once made, so a process (a
     * test run) uses one server and resets it between tests.
     */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("shizhong.server", shared.hostPort());
        }
        return shared;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:port", the value for system property "shizhong.server". */
    public String hostPort() {
        return "127.0.0.1:" + port();
    }

    /** Forgets users, orders, reports and hits; no update offered. */
    public void reset() {
        hits.clear();
        reports.clear();
        users.clear();
        orders.clear();
        wechatTokens.clear();
        update = null;
        timeOffsetMs = 0;
    }

    /** The update config/get offers from now on (null: none). */
    public void setUpdate(String version, boolean force, String releaseNote) {
        if (version == null) {
            update = null;
            return;
        }
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("isForce", force);
        u.put("releaseNote", releaseNote);
        u.put("version", version);
        update = u;
    }

    /** Pays an order, as the payment provider's callback would, and makes its user a VIP. */
    public void markPaid(long orderId) {
        Map<String, Object> order = orders.get(orderId);
        if (order == null) return;
        order.put("orderState", 2);
        Map<String, Object> user = users.get(((Number) order.get("userId")).longValue());
        if (user != null) {
            user.put("isVip", 1);
            user.put("vipStartTime", "2024-01-01 00:00:00");
            user.put("vipEndTime", "2099-12-31 23:59:59");
        }
    }

    public List<Report> reports() {
        synchronized (reports) {
            return new ArrayList<>(reports);
        }
    }

    public List<Hit> hits() {
        synchronized (hits) {
            return new ArrayList<>(hits);
        }
    }

    /** The requests whose path ends with the given text. */
    public List<Hit> hits(String pathSuffix) {
        List<Hit> out = new ArrayList<>();
        for (Hit h : hits()) if (h.path.endsWith(pathSuffix)) out.add(h);
        return out;
    }

    public Map<Long, Map<String, Object>> users() {
        return users;
    }

    public Map<Long, Map<String, Object>> orders() {
        return orders;
    }

    /** The sign the app makes for these parameters ("sign" itself left out). */
    private String sign(Map<String, String> query) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(query).entrySet()) {
            if (e.getKey().equals("sign")) continue;
            if (text.length() > 0) text.append('&');
            // A parameter without a value was a null on the app's side, signed as "null".
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(signKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return hex(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- requests ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (path.startsWith("/app/")) {
                String sign = query.get("sign");
                boolean valid = sign != null && sign.equals(sign(query));
                hits.add(new Hit(exchange.getRequestMethod(), path, query, valid));
                if (!valid) {
                    reply(exchange, envelope(false, 401, "签名错误", null));
                    return;
                }
                backend(exchange, path.substring("/app/".length()), query, body);
            } else if (path.startsWith("/sns/")) {
                hits.add(new Hit(exchange.getRequestMethod(), path, query, false));
                wechat(exchange, path, query);
            } else if (path.startsWith("/v3/")) {
                hits.add(new Hit(exchange.getRequestMethod(), path, query, false));
                amap(exchange, path, query);
            } else {
                hits.add(new Hit(exchange.getRequestMethod(), path, query, false));
                file(exchange, path);
            }
        } catch (Exception e) {
            reply(exchange, envelope(false, 500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private void backend(HttpExchange exchange, String endpoint, Map<String, String> query, byte[] body)
            throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        switch (endpoint) {
            case "config/get": {
                Map<String, Object> config = new LinkedHashMap<>();
                config.put("products", products());
                config.put("update", update);
                config.put("adConfigs", new ArrayList<>());
                reply(exchange, ok(config));
                return;
            }
            case "config/isOriginal": // the request's sign held: the original app
                reply(exchange, ok(true));
                return;
            case "clock/user/login":
                reply(exchange, ok(login(Json.parseObject(text(body)))));
                return;
            case "clock/user/delete": {
                users.remove(Long.parseLong(query.get("userId")));
                reply(exchange, ok(null));
                return;
            }
            case "order/create/clock": {
                Map<String, Object> order = createOrder(Json.parseObject(text(body)));
                if (order == null) {
                    reply(exchange, envelope(false, 404, "用户或商品不存在", null));
                } else {
                    reply(exchange, ok(order));
                }
                return;
            }
            case "order/query": {
                Map<String, Object> order = orders.get(Long.parseLong(query.get("orderId")));
                if (order == null) {
                    reply(exchange, envelope(false, 404, "订单不存在", null));
                } else {
                    reply(exchange, ok(order));
                }
                return;
            }
            case "api/report/submit": {
                Multipart parts = Multipart.parse(contentType, body);
                reports.add(new Report(parts.values, parts.fileName, query));
                reply(exchange, ok(null));
                return;
            }
            default:
                reply(exchange, 404, "application/json", Json.write(envelope(false, 404, "not found", null)));
        }
    }

    /**
     * WeChat OAuth (api.weixin.qq.com): a sign-in code buys an access token, the token the profile
     * of the phone's one WeChat user; an empty code or an unknown token is refused.
     */
    private void wechat(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String code = query.get("code");
        // Any non-empty code buys a token, and appid, secret and grant_type are never read.
        // WeChat's access_token endpoint checks appid and secret, and accepts each code only once
        // and only for a short while after it is issued.
        if (path.equals("/sns/oauth2/access_token") && code != null && !code.isEmpty()) {
            String token = "wx-token-" + nextWechatToken.getAndIncrement();
            wechatTokens.add(token);
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("refresh_token", "wx-refresh-" + token);
            answer.put("openid", WECHAT_OPENID);
            answer.put("scope", "snsapi_userinfo");
            answer.put("unionid", WECHAT_UNIONID);
        } else if (path.equals("/sns/userinfo") && wechatTokens.contains(query.get("access_token"))
                && WECHAT_OPENID.equals(query.get("openid"))) {
            answer.put("openid", WECHAT_OPENID);
            answer.put("nickname", "微信用户");
            answer.put("sex", 1);
            answer.put("province", "广东");
            answer.put("city", "深圳");
            answer.put("country", "中国");
            answer.put("headimgurl", "https://files.example/head.png");
            answer.put("privilege", new ArrayList<>());
            answer.put("unionid", WECHAT_UNIONID);
        } else {
            answer.put("errcode", code != null ? 40029 : 40001);
            answer.put("errmsg", code != null ? "invalid code" : "invalid credential");
        }
        reply(exchange, 200, "application/json;charset=utf-8", Json.write(answer));
    }

    /**
     * AMap's web service (restapi.amap.com): /v3/ip answers the requester's place, looked up by its
     * address in amap/places.tsv; /v3/weather/weatherInfo the live weather of the place asked for
     * by adcode or city name. Every value is a string, as AMap's are. No key, or an address or
     * city the table lacks, gets AMap's failure: status "0" and nothing else.
     */
    private void amap(HttpExchange exchange, String path, Map<String, String> query) throws IOException {
        boolean ip = path.equals("/v3/ip");
        // The ip query parameter is never read, so the place is always that of the requesting
        // address. AMap's IP location looks up the ip parameter when one is given.
        String wanted = ip ? exchange.getRemoteAddress().getAddress().getHostAddress() : query.get("city");
        String[] place = null;
        for (String line : Files.readAllLines(files.resolve("amap/places.tsv"))) {
            String[] row = line.split("\t");
            if (line.startsWith("#") || row.length < 9) continue;
            if (ip ? row[0].equals(wanted) : row[2].equals(wanted) || row[3].equals(wanted)) place = row;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        String key = query.get("key");
        // Any non-empty key passes this check, whereas AMap refuses a key that is not registered
        // with it.
        if (key == null || key.isEmpty() || place == null || !(ip || path.equals("/v3/weather/weatherInfo"))) {
            answer.put("status", "0");
            answer.put("info", key == null || key.isEmpty() ? "INVALID_USER_KEY" : "INVALID_PARAMS");
            answer.put("infocode", key == null || key.isEmpty() ? "10001" : "20000");
        } else {
            answer.put("status", "1");
            answer.put("info", "OK");
            answer.put("infocode", "10000");
            Map<String, Object> here = new LinkedHashMap<>();
            here.put("province", place[1]);
            here.put("city", place[2]);
            here.put("adcode", place[3]);
            if (ip) {
                answer.putAll(here);
            } else {
                here.put("weather", place[4]);
                here.put("temperature", place[5]);
                here.put("winddirection", place[6]);
                here.put("windpower", place[7]);
                here.put("humidity", place[8]);
                // The extensions parameter is never read, so the answer is always live weather
                // stamped with this machine's current time. AMap answers extensions=all with
                // forecasts instead, and its reporttime is the time the weather was observed.
                here.put("reporttime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                answer.put("count", "1");
                answer.put("lives", List.of(here));
            }
        }
        reply(exchange, 200, "application/json;charset=utf-8", Json.write(answer));
    }

    private static final String WECHAT_OPENID = "stub-openid";
    private static final String WECHAT_UNIONID = "stub-unionid";

    private Map<String, Object> login(Map<String, Object> info) {
        Map<String, Object> user = null;
        for (Map<String, Object> u : users.values()) {
            if (String.valueOf(u.get("thirdType")).equals(String.valueOf(info.get("thirdType")))
                    && String.valueOf(u.get("thirdIdPrimary")).equals(String.valueOf(info.get("thirdIdPrimary")))) {
                user = u;
            }
        }
        if (user == null) {
            user = new LinkedHashMap<>();
            user.put("id", nextUserId.getAndIncrement());
            user.put("isVip", 0);
            user.put("isFreeTrialUsed", false);
            user.put("orderIds", new ArrayList<>());
            users.put(((Number) user.get("id")).longValue(), user);
        }
        // The profile comes from the sign-in; id, VIP state and orders are the server's.
        for (String key : new String[]{"thirdType", "thirdIdPrimary", "thirdIdSecondary", "nickname",
                "sex", "headImage", "province", "city", "country"}) {
            if (info.containsKey(key)) user.put(key, info.get(key));
        }
        return user;
    }

    private Map<String, Object> createOrder(Map<String, Object> dto) {
        long userId = ((Number) dto.get("userId")).longValue();
        Map<String, Object> user = users.get(userId);
        Map<String, Object> product = null;
        for (Map<String, Object> p : products()) {
            if (p.get("productCode").equals(dto.get("productCode"))) product = p;
        }
        if (user == null || product == null) return null;
        long orderId = nextOrderId.getAndIncrement();
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", orderId);
        order.put("productId", product.get("productId"));
        order.put("productCode", product.get("productCode"));
        order.put("productName", product.get("productName"));
        order.put("orderState", 0);
        order.put("userId", userId);
        order.put("payType", dto.get("payType"));
        order.put("aliPayOrderInfo", "app_id=stub&biz_content=%7B%22out_trade_no%22%3A%22" + orderId + "%22%7D");
        Map<String, Object> wx = new LinkedHashMap<>();
        wx.put("sign", "stub-sign-" + orderId);
        wx.put("prepayId", "stub-prepay-" + orderId);
        wx.put("partnerId", "stub-partner");
        wx.put("appId", "stub-wx-app");
        wx.put("packageValue", "Sign=WXPay");
        wx.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.put("nonceStr", "stub" + orderId);
        order.put("wxPayOrder", wx);
        orders.put(orderId, order);
        @SuppressWarnings("unchecked")
        List<Object> ids = (List<Object>) user.computeIfAbsent("orderIds", k -> new ArrayList<>());
        ids.add(orderId);
        return order;
    }

    private static List<Map<String, Object>> products() {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(product(1, "new_clock_vip_month", "时钟会员月卡", 12.0, "月卡", 18.0));
        list.add(product(2, "new_clock_vip_year", "时钟会员年卡", 68.0, "年卡", 128.0));
        list.add(product(3, "new_clock_vip_forever", "时钟永久会员", 98.0, "永久", null));
        return list;
    }

    private static Map<String, Object> product(long id, String code, String name, double price, String showName,
            Double originalPrice) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("productId", id);
        p.put("productCode", code);
        p.put("productName", name);
        p.put("price", price);
        p.put("showName", showName);
        p.put("originalPrice", originalPrice);
        return p;
    }

    private void file(HttpExchange exchange, String rawPath) throws IOException {
        Path root = files.toAbsolutePath().normalize();
        Path file = root.resolve(URLDecoder.decode(rawPath.substring(1), StandardCharsets.UTF_8)).normalize();
        if (Files.isDirectory(file)) file = file.resolve("index.html"); // a page, as the chat's /backend/
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        reply(exchange, 200, contentType(file.getFileName().toString()), Files.readAllBytes(file));
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json";
        if (name.endsWith(".mp4")) return "video/mp4";
        if (name.endsWith(".mp3")) return "audio/mpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".ttf")) return "font/ttf";
        if (name.endsWith(".html")) return "text/html;charset=utf-8";
        return "application/octet-stream";
    }

    // ---- replies ----

    private static Map<String, Object> ok(Object data) {
        return envelope(true, 0, "", data);
    }

    private static Map<String, Object> envelope(boolean success, int state, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", success);
        m.put("state", state);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static void reply(HttpExchange exchange, Map<String, Object> envelope) throws IOException {
        reply(exchange, 200, "application/json;charset=utf-8", Json.write(envelope));
    }

    private static void reply(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        reply(exchange, status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    // ---- helpers ----

    /** Decoded query parameters in order; a name without "=" has the value "null". */
    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "null" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            query.putIfAbsent(name, value);
        }
        return query;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static String text(byte[] body) {
        return new String(body, StandardCharsets.UTF_8);
    }

    static String sha1Hex(byte[] bytes) {
        try {
            return hex(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** The text parts of a multipart/form-data body, and the file name of its file part. */
    static final class Multipart {
        final Map<String, String> values = new LinkedHashMap<>();
        String fileName;

        static Multipart parse(String contentType, byte[] body) {
            Multipart m = new Multipart();
            if (contentType == null || !contentType.contains("boundary=")) return m;
            String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").trim();
            // ISO-8859-1 keeps one char per byte, so the parts can be cut as text and decoded after.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = attribute(headers, "name");
                String file = attribute(headers, "filename");
                if (file != null) {
                    m.fileName = file;
                } else if (name != null) {
                    m.values.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return m;
        }

        private static String attribute(String headers, String key) {
            java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return matcher.find() ? matcher.group(1) : null;
        }
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true, false, null. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> parseObject(String text) {
            Json json = new Json(text);
            Object value = json.value();
            return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
        }

        private Object value() {
            space();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                space();
                if (s.charAt(i) == '}') {
                    i++;
                    return map;
                }
                while (true) {
                    space();
                    String key = string();
                    space();
                    i++; // ':'
                    map.put(key, value());
                    space();
                    if (s.charAt(i++) == '}') return map;
                }
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                space();
                if (s.charAt(i) == ']') {
                    i++;
                    return list;
                }
                while (true) {
                    list.add(value());
                    space();
                    if (s.charAt(i++) == ']') return list;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) {
                i += 4;
                return true;
            }
            if (s.startsWith("false", i)) {
                i += 5;
                return false;
            }
            if (s.startsWith("null", i)) {
                i += 4;
                return null;
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String number = s.substring(start, i);
            if (number.contains(".") || number.contains("e") || number.contains("E")) return Double.parseDouble(number);
            return Long.parseLong(number);
        }

        private String string() {
            StringBuilder sb = new StringBuilder();
            i++; // '"'
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': sb.append('\n'); break;
                        case 't': sb.append('\t'); break;
                        case 'r': sb.append('\r'); break;
                        case 'b': sb.append('\b'); break;
                        case 'f': sb.append('\f'); break;
                        case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: sb.append(e);
                    }
                } else {
                    sb.append(c);
                }
            }
        }

        private void space() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        static String write(Object value) {
            StringBuilder sb = new StringBuilder();
            write(sb, value);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object value) {
            if (value == null) {
                sb.append("null");
            } else if (value instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, String.valueOf(e.getKey()));
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (value instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<?>) value) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else if (value instanceof String) {
                sb.append('"');
                for (char c : ((String) value).toCharArray()) {
                    if (c == '"' || c == '\\') sb.append('\\').append(c);
                    else if (c == '\n') sb.append("\\n");
                    else if (c == '\r') sb.append("\\r");
                    else if (c == '\t') sb.append("\\t");
                    else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
                }
                sb.append('"');
            } else {
                sb.append(value);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        StubServer server = start(port);
        System.out.println("stub server on http://" + server.hostPort() + "/ (files: "
                + server.files.toAbsolutePath() + "); set -Dshizhong.server=" + server.hostPort());
    }
}
