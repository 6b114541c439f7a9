/*
 * Detail response wrapper that pairs a course with its list of log entries.
 */
package com.ralvozo.bean;

import java.util.ArrayList;

public class CurriculumDetailDataBean extends BaseBean {

    public CurriculumBean course;
    public ArrayList<CurriculumLogBean> log;
}
