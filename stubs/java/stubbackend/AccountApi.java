// Stand-in backend (stands in for the app's own server): login, the member, messages, coupons,
// orders, recharge and the payment notifications that settle them.
package stubbackend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubbackend.Store.*;

final class AccountApi {
    private static final List<String> EDITABLE = Arrays.asList("avatar", "nickname", "sex", "birthday", "openid",
            "device_token", "is_open_push", "phone");

    private AccountApi() {
    }

    static boolean isPhone(String phone) {
        return phone.matches("1\\d{10}");
    }

    static void register(Map<String, Call.Endpoint> r, Store s) {
        // ------------------------------------------------------------ login
        r.put("api/login/getVcode", c -> {
            String phone = c.str("phone");
            if (!isPhone(phone)) throw new Call.Refusal(400, "手机号格式错误");
            String code = String.format("%04d", s.random.nextInt(10000));
            s.smsCodes.put(phone, code);
            // The code only goes to standard output; no text message is sent, although the reply
            // says one was.
            System.out.println("SMS " + phone + " " + code);
            return "验证码已发送";
        });
        r.put("api/login/mobile", c -> {
            String phone = c.str("phone");
            if (!isPhone(phone)) throw new Call.Refusal(400, "手机号格式错误");
            if (c.str("code").isEmpty() || !c.str("code").equals(s.smsCodes.get(phone))) throw new Call.Refusal(400, "验证码错误");
            s.smsCodes.remove(phone);
            Store.Member m = s.byPhone(phone);
            return s.login(m != null ? m : s.create(phone, null, null, null, 0));
        });
        r.put("api/login/weixin", c -> {
            String openid = c.need("openid");
            Store.Member m = s.byOpenid(openid);
            return s.login(m != null ? m : s.create(null, openid, c.str("nickname"), c.str("avatar"), c.num("sex", 0)));
        });

        // ------------------------------------------------------------ member
        r.put("api/member/info", c -> s.memberView(c.member()));
        r.put("api/member/find", c -> {
            Store.Member m = s.byId(c.id("id"));
            if (m == null) throw new Call.Refusal(404, "用户不存在");
            return s.publicMember(m);
        });
        r.put("api/member/edit", c -> edit(s, c));
        r.put("api/member/signin_put", c -> {
            Store.Member m = c.member();
            if (today().equals(m.signDay)) throw new Call.Refusal(400, "今天已经签到过了");
            m.signDay = today();
            long fen = num(s.settings, "signin_fen");
            m.bean.addProperty("fen", m.num("fen") + fen);
            m.bean.addProperty("exp", m.num("exp") + num(s.settings, "signin_exp"));
            m.bean.addProperty("signin_qty", m.num("signin_qty") + 1);
            return "签到成功，获得" + fen + "小分";
        });
        r.put("api/member/del", c -> {
            s.delete(c.member());
            return "账号已注销";
        });
        r.put("api/member/upload_token", c -> {
            c.member();
            String token = java.util.UUID.randomUUID().toString().replace("-", "");
            s.uploadTokens.add(token);
            return obj("token", token, "uploadurl", s.base + "upload");
        });

        // ------------------------------------------------------------ messages
        r.put("api/message/unread", c -> {
            Store.Member m = c.member();
            int system = select(s.notifications, n -> num(n, "member_id") == m.id() && num(n, "is_del") == 0 && num(n, "is_read") == 0).size();
            int article = replies(s, m, "article", true).size(), course = replies(s, m, "course", true).size();
            int feedback = select(s.feedback, f -> num(f, "member_id") == m.id() && num(f, "is_del") == 0 && num(f, "read_status") == 0
                    && !str(f, "reply_desc").isEmpty()).size();
            return obj("system", system, "article", article, "course", course, "feedback", feedback,
                    "total", system + article + course + feedback);
        });
        r.put("api/message/get", c -> {
            Store.Member m = c.member();
            return readPage(select(s.notifications, n -> num(n, "member_id") == m.id() && num(n, "is_del") == 0), c, "is_read");
        });
        r.put("api/message/notice_del", c -> {
            Store.Member m = c.member();
            JsonObject n = need(s.notifications, c.id("id"), "消息");
            if (num(n, "member_id") != m.id() || num(n, "is_del") == 1) throw new Call.Refusal(404, "消息不存在");
            n.addProperty("is_del", 1);
            return "删除成功";
        });
        r.put("api/message/article", c -> replyPage(s, c, "article"));
        r.put("api/message/course", c -> replyPage(s, c, "course"));
        r.put("api/message/reply_del", c -> {
            Store.Member m = c.member();
            JsonObject x = need(s.comments, c.id("id"), "回复");
            if (num(x, "member_id") != m.id() || num(x, "notice_del") == 1) throw new Call.Refusal(404, "回复不存在");
            x.addProperty("notice_del", 1);
            return "删除成功";
        });

        // ------------------------------------------------------------ coupons, orders, recharge
        r.put("api/coupon/get", c -> {
            Store.Member m = c.member();
            JsonObject course = c.num("course_id", 0) > 0 ? need(s.courses, c.id("course_id"), "课程") : null;
            BigDecimal price = course == null ? BigDecimal.ZERO : basePrice(m, course);
            return page(newestFirst(select(s.memberCoupons, mc -> num(mc, "member_id") == m.id() && num(mc, "state") == 0))
                    .stream().map(mc -> s.couponView(mc, course, price)).collect(Collectors.toList()), c);
        });
        r.put("api/order/create", c -> {
            Store.Member m = c.member();
            JsonObject o = price(s, m, c, c.num("save", 0) == 1);
            if (c.num("save", 0) == 1) {
                BigDecimal pay = dec(str(o, "pay_total"));
                if (m.coins().compareTo(pay) < 0) throw new Call.Refusal(400, "甲子币余额不足");
                m.setCoins(m.coins().subtract(pay));
                o.addProperty("order_no", s.orderNo());
                o.addProperty("course_code", code(s));
                complete(s, m, o);
                o.addProperty("save", 1);
                o.addProperty("member_icon", m.str("icon"));
                s.orders.add(obj("order_no", str(o, "order_no"), "kind", "course", "member_id", m.id(), "amount", str(o, "pay_total"),
                        "pay_type", "coin", "state", "paid", "order", o, "create_time", now()));
            }
            return o;
        });
        r.put("api/order/buy", c -> {
            Store.Member m = c.member();
            JsonObject o = price(s, m, c, true);
            o.addProperty("order_no", s.orderNo());
            o.addProperty("course_code", code(s));
            JsonObject order = obj("order_no", str(o, "order_no"), "kind", "course", "member_id", m.id(), "amount", str(o, "pay_total"),
                    "pay_type", c.num("pay_type", 0), "state", "unpaid", "order", o, "create_time", now());
            s.orders.add(order);
            return obj("order_info", o, "pay_info", payInfo(s, order, "课程购买"));
        });
        r.put("api/recharge/apple_pay_list", c -> array(s.prices));
        r.put("api/recharge/put", c -> {
            Store.Member m = c.member();
            BigDecimal value = dec(c.has("value") ? c.str("value") : c.str("price"));
            if (value.signum() <= 0) throw new Call.Refusal(400, "充值金额错误");
            JsonObject order = obj("order_no", s.orderNo(), "kind", "recharge", "member_id", m.id(), "amount", money(value),
                    "coins", money(value), "pay_type", c.num("pay_type", 0), "state", "unpaid", "create_time", now());
            s.orders.add(order);
            return payInfo(s, order, "甲子币充值");
        });
    }

    private static Object edit(Store s, Call c) {
        Store.Member m = c.member();
        List<String> fields = EDITABLE.stream().filter(c::has).collect(Collectors.toList());
        if (fields.isEmpty()) throw new Call.Refusal(400, "没有要修改的内容");
        for (String k : fields) {
            String v = c.str(k);
            switch (k) {
                case "phone":
                    if (!isPhone(v)) throw new Call.Refusal(400, "手机号格式错误");
                    if (c.str("code").isEmpty() || !c.str("code").equals(s.smsCodes.get(v))) throw new Call.Refusal(400, "验证码错误");
                    Store.Member other = s.byPhone(v);
                    if (other != null && other != m) throw new Call.Refusal(400, "该手机号已绑定其他账号");
                    s.smsCodes.remove(v);
                    m.bean.addProperty("phone", v);
                    break;
                case "openid":
                    Store.Member holder = "0".equals(v) || v.isEmpty() ? null : s.byOpenid(v);
                    if (holder != null && holder != m) throw new Call.Refusal(400, "该微信已绑定其他账号");
                    m.bean.addProperty("openid", "0".equals(v) || v.isEmpty() ? null : v);
                    break;
                case "nickname":
                    if (v.isEmpty()) throw new Call.Refusal(400, "昵称不能为空");
                    m.bean.addProperty(k, v);
                    break;
                case "birthday":
                    if (!m.str("birthday").isEmpty()) throw new Call.Refusal(400, "生日只能设置一次");
                    m.bean.addProperty(k, v);
                    break;
                case "sex":
                case "is_open_push":
                    m.bean.addProperty(k, c.num(k, 0));
                    break;
                default:
                    m.bean.addProperty(k, v);
            }
        }
        m.bean.addProperty("update_time", now());
        return s.memberView(m);
    }

    /** The member's comments of {@code type} that have a reply, as the reply notices list them. */
    private static List<JsonObject> replies(Store s, Store.Member m, String type, boolean unreadOnly) {
        return newestFirst(select(s.comments, x -> num(x, "member_id") == m.id() && type.equals(str(x, "type"))
                && !str(x, "comment_data").isEmpty() && num(x, "notice_del") == 0 && (!unreadOnly || num(x, "reply_is_read") == 0)));
    }

    private static JsonObject replyPage(Store s, Call c, String type) {
        Store.Member m = c.member();
        JsonObject page = page(replies(s, m, type, false).stream().map(x -> s.commentView(x, m)).collect(Collectors.toList()), c);
        for (JsonElement e : page.getAsJsonArray("data")) find(s.comments, "id", id(e.getAsJsonObject())).addProperty("reply_is_read", 1);
        return page;
    }

    /** A page of {@code list} newest first; what it shows is marked read ({@code flag} 1) afterwards. */
    private static JsonObject readPage(List<JsonObject> list, Call c, String flag) {
        JsonObject page = page(newestFirst(list).stream().map(JsonObject::deepCopy).collect(Collectors.toList()), c);
        for (JsonElement e : page.getAsJsonArray("data")) find(list, "id", id(e.getAsJsonObject())).addProperty(flag, 1);
        return page;
    }

    /** The course price for this member: the member price (or the VIP discount rate) for a VIP. */
    private static BigDecimal basePrice(Store.Member m, JsonObject course) {
        BigDecimal total = dec(str(course, "price"));
        if (!m.vip()) return total;
        if (!str(course, "member_price").isEmpty()) return dec(str(course, "member_price"));
        BigDecimal rate = dec(m.str("vip_discount"));
        return rate.signum() > 0 && rate.compareTo(BigDecimal.ONE) < 0 ? total.multiply(rate) : total;
    }

    /** Prices a course order (OrderInfoBean) from course price, VIP price, coupon and points; a gift needs the
     *  friend's phone only when the order is placed. */
    private static JsonObject price(Store s, Store.Member m, Call c, boolean placing) {
        JsonObject course = need(s.courses, c.id("course_id"), "课程");
        if (dec(str(course, "price")).signum() == 0) throw new Call.Refusal(400, "免费课程无需购买");
        boolean gift = c.num("is_gift", 0) == 1;
        String phone = c.str("phone");
        if (gift) {
            if (!isPhone(phone) && placing) throw new Call.Refusal(400, "请填写正确的好友手机号");
            Store.Member friend = isPhone(phone) ? s.byPhone(phone) : null;
            if (friend != null && s.owns(friend, course)) throw new Call.Refusal(400, "好友已拥有该课程");
        } else if (s.owns(m, course)) {
            throw new Call.Refusal(400, "您已购买过该课程");
        }
        BigDecimal total = dec(str(course, "price")), base = basePrice(m, course);
        String discount = base.compareTo(total) >= 0 ? "" : !str(course, "member_price").isEmpty()
                ? (str(course, "price_text").isEmpty() ? "会员价" : str(course, "price_text"))
                : money(dec(m.str("vip_discount")).multiply(BigDecimal.TEN)) + "折";
        List<JsonObject> usable = select(s.memberCoupons, mc -> num(mc, "member_id") == m.id() && num(mc, "state") == 0).stream()
                .map(mc -> s.couponView(mc, course, base)).filter(v -> num(v, "enable") == 1).collect(Collectors.toList());
        long couponId = c.num("coupon_id", 0);
        BigDecimal couponValue = BigDecimal.ZERO;
        if (couponId > 0) {
            JsonObject coupon = find(usable, "coupon_id", couponId);
            if (coupon == null) throw new Call.Refusal(400, "该优惠券不可用");
            couponValue = dec(str(coupon, "value")).min(base);
        }
        BigDecimal after = base.subtract(couponValue);
        long rate = Math.max(1, num(s.settings, "fen_rate"));
        int usableFen = (int) Math.min(m.num("fen"), after.multiply(BigDecimal.valueOf(rate)).longValue());
        BigDecimal fenValue = BigDecimal.valueOf(usableFen).divide(BigDecimal.valueOf(rate), 2, RoundingMode.DOWN);
        boolean useFen = c.num("use_fen", 0) == 1 && usableFen > 0;
        BigDecimal pay = after.subtract(useFen ? fenValue : BigDecimal.ZERO).max(BigDecimal.ZERO);
        return obj("course_id", id(course), "total", money(total), "vip_discount", discount,
                "vip_discount_value", money(total.subtract(base)), "coupon_qty", usable.size(), "coupon_id", couponId,
                "coupon_value", money(couponValue), "fen", m.num("fen"), "usable_fen", usableFen, "fen_value", money(fenValue),
                "use_fen", useFen ? 1 : 0, "pay_total", money(pay), "member_icon", m.str("icon"),
                "order_is_pay", pay.signum() > 0 && m.coins().signum() == 0 ? 1 : 0, "save", 0,
                "is_gift", gift ? 1 : 0, "phone", gift ? phone : "", "course_code", "");
    }

    /** A paid course order: spends its points and coupon and gives the course to the buyer or the friend. */
    private static void complete(Store s, Store.Member payer, JsonObject o) {
        if (num(o, "use_fen") == 1) payer.bean.addProperty("fen", Math.max(0, payer.num("fen") - num(o, "usable_fen")));
        if (num(o, "coupon_id") > 0) {
            JsonObject mc = select(s.memberCoupons, x -> num(x, "member_id") == payer.id() && num(x, "coupon_id") == num(o, "coupon_id")
                    && num(x, "state") == 0).stream().findFirst().orElse(null);
            if (mc != null) mc.addProperty("state", 1);
        }
        Store.Member owner = payer;
        if (num(o, "is_gift") == 1) {
            owner = s.byPhone(str(o, "phone"));
            if (owner == null) owner = s.create(str(o, "phone"), null, null, null, 0);
        }
        owner.marks.add("buy:" + num(o, "course_id"));
        JsonObject course = need(s.courses, num(o, "course_id"), "课程");
        course.addProperty("buy_qty", num(course, "buy_qty") + 1);
    }

    /** Settles a payment order reported paid: credits recharged coins or completes the course order. */
    static JsonObject paid(Store s, String orderNo) {
        JsonObject order = orderByNo(s.orders, orderNo);
        if (order == null) throw new Call.Refusal(404, "订单不存在");
        if ("paid".equals(str(order, "state"))) throw new Call.Refusal(400, "订单已支付");
        order.addProperty("state", "paid");
        order.addProperty("pay_time", now());
        Store.Member m = s.byId(num(order, "member_id"));
        if (m != null && "recharge".equals(str(order, "kind"))) m.setCoins(m.coins().add(dec(str(order, "coins"))));
        if (m != null && "course".equals(str(order, "kind"))) complete(s, m, order.getAsJsonObject("order"));
        return obj("order_no", orderNo, "state", "paid");
    }

    static JsonObject orderByNo(List<JsonObject> orders, String orderNo) {
        return orders.stream().filter(o -> str(o, "order_no").equals(orderNo)).findFirst().orElse(null);
    }

    private static String code(Store s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 10; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32)));
        return b.toString();
    }

    /** PayMentModel for a payment order: the Alipay order string and the WeChat Pay fields, both naming it. */
    private static JsonObject payInfo(Store s, JsonObject order, String subject) {
        // No payment service is involved: prepayid is the order number itself, the sign is a Java
        // hashCode of order number and nonce rather than a WeChat Pay signature, the Alipay string
        // carries no signature, and the order stays unpaid until paid() is called with its number.
        String no = str(order, "order_no"), nonce = Long.toHexString(s.random.nextLong());
        JsonObject wx = obj("appid", "wx_local", "partnerid", "local", "prepayid", no, "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString((no + nonce).hashCode()),
                "result_code", "SUCCESS", "return_code", "SUCCESS", "return_msg", "OK");
        wx.addProperty("package", "Sign=WXPay");
        return obj("ail_pay_info", "out_trade_no=" + no + "&total_amount=" + str(order, "amount") + "&subject=" + subject,
                "pay_info", wx);
    }
}
