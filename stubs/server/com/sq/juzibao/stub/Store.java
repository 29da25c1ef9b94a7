// Stands in for the app's backend data (which cannot be had): the in-memory store of StubServer.
// Rows are plain string maps (the API's scalars are strings); list content comes from seed.json.
package com.sq.juzibao.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
    public static final String[] ACCOUNT_KEYS = {"id_front", "id_back", "name", "sex", "phone_no", "id_no", "id_type",
            "id_info", "nation", "marry", "work_type", "education", "emergency_contact", "emergency_phone"};
    static final String[] RANGES = {"social_normal", "social_pay_back", "accumulation_normal", "accumulation_pay_back"};

    public final List<Map<String, String>> users = new ArrayList<>();
    public final List<Map<String, String>> accounts = new ArrayList<>();
    public final List<Map<String, String>> orders = new ArrayList<>();
    public final List<Map<String, String>> coupons = new ArrayList<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** Uploaded files by path ("uploads/1.jpg"). */
    public final Map<String, byte[]> uploads = new LinkedHashMap<>();
    /** SMS codes by phone + ":" + type, and the last code sent to each phone. */
    public final Map<String, String> codes = new HashMap<>();
    public final Map<String, String> lastCodes = new HashMap<>();
    public final JsonObject seed;
    private final Map<String, Integer> lastIds = new HashMap<>();

    public Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, String> u = addUser(str(s, "phone_no"), str(s, "password"));
            for (String k : s.keySet()) u.put(k, str(s, k));
            if (s.has("inviter")) u.put("inviter", userByPhone(str(s, "inviter")).get("id"));
        }
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, String> f = new HashMap<>();
            for (String k : s.keySet()) f.put(k, str(s, k));
            f.put("user_id", userByPhone(f.get("user")).get("id"));
            addAccount(f);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject s = e.getAsJsonObject();
            Map<String, String> f = new HashMap<>();
            for (String k : s.keySet()) f.put(k, str(s, k));
            f.put("user_id", userByPhone(f.get("user")).get("id"));
            if (f.containsKey("new_base")) differenceOrder(f);
            else advance(placeOrder(f), Integer.parseInt(f.get("status")));
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            String text = in != null ? new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    : Files.readString(Paths.get("stubs/server/seed.json"));
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    static String str(JsonObject o, String k) {
        return o.has(k) ? o.get(k).getAsString() : "";
    }

    /** The next id of a kind of row ("user", "account", "order", "coupon"), from 1. */
    String id(String kind) {
        return String.valueOf(lastIds.merge(kind, 1, Integer::sum));
    }

    public static Map<String, String> find(List<Map<String, String>> rows, String key, String value) {
        for (Map<String, String> r : rows) if (value != null && value.equals(r.get(key))) return r;
        return null;
    }

    public Map<String, String> user(String id) {
        return find(users, "id", id);
    }

    public Map<String, String> userByPhone(String phone) {
        return find(users, "phone_no", phone);
    }

    /** A new user with the seed's coupons for new users. */
    public Map<String, String> addUser(String phone, String password) {
        Map<String, String> u = new LinkedHashMap<>();
        String id = id("user");
        u.put("id", id);
        u.put("phone_no", phone);
        u.put("password", password);
        u.put("nickname", "");
        u.put("headimgurl", "");
        u.put("balance", "0.00");
        u.put("partner", "0");
        u.put("sex", "1");
        u.put("invitation_code", "JZ" + (100000 + Integer.parseInt(id)));
        u.put("franchisee", "0-普通用户");
        u.put("email", "");
        u.put("inviter", "");
        users.add(u);
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, String> c = new LinkedHashMap<>();
            c.put("id", id("coupon"));
            c.put("user_id", id);
            c.put("status", "0");
            for (String k : t.keySet()) c.put(k, str(t, k));
            coupons.add(c);
        }
        return u;
    }

    /** "0" unused, "1" used, "255" expired (an unused coupon past its end date). */
    public static String couponStatus(Map<String, String> c) {
        return "0".equals(c.get("status")) && c.get("end").compareTo(LocalDate.now().toString()) < 0 ? "255" : c.get("status");
    }

    /** Adds an insured person; the same id_no for the same user replaces the earlier entry (keeping its id and unsent values). */
    public Map<String, String> addAccount(Map<String, String> f) {
        Map<String, String> a = new LinkedHashMap<>(), old = null;
        a.put("id", id("account"));
        a.put("user_id", f.get("user_id"));
        for (Map<String, String> o : accounts)
            if (o.get("user_id").equals(a.get("user_id")) && o.get("id_no").equals(f.getOrDefault("id_no", ""))) old = o;
        for (String k : ACCOUNT_KEYS) a.put(k, f.getOrDefault(k, old == null ? "" : old.get(k)));
        a.put("nation_name", name("nations", a.get("nation")));
        a.put("work_name", name("works", a.get("work_type")));
        if (old == null) {
            accounts.add(a);
        } else {
            a.put("id", old.get("id"));
            accounts.set(accounts.indexOf(old), a);
        }
        return a;
    }

    private String name(String list, String id) {
        for (JsonElement e : seed.getAsJsonArray(list))
            if (str(e.getAsJsonObject(), "id").equals(id)) return str(e.getAsJsonObject(), "name");
        return "";
    }

    public JsonObject city(String id) {
        for (JsonElement p : seed.getAsJsonArray("provinces"))
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("item"))
                if (str(c.getAsJsonObject(), "id").equals(id)) return c.getAsJsonObject();
        return null;
    }

    public JsonObject level(JsonObject city, String level) {
        if (city == null || !city.getAsJsonArray("levels").toString().contains("\"" + level + "\"")) return null;
        for (JsonElement e : seed.getAsJsonArray("levels"))
            if (str(e.getAsJsonObject(), "level").equals(level)) return e.getAsJsonObject();
        return null;
    }

    /** One month of type 1 (social insurance) or 2 (housing fund) at a level for a base: {key_array, detail}. */
    public static JsonObject month(JsonObject level, String type, BigDecimal base) {
        JsonArray items = "2".equals(type) ? level.getAsJsonArray("fund") : level.getAsJsonArray("social");
        JsonArray keys = new JsonArray();
        JsonObject detail = new JsonObject();
        BigDecimal personal = BigDecimal.ZERO, company = BigDecimal.ZERO;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            BigDecimal p = base.multiply(new BigDecimal(str(it, "personal"))).setScale(2, RoundingMode.HALF_UP);
            BigDecimal c = base.multiply(new BigDecimal(str(it, "company"))).setScale(2, RoundingMode.HALF_UP);
            JsonObject d = new JsonObject();
            d.addProperty("service_name", str(it, "service_name"));
            d.addProperty("personal", money(p));
            d.addProperty("company", money(c));
            keys.add(str(it, "key"));
            detail.add(str(it, "key"), d);
            personal = personal.add(p);
            company = company.add(c);
        }
        detail.addProperty("personal_subtotal", money(personal));
        detail.addProperty("company_subtotal", money(company));
        detail.addProperty("total", money(personal.add(company)));
        JsonObject r = new JsonObject();
        r.add("key_array", keys);
        r.add("detail", detail);
        return r;
    }

    static BigDecimal monthTotal(JsonObject level, String type, BigDecimal base) {
        return new BigDecimal(str(month(level, type, base).getAsJsonObject("detail"), "total"));
    }

    public static String money(BigDecimal x) {
        return x.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int ym(String s) {
        return Integer.parseInt(s.substring(0, 4)) * 12 + Integer.parseInt(s.substring(5, 7)) - 1;
    }

    static int months(String start, String end) {
        return start == null || end == null || start.isEmpty() || end.isEmpty() ? 0 : ym(end) - ym(start) + 1;
    }

    public static String dateTime(String unixSeconds) {
        return LocalDateTime.ofInstant(Instant.ofEpochSecond(Long.parseLong(unixSeconds)), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    private Map<String, String> newOrder(Map<String, String> f, JsonObject city, String type) {
        Map<String, String> o = new LinkedHashMap<>();
        String id = id("order");
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        o.put("id", id);
        o.put("order_sn", "JZB" + dateTime(now).replaceAll("\\D", "") + id);
        o.put("user_id", f.get("user_id"));
        o.put("type", type);
        o.put("status", "0");
        o.put("add_time", now);
        o.put("city_id", f.get("city_id"));
        o.put("area_name", str(city, "area_name"));
        o.put("level", f.get("level"));
        for (String k : new String[]{"payment_time", "time1", "time2", "time3"}) o.put(k, "0");
        o.put("coupon_sum", "0.00");
        o.put("cash_deduction", "0.00");
        orders.add(o);
        return o;
    }

    /** Computes and stores an unpaid order from placeOrder's form; null for an unknown city or level. */
    public Map<String, String> placeOrder(Map<String, String> f) {
        JsonObject city = city(f.get("city_id")), lv = level(city, f.get("level"));
        if (lv == null) return null;
        Map<String, String> o = newOrder(f, city, "0");
        Map<String, String> acc = find(accounts, "id", f.getOrDefault("account_id", ""));
        o.put("account_id", f.getOrDefault("account_id", ""));
        o.put("name", acc == null ? "" : acc.get("name"));
        int[] n = new int[4];
        String start = null, end = null;
        for (int i = 0; i < 4; i++) {
            String s = f.get(RANGES[i] + "_start"), e = f.get(RANGES[i] + "_end");
            n[i] = months(s, e);
            if (n[i] <= 0) continue;
            o.put(RANGES[i] + "_start", s);
            o.put(RANGES[i] + "_end", e);
            start = start == null || s.compareTo(start) < 0 ? s : start;
            end = end == null || e.compareTo(end) > 0 ? e : end;
        }
        o.put("start_time", start == null ? "" : start);
        o.put("end_time", end == null ? "" : end);
        BigDecimal sm = monthTotal(lv, "1", base(f.get("social_charge"), city, "social_min_money"));
        BigDecimal gm = monthTotal(lv, "2", base(f.get("accumulation_charge"), city, "accumulation_min_money"));
        BigDecimal social = sm.multiply(BigDecimal.valueOf(n[0])), fund = gm.multiply(BigDecimal.valueOf(n[2]));
        BigDecimal back = sm.multiply(BigDecimal.valueOf(n[1])).add(gm.multiply(BigDecimal.valueOf(n[3])));
        if (n[0] > 0) o.put("social_sum", money(social));
        if (n[2] > 0) o.put("accumulation_sum", money(fund));
        o.put("pay_back_sum", back.signum() == 0 ? "0" : money(back));
        int months = Math.max(n[0] + n[1], n[2] + n[3]);
        JsonArray charges = seed.getAsJsonArray("service_charges");
        BigDecimal price = new BigDecimal(str(charges.get(months >= 12 ? 3 : months >= 6 ? 2 : months >= 3 ? 1 : 0).getAsJsonObject(), "price"));
        BigDecimal service = price.multiply(BigDecimal.valueOf(months));
        BigDecimal discount = price.multiply(BigDecimal.valueOf(Math.min(months / 3, 4)));
        BigDecimal fee = new BigDecimal(str(seed, "handling_fee"));
        BigDecimal amount = social.add(fund).add(back).add(service).add(fee).subtract(discount);
        o.put("month_amount", String.valueOf(months));
        o.put("service_sum", money(service));
        o.put("service_charge", money(fee));
        o.put("discount", discount.signum() == 0 ? "0" : discount.stripTrailingZeros().toPlainString());
        o.put("amount", money(amount));
        o.put("actual_payment", money(amount));
        o.put("reward", money(service.multiply(new BigDecimal(str(seed, "reward_rate")))));
        return o;
    }

    private static BigDecimal base(String given, JsonObject city, String min) {
        return new BigDecimal(given == null || given.isEmpty() ? str(city, min) : given);
    }

    /** A difference ("补差") order: the monthly social total at new_base minus the one at old_base, for each month. */
    public Map<String, String> differenceOrder(Map<String, String> f) {
        JsonObject city = city(f.get("city_id")), lv = level(city, f.get("level"));
        Map<String, String> o = newOrder(f, city, "1");
        BigDecimal d = monthTotal(lv, "1", new BigDecimal(f.get("new_base"))).subtract(monthTotal(lv, "1", new BigDecimal(f.get("old_base"))));
        o.put("name", f.getOrDefault("name", ""));
        o.put("start_time", f.get("start"));
        o.put("end_time", f.get("end"));
        o.put("remark", f.getOrDefault("remark", ""));
        o.put("amount", money(d.multiply(BigDecimal.valueOf(months(f.get("start"), f.get("end"))))));
        o.put("actual_payment", o.get("amount"));
        return o;
    }

    /** Moves an order to a stage: 1 paid, 2 accepted, 3 declared, 4 done; each reached stage gets the current time. */
    public Map<String, String> advance(Map<String, String> o, int status) {
        String[] times = {"payment_time", "time1", "time2", "time3"};
        String now = dateTime(String.valueOf(System.currentTimeMillis() / 1000));
        for (int i = 0; i < status; i++) if ("0".equals(o.get(times[i]))) o.put(times[i], now);
        o.put("status", String.valueOf(status));
        return o;
    }

    /** Applies coupons (ids "3, 7"), a balance deduction and a remark to an order before payment. */
    public void remark(Map<String, String> o, Map<String, String> user, String couponIds, String cash, String remark) {
        BigDecimal couponSum = new BigDecimal(o.get("coupon_sum"));
        if (couponIds != null) {
            for (String id : couponIds.split(",")) {
                Map<String, String> c = find(coupons, "id", id.trim());
                if (c == null || !c.get("user_id").equals(user.get("id")) || !"0".equals(couponStatus(c))) continue;
                c.put("status", "1");
                c.put("order_id", o.get("id"));
                couponSum = couponSum.add(new BigDecimal(c.get("worth")));
            }
            o.put("coupon_id", couponIds);
        }
        if (cash != null) {
            BigDecimal old = new BigDecimal(o.get("cash_deduction")), now = new BigDecimal(cash);
            user.put("balance", money(new BigDecimal(user.get("balance")).add(old).subtract(now)));
            o.put("cash_deduction", money(now));
        }
        if (remark != null) o.put("user_remark", remark);
        o.put("coupon_sum", money(couponSum));
        BigDecimal pay = new BigDecimal(o.get("amount")).subtract(couponSum).subtract(new BigDecimal(o.get("cash_deduction")));
        o.put("actual_payment", money(pay.max(BigDecimal.ZERO)));
    }
}
