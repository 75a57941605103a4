/*
 * A home page floor of recommended playlists: it reports TYPE_GEDAN as its home page type and
 * holds the playlists as GedanItem rows of id, name and cover.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.ArrayList;
import java.util.List;

// 推荐歌单楼层实体
public class GedanFloorEntity extends HomePageBaseEntity {
	/**
	 * Created empty, so the floor binds before the response has arrived.
	 */
	private List<GedanItem> items = new ArrayList<>();

	public List<GedanItem> getItems() {
		return items;
	}

	/**
	 * Replaces the list outright; passing null replaces the empty default, and getItems then
	 * returns null.
	 */
	public void setItems(List<GedanItem> items) {
		this.items = items;
	}

	@Override
	@HomePageType
	public int getType() {
		return TYPE_GEDAN;
	}

	// 一个歌单: id, 名字和封面地址
	public static class GedanItem {
		public String id;
		public String name;
		public String img;

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getImg() {
			return img;
		}
	}
}
