package com.ralvozo.bean;

/**
 * A recharge option: value coins (甲子币) for price yuan.
 */
public class PriceBean extends BaseBean {
    public long id;
    public String title;
    public String value;
    public String price;

    public String getriceStr() {
        return "￥" + price;
    }
}
