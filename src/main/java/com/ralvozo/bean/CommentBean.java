/*
 * Holds one comment or reply as received, with helpers that format its like count, level and text.
 * An optional ArticleBean ties the comment to an article.
 */
package com.ralvozo.bean;

import me.goldze.mvvmhabit.utils.StringUtils;

public class CommentBean extends BaseBean {

    public ArticleBean articleBean;
    /**
     * The no-argument constructor leaves every field at its default. The long variant sets only
     * id.
     */
    public CommentBean(){

    }
    public CommentBean(long id){
        this.id = id;
    }
    public String create_time;
    public String update_time;
    public long id;
    public long course_id;
    public long article_id;
    public long member_id;
    public int reply_is_read;
    public int is_like;
    public String level;
    public String nickname;
    public String avatar;
    public long comment_qty;
    public long like_qty;
    public String comment_data;
    public String type;
    public String desc;
    public String image;
    public long pid;
    public long key_id;
    /** 被回复者Id*/
    public long reply_member_id;

    /**
     * Uses integer division, unlike ArticleBean: 23456 gives 2, shown as 2w+. Any value of 100000
     * or more gives 10w+.
     */
    public String getLikeQtyStr() {
        if (like_qty < 10000){
            return like_qty+"";
        }else if (like_qty < 100000){
            return like_qty/10000+"w+";
        }else {
            return "10w+";
        }
    }

    public String getCommentData(){
        return StringUtils.fixNullStr(comment_data);
    }

    public String getMessageCommentData(){
        return  "回复内容："+StringUtils.fixNullStr(comment_data);
    }

    public String getShowLevel(){
        return "Lv"+StringUtils.fixNullStr(level);
    }

    /**
     * Hides the level when it is empty or the string 0, so level 0 never gets a Lv label.
     */
    public boolean isShowLevel(){
        return !StringUtils.isEmpty(level) && !"0".equals(level);
    }

    public boolean isShowCommentData(){
        return !StringUtils.isEmpty(comment_data);
    }
}
