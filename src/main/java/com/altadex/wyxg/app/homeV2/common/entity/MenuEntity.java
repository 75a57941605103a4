/*
 * Menu floor with no data of its own; only its type, TYPE_MENU, identifies it.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

// 菜单项
public class MenuEntity extends HomePageBaseEntity {

	@Override
	@HomePageType
	public int getType() {
		return TYPE_MENU;
	}
}
