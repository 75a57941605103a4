/*
 * Click handler for one hot-writer card: it looks up the writer at its stored position in the
 * adapter's list and opens that writer's personal center using the parent's context.
 */
package com.altadex.wyxg.app.homeV2.common;

import android.view.View;
import android.view.ViewGroup;

import com.altadex.wyxg.app.jump.PageJumper;

class HotWriterClickListener implements View.OnClickListener {
	final HotWriterAdapter adapter;
	final ViewGroup group;
	final int position;

	HotWriterClickListener(HotWriterAdapter adapter, ViewGroup group, int position) {
		this.adapter = adapter;
		this.group = group;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		PageJumper.openPersonalCenterById(group.getContext(), adapter.items.get(position).id);
	}
}
