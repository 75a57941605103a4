/*
 * Advances the gallery one item per tick and rewinds to the start near the end, then reposts
 * itself through the gallery's handler every 4000 ms.
 */
package com.altadex.wyxg.app.homeV2.common;

class AutoScrollTask implements Runnable {
	final MyGallery gallery;

	AutoScrollTask(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		if (gallery.adapter != null) {
			// Rewinds once the scroll passes half an item before the last full page; e.g. 10
			// items, 3 columns and width 100 rewind past (10-3-0.5)*100 = 650 pixels.
			if (gallery.getScrollX() > (gallery.adapter.getCount() - gallery.adapter.getColumns() - 0.5) * gallery.adapter.getItemWidth())
				gallery.scrollTo(0, 0);
			else
				gallery.smoothScrollBy(gallery.adapter.getItemWidth(), 0);
		}

		// Clearing first keeps a single pending tick even if startAutoScroll queued one.
		gallery.handler.removeCallbacksAndMessages(null);
		gallery.handler.postDelayed(gallery.autoScrollTask, 4000); // 继续循环
	}
}
