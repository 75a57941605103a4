/*
 * Supplies hot-writer cards to the gallery: each card is inflated at a third of the screen width,
 * shows the avatar from the writer's phone-derived URL and the writer's name, and opens that
 * writer's personal center on click.
 */
package com.altadex.wyxg.app.homeV2.common;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.HotWriterEntity;
import com.altadex.wyxg.utils.ScreenUtils;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;

public class HotWriterAdapter extends GalleryAdapter {
	ArrayList<HotWriterEntity> items;

	public HotWriterAdapter(ArrayList<HotWriterEntity> list) {
		// A null list becomes an empty one, so getCount returns 0 and the gallery shows no cards.
		this.items = list == null ? new ArrayList<HotWriterEntity>() : list;
	}

	@Override
	public View getView(ViewGroup parent, int position) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.item_floor_sing, parent, false);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		// Same width as getItemWidth, so auto-scroll steps line up with the cards; e.g. a
		// 1080-pixel screen gives 360.
		layoutParams.width = ScreenUtils.getScreenWidth() / getColumns();
		view.setLayoutParams(layoutParams);
		SimpleDraweeView iv = (SimpleDraweeView) view.findViewById(R.id.song_img);
		TextView songNameTv = (TextView) view.findViewById(R.id.song_name);
		TextView UserNameTv = (TextView) view.findViewById(R.id.user_name);
		iv.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(items.get(position).phone)));
		UserNameTv.setText(items.get(position).getName());
		// The listener reads items by position at click time, so the list must still hold that
		// position when tapped.
		view.setOnClickListener(new HotWriterClickListener(this, parent, position));
		return view;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public int getItemWidth() {
		return ScreenUtils.getScreenWidth() / getColumns();

	}

	@Override
	public int getColumns() {
		return 3;
	}
}
