// Stands in for the app's backend (the /app/... API), which cannot be had: a small HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver) answering the paths the app calls, whatever the host, from an
// in-memory Store filled from seed.json. The app reaches it when system property com.sq.juzibao.server
// holds origin() (OkGoClient rewrites every URL's origin to it). SMS codes are printed, never returned.
package com.sq.juzibao.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    public final Store store = new Store();
    private final HttpServer server;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String origin() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code "sent" to a phone (any type), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCodes.get(phone);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes(), out;
        String type = "application/json; charset=utf-8";
        synchronized (store) {
            if ("GET".equals(ex.getRequestMethod())) {
                out = file(path.substring(1));
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                Map<String, String> f = new HashMap<>();
                Map<String, byte[]> files = new HashMap<>();
                JsonObject r;
                try {
                    form(ex.getRequestHeaders().getFirst("Content-Type"), body, f, files);
                    r = route(path, f, files);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    r = reply(500, e.toString(), null);
                }
                out = gson.toJson(r).getBytes(UTF_8);
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    static void form(String contentType, byte[] body, Map<String, String> f, Map<String, byte[]> files) {
        String ct = contentType == null ? "" : contentType;
        if (ct.startsWith("multipart/")) {
            String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                String name = h < 0 ? null : attr(part.substring(0, h), "name");
                if (name == null) continue;
                String file = attr(part.substring(0, h), "filename");
                byte[] data = part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (file != null) files.put(name, data);
                f.put(name, file != null ? new String(file.getBytes(ISO_8859_1), UTF_8) : new String(data, UTF_8));
            }
        } else {
            for (String kv : new String(body, UTF_8).split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private byte[] file(String path) throws IOException {
        byte[] b = store.uploads.get(path);
        return b == null && path.startsWith("seed/") && path.endsWith(".png") ? png(path.hashCode() & 0x7f7f7f | 0x808080) : b;
    }

    /** A plain one-colour placeholder PNG for seed image paths. */
    static byte[] png(int rgb) throws IOException {
        int w = 320, h = 160;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int i = 0; i < raw.length; ) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream o = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        o.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(o, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(o, "IDAT", z.toByteArray());
        chunk(o, "IEND", new byte[0]);
        return o.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream o, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        o.writeBytes(type.getBytes(ISO_8859_1));
        o.writeBytes(data);
        o.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static JsonObject reply(int status, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("status", status);
        r.addProperty("msg", msg);
        if (data != null) r.add("data", data);
        return r;
    }

    private JsonObject ok(String msg, Object data) {
        return reply(200, msg, data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
    }

    private static JsonObject fail(String msg) {
        return reply(400, msg, null);
    }

    private static JsonObject none() {
        return reply(201, "暂无数据", null);
    }

    /** data{count, list} for page p (from 1) of size page; 201 when there are no rows at all. */
    private JsonObject page(List<?> rows, Map<String, String> f) {
        if (rows.isEmpty()) return none();
        int size = Integer.parseInt(f.getOrDefault("page", "10")), from = (Integer.parseInt(f.getOrDefault("p", "1")) - 1) * size;
        JsonObject d = new JsonObject();
        d.addProperty("count", String.valueOf(rows.size()));
        d.add("list", gson.toJsonTree(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return ok("成功", d);
    }

    private static Map<String, String> pick(Map<String, String> row, String... keys) {
        Map<String, String> r = new LinkedHashMap<>();
        for (String k : keys) r.put(k, row.getOrDefault(k, ""));
        return r;
    }

    private List<Map<String, String>> ordersOf(String userId) {
        List<Map<String, String>> r = new ArrayList<>();
        for (Map<String, String> o : store.orders) if (o.get("user_id").equals(userId)) r.add(0, o);
        return r;
    }

    private JsonObject route(String path, Map<String, String> f, Map<String, byte[]> files) {
        Store s = store;
        JsonObject seed = s.seed;
        String phone = f.get("phone_no");
        Map<String, String> u = s.user(f.get("user_id"));
        Map<String, String> order = Store.find(s.orders, "id", f.get("id"));
        List<Map<String, String>> rows = new ArrayList<>();
        switch (path) {
            case "/app/user/getVerify": {
                String code = String.format("%06d", random.nextInt(1000000));
                s.codes.put(phone + ":" + f.get("type"), code);
                s.lastCodes.put(phone, code);
                System.out.println("[stub] SMS code for " + phone + ": " + code);
                return ok("验证码已发送", "");
            }
            case "/app/user/register":
                if (s.userByPhone(phone) != null) return fail("该手机号已注册");
                if (!code(phone, "1", f.get("verify"))) return fail("验证码错误");
                s.addUser(phone, f.getOrDefault("password", ""));
                return ok("注册成功", "");
            case "/app/user/login": {
                u = s.userByPhone(phone);
                if (u == null) return fail("该手机号未注册");
                if (f.containsKey("verify") ? !code(phone, "2", f.get("verify"))
                        : u.get("password").isEmpty() || !u.get("password").equals(f.get("password")))
                    return fail(f.containsKey("verify") ? "验证码错误" : "密码错误");
                return ok("登录成功", pick(u, "id", "phone_no", "nickname", "headimgurl", "balance", "partner", "sex", "invitation_code"));
            }
            case "/app/user/changePassword":
                u = s.userByPhone(phone);
                if (u == null) return fail("该手机号未注册");
                if (!Objects.equals(f.get("new_pwd"), f.get("rep_pwd"))) return fail("两次输入的密码不一致");
                if (!code(phone, "1", f.get("verify"))) return fail("验证码错误");
                u.put("password", f.get("new_pwd"));
                return ok("修改成功", "");
            case "/app/user/changeNickname":
                if (u == null) return fail("用户不存在");
                u.put("nickname", f.getOrDefault("nickname", ""));
                return ok("修改成功", "");
            case "/app/user/changePhone":
                if (u == null) return fail("用户不存在");
                if (s.userByPhone(phone) != null) return fail("该手机号已注册");
                if (!code(phone, "1", f.get("verify"))) return fail("验证码错误");
                u.put("phone_no", phone);
                return ok("修改成功", "");
            case "/app/user/userCenter": {
                if (u == null) return fail("用户不存在");
                int unpaid = 0;
                for (Map<String, String> o : ordersOf(u.get("id"))) if ("0".equals(o.get("type")) && "0".equals(o.get("status"))) unpaid++;
                JsonObject d = new JsonObject();
                d.add("userInfo", gson.toJsonTree(pick(u, "headimgurl", "nickname", "balance", "franchisee", "email")));
                d.addProperty("orderStatusZero", String.valueOf(unpaid));
                return ok("成功", d);
            }
            case "/app/user/bingElement":
                if (u == null) return fail("用户不存在");
                boolean unbind = "email".equals(f.get("element"));
                u.put("email", unbind ? "" : f.getOrDefault("email", ""));
                return ok(unbind ? "解除成功" : "绑定成功", "");
            case "/app/user/userTeam":
                if (u == null) return fail("用户不存在");
                for (Map<String, String> m : s.users) {
                    if (!u.get("id").equals(m.get("inviter"))) continue;
                    Map<String, String> row = pick(m, "id", "nickname", "headimgurl");
                    row.put("total_reward", Store.money(rewards(m, null)));
                    rows.add(row);
                }
                return page(rows, f);
            case "/app/user/teamorderslist": {
                if (u == null) return fail("用户不存在");
                JsonObject d = gson.toJsonTree(pick(u, "nickname", "headimgurl")).getAsJsonObject();
                rewards(u, rows);
                d.add("list", gson.toJsonTree(rows));
                return ok("成功", d);
            }
            case "/app/user/accountList":
                for (Map<String, String> a : s.accounts) if (a.get("user_id").equals(f.get("user_id"))) rows.add(pick(a, "id", "name", "id_type", "id_info"));
                return rows.isEmpty() ? none() : ok("成功", rows);
            case "/app/user/delAccount":
                return s.accounts.remove(Store.find(s.accounts, "id", f.get("id"))) ? ok("删除成功", "") : fail("参保人不存在");
            case "/app/user/myaccount": {
                Map<String, String> a = Store.find(s.accounts, "id", f.get("id"));
                return a == null ? fail("参保人不存在") : ok("成功", a);
            }
            case "/app/user/addAccount":
                if (u == null) return fail("用户不存在");
                s.addAccount(f);
                return ok("保存成功", "");
            case "/app/user/userCoupon": {
                if (u == null) return fail("用户不存在");
                String status = f.getOrDefault("status", "0"), type = f.get("type");
                for (Map<String, String> c : s.coupons) {
                    String st = Store.couponStatus(c);
                    if (c.get("user_id").equals(u.get("id")) && ("100".equals(status) ? !"0".equals(st) : st.equals(status))
                            && (type == null || type.equals(c.get("type"))))
                        rows.add(pick(c, "id", "worth", "start", "end", "min", "multiple", "remark"));
                }
                return page(rows, f);
            }
            case "/app/common/getNation":
                return ok("成功", seed.get("nations"));
            case "/app/common/getWork":
                return ok("成功", seed.get("works"));
            case "/app/common/getStudy":
                return ok("成功", seed.get("studies"));
            case "/app/common/upload_file": {
                byte[] b = files.get("file");
                if (b == null) return fail("请选择文件");
                String name = f.get("file"), img = "uploads/" + (s.uploads.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
                s.uploads.put(img, b);
                return ok("上传成功", Map.of("img_url", img));
            }
            case "/app/common/getCity": {
                if (!f.containsKey("id")) return ok("成功", seed.get("provinces"));
                JsonObject c = s.city(f.get("id"));
                return c == null ? fail("城市不存在") : ok("成功", c);
            }
            case "/app/common/getcityLevel": {
                JsonObject c = s.city(f.get("city_id"));
                if (c == null) return fail("城市不存在");
                JsonArray list = new JsonArray();
                for (JsonElement l : c.getAsJsonArray("levels")) {
                    JsonObject lv = s.level(c, l.getAsString()), r = new JsonObject();
                    r.add("level", lv.get("level"));
                    r.add("level_name", lv.get("level_name"));
                    list.add(r);
                }
                return ok("成功", list);
            }
            case "/app/common/getServiceCharge":
                return ok("成功", seed.get("service_charges"));
            case "/app/index/returnBannerForAndroid":
                return ok("成功", seed.get("banners"));
            case "/app/index/rollOrders":
                return ok("成功", seed.get("roll_orders"));
            case "/app/index/userfeedback":
                s.feedback.add(pick(f, "user_contact", "remark"));
                return ok("提交成功", "");
            case "/app/index/aliAppPay":
                if (order == null) return fail("订单不存在");
                return ok("成功", "app_id=juzibao&out_trade_no=" + order.get("order_sn") + "&total_amount=" + order.get("actual_payment")
                        + "&subject=" + order.get("area_name") + "社保代缴");
            case "/app/order/sumDetailForAndroid": {
                JsonObject lv = s.level(s.city(f.get("city_id")), f.get("level"));
                if (lv == null) return fail("城市或档次不存在");
                JsonObject d = Store.month(lv, f.get("type"), new BigDecimal(f.get("social")));
                JsonArray year = new JsonArray();
                int from = Store.ym(f.get("start")), to = Store.ym(f.get("end"));
                for (int m = from; m <= to; m++) year.add(String.format("%04d-%02d", m / 12, m % 12 + 1));
                d.add("year", year);
                BigDecimal month = new BigDecimal(d.getAsJsonObject("detail").get("total").getAsString());
                d.addProperty("total", Store.money(month.multiply(BigDecimal.valueOf(year.size()))));
                return ok("成功", d);
            }
            case "/app/order/placeOrder": {
                if (u == null) return fail("用户不存在");
                Map<String, String> o = s.placeOrder(f);
                return o == null ? fail("城市或档次不存在") : ok("下单成功", o);
            }
            case "/app/order/userRemark":
                if (u == null || order == null || !order.get("user_id").equals(u.get("id"))) return fail("订单不存在");
                s.remark(order, u, f.get("coupon_id"), f.get("cash_deduction"), f.get("user_remark"));
                return ok("成功", "");
            case "/app/order/getOrderList":
                if (u == null) return fail("用户不存在");
                for (Map<String, String> o : ordersOf(u.get("id"))) {
                    boolean paid = !"0".equals(o.get("status"));
                    if (f.containsKey("type") ? f.get("type").equals(o.get("type"))
                            : "0".equals(o.get("type")) && paid == "1".equals(f.get("status"))) {
                        Map<String, String> row = pick(o, "id", "order_sn", "name", "area_name", "start_time", "end_time", "remark", "status");
                        row.put("add_time", Store.dateTime(o.get("add_time")));
                        row.put("total", o.get("actual_payment"));
                        rows.add(row);
                    }
                }
                return page(rows, f);
            case "/app/order/delOrder":
                if (order == null) return fail("订单不存在");
                if ("0".equals(order.get("status"))) {
                    for (Map<String, String> c : s.coupons) {
                        if (!order.get("id").equals(c.get("order_id"))) continue;
                        c.remove("order_id");
                        c.put("status", "0");
                    }
                    s.remark(order, s.user(order.get("user_id")), null, "0", null);
                }
                s.orders.remove(order);
                return ok("删除成功", "");
            case "/app/order/getOrderDetail": {
                if (order == null) return fail("订单不存在");
                Map<String, String> d = pick(order, "order_sn", "name", "area_name", "start_time", "end_time",
                        "payment_time", "time1", "time2", "time3", "status");
                d.put("add_time", Store.dateTime(order.get("add_time")));
                d.put("total", order.get("actual_payment"));
                return ok("成功", d);
            }
            case "/app/article/returnAskList": {
                if (seed.getAsJsonArray("asks").size() == 0) return none();
                JsonObject d = new JsonObject();
                d.add("social", seed.get("asks"));
                return ok("成功", d);
            }
            case "/app/article/returnArticleCateList":
                return ok("成功", seed.get("article_cates"));
            case "/app/article/returnArticleList": {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement a : seed.getAsJsonArray("articles")) if (a.getAsJsonObject().get("cate").getAsString().equals(f.get("id"))) list.add(a);
                return page(list, f);
            }
            default:
                return reply(404, "接口不存在: " + path, null);
        }
    }

    private boolean code(String phone, String type, String verify) {
        String key = phone + ":" + type;
        if (verify == null || !verify.equals(store.codes.get(key))) return false;
        store.codes.remove(key);
        return true;
    }

    /** Sum of the rewards of a member's paid orders; their rows {add_time, reward, month_amount} go to rows if given. */
    private BigDecimal rewards(Map<String, String> member, List<Map<String, String>> rows) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, String> o : ordersOf(member.get("id"))) {
            if (!"0".equals(o.get("type")) || "0".equals(o.get("status"))) continue;
            sum = sum.add(new BigDecimal(o.get("reward")));
            if (rows == null) continue;
            Map<String, String> row = pick(o, "reward", "month_amount");
            row.put("add_time", Store.dateTime(o.get("add_time")));
            rows.add(row);
        }
        return sum;
    }
}
