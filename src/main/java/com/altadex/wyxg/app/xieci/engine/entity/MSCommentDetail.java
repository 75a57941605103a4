/*
 * Plain record of one comment; every field, including times and ids, is kept as an unparsed
 * String.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

public class MSCommentDetail {

	public String parent;
	public String modify_time;
	public String user_name;
	public String content;
	public String phone;
	public String user_id;
	public String post_id;
	public String id;
	public String create_time;
	public String gender;

}
