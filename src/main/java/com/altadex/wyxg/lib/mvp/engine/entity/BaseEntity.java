/*
 * Marker type for entities that are passed as Parcelables.
 */
package com.altadex.wyxg.lib.mvp.engine.entity;

import android.os.Parcelable;

public interface BaseEntity extends Parcelable {
}
