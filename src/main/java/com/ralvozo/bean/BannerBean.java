/*
 * Holds one banner item as deserialised: its title, image, link and type.
 */
package com.ralvozo.bean;

public class BannerBean extends BaseBean {
    public String create_time;
    public String update_time;
    public long id;
    public String title;
    public String image;
    public String link;
    public String type;
}
