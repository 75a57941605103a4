/*
 * Feeds a mixed list of drafts to a RecyclerView whose rows can be swiped open to show a delete
 * button. Each row is filled from a LyricDraftEntity or a ZyDraftEntity, chosen by the draft's
 * type. Its delete, open and long-press listeners receive the adapter, the row position and the
 * draft id. The swipe item manager inherited from RecyclerSwipeAdapter tracks which row is open,
 * and Single mode closes the others when one opens.
 */
package com.altadex.wyxg.app.draft;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.altadex.wyxg.R;
import com.altadex.wyxg.draft.Draft;
import com.altadex.wyxg.draft.LyricDraftEntity;
import com.altadex.wyxg.draft.ZyDraftEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 歌词草稿箱适配器
 */
public class LyricDraftAdapter extends RecyclerSwipeAdapter {

    List<Draft> items;
    Context context;
    /**
     * The swiped-open row that shows the delete button; dismissing it closes the row once its draft
     * is deleted.
     */
    final DialogInterface deleteDialog = new DialogInterface() {
        @Override
        public void cancel() {
            dismiss();
        }

        @Override
        public void dismiss() {
            // Dismissing closes every swiped-open row through the item manager; cancel does the
            // same by calling this.
            mItemManger.closeAllItems();
        }
    };


    public LyricDraftAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
        setMode(com.daimajia.swipe.util.Attributes.Mode.Single);
    }

    /**
     * Keeps the caller's list object itself and redraws every row.
     */
    public void setItems(List<Draft> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Tells the swipe item manager which view inside each row is the SwipeLayout.
        return R.id.draft_swipe;
    }

    public DraftHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_draft_lyric, parent, false);
        DraftHolder holder = new DraftHolder(view);
        return holder;
    }

    public void bindHolder(DraftHolder holder, int position) {

        String lyricTitle = null;
        String lyrics = null;
        long lyricTime = 0;
        int draftId = 0;

        // Type 1 is a lyric draft and type 2 a Zy draft, and each gets its own delete and open
        // listeners. Any other type leaves title and lyric null and time at 0, and sets no
        // listeners.
        if (items.get(position).getType() == 1) {
            LyricDraftEntity draftEntity = (LyricDraftEntity) items.get(position);
            lyrics = draftEntity.lyric;
            lyricTitle = draftEntity.title;
            lyricTime = draftEntity.time;
            draftId = draftEntity.draftId;

            holder.deleteView.setOnClickListener(new DraftDeleteClickListener(this, position, draftId));
            holder.lyricContainer.setOnClickListener(new DraftItemClickListener(this, draftId));
        } else if (items.get(position).getType() == 2) {
            ZyDraftEntity draftEntity = (ZyDraftEntity) items.get(position);
            lyrics = draftEntity.lyric;
            lyricTitle = draftEntity.title;
            lyricTime = draftEntity.time;
            draftId = draftEntity.draftId;
            holder.deleteView.setOnClickListener(new SongDraftDeleteListener(this, position, draftId));
            holder.lyricContainer.setOnClickListener(new DraftOpenClickListener(this, draftId));
        }

        String content = lyrics;
        holder.lyricView.setText(content);
        holder.titleView.setText(lyricTitle);
        // Two-digit year and 24-hour clock, in the device's default locale and time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm");
        String time = dateFormat.format(new Date(lyricTime));
        holder.timeView.setText(time);

        // The position is captured at bind time, so any list change must be followed by a notify
        // to keep long-press positions right.
        holder.swipeLayout.getSurfaceView().setOnLongClickListener(new DraftLongClickListener(this, position));
        holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Registers the row with the swipe manager, which restores this position's open or closed
        // state on a recycled view.
        mItemManger.bind(holder.itemView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so a row's id changes when an earlier draft is
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((DraftHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
