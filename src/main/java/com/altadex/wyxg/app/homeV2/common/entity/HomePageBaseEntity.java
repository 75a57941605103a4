/*
 * Base for home-page floor entities: each subclass reports one of eight type codes, and
 * HomePageType restricts getType results to those codes for lint checks.
 */
package com.altadex.wyxg.app.homeV2.common.entity;

import android.support.annotation.IntDef;

@SuppressWarnings("ALL")
public abstract class HomePageBaseEntity {
	public static final int TYPE_BANNER = 1;
	public static final int TYPE_HOT_SONG = 2;
	public static final int TYPE_HOT_WRITER = 3;
	public static final int TYPE_GOOD_LYRIC = 4;
	public static final int TYPE_MENU = 5;
	public static final int TYPE_GEXING_TUIJIAN = 6;
	public static final int TYPE_SING = 7;
	public static final int TYPE_GEDAN = 8;

	/**
	 * A new floor type needs its constant listed here too, or its annotated getType return gets
	 * flagged.
	 */
	@IntDef({
			TYPE_BANNER,
			TYPE_HOT_SONG,
			TYPE_HOT_WRITER,
			TYPE_GOOD_LYRIC,
			TYPE_MENU,
			TYPE_GEXING_TUIJIAN,
			TYPE_SING,
			TYPE_GEDAN,
	})
	public @interface HomePageType {
	}

	@HomePageType
	public abstract int getType();
}
