/*
 * Field-less row model for the rank header; getType reports TYPE_RANK_HEADER.
 */
package com.altadex.wyxg.app.rank.entity;

/**
 * Rank header entity
 */
public class RankHeaderEntity extends RankBaseEntity {
    @Override
    public int getType() {
        return TYPE_RANK_HEADER;
    }
}
