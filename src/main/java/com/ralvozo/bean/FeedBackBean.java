/*
 * Holds one feedback item and its admin reply as received, and picks one image to show for it.
 */
package com.ralvozo.bean;

import java.util.List;

public class FeedBackBean extends BaseBean {
    public long id;
    public long member_id;
    public long course_log_id;
    public String title;
    public String remarks;
    public String admin_name;
    public int type;
    public String phone;
    public String reply_desc;
    public String create_time;
    public String update_time;
    public int read_status;
    public String image;
    public List<String> images;
    public String showImg;
    public int is_del;


    /**
     * On the first call, caches the first entry of images into showImg and returns it afterwards.
     * With no images it returns null and caches nothing, so later calls check again.
     */
    public String showImg() {
        if (showImg == null){
            if (images != null && images.size() > 0){
               showImg = images.get(0);
                return showImg;

            }else {
                return null;
            }
        }else {
            return showImg;
        }
    }

  public String getReplyDesc(){
        return  "回复处理内容："+reply_desc;
  }
}
