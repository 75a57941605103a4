/*
 * Shows a person's liked songs as cards built from LikeEntity records, followed by one footer row
 * with an empty-state image and prompt. Binding a card requests the full song by its id.
 * SongInfoCallback parses the reply into a HomeSongEntity and posts a SongInfoRunnable, which
 * calls bindSong on the UI thread to fill the card, set its click listener and size its image
 * container. setLikes replaces the data, and the footer stays at index likes.size().
 */
package com.altadex.wyxg.app.personal.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.personal.common.entity.LikeEntity;
import com.altadex.wyxg.app.xieci.adapter.HomePageViewHolder;
import com.altadex.wyxg.app.xieci.adapter.SimpleViewHolder;
import com.altadex.wyxg.app.xieci.common.utils.MyRecyclerViewAdapter;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalLikeAdapter extends MyRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Only getSong_id is read from these records.
     */
    private List<LikeEntity> likes;
	private View footerView;
	private Context context;

	public PersonalLikeAdapter(Context context) {
		this.context = context;
		this.likes = new ArrayList<>();
		// Inflated once without a parent, hence the explicit match_parent and wrap_content params.
		footerView = LayoutInflater.from(context).inflate(R.layout.footer_music_item, null, false);
		footerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
		ImageView footerImage = (ImageView) footerView.findViewById(R.id.personal_footer_image);
		footerImage.setImageResource(R.drawable.personal_like_default);
	}

	// view types: 301 = song item, 302 = footer
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Null for unknown view types.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 301: {
				View view = LayoutInflater.from(context).inflate(R.layout.item_home_page, null);
				view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				holder = new HomePageViewHolder(view);
				break;
			}
			case 302:
				holder = new SimpleViewHolder(footerView);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == 301) {
			HomePageViewHolder homeHolder = (HomePageViewHolder) holder;
			// Binding itself fills nothing: a recycled card keeps its previous content until the
			// song request returns and bindSong runs.
			OkHttpUtils
					.get()
					.url("https://api.songsite.example/core/home/data/getSongById")
					.addParams("id", likes.get(position).getSong_id())
					.build()
					.execute(new SongInfoCallback(this, holder, homeHolder));
		} else if (getItemViewType(position) == 302) {

		}
	}

	/**
	 * Runs on the UI thread through SongInfoRunnable. The click listener captures the song entity
	 * itself rather than a position.
	 */
	final void bindSong(HomePageViewHolder homeHolder, HomeSongEntity info) {
		homeHolder.num.setText(info.getPlay_count());
		homeHolder.image.setImageURI(Uri.parse(UrlUtils.getPngUrl(info.getCode())));
		homeHolder.itemView.setOnClickListener(new SongClickListener(this, homeHolder, info));
		ViewGroup.LayoutParams params = homeHolder.container.getLayoutParams();
		// Uses the container's measured width, so the card must already have been measured; a
		// width of 0 gives a height of 0.
		params.width = homeHolder.container.getMeasuredWidth();
		// Keeps a 330:262 ratio: a width of 660 px yields (int)(660 / 330 * 262) = 524 px of
		// height.
		params.height = (int) (params.width * 1.0f / 330 * 262);
		homeHolder.container.setLayoutParams(params);
		homeHolder.name.setText(info.title);
		homeHolder.userName.setText(info.user_name);
	}

	@Override
	public int getItemCount() {
		// The count is the likes plus one footer: 6 likes give 7 rows, and a null list gives only
		// the footer.
		return likes == null ? footerView == null ? 0 : 1 : likes.size() + (footerView == null ? 0 : 1);
	}

	@Override
	public int getItemViewType(int position) {
		// This is the footer index: with 6 likes, positionCount is 6, so position 6 returns 302.
		int positionCount = likes.size() - 1 + (footerView == null ? 0 : 1);
		if (position == positionCount) {
			return 302;
		} else {
			return 301;
		}
	}

	@Override
	public int getRowType(int position) {
		// Song cards report 1 and the footer reports 0.
		if (getItemViewType(position) == 301) {
			return 1;
		} else if (getItemViewType(position) == 302) {
			return 0;
		}
		return 0;
	}

	/**
	 * Replaces the reference. An empty list shows the footer's image and prompt; otherwise the
	 * footer content is hidden.
	 */
	public void setLikes(List<LikeEntity> likes) {
		this.likes = likes;
		if (this.likes.size() == 0) {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.VISIBLE);
			TextView text = (TextView) footerView.findViewById(R.id.personal_footer_text);
			text.setText("还没有喜欢的作品哦");
		} else {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.GONE);
		}
		notifyDataSetChanged();
    }

    /**
     * Returns 1 for a card, 3 for the footer and 1 for anything else.
     */
    public int getFooterSpanSize(int position) {
        if (getItemViewType(position) == 301) {
            return 1;
        } else if (getItemViewType(position) == 302) {
            return 3;
        }
        return 1;
    }
}
