/*
 * Shows the lyric drafts stored in LyricDraftDatabase as a swipeable list, or an empty-state
 * layout when there are none. The list loads once, after the view is created. The fragment
 * registers with EventBus in onStart and unregisters in onStop, so it receives DraftEvents on the
 * main thread only while started. A DEL_DRAFT event reloads the drafts, and a LONG_CLICK event of
 * type 1 pops a delete menu above the pressed row.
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
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.lib.mvp.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LyricFirstFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.draft_list_lyric_first)
    RecyclerView draftList;

    @Bind(R.id.no_draft_layout)
    RelativeLayout noDraftLayout;

    /**
     * Created on the first long press and reused afterwards, together with deleteView.
     */
    PopupWindow popupWindow;
    private List<Draft> drafts = new ArrayList<>();
    private List<Draft> draftItems;
    private TextView deleteView;
    LyricDraftAdapter draftAdapter;

    public static LyricFirstFragment newInstance() {
        Bundle args = new Bundle();
        LyricFirstFragment fragment = new LyricFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container
                , savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lyric_first_draft, container, false);
        // Fills the @Bind fields, which loadDrafts and the event handler rely on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadDrafts();
    }

    /**
     * 本地加载草稿箱
     */
    private void loadDrafts() {
        // drafts is the list object given to the adapter; it is cleared and refilled from the
        // database.
        drafts.clear();
        draftItems = new ArrayList<>();

        LyricDraftDatabase draftDatabase = LyricDraftDatabase.getInstance();
        draftItems = draftDatabase.getAllDrafts();

        drafts.addAll(draftItems);

        // With no drafts no adapter is made, and since only this method creates one, draftAdapter
        // stays null for this view.
        if (drafts == null || drafts.size() == 0) {
            noDraftLayout.setVisibility(View.VISIBLE);
        } else {
            noDraftLayout.setVisibility(View.GONE);
            draftAdapter = new LyricDraftAdapter(hostActivity);
            draftAdapter.setItems(drafts);
            draftList.setAdapter(draftAdapter);

            //设置recyclerview的管理器,否则无法正常展示
            draftList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));

            //给recyclerView添加item间隔
            draftList.addItemDecoration(new DraftItemDecoration());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the binder.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
                // Posts a toggle-drawer request on the EventBus, wrapped in an ApiException.
                EventBus.getDefault().post(new ApiException("EVENT_TYPE_TOGGLE_DRAWER"));
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(DraftEvent event) {
        //接收到了删除事件
        if (event != null && event.getKey().equals("DEL_DRAFT")) {
            LyricDraftDatabase draftDatabase = LyricDraftDatabase.getInstance();
            draftItems = draftDatabase.getAllDrafts();
            // The adapter exists only if the first load found drafts; a zy draft deleted while
            // this tab is empty also posts the event. The adapter is reattached so the list is
            // redrawn from the new data.
            if (draftAdapter != null) {
                draftAdapter.setItems(draftItems);
                draftList.setAdapter(draftAdapter);

                draftAdapter.notifyDataSetChanged();
            }
            noDraftLayout.setVisibility(draftItems.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (event != null && event.getKey().equals("LONG_CLICK") && event.type == 1) {
            showLongClickMenu(event.position, event.type, event.draftId);
        }
    }

    private void showLongClickMenu(int position, int type, int draftId) {
        // The popup view is inflated once; later calls only retarget the delete listener.
        if (popupWindow == null) {
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_long_click_dialog, null);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The listener is replaced on every long press, so delete acts on the latest draft's type
        // and id.
        deleteView.setOnClickListener(new LyricDraftDeleteListener(this, type, draftId));
        // Dismissing first lets showAsDropDown place the popup again when another row is pressed
        // while it is open.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // Before the popup has been shown its view has not been measured, so width and height read
        // 0 and the fallbacks of 212 wide by 145 high are used.
        int height = deleteView.getHeight();
        if (height == 0) {
            height = 145;
        }
        int width = deleteView.getWidth();
        if (width == 0) {
            width = 212;
        }
        // A row that has no current view holder gives null and gets no menu.
        RecyclerView.ViewHolder holder = draftList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View itemView = holder.itemView;
            // showAsDropDown places the popup under the row's left edge, and the offsets centre it
            // and lift it by the row height plus its own. Example: a row of 720 by 200 and a popup
            // of 212 by 145 give x offset 254 and y offset -345, so the popup's bottom meets the
            // row's top.
            popupWindow.showAsDropDown(itemView, (itemView.getWidth() - width) / 2, -itemView.getHeight() - height);
        }
    }
}
