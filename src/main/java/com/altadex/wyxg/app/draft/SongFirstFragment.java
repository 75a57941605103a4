/*
 * Shows the song-first (Zy) drafts in a RecyclerView and lets the user delete one through a popup.
 * After the view is created, every draft is loaded from ZyDraftDatabase into a LyricDraftAdapter,
 * or the empty layout is shown when there are none. While the fragment is started it listens on
 * EventBus. A DEL_DRAFT event reloads the store into the adapter, and a type 2 LONG_CLICK opens a
 * delete popup above the pressed row, whose button runs SongDraftDeleteDialogListener.
 */
package com.altadex.wyxg.app.draft;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.draft.Draft;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.lib.mvp.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SongFirstFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Created on the first long press and reused afterwards. SongDraftDeleteDialogListener
     * dismisses it after deleting.
     */
    PopupWindow popupWindow = null;
    LyricDraftAdapter adapter;
    @Bind(R.id.draft_list_song_first)
    RecyclerView draftList;
    @Bind(R.id.no_draft_layout)
    RelativeLayout noDraftLayout;
    /**
     * This is the list handed to the adapter on the first load. loadDrafts clears and refills it.
     */
    private List<Draft> drafts = new ArrayList<>();
    private TextView deleteView;
    /**
     * Holds the latest read from ZyDraftDatabase. After a DEL_DRAFT event this list, not drafts,
     * becomes the adapter's items.
     */
    private List<Draft> loadedDrafts;

    public static SongFirstFragment newInstance() {
        Bundle args = new Bundle();
        SongFirstFragment fragment = new SongFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_song_first_draft, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDrafts();
    }

    /**
     * Runs once per created view. When the store has no drafts it returns early and adapter stays
     * null, which onEventMainThread checks before using it.
     */
    private void loadDrafts() {
        drafts.clear();

        loadedDrafts = new ArrayList<>();
        // The empty list made on the line above is replaced at once. Only what getAllDrafts
        // returns is copied into drafts.
        loadedDrafts = ZyDraftDatabase.getInstance().getAllDrafts();
        drafts.addAll(loadedDrafts);

        if (drafts == null || drafts.size() == 0) {
            noDraftLayout.setVisibility(View.VISIBLE);
            return;
        } else {
            noDraftLayout.setVisibility(View.GONE);
        }

        // Past the empty check, a new adapter, a vertical layout manager and an item decoration
        // are attached to the list.
        adapter = new LyricDraftAdapter(hostActivity);
        adapter.setItems(drafts);
        draftList.setAdapter(adapter);
        draftList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));

        draftList.addItemDecoration(new DraftItemDecoration());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the drawer menu id is handled: it posts an ApiException carrying the toggle-drawer
        // key, for whichever subscriber opens or closes the drawer.
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so delete and long-press events posted while
        // the fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread, so views are updated directly.
     */
    public void onEventMainThread(DraftEvent event) {
        if (event != null && event.getKey().equals("DEL_DRAFT")) {
            // The store is read again instead of removing one row, so the list shows whatever the
            // delete listeners actually removed.
            loadedDrafts = ZyDraftDatabase.getInstance().getAllDrafts();
            //列表为空时没有创建adapter
            if (adapter != null) {
                adapter.setItems(loadedDrafts);
                draftList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // This runs whether or not an adapter exists. For example, after the only draft is
            // deleted, size() is 0 and the empty layout becomes visible.
            noDraftLayout.setVisibility(loadedDrafts.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (event != null && event.getKey().equals("LONG_CLICK") && event.type == 2) {
            showDeleteMenu(event.position, event.type, event.draftId);
        }
    }

    private void showDeleteMenu(int position, int type, int draftId) {
        // The popup and its delete TextView are inflated on the first call. Later calls reuse them
        // while popupWindow is non-null.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(hostActivity).inflate(R.layout.layout_long_click_dialog, null);
            deleteView = (TextView) contentView.findViewById(R.id.tv_delete);
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // The listener is replaced on every long press, so the delete button acts on the draft
        // that was just pressed.
        deleteView.setOnClickListener(new SongDraftDeleteDialogListener(this, type, draftId));

        //显示POPUP
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        //POPUP还未测量时使用默认尺寸
        int popupHeight = deleteView.getHeight() == 0 ? 145 : deleteView.getHeight();
        int popupWidth = deleteView.getWidth() == 0 ? 212 : deleteView.getWidth();

        // This is null when the row at that position is not currently laid out, and then no popup
        // is shown.
        RecyclerView.ViewHolder viewHolder = draftList.findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            // The x offset centres the popup over the row, and the y offset moves it from below
            // the row to above it. For a 600 by 150 row and the 212 by 145 fallback, x = (600 -
            // 212) / 2 = 194 and y = -150 - 145 = -295.
            View convertView = viewHolder.itemView;

            //显示在条目上方居中
            popupWindow.showAsDropDown(convertView, (convertView.getWidth() - popupWidth) / 2, -convertView.getHeight() - popupHeight);
        }
    }
}
