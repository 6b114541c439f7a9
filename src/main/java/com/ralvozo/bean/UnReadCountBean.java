package com.ralvozo.bean;

/**
 * Unread counts of the message centre: system notifications, replies on article and course
 * comments, answered feedback, and their total.
 */
public class UnReadCountBean extends BaseBean {
    public int system;
    public int article;
    public int course;
    public int feedback;
    public int total;
}
