/*
 * Contract a MyGallery uses to build every item view once and to size its auto-scroll steps by
 * item width and column count.
 */
package com.altadex.wyxg.app.homeV2.common;

import android.view.View;
import android.view.ViewGroup;

public abstract class GalleryAdapter {

	public abstract int getCount();
	public abstract View getView(ViewGroup parent, int position);
	public abstract int getItemWidth();
	public abstract int getColumns();
}
