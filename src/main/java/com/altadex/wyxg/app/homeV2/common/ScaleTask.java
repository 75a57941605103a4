/*
 * Posted by setAdapter to apply item scales after layout and then start the auto-scroll timer.
 */
package com.altadex.wyxg.app.homeV2.common;

class ScaleTask implements Runnable {
	final MyGallery gallery;

	ScaleTask(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		gallery.updateItemScales();
		gallery.startAutoScroll(); // 恢复自动滚动
	}
}
