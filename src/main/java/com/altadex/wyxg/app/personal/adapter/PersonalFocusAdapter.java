/*
 * Lists the users a person follows, one row per id, followed by a single footer row that shows an
 * empty-state prompt. setFocusIds supplies the ids. Each bind fires two GET requests for that
 * row's id, one for user info and one for the focus list, and their callbacks fill the
 * FocusHolder. As the follow button's click listener, the adapter reads two view tags (follow
 * state and target id) and sends an add or delete request, whose callback gets the button. Users
 * who are not logged in are sent to login instead.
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

public class PersonalFocusAdapter extends MyRecyclerViewAdapter<RecyclerView.ViewHolder> implements View.OnClickListener {

	/**
	 * Row i binds id i, and the footer sits at index size().
	 */
	private ArrayList<String> focusIds;
    Context context;
	private String userId;
	private View footerView;

	public PersonalFocusAdapter(Context context, String userId) {
		this.context = context;
		this.focusIds = new ArrayList<>();
		this.userId = userId;
		// The footer view is created once; every footer holder wraps it, and setFocusIds changes
		// its content.
		this.footerView = LayoutInflater.from(context).inflate(R.layout.footer_music_item, null, false);
		footerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
	}

	// view types: 301 = user item, 302 = footer
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Null for any view type other than 301 or 302.
		RecyclerView.ViewHolder holder = null;
		switch (viewType) {
			case 301: {

				View view = LayoutInflater.from(context).inflate(R.layout.item_personal_focus, null);
				view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
				holder = new FocusHolder(view);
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
            FocusHolder focusHolder = (FocusHolder) holder;
            // Each bind sends two independent requests; both callbacks receive the generic holder
            // and the cast FocusHolder to write into.
            OkHttpUtils.get().url("https://api.songsite.example/core/home/data/getUserById")
                    .addParams("id", focusIds.get(position))
                    .build().execute(new FocusUserInfoCallback(this, holder, focusHolder));
            OkHttpUtils.get().url("https://api.songsite.example/core/home/data/getFocusByfocusId")
                    .addParams("focus_id", focusIds.get(position))
                    .build().execute(new FocusListCallback(this, holder, focusHolder));
        } else if (getItemViewType(position) == 302) {

        }
    }

	@Override
	public int getItemCount() {
		// The count is the ids plus the footer: 3 ids give 4 rows, and an empty list gives 1.
		return focusIds == null ? footerView != null ? 1 : 0 : focusIds.size() + (footerView != null ? 1 : 0);
	}

	@Override
	public int getItemViewType(int position) {
		// Index size() is the footer: with 3 ids, position 3 returns 302 and positions 0 to 2
		// return 301.
		if (position == focusIds.size() - 1 + (footerView == null ? 0 : 1)) {
			return 302;
		} else {
			return 301;
		}
	}

	@Override
	public int getRowType(int position) {
		// User rows report type 1 and the footer reports 0.
		if (getItemViewType(position) == 301) {
			return 1;
		} else if (getItemViewType(position) == 302) {
			return 0;
		}
		return 0;
	}

	/**
	 * Caches the views of one followed-user row: avatar, name, text, gender icon and follow
	 * button.
	 */
	public static class FocusHolder extends RecyclerView.ViewHolder {
		public SimpleDraweeView avatar;
		public TextView nameView;
		public TextView contentView;
		public ImageView genderIcon;
		public ImageView followButton;

		public FocusHolder(View view) {
			super(view);
			avatar = (SimpleDraweeView) view.findViewById(R.id.item_personal_focus_header);
			nameView = (TextView) view.findViewById(R.id.item_personal_focus_name);
			followButton = (ImageView) view.findViewById(R.id.item_personal_focus_btn);
			genderIcon = (ImageView) view.findViewById(R.id.item_personal_focus_gender);
			contentView = (TextView) view.findViewById(R.id.item_personal_focus_content);
		}
	}

	/**
	 * Stores the list reference as given. An empty list shows the footer prompt; otherwise the
	 * footer content is hidden while its row stays in the count.
	 */
	public void setFocusIds(ArrayList<String> focusIds) {
		this.focusIds = focusIds;
		if (this.focusIds.size() == 0) {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.VISIBLE);
			TextView text = (TextView) footerView.findViewById(R.id.personal_footer_text);
			text.setText("还没有关注哦");
		} else {
			footerView.findViewById(R.id.personal_footer_root).setVisibility(View.GONE);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Only the follow button's id is handled; clicks from other views do nothing.
		switch (v.getId()) {
			case R.id.item_personal_focus_btn:
				if (!UserSession.isLogined()) {
					// When not logged in, starts the login flow with no follow-up action and sends
					// no request.
					UserSession.runAfterLogin(context, null);
				} else {
					// Both tags must already be set on the button; until they are, a click does
					// nothing.
					if (v.getTag(R.id.item_tag_focus) != null && v.getTag(R.id.item_tag_current_id) != null) {
						// True means the user is already followed, so this click unfollows.
						boolean focus = (boolean) v.getTag(R.id.item_tag_focus);
						String focusId = (String) v.getTag(R.id.item_tag_current_id);
						if (focus) {
							// Unfollows by sending the row's id as focus_id and the session user
							// as follow_id; FocusDeleteCallback receives the button.
							OkHttpUtils.get().url("https://api.songsite.example/core/home/data/delFocus")
									.addParams("focus_id", focusId)
									.addParams("follow_id", UserSession.getSavedUserId())
									.build()
									.execute(new FocusDeleteCallback(this, v));
						} else {
							// Follows by sending the same two params; FocusAddCallback receives
							// the clicked view.
							OkHttpUtils.get().url("https://api.songsite.example/core/home/data/addFocus")
									.addParams("focus_id", focusId)
									.addParams("follow_id", UserSession.getSavedUserId())
									.build()
									.execute(new FocusAddCallback(this, v));
						}
					}
				}
				break;
		}
	}
}
