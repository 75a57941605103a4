/*
 * Base of the rank list row models; each shown subclass returns one distinct type code, 0 to 3,
 * from getType.
 */
package com.altadex.wyxg.app.rank.entity;

/**
 * Rank base entity
 */
public abstract class RankBaseEntity {

    // Top 10
    public static final int TYPE_TOP_10_HEADER = 0x00;
    public static final int TYPE_TOP_10_ITEM = 0x01;

    // Rank
    public static final int TYPE_RANK_HEADER = 0x02;
    public static final int TYPE_RANK_ITEM = 0x03;

    public abstract int getType();
}
