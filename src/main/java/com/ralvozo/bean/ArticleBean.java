/*
 * Holds one article as deserialised from the API, with an optional nested list of articles, and
 * turns its raw counts and timestamp into display strings. The three count getters share one
 * scale: exact below 10,000, tenths of ten thousand with a w suffix below 100,000, then a fixed
 * 10w+.
 */
package com.ralvozo.bean;

import com.app.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

import me.goldze.mvvmhabit.utils.ConvertUtils;

public class ArticleBean extends BaseBean {



    public String title;
    public String content;
    public String author;
    public String update_time;
    public String create_time;
    public long id;
    public long comment_qty;
    public long collect_qty;
    public int state;
    public int is_recommend;
    public int is_like;
    public int is_forward;
    public int is_collect;
    public long forward_qty;
    public long preview_qty;
    public long like_qty;
    public String category_id;
    public String desc;
    public String image;
    public String date;
    public ArrayList<String> tags;
    public ArrayList<ArticleBean> list;

    /**
     * Example: 23456 becomes 2.3456, formatted with one decimal as 2.3w. Any value of 100000 or
     * more gives 10w+.
     */
    public String getCommentQtyStr(){
        if (comment_qty < 10000){
            return comment_qty+"";
        }else if (comment_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)comment_qty/10000.0);//返回的是String类型的
            return filesize+"w";
        }else {
            return "10w+";
        }
    }

    public String getLikeQtyStr() {
        if (like_qty < 10000){
            return like_qty+"";
        }else if (like_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)like_qty/10000.0);//返回的是String类型的
            return filesize+"w";
        }else {
            return "10w+";
        }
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
     * Returns the raw create_time when it is null or more than 24 hours (86,400,000 ms) old.
     * Otherwise it returns ConvertUtils' span at precision 3 followed by 前. Any parse failure
     * returns an empty string.
     */
    public String getCreateTime() {
        try {
            if (create_time != null) {
                long millis = DateUtils.getMillis(DateUtils.parse(create_time));
                long now = System.currentTimeMillis();
                long span = now - millis;
                if (span > (24*60*60*1000)){//超过24小时 显示详细时间
                    return create_time;
                }else {
                   return ConvertUtils.millis2FitTimeSpan(span,3)+"前";
                }
            } else {
                return create_time;
            }
        } catch (Exception ex) {
            return "";
        }
    }
}
