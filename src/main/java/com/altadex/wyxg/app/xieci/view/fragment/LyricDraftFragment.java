/*
 * Shows the saved lyric drafts in a list, or an empty-state layout when there are none, and
 * toggles a drawer from the menu icon by posting an event. onCreateView inflates and binds the
 * views, and onViewCreated fills them from DraftManager. Between onStart and onStop the fragment
 * is registered on EventBus, so a "DEL_DRAFT" message re-reads the drafts and refreshes the list
 * and the empty-state layout.
 */
package com.altadex.wyxg.app.xieci.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altadex.wyxg.R;
import com.altadex.wyxg.data.Draft;
import com.altadex.wyxg.data.DraftManager;
import com.altadex.wyxg.app.xieci.adapter.DraftAdapter;
import com.altadex.wyxg.app.xieci.common.event.DrawerToggleEvent;
import com.altadex.wyxg.app.xieci.common.event.EventMessage;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class LyricDraftFragment extends BaseFragment {

	List<Draft> drafts;

	@Bind(R.id.drawer_title)
	TextView drawerTitle;
	@Bind(R.id.drawer_left_menu)
	ImageView drawerLeftMenu;

	@Bind(R.id.draft_list)
	ListView draftList;
	@Bind(R.id.no_draft_layout)
	RelativeLayout noDraftLayout;

	private DraftAdapter draftAdapter;

	/**
	 * The arguments bundle is empty; no values are passed in.
	 */
	public static LyricDraftFragment newInstance() {

		Bundle args = new Bundle();

		LyricDraftFragment fragment = new LyricDraftFragment();
		fragment.setArguments(args);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);

		// lyric draft layout resource
		View root = inflater.inflate(2130968634, container, false);

		// Must run before onViewCreated, because loadDrafts and the event handler use the bound
		// list and empty-state views.
		ButterKnife.bind(this, root);

		return root;

	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		loadDrafts();

	}

	private void loadDrafts() {

		drafts = DraftManager.getInstance().getDrafts();
		LogUtils.log(drafts.toString());

		// With no drafts the list gets no adapter and draftAdapter stays null, so the event
		// handler creates one lazily.
		if (drafts != null && drafts.size() != 0) {

			noDraftLayout.setVisibility(View.GONE);

			draftAdapter = new DraftAdapter(context);
			draftAdapter.setDrafts(drafts);
			draftList.setAdapter(draftAdapter);

			// The listener is given this fragment so item clicks can act on it.
			draftList.setOnItemClickListener(new DraftItemClickListener(this));

		} else {

			noDraftLayout.setVisibility(View.VISIBLE);

		}

	}

	@Override
	public void onDestroyView() {

		super.onDestroyView();
		// Clears the view fields once the view is gone so the fragment keeps no stale views.
		ButterKnife.unbind(this);

	}

	@OnClick({ R.id.drawer_left_menu })
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.drawer_left_menu:
			// Other subscribers react to this event; the fragment only announces the toggle.
			EventBus.getDefault().post(
					new DrawerToggleEvent("EVENT_TYPE_TOGGLE_DRAWER"));
			break;

		default:
			break;

		}

	}

	@Override
	public void onStart() {

		super.onStart();

		// Registration lasts from onStart to onStop, so deletion events are only received while
		// the fragment is started.
		EventBus.getDefault().register(this);

	}

	@Override
	public void onStop() {

		super.onStop();

		EventBus.getDefault().unregister(this);

	}

	// Reloads the list after a draft was deleted
	public void onEventMainThread(EventMessage event) {

		// Any other event type is ignored.
		if (event != null
				&& event.getType().equals("DEL_DRAFT")) {

			drafts = DraftManager.getInstance().getDrafts();
			// Null here when the first load found no drafts.
			if (draftAdapter == null) {
				draftAdapter = new DraftAdapter(context);
			}
			draftAdapter.setDrafts(drafts);
			draftList.setAdapter(draftAdapter);
			draftAdapter.notifyDataSetChanged();

			// For example, deleting the only draft leaves size 0, so the empty-state layout shows;
			// with two drafts left it is hidden.
			noDraftLayout.setVisibility(drafts.size() == 0 ? View.VISIBLE
					: View.GONE);

		}

	}

}
