/*
 * Holds a payment response: pay_info nests the string fields of WxPayInfoModel and ail_pay_info is
 * a single string. The nested class is Serializable too, which the outer class needs so the whole
 * object can be serialized, for example into an Intent extra or Bundle.
 */
package com.ralvozo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayMentModel implements Serializable {

    public WxPayInfoModel pay_info;
    public String ail_pay_info;


    public static class WxPayInfoModel implements Serializable {

        public String result_code;
        public String appid;
        public String partnerid;
        public String noncestr;
        public String prepayid;
        public String return_msg;
        public String sign;
        public String return_code;
        public String timestamp;
        /**
         * Renamed because package is a Java keyword; the SerializedName annotation keeps the key "package".
         */
        @SerializedName("package")
        public String packageX;
    }
}
