/*
 * Bottom popup that offers a grid of share targets plus a cancel button. Only the constructors
 * that take a Context call init, which inflates popup_share and fills the grid; the other
 * constructors pass straight to XGPopupWindow and leave the grid unset. init builds the entity
 * list in the order WeChat, Moments, QQ, QZone, because SharePopAdapter picks the share target by
 * position. Width is the screen width, and height is an integer resource converted by DensityUtils
 * against a 720 design width.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.view.view.SharePopAdapter.SharePopEntity;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.view.XGPopupWindow;

import java.util.ArrayList;

/**
 * 
 * 功能描述 分享的Popup
 */

public class SharePopup extends XGPopupWindow implements View.OnClickListener {

	private GridView gridView;
	private TextView cancel;
	
	public SharePopup(Context context) {
		// This chains through the three-argument constructor, so init runs once.
		this(context, null);
	}

	public SharePopup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SharePopup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	public SharePopup(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	public SharePopup() {
		super();
	}

	public SharePopup(View contentView) {
		super(contentView);
	}

	public SharePopup(int width, int height) {
		super(width, height);
	}

	public SharePopup(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	public SharePopup(View contentView, int width, int height,
			boolean focusable) {
		super(contentView, width, height, focusable);
	}

	private void init(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.popup_share, null);
		this.setContentView(view);
		
		// Adding, removing or reordering entries shifts which share target each grid cell
		// triggers.
		ArrayList<SharePopEntity> datas = new ArrayList<SharePopAdapter.SharePopEntity>();
		datas.add(new SharePopEntity(R.drawable.share_weixin, "微信"));
		datas.add(new SharePopEntity(R.drawable.share_pengyouquan, "朋友圈"));
		datas.add(new SharePopEntity(R.drawable.share_qq, "QQ"));
		datas.add(new SharePopEntity(R.drawable.share_qq_kongjian, "QQ空间"));
		
		gridView = (GridView) view.findViewById(R.id.share_pop_grid_view);
		gridView.setAdapter(new SharePopAdapter(context, datas));
		
		this.setContentView(view);
		this.setWidth(ScreenUtils.getScreenWidth());
		this.setHeight(DensityUtils.getWidthByDesignValue720(context.getResources().getInteger(R.integer.share_popup_height)));
		
		cancel = (TextView) view.findViewById(R.id.share_pop_cancel);
		cancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the cancel button is listened to here; grid taps are handled inside
		// SharePopAdapter.
		case R.id.share_pop_cancel:
			dismiss();
			break;

		default:
			break;
		}
	}
}
