/*
 * Lists the ids held in followIds, one user row each, followed by one footer row for an
 * empty-state prompt. setFollowIds supplies the ids and refreshes the view. Binding a row sends a
 * user-info request and a focus-list request for its id, and FollowUserInfoCallback and
 * FollowListCallback fill the FollowHolder. As the follow button's click listener, the adapter
 * reads the follow-state and id tags from the button and sends an add or delete request.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.view.SimpleViewHolder;
import com.altadex.wyxg.app.xieci.common.utils.MyRecyclerViewAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;

public class PersonalFollowAdapter extends MyRecyclerViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * Row i binds id i, and the footer takes index size().
	 */
	private ArrayList<String> followIds;
    Context context;
	private String userId;
	private View footerView;

	public PersonalFollowAdapter(Context context, String userId) {
		this.context = context;
		this.followIds = new ArrayList<>();
		this.userId = userId;
		// There is one footer view per adapter; setFollowIds edits its content, and each footer
		// holder wraps it.
		this.footerView = LayoutInflater.from(context).inflate(R.layout.footer_music_item, null, false);
		footerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
	}

	// view types: 301 = user item, 302 = footer
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Left null for types other than 301 and 302.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 301: {
				// Rows reuse the focus-item layout, so FollowHolder looks up the same view ids as
				// the focus list.
				View view = LayoutInflater.from(context).inflate(R.layout.item_personal_focus, null);
				view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				holder = new FollowHolder(view);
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
            FollowHolder followHolder = (FollowHolder) holder;
            // Each bind issues two GET requests keyed by this row's id; the callbacks write into
            // followHolder when they return.
            OkHttpUtils.get().url("https://api.songsite.example/core/home/data/getUserById")
                    .addParams("id", followIds.get(position))
                    .build().execute(new FollowUserInfoCallback(this, holder, followHolder));
            OkHttpUtils.get().url("https://api.songsite.example/core/home/data/getFocusByfocusId")
                    .addParams("focus_id", followIds.get(position))
                    .build().execute(new FollowListCallback(this, holder, followHolder));
        } else if (getItemViewType(position) == 302) {

        }
    }

	@Override
	public int getItemCount() {
		// The count is the ids plus one footer: 5 ids give 6 rows, and a null list still gives the
		// footer row.
		return followIds == null ? footerView != null ? 1 : 0 : followIds.size() + (footerView != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// With 5 ids, position 5 is the footer (302) and positions 0 to 4 are user rows (301); an
		// empty list puts the footer at position 0.
		if (position == followIds.size() - 1 + (footerView == null ? 0 : 1)) {
			return 302;
		} else {
			return 301;
		}
	}

	@Override
	public int getRowType(int position) {
		// Here the row type reuses the view type values: 302 at the footer index and 301
		// elsewhere.
		if (position == followIds.size() - 1 + (footerView == null ? 0 : 1)) {
			return 302;
		} else {
			return 301;
		}
	}

	/**
	 * Holds the views of one row in the shared focus-item layout.
	 */
	public static class FollowHolder extends RecyclerView.ViewHolder {
		public SimpleDraweeView avatar;
		public TextView nameView;
		public TextView contentView;
		public ImageView genderIcon;
		public ImageView followButton;

		public FollowHolder(View view) {
			super(view);
			avatar = (SimpleDraweeView) view.findViewById(R.id.item_personal_focus_header);
			nameView = (TextView) view.findViewById(R.id.item_personal_focus_name);
			followButton = (ImageView) view.findViewById(R.id.item_personal_focus_btn);
			genderIcon = (ImageView) view.findViewById(R.id.item_personal_focus_gender);
			contentView = (TextView) view.findViewById(R.id.item_personal_focus_content);
		}
	}

	/**
	 * Stores the given list itself. An empty list shows the footer's prompt; a non-empty list
	 * hides the footer content while the footer row remains.
	 */
	public void setFollowIds(ArrayList<String> followIds) {
		this.followIds = followIds;
		if (this.followIds.size() == 0) {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.VISIBLE);
			TextView text = (TextView) footerView.findViewById(R.id.personal_footer_text);
			text.setText("还没有粉丝哦");
		} else {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.GONE);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.item_personal_focus_btn:
				// Without a login, only the login flow starts and no request is made.
				if (!UserSession.isLogined()) {
					UserSession.runAfterLogin(context, null);
				} else {
					// Acts only when both the follow-state tag and the id tag are set on the
					// button.
					if (v.getTag(R.id.item_tag_focus) != null && v.getTag(R.id.item_tag_current_id) != null) {
						boolean focus = (boolean) v.getTag(R.id.item_tag_focus);
						String focusId = (String) v.getTag(R.id.item_tag_current_id);
						// The user is already followed, so this sends the delete request with the
						// row's id as focus_id and the session user as follow_id.
						if (focus) {
							OkHttpUtils.get().url("https://api.songsite.example/core/home/data/delFocus")
									.addParams("focus_id", focusId)
									.addParams("follow_id", UserSession.getSavedUserId())
									.build()
									.execute(new FollowDeleteCallback(this, v));
						} else {
							// Not followed yet, so this sends the add request. FollowAddCallback
							// keeps the button, which FocusResultRunnable later marks as followed
							// on status 0.
							OkHttpUtils.get().url("https://api.songsite.example/core/home/data/addFocus")
									.addParams("focus_id", focusId)
									.addParams("follow_id", UserSession.getSavedUserId())
									.build()
									.execute(new FollowAddCallback(this, v));
						}
					}
				}
				break;
		}
	}
}
