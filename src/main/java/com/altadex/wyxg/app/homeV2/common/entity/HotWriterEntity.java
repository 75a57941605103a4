/*
 * Hot-writer record; HotWriterAdapter builds the avatar URL from phone and opens the personal
 * center by id.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import com.altadex.wyxg.utils.EmojiUtils;

//热门歌手
public class HotWriterEntity {
	public String id;
	public String phone;
	public String password;
	public String recommend;
	public String lyric;
	private String name;
	public String gender;
	public String create_time;
	public String modify_time;

	public String getName() {
		return name;
	}

	/**
	 * Only names set through here pass through EmojiUtils.replaceShortcodes; filling the field
	 * directly skips it.
	 */
	public void setName(String name) {
		this.name = EmojiUtils.replaceShortcodes(name);
	}
}
