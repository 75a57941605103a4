/*
 * Singing floor, typed TYPE_SING, with a string status and SongInfoEntity songs in a list that
 * starts empty.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import com.altadex.wyxg.app.xieci.engine.entity.SongInfoEntity;

import java.util.ArrayList;

//演唱楼层实体
public class SingFloorEntity extends HomePageBaseEntity {
	public String status;
	public ArrayList<SongInfoEntity> songs = new ArrayList<>();

	@Override
	@HomePageType
	public int getType() {
		return TYPE_SING;
	}
}
