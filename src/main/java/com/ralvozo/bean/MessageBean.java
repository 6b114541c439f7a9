package com.ralvozo.bean;

/**
 * A system notification of api/message/get. type is one of other, link, course, course_log, coupon,
 * fen, feedback, article; key_id is the id of what it points at and link the page of other/link.
 */
public class MessageBean extends BaseBean {
    public long id;
    public long member_id;
    public String type;
    public String key_id;
    public String link;
    public String title;
    public String desc;
    public int is_read;
    public String create_time;
}
