/*
 * Click handler that passes a tap to the footer's retryListener.onNext; if no listener is set, the
 * click does nothing.
 */
package com.altadex.wyxg.utils;

import android.view.View;

class FooterNextClickListener implements View.OnClickListener {
	
	final ChannelFooterView footer;
	
	FooterNextClickListener(ChannelFooterView view) {
		this.footer = view;
	}

	@Override
	public void onClick(View v) {
		if(this.footer.retryListener!=null){
			this.footer.retryListener.onNext();
		}
	}

}
