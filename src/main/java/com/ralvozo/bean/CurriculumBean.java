/*
 * Holds one course as deserialised, with its log entries, and derives the price, count and status
 * labels shown for it. price_text selects the price mode: when it is set the member price is shown
 * under that label, and when it is empty the plain price is shown.
 */
package com.ralvozo.bean;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.StringUtils;

public class CurriculumBean extends BaseBean {

    public String title;
    public String update_date;
    public String update_time;
    public String price_text;
    public String create_time;
    public long id;
    public long collect_qty;
    public long comment_qty;
    public long learn_qty;
    public long preview_qty;
    public long update_qty;
    public long course_qty;
    public long buy_qty;
    public int state;
    public int type;
    public int is_buy;
    public String author;
    public String image;
    public String content;
    public String desc;
    public String price;
    public String member_price;
    public String log_desc;
    public ArrayList<CurriculumLogBean> log;
    /** 收听 1 观看 0*/
    public int mold;

    public int sort;


    /**
     * mold 1 gives the listening label; every other value gives the watching label.
     */
    public String typeStr(){
        return mold == 1?"人收听":"人观看";
    }

    public String getPreViewPrtStr() {
        if (preview_qty < 10000){
            return preview_qty+"";
        }else if (preview_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)preview_qty/10000.0);//返回的是String类型的
            return filesize+"w";
        }else {
            return "10w+";
        }
    }

    /**
     * Uses the same scale as getPreViewPrtStr with a 人 suffix: 5000 gives 5000人, and 23456 gives
     * 2.3w人.
     */
    public String getLearnQtyStr() {
        if (learn_qty < 10000){
            return learn_qty+"人";
        }else if (learn_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)learn_qty/10000.0);//返回的是String类型的
            return filesize+"w人";
        }else {
            return "10w+人";
        }
    }
    public boolean isShowMemberPrice(){
        return !StringUtils.isEmpty(price_text);
    }

    public String listGetOrgPriceStr(){
        return price+"甲子币";
    }

    public String getMemberPriceStr(){
       return isShowMemberPrice()?(price_text+"："+member_price+"甲子币"):"原价："+price+"甲子币";
    }

    public String getPriceStr(){
       return "原价"+price+"甲子币";
    }

    /**
     * Returns member_price when price_text is non-empty, otherwise price, matching the branch that
     * getMemberPriceStr picks.
     */
    public String listGetPriceStr(){
        return StringUtils.isEmpty(price_text)?price:member_price;
    }

    /**
     * Shows the price label only for courses not yet bought (is_buy other than 1) that have
     * price_text.
     */
    public boolean listIsShowPriceText(){
       return is_buy !=1 && !StringUtils.isEmpty(price_text);
    }
    public String getTypeStr(){
        // Types 0, 1 and 2 map to the three status labels, and any other type gives an empty
        // string. The default branch sits before case 2, but a switch matches by value, so 2 still
        // returns its label.
        switch (type){
            case 0:
                return "预售";
            case 1:
                return "更新中";
            default:
                return "";
            case 2:
                return "已更完";

        }
    }


}
