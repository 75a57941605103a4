/*
 * Banner floor of the home page, typed TYPE_BANNER, carrying image addresses, their click targets
 * and local image resource ids.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.ArrayList;
import java.util.List;

//banner列表
public class BannerFloorEntity extends HomePageBaseEntity {
	public List<String> imgs = new ArrayList<>();
	public List<String> urls = new ArrayList<>();//图片跳转地址
	public ArrayList<Integer> localImages = new ArrayList<>();// 本地图片地址
	public int status;

	@Override
	@HomePageType
	public int getType() {
		return TYPE_BANNER;
	}
}
