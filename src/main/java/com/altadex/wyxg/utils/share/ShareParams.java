/*
 * Carries share content from callers to ShareDialogActivity. The Builder defaults every text field
 * to an empty string, build always sets enabled to 1, and share starts the dialog with this object
 * serialized under PARAM_SHARE.
 */
package com.altadex.wyxg.utils.share;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class ShareParams implements Serializable {

	public String title;
	public String summary;
	public String targetUrl;
	public String imageUrl;
	/**
	 * 总开关，1是打开，0是关闭
	 */
	public int enabled;

	public static class Builder {

		private String title = "";
		private String summary = "";
		private String targetUrl = "";
		private String imageUrl = "";

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setSummary(String summary) {
			this.summary = summary;
			return this;
		}

		public Builder setTargetUrl(String targetUrl) {
			this.targetUrl = targetUrl;
			return this;
		}

		public Builder setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
			return this;
		}

		public ShareParams build() {
			return new ShareParams(this);
		}

	}

	public static Builder builder() {
		return new Builder();
	}

	private ShareParams(Builder builder) {
		super();
		this.title = builder.title;
		this.summary = builder.summary;
		this.targetUrl = builder.targetUrl;
		this.imageUrl = builder.imageUrl;

		// Only the constructor sets enabled, so every built instance starts switched on; any other
		// value must be assigned to the public field afterwards.
		this.enabled = 1;
	}

	public void share(Context context) {
		Intent intent = new Intent(context, ShareDialogActivity.class);
		// The key must match the one ShareDialogActivity reads.
		intent.putExtra("PARAM_SHARE", this);
		context.startActivity(intent);
	}
}
