/*
 * Field-less row model for the top 10 header; getType reports TYPE_TOP_10_HEADER.
 */
package com.altadex.wyxg.app.rank.entity;

/**
 * Top 10 header
 */
public class Top10HeaderEntity extends RankBaseEntity {
    @Override
    public int getType() {
        return TYPE_TOP_10_HEADER;
    }
}
