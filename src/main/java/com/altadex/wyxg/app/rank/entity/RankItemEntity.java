/*
 * Rank section row model whose string fields feed Top10ItemHolder; rank is later parsed there for
 * crowns.
 */
package com.altadex.wyxg.app.rank.entity;

/**
 * Rank item entity
 */
public class RankItemEntity extends RankBaseEntity {

    public String userName;
    public String songName;
    public String num;
    public String rank;
    public String code;

    @Override
    public int getType() {
        return TYPE_RANK_ITEM;
    }

}
