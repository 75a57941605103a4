/*
 * Plain record of one post; counts, flags and times such as comments_count, is_top and create_time
 * stay unparsed Strings.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

public class PostDetails {

	public String id ;
	public String content;
	public String create_time;
	public String user_id;
	public String modify_time ;
	public String user_name ;
	public String img_url;
	public String phone ;
	public String is_top;
	public String comments_count;
	public String gender;


}
