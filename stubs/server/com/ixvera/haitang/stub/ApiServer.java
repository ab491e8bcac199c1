/*
 * Stand-in for the app's API server: a small HTTP server on 127.0.0.1 for every endpoint the app
 * calls, with its state in memory, seeded from stubs/data.json. It answers in the API's envelope
 * {"code":200,"msg":"…","data":…}; any other code is an error whose msg the app shows. Every
 * request acts as the seeded user ("user" in the data file).
 *
 * Alone: mvn -q test-compile exec:java -Dexec.classpathScope=test
 *        -Dexec.mainClass=com.ixvera.haitang.stub.ApiServer -Dexec.args=8080
 */
package com.ixvera.haitang.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class ApiServer {
    private static final String PREFIX = "/app/api/v1/";
    private final Gson gson = new Gson();
    private HttpServer server;
    private JsonObject db;
    /** uploaded files by the path the upload answered with */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** the last form each endpoint received, for a look at what the app sent */
    public final Map<String, Map<String, String>> lastForm = new HashMap<>();
    /** how many requests each endpoint received */
    public final Map<String, Integer> calls = new HashMap<>();
    /** endpoints whose next request fails with a server error */
    public final Set<String> failNext = ConcurrentHashMap.newKeySet();
    private int nextId = 3000;

    public static void main(String[] args) throws IOException {
        ApiServer apiServer = new ApiServer();
        apiServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub API server at " + apiServer.baseUrl() + " (app: -Dhaitang.baseurl=" + apiServer.baseUrl() + ")");
    }

    public void start(int port) throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PREFIX;
    }

    /** state back to the data file */
    public synchronized void reset() throws IOException {
        Path data = Paths.get(System.getProperty("stub.data", "stubs/data.json"));
        db = JsonParser.parseString(new String(Files.readAllBytes(data), StandardCharsets.UTF_8)).getAsJsonObject();
        uploads.clear();
        lastForm.clear();
        calls.clear();
        failNext.clear();
    }

    public synchronized JsonObject order(String id) {
        for (JsonElement e : db.getAsJsonArray("orders")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonArray lastOrders() {
        return db.getAsJsonArray("orders");
    }

    public synchronized JsonObject user() {
        return db.getAsJsonObject("user");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        // an uploaded file is served back under the path the upload answered with
        byte[] file = uploads.get(ex.getRequestURI().getPath().substring(1));
        if (file != null) {
            ex.sendResponseHeaders(200, file.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        Object[] answer;
        try {
            String path = ex.getRequestURI().getPath();
            String endpoint = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
            Map<String, String> p = params(ex);
            lastForm.put(endpoint, p);
            calls.merge(endpoint, 1, Integer::sum);
            answer = failNext.remove(endpoint) ? fail(500, "服务器繁忙") : route(endpoint, p);
        } catch (Exception e) {
            answer = fail(500, "服务器错误：" + e);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", (Integer) answer[0]);
        body.addProperty("msg", (String) answer[1]);
        body.add("data", (JsonElement) answer[2]);
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] route(String endpoint, Map<String, String> p) {
        JsonObject user = user();
        String me = str(user, "id");
        switch (endpoint) {
            case "dict/queryListByCode": {
                JsonElement list = db.getAsJsonObject("dict").get(p.getOrDefault("code", ""));
                return list == null ? fail(400, "未知的字典") : ok("成功", list);
            }
            case "uploadImages/images": {
                List<String> paths = new ArrayList<>();
                for (Map.Entry<String, byte[]> file : files.entrySet()) {
                    String name = "upload/" + (nextId++) + "_" + file.getKey();
                    uploads.put(name, file.getValue());
                    paths.add(name);
                }
                return paths.isEmpty() ? fail(400, "请选择图片") : ok("上传成功", gson.toJsonTree(String.join(",", paths)));
            }
            case "public/public": {
                String missing = missing(p, "title", "number", "price", "day", "use", "demand", "orderCategory", "imageUrls", "format");
                if (missing != null) {
                    return fail(400, "缺少参数 " + missing);
                }
                JsonObject order = new JsonObject();
                order.addProperty("id", "" + (nextId++));
                order.addProperty("employerId", me);
                order.addProperty("artisanId", p.getOrDefault("artisanId", ""));
                order.addProperty("status", 1);
                order.addProperty("paid", false);
                order.addProperty("createDate", LocalDate.now().toString());
                fill(order, p);
                db.getAsJsonArray("orders").add(order);
                JsonObject data = new JsonObject();
                data.addProperty("orderId", str(order, "id"));
                return ok("发布成功", data);
            }
            case "person/employerComplieOrder": {
                JsonObject order = order(p.getOrDefault("id", ""));
                if (order == null || !me.equals(str(order, "employerId"))) {
                    return fail(404, "订单不存在");
                }
                if (order.get("status").getAsInt() != 1) {
                    return fail(400, "订单已被接单，不能修改");
                }
                BigDecimal before = total(order);
                fill(order, p);
                BigDecimal more = total(order).subtract(before);
                JsonObject data = new JsonObject();
                data.addProperty("id", str(order, "id"));
                // a higher total, or an order never paid, leaves money to pay
                boolean pay = !order.get("paid").getAsBoolean() || more.signum() > 0;
                data.addProperty("type", pay ? "2" : "1");
                data.addProperty("money", (order.get("paid").getAsBoolean() ? more : total(order)).toPlainString());
                if (pay) {
                    order.addProperty("paid", false);
                    order.addProperty("payMoney", data.get("money").getAsString());
                }
                return ok("修改成功", data);
            }
            case "user/setPayPassword": {
                String pwd = p.getOrDefault("payPassword", "");
                if (!pwd.matches("\\d{6}")) {
                    return fail(400, "支付密码为六位数字");
                }
                user.addProperty("payPassword", pwd);
                return ok("设置成功", null);
            }
            case "user/checkPayPassword":
                return p.getOrDefault("payPassword", "").equals(str(user, "payPassword")) ? ok("验证成功", null) : fail(400, "支付密码错误");
            case "public/pay": {
                JsonObject order = order(p.getOrDefault("orderId", ""));
                if (order == null || order.get("paid").getAsBoolean()) {
                    return fail(400, order == null ? "订单不存在" : "订单已支付");
                }
                BigDecimal money = order.has("payMoney") ? new BigDecimal(str(order, "payMoney")) : total(order);
                JsonObject data = new JsonObject();
                switch (p.getOrDefault("type", "")) {
                    case "1":
                        BigDecimal balance = user.get("balance").getAsBigDecimal();
                        if (balance.compareTo(money) < 0) {
                            return fail(400, "余额不足");
                        }
                        user.addProperty("balance", balance.subtract(money));
                        order.addProperty("paid", true);
                        order.remove("payMoney");
                        return ok("支付成功", data);
                    case "2":
                        // The string holds only the trade number, amount and subject, with no
                        // app_id or sign, unlike an Alipay app-pay order string, which must carry
                        // both for Alipay to accept it.
                        data.addProperty("aliMsg", "out_trade_no=" + str(order, "id") + "&total_amount=" + money.toPlainString() + "&subject=" + str(order, "title"));
                        return ok("请在支付宝中完成支付", data);
                    case "3":
                        JsonObject wx = new JsonObject();
                        wx.addProperty("appid", "stub-app");
                        wx.addProperty("partnerid", "stub-partner");
                        wx.addProperty("prepayid", "prepay_" + str(order, "id"));
                        wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
                        wx.addProperty("timestamp", "" + System.currentTimeMillis() / 1000);
                        // The sign is a Java string hash of the order id and amount, and appid and
                        // partnerid are fixed values, unlike WeChat Pay, whose sign is a digest of
                        // the other request fields under the merchant key and which rejects a
                        // request whose sign does not match.
                        wx.addProperty("sign", Integer.toHexString((str(order, "id") + money).hashCode()));
                        data.add("wechatMsg", wx);
                        return ok("请在微信中完成支付", data);
                    default:
                        return fail(400, "不支持的支付方式");
                }
            }
            case "person/employerOrderDetail":
            case "person/artisanOrderDetail":
            case "home/orderDetail": {
                JsonObject order = order(p.getOrDefault("id", ""));
                if (order == null) {
                    return fail(404, "订单不存在");
                }
                // the other side of the order: the artisan for the employer, else the employer
                boolean employerSide = endpoint.startsWith("person/employer");
                return ok("成功", view(order, employerSide));
            }
            case "person/employerOrder":
            case "person/artisanOrder": {
                String side = endpoint.equals("person/employerOrder") ? "employerId" : "artisanId";
                int type = Integer.parseInt(p.getOrDefault("type", "0"));
                return ok("成功", page(p, ordersWhere(o -> me.equals(str(o, side)) && statusMatches(o, type)), side.equals("employerId")));
            }
            case "home/search": {
                String word = p.getOrDefault("keyWord", "");
                return ok("成功", page(p, ordersWhere(o -> o.get("status").getAsInt() == 1 && o.get("paid").getAsBoolean()
                        && (str(o, "title").contains(word) || str(o, "demand").contains(word))), false));
            }
            case "artisan/searchArtisanList": {
                String word = p.getOrDefault("searchNickName", "");
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("artisans")) {
                    if (str(e.getAsJsonObject(), "nickName").contains(word)) {
                        list.add(e);
                    }
                }
                return ok("成功", pageOf(p, list));
            }
            case "artisan/artisanDetail": {
                JsonObject artisan = person("artisans", p.getOrDefault("userId", ""));
                return artisan == null ? fail(404, "匠人不存在") : ok("成功", artisan);
            }
            case "artisan/artisanCommentlist": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement e : db.getAsJsonArray("comments")) {
                    if (str(e.getAsJsonObject(), "userId").equals(p.getOrDefault("userId", ""))) {
                        list.add(e);
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", list.size());
                data.add("content", pageOf(p, list));
                return ok("成功", data);
            }
            case "person/employerCancleOrder": {
                JsonObject order = order(p.getOrDefault("id", ""));
                if (order == null || !me.equals(str(order, "employerId")) || order.get("status").getAsInt() > 2) {
                    return fail(400, "订单不能取消");
                }
                String reason = null;
                for (JsonElement e : db.getAsJsonObject("dict").getAsJsonArray("cancel_reason")) {
                    if (str(e.getAsJsonObject(), "value").equals(p.getOrDefault("cancleReason", ""))) {
                        reason = str(e.getAsJsonObject(), "title");
                    }
                }
                if (reason == null) {
                    return fail(400, "请选择取消原因");
                }
                order.addProperty("status", 6);
                order.addProperty("cancelStatus", str(order, "artisanId").isEmpty() ? "1" : "2");
                order.addProperty("cancelReason", reason);
                order.addProperty("cancelDate", LocalDate.now().toString());
                return ok("取消成功", null);
            }
            case "person/employerPass": {
                JsonObject order = order(p.getOrDefault("id", ""));
                if (order == null || !me.equals(str(order, "employerId")) || order.get("status").getAsInt() != 3) {
                    return fail(400, "订单不在评审中");
                }
                int stars = Integer.parseInt(p.getOrDefault("starts", "0"));
                if (stars < 1 || stars > 5) {
                    return fail(400, "请选择评分");
                }
                order.addProperty("status", 4);
                order.addProperty("reviewDate", LocalDate.now().toString());
                JsonObject comment = new JsonObject();
                JsonObject employer = person("employers", me);
                comment.addProperty("userId", str(order, "artisanId"));
                comment.addProperty("nickName", str(employer, "nickName"));
                comment.addProperty("headerUrl", str(employer, "headerUrl"));
                comment.addProperty("stars", stars);
                comment.addProperty("comment", p.getOrDefault("content", ""));
                db.getAsJsonArray("comments").add(comment);
                JsonObject artisan = person("artisans", str(order, "artisanId"));
                if (artisan != null) {
                    artisan.addProperty("orders", artisan.get("orders").getAsInt() + 1);
                }
                return ok("评审成功", null);
            }
            default:
                return fail(404, "没有这个接口：" + endpoint);
        }
    }

    private static boolean statusMatches(JsonObject order, int type) {
        int status = order.get("status").getAsInt();
        return type == 0 || status == type || (type == 4 && status == 5);
    }

    private List<JsonObject> ordersWhere(Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orders")) {
            if (test.test(e.getAsJsonObject())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private JsonObject page(Map<String, String> p, List<JsonObject> orders, boolean employerSide) {
        List<JsonElement> views = new ArrayList<>();
        for (JsonObject order : orders) {
            views.add(view(order, employerSide));
        }
        return pageOf(p, views);
    }

    private static JsonObject pageOf(Map<String, String> p, List<JsonElement> list) {
        int pageNo = Integer.parseInt(p.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i >= 0 && i < Math.min(list.size(), pageNo * pageSize); i++) {
            records.add(list.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        data.addProperty("total", list.size());
        return data;
    }

    /** an order as the app reads it, with the other side's name, header and IM id */
    private JsonObject view(JsonObject order, boolean employerSide) {
        JsonObject v = order.deepCopy();
        v.addProperty("orderNo", "HT" + str(order, "id"));
        v.addProperty("used", str(order, "use"));
        v.addProperty("usedName", dictTitle("order_use", str(order, "use")));
        v.addProperty("orderCategoryName", dictTitle("home_all_category", str(order, "orderCategory")));
        v.addProperty("totalPrice", total(order));
        v.addProperty("url", "https://upload.sample-host.example/order/" + str(order, "id"));
        JsonObject other = employerSide ? person("artisans", str(order, "artisanId")) : person("employers", str(order, "employerId"));
        if (other != null) {
            v.addProperty("nickName", str(other, "nickName"));
            v.addProperty("headerUrl", str(other, "headerUrl"));
            v.addProperty("hxId", str(other, "userId"));
        }
        return v;
    }

    private void fill(JsonObject order, Map<String, String> p) {
        for (String key : new String[]{"title", "number", "price", "day", "use", "demand", "orderCategory", "imageUrls"}) {
            if (p.containsKey(key)) {
                order.addProperty(key, p.get(key));
            }
        }
        if (p.containsKey("format")) {
            order.add("format", JsonParser.parseString(p.get("format")));
        }
    }

    private String dictTitle(String code, String value) {
        for (JsonElement e : db.getAsJsonObject("dict").getAsJsonArray(code)) {
            if (str(e.getAsJsonObject(), "value").equals(value)) {
                return str(e.getAsJsonObject(), "title");
            }
        }
        return "";
    }

    private JsonObject person(String list, String userId) {
        for (JsonElement e : db.getAsJsonArray(list)) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static BigDecimal total(JsonObject order) {
        return new BigDecimal(str(order, "number")).multiply(new BigDecimal(str(order, "price")));
    }

    private static String missing(Map<String, String> p, String... keys) {
        for (String key : keys) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                return key;
            }
        }
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static Object[] ok(String msg, JsonElement data) {
        return new Object[]{200, msg, data};
    }

    private static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    /** files of the multipart request being handled, by file name */
    private final Map<String, byte[]> files = new LinkedHashMap<>();

    private Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        files.clear();
        decode(ex.getRequestURI().getRawQuery(), p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), p);
        } else {
            decode(new String(body, StandardCharsets.UTF_8), p);
        }
        return p;
    }

    private static void decode(String query, Map<String, String> p) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            p.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private void multipart(byte[] body, String boundary, Map<String, String> p) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName != null) {
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        return at < 0 ? null : head.substring(at + key.length() + 3, head.indexOf('"', at + key.length() + 3));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
