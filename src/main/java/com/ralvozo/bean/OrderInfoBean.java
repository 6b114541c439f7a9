package com.ralvozo.bean;

/**
 * A priced course order (api/order/create, api/order/buy). Amounts are coins (甲子币) as decimal
 * strings: total is the course price, less vip_discount_value (VIP price), coupon_value (the chosen
 * coupon) and fen_value (usable_fen points when use_fen is 1) gives pay_total. member_icon is the
 * balance; order_is_pay 1 means the order is paid by Alipay/WeChat (api/order/buy); save 1 means it
 * was paid with coins, and course_code is the course's redemption code.
 */
public class OrderInfoBean extends BaseBean {
    public String order_no;
    public long course_id;
    public String total;
    public String vip_discount;
    public String vip_discount_value;
    public int coupon_qty;
    public long coupon_id;
    public String coupon_value;
    public int fen;
    public int usable_fen;
    public String fen_value;
    public int use_fen;
    public String pay_total;
    public String member_icon;
    public int order_is_pay;
    public int save;
    public int is_gift;
    public String phone;
    public String course_code;

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public boolean couponEnable() {
        return coupon_qty > 0;
    }

    public boolean discountEnable() {
        return num(vip_discount_value) > 0;
    }

    public boolean integralEnable() {
        return fen > 0;
    }

    public boolean useFenEnable() {
        return usable_fen > 0;
    }

    public boolean isMemberIconEnough() {
        return num(member_icon) >= num(pay_total);
    }

    public String getTotalStr() {
        return total + "甲子币";
    }

    public String getVipDiscountStr() {
        return discountEnable() ? "会员折扣（" + vip_discount + "）" : "会员折扣";
    }

    public String getVipDiscountValueStr() {
        return discountEnable() ? "-" + vip_discount_value + "甲子币" : "无";
    }

    public String getCouponCountStr() {
        return couponEnable() ? coupon_qty + "张可用" : "暂无可用";
    }

    public String getUseCouponStr() {
        return coupon_id > 0 ? "-" + coupon_value + "甲子币" : "未使用";
    }

    public String getOrderUseFenStr() {
        if (!integralEnable()) return "暂无小分";
        return useFenEnable() ? "共" + fen + "小分，可用" + usable_fen + "小分抵" + fen_value + "甲子币"
                : "共" + fen + "小分，本单不可用";
    }

    public String getUseFenStr() {
        return use_fen == 1 ? "-" + fen_value + "甲子币" : "0甲子币";
    }

    public String getPayTotalStr() {
        return pay_total + "甲子币";
    }

    public String getMemberIconStr() {
        return "余额" + (member_icon == null ? "0" : member_icon) + "甲子币";
    }
}
