/*
 * Holds one lesson of a course, including media URLs per resolution and playback progress, and
 * formats its counts, durations, order and progress for display. The count fields are boxed Longs
 * that may arrive null. Each count getter writes 0L back into its field before formatting, so
 * reading a count can change the bean.
 */
package com.ralvozo.bean;

import com.app.utils.DateUtils;

import java.text.DecimalFormat;

public class CurriculumLogBean extends BaseBean {
    public int id;
    public String image;
    public String title;
    public int course_id;
    public int duration;
    public int use_duration;
    public Long comment_qty;
    public Long learn_qty;
    public String update_time;
    public String courseTitle;
    public String notes;
    public int is_vip;
    public String create_time;
    public String video_640;
    public String video_720;
    public String video_1080;
    public String video_240;
    public int is_play;
    public int is_buy;
    public int is_collect;
    public int sort;
    public String date;
    public String audio;
    public String video;
    public int state;
    public String screenshot;
    public Long collect_qty;
    public int is_try;

    /**
     * Two entries are equal when their ids match, so list lookups find a lesson by id whatever its
     * other fields hold.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof CurriculumLogBean){
            CurriculumLogBean logBean = (CurriculumLogBean)o;
            return logBean.id == this.id;
        }else {
            return  super.equals(o);
        }

    }

    public String getUseDurationShowStr(){
        return DateUtils.tranHMS(use_duration);
    }

    public String getDurationShowStr(){
        return  DateUtils.tranHMS(duration);
    }

    /**
     * Example: 23456 gives 2.3w人, and any value of 100000 or more gives 10w+人.
     */
    public String getCommentQtyStr() {
        if (comment_qty == null){
            comment_qty = 0L;
        }
        if (comment_qty < 10000){
            return comment_qty+"人";
        }else if (comment_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)comment_qty.longValue()/10000.0);//返回的是String类型的
            return filesize+"w人";
        }else {
            return "10w+人";
        }
    }

    /**
     * The three learn_qty getters use the same scale and differ only in their suffix: none, 人 or
     * 人学习.
     */
    public String getLearnQtyStrCount() {
        if (learn_qty == null){
            learn_qty = 0L;
        }
        if (learn_qty < 10000){
            return learn_qty+"";
        }else if (learn_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)learn_qty.longValue()/10000.0);//返回的是String类型的
            return filesize+"w";
        }else {
            return "10w+";
        }
    }

    public String getLearnQtyStrPeople() {
        if (learn_qty == null){
            learn_qty = 0L;
        }
        if (learn_qty < 10000){
            return learn_qty+"人";
        }else if (learn_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)learn_qty.longValue()/10000.0);//返回的是String类型的
            return filesize+"w人";
        }else {
            return "10w+人";
        }
    }
    public String getLearnQtyStr() {
        if (learn_qty == null){
            learn_qty = 0L;
        }
        if (learn_qty < 10000){
            return learn_qty+"人学习";
        }else if (learn_qty < 100000){
            DecimalFormat df = new DecimalFormat("0.0");//格式化小数，不足的补0
            String filesize = df.format((float)learn_qty.longValue()/10000.0);//返回的是String类型的
            return filesize+"w人学习";
        }else {
            return "10w+人学习";
        }
    }

    /**
     * Pads the value to two digits: 7 gives 07, and 12 gives 12.
     */
    public String getSortStr() {
        return sort > 9? sort+"":"0"+sort;
    }

    /**
     * Returns the used share of duration as a truncated percentage, so 45 of 60 gives 75. Zero in
     * either field returns 0 before any division.
     */
    public int getProgress() {
        if (use_duration == 0 || duration == 0){
            return 0;
        }else {
            return (int)(1.0f * use_duration / (float)duration * 100);
        }
    }
}
