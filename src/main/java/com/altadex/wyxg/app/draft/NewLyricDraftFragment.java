/*
 * Shows every draft in one swipeable list below a drawer-menu header, lyric drafts followed by Zy
 * drafts, or an empty-state layout when both stores are empty. The drafts load once after the view
 * is created. While started, the fragment receives DraftEvents through EventBus on the main
 * thread. DEL_DRAFT rebuilds the merged list. LONG_CLICK, for any draft type, shows a delete popup
 * above the pressed row, and its listener carries that draft's type and id.
 */
package com.altadex.wyxg.app.draft;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.common.model.ApiException;
import com.altadex.wyxg.draft.Draft;
import com.altadex.wyxg.draft.LyricDraftDatabase;
import com.altadex.wyxg.draft.ZyDraftDatabase;
import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.utils.LogUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class NewLyricDraftFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.drawer_title)
    TextView drawerTitle;
    @Bind(R.id.drawer_left_menu)
    ImageView drawerLeftMenu;
    @Bind(R.id.draft_list)
    RecyclerView draftList;

    /**
     * Merged list shown by the adapter; it is replaced on each reload.
     */
    private List<Draft> draftItems;

    @Bind(R.id.no_draft_layout)
    RelativeLayout noDraftLayout;

    LyricDraftAdapter draftAdapter;
    private TextView deleteView;
    /**
     * Built on the first long press and reused; deleteView is its delete button.
     */
    PopupWindow popupWindow;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_lyric_draft, container, false);
        // Fills the @Bind fields before onViewCreated calls loadDrafts.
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
        draftItems = LyricDraftDatabase.getInstance().getAllDrafts();

        List<Draft> zyDrafts = ZyDraftDatabase.getInstance().getAllDrafts();
        // Appending to the list returned for lyric drafts puts the Zy drafts after them.
        draftItems.addAll(zyDrafts);

        // The menu button reaches onClick, which posts the toggle-drawer event.
        drawerLeftMenu.setOnClickListener(this);
        LogUtils.logDebug(draftItems.toString());

        // An empty first load leaves draftAdapter null and the list without a layout manager or
        // decoration.
        if (draftItems == null || draftItems.size() == 0) {
            noDraftLayout.setVisibility(View.VISIBLE);
        } else {
            noDraftLayout.setVisibility(View.GONE);

            draftAdapter = new LyricDraftAdapter(hostActivity);
            draftAdapter.setItems(draftItems);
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
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawer_left_menu:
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
        if (event != null && event.getEventName().equals("DEL_DRAFT")) {
            // The list is rebuilt in the same order as loadDrafts, lyric drafts then Zy drafts, so
            // positions match the rows. The adapter is created here if the first load was empty.
            draftItems = LyricDraftDatabase.getInstance().getAllDrafts();
            List<Draft> zyDrafts = ZyDraftDatabase.getInstance().getAllDrafts();
            draftItems.addAll(zyDrafts);

            // The layout manager and decoration are added only with the first adapter, so repeated
            // deletes do not stack extra 5 dp gaps.
            if (draftAdapter == null) {
                draftAdapter = new LyricDraftAdapter(hostActivity);
                draftList.setLayoutManager(new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false));
                draftList.addItemDecoration(new DraftItemDecoration());
            }
            draftAdapter.setItems(draftItems);
            // Setting the adapter again and notifying redraws every row, which also refreshes the
            // positions captured by the long-press listeners.
            draftList.setAdapter(draftAdapter);
            draftAdapter.notifyDataSetChanged();
            noDraftLayout.setVisibility(draftItems.size() == 0 ? View.VISIBLE : View.GONE);
        } else if (event != null && event.getEventName().equals("LONG_CLICK")) {
            showLongClickMenu(event.position, event.type, event.draftId);
        }
    }

    /**
     * 展示长按弹窗
     */
    private void showLongClickMenu(int position, int type, int draftId) {
        if (popupWindow == null) {
            View view = LayoutInflater.from(hostActivity).inflate(R.layout.layout_long_click_dialog, null);
            deleteView = (TextView) view.findViewById(R.id.tv_delete);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The listener is replaced on each long press so the delete targets this draft's type and
        // id.
        deleteView.setOnClickListener(new NewLyricDraftDeleteListener(this, type, draftId));
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // An unmeasured popup reads 0, so the 212 by 145 fallbacks are used until it has been
        // shown once.
        int height = deleteView.getHeight();
        if (height == 0) {
            height = 145;
        }
        int width = deleteView.getWidth();
        if (width == 0) {
            width = 212;
        }
        RecyclerView.ViewHolder holder = draftList.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View itemView = holder.itemView;
            // The offsets centre the popup over the row and lift it by the row height plus its
            // own. Example: a row of 1080 by 300 with a popup of 212 by 145 gives x offset 434 and
            // y offset -445.
            popupWindow.showAsDropDown(itemView, (itemView.getWidth() - width) / 2, -itemView.getHeight() - height);
        }
    }
}
