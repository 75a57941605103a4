/*
 * Hot-writer floor, typed TYPE_HOT_WRITER; its items may be null, which HotWriterAdapter treats as
 * empty.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import java.util.ArrayList;

public class HotWriterFloorEntity extends HomePageBaseEntity{


	public ArrayList<HotWriterEntity> items;
	/**
	 * Defaults to Integer.MIN_VALUE rather than 0 until assigned.
	 */
	public int status=Integer.MIN_VALUE;
	@Override
	@HomePageType
	public int getType() {
		return TYPE_HOT_WRITER;
	}
}
