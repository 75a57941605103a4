/*
 * Top 10 row model with the same fields as RankItemEntity; Top10ItemHolder shows it on white.
 */
package com.altadex.wyxg.app.rank.entity;

public class Top10ItemEntity extends RankBaseEntity {

    public String userName;
    public String songName;
    public String num;
    public String rank;
    public String code;

    @Override
    public int getType() {
        return TYPE_TOP_10_ITEM;
    }

}
