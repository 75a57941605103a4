/*
 * Click handler that passes a tap to the footer's retryListener.onPrev; if no listener is set, the
 * click does nothing.
 */
package com.altadex.wyxg.utils;

import android.view.View;

class FooterPrevClickListener implements View.OnClickListener {
	
	final ChannelFooterView footer;
	
	FooterPrevClickListener(ChannelFooterView view) {
		this.footer = view;
	}

	@Override
	public void onClick(View v) {
		if(this.footer.retryListener!=null){
			this.footer.retryListener.onPrev();
		}
	}

}
