/*
 * Holds one coupon as received, and formats its spending threshold and validity period for
 * display.
 */
package com.ralvozo.bean;

public class CouponBean extends BaseBean {
    public String title;
    public String create_time;
    public String update_time;
    public String sub_title;
    public String value;
    public String price_title;
    public String end_date;
    public String start_date;
    public String expect_value;
    public String desc;
    public int state;
    public int enable;
    public int day;
    public long id;
    public long coupon_id;
    public long member_id;

    /**
     * Sets coupon_id, not id. Since equals compares coupon_id, new CouponBean(x) matches a list
     * entry that has that coupon id.
     */
    public CouponBean(long id){
        this.coupon_id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CouponBean){
            CouponBean item = (CouponBean)obj;
            return item.coupon_id == coupon_id;
        }else {
            return super.equals(obj);
        }
    }

    public String getExpectValueStr(){
        return  "满"+expect_value;
    }

    /**
     * Only the value 1 counts as enabled; any other value, including the default 0, does not.
     */
    public boolean isEnable(){
        return enable == 1;
    }


    /**
     * Joins start_date and end_date inside brackets with the fixed validity labels.
     */
    public String getTime(){
        return  "[有效期"+start_date+"至"+end_date+"]";
    }
}
