package com.ralvozo.bean;

import com.ralvozo.model.PayMentModel;

/**
 * Answer of api/order/buy: the order and what the payment that settles it needs.
 */
public class OrderBuyBean extends BaseBean {
    public OrderInfoBean order_info;
    public PayMentModel pay_info;
}
