/*
 * Holds one category as received: its id, title and sort value.
 */
package com.ralvozo.bean;

public class CategoryBean extends BaseBean {
    public String create_time;
    public String update_time;
    public int id;
    public String title;
    public int sort;
}
