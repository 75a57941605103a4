/*
 * Holds the status and like list of the reply; filter cleans that list in place before use.
 */
package com.altadex.wyxg.app.personal.common.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The getLikeByuserId reply (fastjson bean). */
public class LikeResultEntity {
    private int status;
    private List<LikeEntity> items;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<LikeEntity> getItems() {
        return items;
    }

    public void setItems(List<LikeEntity> items) {
        this.items = items;
    }

    /** Keeps each liked song once, in order, and drops likes without a song. */
    public static LikeResultEntity filter(LikeResultEntity entity) {
        // A null entity or a null list passes through unchanged.
        if (entity != null && entity.items != null) {
            Set<String> seen = new HashSet<>();
            List<LikeEntity> kept = new ArrayList<>();
            for (LikeEntity like : entity.items) {
                // seen.add returns false for an id already kept, so ids a, b, a leave a, b; null
                // likes and empty ids are dropped before they reach the set.
                if (like != null && !TextUtils.isEmpty(like.getSong_id()) && seen.add(like.getSong_id())) {
                    kept.add(like);
                }
            }
            // The same entity is returned with its list replaced, so a caller still holding the
            // old list keeps the unfiltered one.
            entity.items = kept;
        }
        return entity;
    }
}
