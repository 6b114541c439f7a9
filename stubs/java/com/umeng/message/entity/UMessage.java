// Stand-in for Umeng push (com.umeng.message.entity.UMessage): one push message.
package com.umeng.message.entity;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;

    @Override
    public String toString() {
        return "UMessage{msg_id=" + msg_id + ", title=" + title + ", text=" + text + "}";
    }
}
