package com.ralvozo.bean;

/**
 * One hot search word of api/article/search_log.
 */
public class SearchHistroyBean extends BaseBean {
    public String title;
}
