/*
 * Holds the app-wide configuration response: image lists, text and policy fields, and a list of
 * member level entries.
 */
package com.ralvozo.bean;

import java.util.List;

public class ConfigBean extends BaseBean {

	public List<String> host_images;
	public String distribution;
	public String write_off_desc;
	public String user_agreement;
	public String privacy_policy;
	public String recharge_desc;
	public String custom_services;
	public String purchase_notes;
	public List<MemberLevelBean> member_level;
	public String mp_follow_desc;

	/**
	 * One member_level entry, holding an id, a level number and an exp value as sent.
	 */
	public static class MemberLevelBean extends BaseBean{
		public int id;
		public int level;
		public int exp;

	}

}
