package com.ralvozo.bean;

/**
 * A member's note on a lesson: the note text and the quoted passage it was written on.
 */
public class NoteBean extends BaseBean {
    public long id;
    public long course_log_id;
    public String note;
    public String quote;
    public String create_time;
}
