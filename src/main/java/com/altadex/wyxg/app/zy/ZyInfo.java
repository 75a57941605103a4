/*
 * Serializable payload for the "zy_info" intent extra; item starts as an empty ItemsBean, never
 * null.
 */
package com.altadex.wyxg.app.zy;

import java.io.Serializable;

public class ZyInfo implements Serializable {
    public ZyTempleteEntity.ItemsBean item;
    public String description;
    public boolean isEditable;

    public String name;

    public ZyInfo() {
        this.item = new ZyTempleteEntity.ItemsBean();
    }
}
