/*
 * Runnable that, when run, passes the position captured at construction to the footer's
 * updateState.
 */
package com.altadex.wyxg.utils;

class FooterSelectRunnable implements Runnable {
	
	final ChannelFooterView footer;
	final int position;
	
	FooterSelectRunnable(ChannelFooterView footerView, int position) {
		this.footer = footerView;
		this.position = position;
	}

	@Override
	public void run() {
		this.footer.updateState(position);
	}
	
	

}
