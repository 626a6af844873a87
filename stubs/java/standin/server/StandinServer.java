/*
 * Stand-in for the app's backend (the server behind ui/http LoginApi, DeviceApi and BindApi);
 * not the real server. A small in-memory replacement written from what the app sends and reads,
 * served on 127.0.0.1 for tests and local runs. Answers are {code, success, message, timestamp,
 * result}; device and bind calls need the X-Access-Token that login returned (HTTP 500 if not).
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandinServer {

    /** One vehicle data report, as the app sends it to unlock/add (its DataReportBean). */
    public static class Report {
        public String faultCode;
        public String singleMile;
        public String totalMile;
        public String frontTirePressure;
        public String rearTirePressure;
        public String mac;
        public int soc;
    }

    private static final String AGREEMENT = "用户服务协议\n"
            + "一、本应用用于绑定、解锁和共享您的电动摩托车，并读取车辆电量、里程和故障信息。\n"
            + "二、您应妥善保管账号和密码，因账号被他人使用造成的损失由您自行承担。\n"
            + "三、车主可将车辆授权给其他用户使用，并可随时取消授权。\n"
            + "四、我们仅为提供上述服务而保存您的手机号、昵称、车辆及行驶数据。";

    private static class User {
        String tel;
        String password;
        String nickname;
        String token;
    }

    private static class Vehicle {
        final String mac;
        final String fjKey;
        User owner;
        // 车主授权的用户
        final Set<User> users = new LinkedHashSet<>();

        Vehicle(String mac, String fjKey) {
            this.mac = mac;
            this.fjKey = fjKey;
        }
    }

    /** A refused request: answered with success false and this message. */
    private static class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    private static class Reply {
        final String message;
        final Object result;

        Reply(String message, Object result) {
            this.message = message;
            this.result = result;
        }
    }

    private interface Action {
        Reply run(JsonObject in) throws Failure;
    }

    private static class Route {
        final String method;
        final boolean needToken;
        final Action action;

        Route(String method, boolean needToken, Action action) {
            this.method = method;
            this.needToken = needToken;
            this.action = action;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final SmsGateway sms = new SmsGateway();
    private final PushGateway push = new PushGateway();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService executor;

    // In-memory store, guarded by this
    private final Map<String, User> users = new HashMap<>();           // by tel
    private final Map<String, User> tokens = new HashMap<>();          // by token
    private final Map<String, String> codes = new HashMap<>();         // unused SMS code by tel
    private final Map<String, Vehicle> vehicles = new LinkedHashMap<>(); // by mac, in bind order
    private final Map<String, Report> reports = new HashMap<>();       // latest report by mac
    private final Map<String, Integer> unlocks = new HashMap<>();      // unlock count by mac

    private StandinServer(int port) throws IOException {
        route("POST", "unlock/sendsms", false, this::sendSms);
        route("POST", "unlock/register", false, this::register);
        route("POST", "unlock/login", false, this::login);
        route("POST", "unlock/change-password", false, this::changePassword);
        route("GET", "unlock/user-agreement", false, in -> new Reply("操作成功", AGREEMENT));
        route("POST", "unlock/edit-nickname", true, this::editNickname);
        route("POST", "unlock/edit-phone", true, this::editPhone);
        route("POST", "unlock/bind", true, this::bind);
        route("POST", "unlock/unbind", true, this::unbind);
        route("GET", "unlock/device-list", true, this::deviceList);
        route("POST", "unlock/authorize", true, this::authorize);
        route("POST", "unlock/cancel-authorize", true, this::cancelAuthorize);
        route("GET", "unlock/authorize-list", true, this::authorizeList);
        route("POST", "unlock/add", true, this::addReport);
        route("GET", "unlock/query-last-one", true, this::lastOne);
        route("POST", "unlock/unlock-count", true, this::unlockCount);
        route("POST", "unlock/aliasPush", true, this::aliasPush);

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = any free port). */
    public static StandinServer start(int port) throws IOException {
        return new StandinServer(port);
    }

    /** "http://127.0.0.1:<port>/", the base URL for the app's Retrofit clients. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdown();
    }

    public SmsGateway sms() {
        return sms;
    }

    public PushGateway push() {
        return push;
    }

    /** Unlocks counted for the mac (as the app reports it, without colons). */
    public synchronized int unlockCount(String mac) {
        Integer count = unlocks.get(mac);
        return count == null ? 0 : count;
    }

    /** The latest report for the mac, or null. */
    public synchronized Report lastReport(String mac) {
        return reports.get(mac);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StandinServer server = start(port);
        System.out.println(server.url());
    }

    // ---- account ----

    private synchronized Reply sendSms(JsonObject in) throws Failure {
        String tel = need(in, "tel");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(tel, code);
        sms.send(tel, code);
        return new Reply("验证码已发送", null);
    }

    private synchronized Reply register(JsonObject in) throws Failure {
        String tel = need(in, "tel");
        String code = need(in, "code");
        String password = need(in, "password");
        if (users.containsKey(tel)) {
            throw new Failure("该手机号已注册");
        }
        useCode(tel, code);
        User user = new User();
        user.tel = tel;
        user.password = password;
        user.nickname = tel;
        users.put(tel, user);
        return new Reply("注册成功", userInfo(user));
    }

    private synchronized Reply login(JsonObject in) throws Failure {
        User user = user(need(in, "tel"));
        if (!user.password.equals(need(in, "password"))) {
            throw new Failure("密码错误");
        }
        // 每次登录换新token，旧token失效
        if (user.token != null) {
            tokens.remove(user.token);
        }
        user.token = hex(16);
        tokens.put(user.token, user);
        List<Vehicle> owned = owned(user);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userInfo", userInfo(user));
        data.put("token", user.token);
        data.put("mac", owned.isEmpty() ? null : owned.get(0).mac);
        data.put("bindNum", owned.size());
        data.put("fj_key", owned.isEmpty() ? null : owned.get(0).fjKey);
        return new Reply("登录成功", data);
    }

    private synchronized Reply changePassword(JsonObject in) throws Failure {
        User user = user(need(in, "tel"));
        String code = need(in, "code");
        String newPassword = need(in, "newPassword");
        useCode(user.tel, code);
        user.password = newPassword;
        return new Reply("密码修改成功", null);
    }

    private synchronized Reply editNickname(JsonObject in) throws Failure {
        User user = user(need(in, "tel"));
        user.nickname = need(in, "nickname");
        return new Reply("昵称修改成功", null);
    }

    private synchronized Reply editPhone(JsonObject in) throws Failure {
        User user = user(need(in, "oldTel"));
        String newTel = need(in, "newTel");
        String code = need(in, "code");
        if (users.containsKey(newTel)) {
            throw new Failure("新手机号已注册");
        }
        useCode(newTel, code);
        // 车辆和授权都指向同一个用户，随账号一起换号
        users.remove(user.tel);
        user.tel = newTel;
        users.put(newTel, user);
        return new Reply("手机号修改成功", null);
    }

    // ---- vehicles ----

    private synchronized Reply bind(JsonObject in) throws Failure {
        String mac = need(in, "mac");
        User user = user(need(in, "tel"));
        if (!mac.matches("[0-9A-Fa-f]{12}")) {
            throw new Failure("无效的车辆二维码");
        }
        Vehicle vehicle = vehicles.get(mac);
        if (vehicle == null) {
            // 新车辆生成蓝牙心跳的AES密钥，之后一直沿用
            vehicle = new Vehicle(mac, hex(16));
            vehicles.put(mac, vehicle);
        } else if (vehicle.owner != null && vehicle.owner != user) {
            throw new Failure("该车辆已被其他用户绑定");
        }
        vehicle.owner = user;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("authorizeKey", vehicle.fjKey);
        data.put("imei", vehicle.mac);
        data.put("tel", user.tel);
        data.put("bindNum", owned(user).size());
        Map<String, Object> bindData = new LinkedHashMap<>();
        bindData.put("data", data);
        return new Reply("绑定成功", bindData);
    }

    private synchronized Reply unbind(JsonObject in) throws Failure {
        Vehicle vehicle = ownedVehicle(need(in, "mac"), need(in, "tel"));
        vehicle.owner = null;
        vehicle.users.clear();
        return new Reply("解绑成功", null);
    }

    private synchronized Reply deviceList(JsonObject in) throws Failure {
        User user = user(need(in, "tel"));
        List<Map<String, Object>> bindList = new ArrayList<>();
        List<Map<String, Object>> authorizeList = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.owner == user) {
                bindList.add(entry(vehicle, user));
            } else if (vehicle.users.contains(user)) {
                authorizeList.add(entry(vehicle, vehicle.owner));
            }
        }
        Map<String, Object> lists = new LinkedHashMap<>();
        lists.put("authorizeList", authorizeList);
        lists.put("bindList", bindList);
        return new Reply("操作成功", lists);
    }

    private synchronized Reply authorize(JsonObject in) throws Failure {
        Vehicle vehicle = ownedVehicle(need(in, "mac"), need(in, "tel"));
        User other = users.get(need(in, "authorizeTel"));
        if (other == null) {
            throw new Failure("被授权的手机号未注册");
        }
        if (other == vehicle.owner) {
            throw new Failure("不能授权给自己");
        }
        if (!vehicle.users.add(other)) {
            throw new Failure("已授权该用户");
        }
        return new Reply("授权成功", null);
    }

    private synchronized Reply cancelAuthorize(JsonObject in) throws Failure {
        Vehicle vehicle = ownedVehicle(need(in, "mac"), need(in, "tel"));
        User other = users.get(need(in, "authorizeTel"));
        if (other == null || !vehicle.users.remove(other)) {
            throw new Failure("未授权该用户");
        }
        return new Reply("取消授权成功", null);
    }

    private synchronized Reply authorizeList(JsonObject in) throws Failure {
        User user = user(need(in, "tel"));
        List<Map<String, Object>> authorizeList = new ArrayList<>();
        for (Vehicle vehicle : owned(user)) {
            for (User other : vehicle.users) {
                authorizeList.add(entry(vehicle, other));
            }
        }
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("authorizeList", authorizeList);
        return new Reply("操作成功", list);
    }

    // ---- reports and pushes ----

    private synchronized Reply addReport(JsonObject in) throws Failure {
        need(in, "mac");
        Report report = gson.fromJson(in, Report.class);
        reports.put(report.mac, report);
        return new Reply("上报成功", report);
    }

    private synchronized Reply lastOne(JsonObject in) throws Failure {
        Report report = reports.get(need(in, "mac"));
        Map<String, Object> lastOne = null;
        if (report != null) {
            lastOne = new LinkedHashMap<>();
            lastOne.put("soc", report.soc);
            lastOne.put("totalMile", mileage(report.totalMile));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", lastOne);
        return new Reply("操作成功", data);
    }

    private synchronized Reply unlockCount(JsonObject in) throws Failure {
        String mac = need(in, "mac");
        unlocks.put(mac, unlockCount(mac) + 1);
        return new Reply("上报成功", in);
    }

    private Reply aliasPush(JsonObject in) throws Failure {
        need(in, "alias");
        push.send(gson.fromJson(in, PushGateway.Push.class));
        return new Reply("推送成功", null);
    }

    // ---- store helpers (called with this held) ----

    private User user(String tel) throws Failure {
        User user = users.get(tel);
        if (user == null) {
            throw new Failure("该手机号未注册");
        }
        return user;
    }

    private void useCode(String tel, String code) throws Failure {
        if (!code.equals(codes.get(tel))) {
            throw new Failure("验证码错误");
        }
        codes.remove(tel);
    }

    private List<Vehicle> owned(User user) {
        List<Vehicle> owned = new ArrayList<>();
        for (Vehicle vehicle : vehicles.values()) {
            if (vehicle.owner == user) {
                owned.add(vehicle);
            }
        }
        return owned;
    }

    private Vehicle ownedVehicle(String mac, String tel) throws Failure {
        User user = user(tel);
        Vehicle vehicle = vehicles.get(mac);
        if (vehicle == null || vehicle.owner != user) {
            throw new Failure("您不是该车辆的车主");
        }
        return vehicle;
    }

    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("nickname", user.nickname);
        info.put("tel", user.tel);
        return info;
    }

    /** A ServiceAuthorizeBean: the vehicle with the nickname and tel of the given user. */
    private static Map<String, Object> entry(Vehicle vehicle, User user) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("mac", vehicle.mac);
        entry.put("fj_key", vehicle.fjKey);
        entry.put("nickname", user.nickname);
        entry.put("tel", user.tel);
        return entry;
    }

    /** The report's totalMile as LastOne's int; 0 when the report has none. */
    private static int mileage(String totalMile) {
        if (totalMile == null) {
            return 0;
        }
        try {
            return Integer.parseInt(totalMile.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02X", x));
        }
        return sb.toString();
    }

    // ---- HTTP ----

    private void route(String method, String path, boolean needToken, Action action) {
        routes.put("/" + path, new Route(method, needToken, action));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Route route = routes.get(exchange.getRequestURI().getPath());
            if (route == null) {
                answer(exchange, 404, false, "接口不存在", null);
                return;
            }
            if (!route.method.equals(exchange.getRequestMethod())) {
                answer(exchange, 405, false, "请求方法不支持", null);
                return;
            }
            if (route.needToken && !tokenValid(exchange.getRequestHeaders().getFirst("X-Access-Token"))) {
                answer(exchange, 500, false, "Token失效，请重新登录", null);
                return;
            }
            JsonObject in;
            try {
                in = "GET".equals(route.method) ? query(exchange) : body(exchange);
            } catch (RuntimeException e) {
                answer(exchange, 200, false, "请求数据格式错误", null);
                return;
            }
            try {
                Reply reply = route.action.run(in);
                answer(exchange, 200, true, reply.message, reply.result);
            } catch (Failure f) {
                answer(exchange, 200, false, f.getMessage(), null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(exchange, 500, false, "服务器内部错误", null);
        } finally {
            exchange.close();
        }
    }

    private synchronized boolean tokenValid(String token) {
        return token != null && tokens.containsKey(token);
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        InputStream is = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = is.read(buf)) != -1) {
            bytes.write(buf, 0, n);
        }
        String text = new String(bytes.toByteArray(), StandardCharsets.UTF_8).trim();
        return text.isEmpty() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    private static JsonObject query(HttpExchange exchange) throws IOException {
        JsonObject in = new JsonObject();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    in.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return in;
    }

    /** A required, non-empty string field of the request. */
    private static String need(JsonObject in, String name) throws Failure {
        JsonElement value = in.get(name);
        if (value == null || value.isJsonNull() || !value.isJsonPrimitive() || value.getAsString().isEmpty()) {
            throw new Failure("参数" + name + "不能为空");
        }
        return value.getAsString();
    }

    private void answer(HttpExchange exchange, int status, boolean success, String message, Object result)
            throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", success ? 200 : 500);
        answer.put("success", success);
        answer.put("message", message);
        answer.put("timestamp", String.valueOf(System.currentTimeMillis()));
        answer.put("result", result);
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream os = exchange.getResponseBody();
        os.write(bytes);
        os.close();
    }
}
