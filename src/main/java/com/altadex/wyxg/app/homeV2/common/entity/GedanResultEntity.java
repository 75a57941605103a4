/*
 * Result with a status string and LatestEntity items in a list that starts empty.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import com.altadex.wyxg.app.latest.LatestEntity;

import java.util.ArrayList;

public class GedanResultEntity {
	public String status;
	public ArrayList<LatestEntity> items = new ArrayList<>();
}
