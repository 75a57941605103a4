/*
 * Hot-song floor, typed TYPE_HOT_SONG, holding HomeSongEntity items in a list that starts empty.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;

import java.util.ArrayList;

//热门歌曲实体
public class HotSongFloorEntity extends HomePageBaseEntity {
	public ArrayList<HomeSongEntity> songs = new ArrayList<>();

	@Override
	@HomePageType
	public int getType() {
		return TYPE_HOT_SONG;
	}
}
