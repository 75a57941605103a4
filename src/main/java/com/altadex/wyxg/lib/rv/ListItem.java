/*
 * List entry whose getType() value BaseAdapter uses as the RecyclerView view type.
 */
package com.altadex.wyxg.lib.rv;

public abstract class ListItem {

    public abstract int getType();

}
