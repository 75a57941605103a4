/*
 * Bean for one song returned by a song query, exposing each field through a matching getter and
 * setter with no logic or validation. Every value, including counters such as play_count, up_count
 * and cheat_count, is stored as a String, so a caller that compares or adds them must parse them
 * and handle null. Every field stays null until its setter is called.
 */
package com.altadex.wyxg.app.xieci.engine.entity;

/**
 * 查询歌曲Entity
 */
public class SongsEntity {

	private String cheat_count;
	private String code;
	private String create_time;
	private String device;
	private String gai;
	private String gedan_id;
	private String id;
	/**
	 * Flags such as is_haogeci and is_recommended are text too, so checking one is a string
	 * comparison, not a boolean test.
	 */
	private String is_haogeci;
	private String is_recommended;
	private String modify_time;
	private String original_title;
	private String play_count;

	private String publicX;
	private String sing;
	private String tag;
	private String title;
	private String up_count;
	private String user_id;
	private String user_name;

	/**
	 * Setters store the reference as given, with no trimming or null check, so an empty or null
	 * value passes straight through to the matching getter.
	 */
	public void setCheat_count(String cheat_count) {
		this.cheat_count = cheat_count;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setGai(String gai) {
		this.gai = gai;
	}

	public void setGedan_id(String gedan_id) {
		this.gedan_id = gedan_id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_haogeci(String is_haogeci) {
		this.is_haogeci = is_haogeci;
	}

	public void setIs_recommended(String is_recommended) {
		this.is_recommended = is_recommended;
	}

	public void setModify_time(String modify_time) {
		this.modify_time = modify_time;
	}

	public void setOriginal_title(String original_title) {
		this.original_title = original_title;
	}

	public void setPlay_count(String play_count) {
		this.play_count = play_count;
	}

	public void setPublicX(String publicX) {
		this.publicX = publicX;
	}

	public void setSing(String sing) {
		this.sing = sing;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUp_count(String up_count) {
		this.up_count = up_count;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	/**
	 * Getters return the stored reference unchanged, which is null for any field whose setter was
	 * never called.
	 */
	public String getCheat_count() {
		return cheat_count;
	}

	public String getCode() {
		return code;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDevice() {
		return device;
	}

	public String getGai() {
		return gai;
	}

	public String getGedan_id() {
		return gedan_id;
	}

	public String getId() {
		return id;
	}

	public String getIs_haogeci() {
		return is_haogeci;
	}

	public String getIs_recommended() {
		return is_recommended;
	}

	public String getModify_time() {
		return modify_time;
	}

	public String getOriginal_title() {
		return original_title;
	}

	public String getPlay_count() {
		return play_count;
	}

	public String getPublicX() {
		return publicX;
	}

	public String getSing() {
		return sing;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getUp_count() {
		return up_count;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getUser_name() {
		return user_name;
	}
}
