package com.altadex.wyxg.app.xieci.engine.entity;

/**
 * A song of the home and personal lists; the same fields as SongInfoEntity.
 */
public class HomeSongEntity extends SongInfoEntity {
}
