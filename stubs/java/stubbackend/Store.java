// Stand-in backend (stands in for the app's own server): its state in memory, started from
// seed.json, and the per-member views of it that the answers carry.
package stubbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern MEDIA = Pattern.compile("media/[\\w.-]+");
    private static final String[] MEDIA_KEYS = {"audio", "video", "video_240", "video_640", "video_720", "video_1080"};

    /** A member: the MemberBean columns plus what the server keeps about them. */
    static final class Member {
        final JsonObject bean;
        /** "alike:5" article 5 liked, "acollect:", "clike:" comment, "lcollect:" lesson, "buy:" course, "learn:" lesson. */
        final Set<String> marks = new HashSet<>();
        /** Resume point (s) per lesson id. */
        final Map<Long, Integer> resume = new HashMap<>();
        String signDay;

        Member(JsonObject bean) {
            this.bean = bean;
        }

        long id() {
            return bean.get("id").getAsLong();
        }

        String str(String key) {
            return Store.str(bean, key);
        }

        int num(String key) {
            return (int) Store.num(bean, key);
        }

        BigDecimal coins() {
            return dec(str("icon"));
        }

        void setCoins(BigDecimal v) {
            bean.addProperty("icon", money(v));
            bean.addProperty("coin", money(v));
        }

        boolean vip() {
            return num("is_vip") == 1;
        }
    }

    final JsonObject settings, config, template;
    final List<JsonObject> upgrades, categories, hotWords, articles, comments, banners, courses, lessons, coupons,
            memberCoupons, prices, notifications, feedback, notes;
    final List<JsonObject> orders = new ArrayList<>(), shares = new ArrayList<>();
    final List<Member> members = new ArrayList<>();
    final Map<String, Member> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Set<String> media = new HashSet<>();
    final Random random = new Random();
    final List<String> calls = new ArrayList<>();
    String base = "";
    private long nextId = 1000;

    Store(JsonObject seed) {
        settings = seed.getAsJsonObject("settings");
        config = seed.getAsJsonObject("config");
        upgrades = list(seed, "upgrades");
        categories = list(seed, "categories");
        hotWords = list(seed, "hot_words");
        articles = list(seed, "articles");
        comments = list(seed, "comments");
        banners = list(seed, "banners");
        courses = list(seed, "courses");
        lessons = list(seed, "lessons");
        coupons = list(seed, "coupons");
        memberCoupons = list(seed, "member_coupons");
        prices = list(seed, "prices");
        notifications = list(seed, "notifications");
        feedback = list(seed, "feedback");
        notes = list(seed, "notes");
        for (JsonObject m : list(seed, "members")) members.add(new Member(m));
        template = members.get(0).bean.deepCopy();
        for (Map.Entry<String, JsonElement> e : members.get(0).bean.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isNumber()) template.addProperty(e.getKey(), 0);
            else template.add(e.getKey(), null);
        }
        collectMedia(seed);
    }

    private static List<JsonObject> list(JsonObject seed, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(key);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private void collectMedia(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collectMedia(en.getValue());
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collectMedia(x);
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = MEDIA.matcher(e.getAsString());
            while (m.find()) media.add(m.group());
        }
    }

    // ---------------------------------------------------------------- helpers

    long newId() {
        return ++nextId;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static long num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsLong();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static long id(JsonObject o) {
        return num(o, "id");
    }

    static BigDecimal dec(String s) {
        try {
            return s == null || s.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    static JsonObject find(List<JsonObject> list, String key, long id) {
        for (JsonObject o : list) if (num(o, key) == id) return o;
        return null;
    }

    static JsonObject need(List<JsonObject> list, long id, String what) {
        JsonObject o = find(list, "id", id);
        if (o == null) throw new Call.Refusal(404, what + "不存在");
        return o;
    }

    static List<JsonObject> select(List<JsonObject> list, Predicate<JsonObject> p) {
        return list.stream().filter(p).collect(Collectors.toList());
    }

    static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).thenComparing(o -> num(o, "id")).reversed());
        return list;
    }

    /** A page of {@code all} as PageDataModel reads it: 1-based {@code page}, {@code limit} (20). */
    static JsonObject page(List<JsonObject> all, Call c) {
        int page = Math.max(1, c.num("page", 1)), limit = Math.max(1, c.num("limit", 20));
        JsonArray data = new JsonArray();
        for (long i = (long) (page - 1) * limit; i < Math.min(all.size(), (long) page * limit); i++) data.add(all.get((int) i));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", all.size());
        o.addProperty("page", page);
        o.addProperty("limit", limit);
        return o;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }

    /** Flips {@code mark} for the member and moves the target's count; answers the new state. */
    static JsonObject toggle(Member m, String mark, JsonObject target, String flag, String qty) {
        boolean on = m.marks.add(mark);
        if (!on) m.marks.remove(mark);
        target.addProperty(qty, Math.max(0, num(target, qty) + (on ? 1 : -1)));
        return obj(flag, on ? 1 : 0, qty, num(target, qty));
    }

    // ---------------------------------------------------------------- members

    Member byToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    Member byPhone(String phone) {
        for (Member m : members) if (phone.equals(m.str("phone"))) return m;
        return null;
    }

    Member byOpenid(String openid) {
        for (Member m : members) if (openid.equals(m.str("openid"))) return m;
        return null;
    }

    Member byId(long id) {
        for (Member m : members) if (m.id() == id) return m;
        return null;
    }

    Member create(String phone, String openid, String nickname, String avatar, int sex) {
        JsonObject b = template.deepCopy();
        long id = newId();
        b.addProperty("id", id);
        b.addProperty("state", 1);
        b.addProperty("device", 2);
        b.addProperty("phone", phone);
        b.addProperty("openid", openid);
        b.addProperty("nickname", nickname != null && !nickname.isEmpty() ? nickname
                : "学员" + (phone != null ? phone.substring(phone.length() - 4) : String.valueOf(id)));
        b.addProperty("avatar", avatar != null && !avatar.isEmpty() ? avatar : str(settings, "default_avatar"));
        b.addProperty("sex", sex);
        b.addProperty("is_open_push", 1);
        b.addProperty("vip_discount", str(settings, "vip_discount"));
        b.addProperty("watch_course_aims", num(settings, "watch_course_aims"));
        b.addProperty("create_time", now());
        b.addProperty("update_time", now());
        Member m = new Member(b);
        m.setCoins(BigDecimal.ZERO);
        members.add(m);
        return m;
    }

    String login(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m);
        return token;
    }

    void delete(Member m) {
        members.remove(m);
        tokens.values().removeIf(x -> x == m);
    }

    /** The member_level entry reached with {@code exp}, and the next one (null at the top). */
    JsonObject[] level(long exp) {
        JsonObject cur = null, next = null;
        for (JsonElement e : config.getAsJsonArray("member_level")) {
            JsonObject l = e.getAsJsonObject();
            if (num(l, "exp") <= exp) cur = l;
            else if (next == null) next = l;
        }
        return new JsonObject[]{cur, next};
    }

    /** The member as api/member/info answers it. */
    JsonObject memberView(Member m) {
        JsonObject b = m.bean.deepCopy();
        long exp = m.num("exp");
        JsonObject[] l = level(exp);
        b.addProperty("level", l[0] == null ? 0 : num(l[0], "level"));
        b.addProperty("level_id", l[0] == null ? 0 : num(l[0], "id"));
        b.addProperty("level_name", l[0] == null ? "" : str(l[0], "name"));
        b.addProperty("next_exp", l[1] == null ? exp : num(l[1], "exp"));
        b.addProperty("is_sign", today().equals(m.signDay) ? 1 : 0);
        b.addProperty("coupon_qty", select(memberCoupons, c -> num(c, "member_id") == m.id() && num(c, "state") == 0).size());
        b.addProperty("buy_course_qty", m.marks.stream().filter(s -> s.startsWith("buy:")).count());
        b.addProperty("collect_course_qty", m.marks.stream().filter(s -> s.startsWith("lcollect:")).count());
        return b;
    }

    /** What api/member/find shows of another member. */
    JsonObject publicMember(Member m) {
        JsonObject v = memberView(m);
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "nickname", "avatar", "sex", "level", "level_name", "is_vip"}) o.add(k, v.get(k));
        return o;
    }

    // ---------------------------------------------------------------- content views

    JsonObject articleView(JsonObject a, Member m) {
        JsonObject v = a.deepCopy();
        long id = id(a);
        v.addProperty("is_like", m != null && m.marks.contains("alike:" + id) ? 1 : 0);
        v.addProperty("is_collect", m != null && m.marks.contains("acollect:" + id) ? 1 : 0);
        v.addProperty("comment_qty", select(comments, c -> "article".equals(str(c, "type")) && num(c, "key_id") == id).size());
        return v;
    }

    JsonObject commentView(JsonObject c, Member me) {
        JsonObject v = c.deepCopy();
        Member author = byId(num(c, "member_id"));
        JsonObject[] l = level(author == null ? 0 : author.num("exp"));
        v.addProperty("nickname", author == null ? "已注销用户" : author.str("nickname"));
        v.addProperty("avatar", author == null ? str(settings, "default_avatar") : author.str("avatar"));
        v.addProperty("level", l[0] == null ? "0" : str(l[0], "level"));
        v.addProperty("is_like", me != null && me.marks.contains("clike:" + id(c)) ? 1 : 0);
        return v;
    }

    boolean owns(Member m, JsonObject course) {
        return dec(str(course, "price")).signum() == 0 || m != null && m.marks.contains("buy:" + id(course));
    }

    List<JsonObject> lessonsOf(long courseId) {
        List<JsonObject> out = select(lessons, l -> num(l, "course_id") == courseId);
        out.sort(Comparator.comparingLong(l -> num(l, "sort")));
        return out;
    }

    JsonObject courseView(JsonObject c, Member m) {
        JsonObject v = c.deepCopy();
        long id = id(c);
        int qty = lessonsOf(id).size();
        v.addProperty("is_buy", owns(m, c) ? 1 : 0);
        v.addProperty("course_qty", qty);
        v.addProperty("update_qty", qty);
        v.addProperty("log_desc", num(c, "type") == 2 ? "共" + qty + "节" : "已更新" + qty + "节");
        v.addProperty("comment_qty", select(comments, x -> "course".equals(str(x, "type")) && num(x, "course_id") == id).size());
        return v;
    }

    /** A lesson with this member's flags; a lesson the member may not play carries no media. */
    JsonObject lessonView(JsonObject l, Member m) {
        JsonObject course = need(courses, num(l, "course_id"), "课程");
        JsonObject v = l.deepCopy();
        long id = id(l);
        boolean buy = owns(m, course) || num(l, "is_vip") == 1 && m != null && m.vip();
        boolean play = buy || num(l, "is_try") == 1;
        v.addProperty("courseTitle", str(course, "title"));
        v.addProperty("is_buy", buy ? 1 : 0);
        v.addProperty("is_play", play ? 1 : 0);
        v.addProperty("is_collect", m != null && m.marks.contains("lcollect:" + id) ? 1 : 0);
        v.addProperty("comment_qty", select(comments, c -> "course".equals(str(c, "type")) && num(c, "key_id") == id).size());
        v.addProperty("use_duration", m == null ? 0 : m.resume.getOrDefault(id, 0));
        if (!play) for (String k : MEDIA_KEYS) v.remove(k);
        return v;
    }

    /** A member's coupon as CouponBean, with enable 1 when it can pay for {@code course} at {@code price}. */
    JsonObject couponView(JsonObject mc, JsonObject course, BigDecimal price) {
        JsonObject t = find(coupons, "coupon_id", num(mc, "coupon_id"));
        JsonObject v = t.deepCopy();
        v.addProperty("id", id(mc));
        v.addProperty("member_id", num(mc, "member_id"));
        v.addProperty("state", num(mc, "state"));
        v.addProperty("create_time", str(mc, "create_time"));
        String today = today();
        boolean enable = num(mc, "state") == 0 && today.compareTo(str(t, "start_date")) >= 0 && today.compareTo(str(t, "end_date")) <= 0
                && (num(t, "course_id") == 0 || course != null && num(t, "course_id") == id(course))
                && price.compareTo(dec(str(t, "expect_value"))) >= 0;
        v.addProperty("enable", enable ? 1 : 0);
        v.addProperty("day", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(t, "end_date")))));
        return v;
    }

    String orderNo() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", random.nextInt(10000));
    }
}
