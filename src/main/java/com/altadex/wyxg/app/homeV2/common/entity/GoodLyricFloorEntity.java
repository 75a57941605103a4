/*
 * Good-lyric floor, typed TYPE_GOOD_LYRIC, with a status code and a list of ItemsBean records, one
 * per lyric entry.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.List;

//好歌词实体
public class GoodLyricFloorEntity extends HomePageBaseEntity {
	public int status;
	/**
	 * Has no default, so it stays null until assigned.
	 */
	public List<ItemsBean> items;

	@Override
	@HomePageType
	public int getType() {
		return TYPE_GOOD_LYRIC;
	}

	/**
	 * Plain record of public fields; counts and flags are kept as strings and original_title is
	 * untyped.
	 */
	public static class ItemsBean {
		public String id;
		public String user_id;
		public String user_name;
		public String title;
		public String code;
		public String tag;
		public String device;
		public String publicX;
		public String cheat_count;
		public String up_count;
		public Object original_title;
		public String sing;
		public String gai;
		public String activity_id;
		public String gedan_id;
		public String geci;
		public String is_haogeci;
		public String is_recommended;
		public String create_time;
		public String modify_time;
		public String play_count;

	}
}
