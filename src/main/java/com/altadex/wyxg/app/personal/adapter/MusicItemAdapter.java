/*
 * Shows a user's works as song cards, followed by one footer row that holds an empty-state image
 * and prompt. setSongs replaces the list, switches the footer's content and refreshes the view.
 * The position arithmetic in getItemCount and getItemViewType keeps the footer at index
 * songs.size(). Binding fills each card from its HomeSongEntity, attaches a MusicItemClickListener
 * for taps and long presses, and queues an ItemImageResizer. The footer view is inflated once in
 * the constructor, and every footer holder wraps that same view.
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
import com.altadex.wyxg.app.xieci.adapter.HomePageViewHolder;
import com.altadex.wyxg.app.xieci.adapter.SimpleViewHolder;
import com.altadex.wyxg.app.xieci.common.utils.MyRecyclerViewAdapter;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.altadex.wyxg.utils.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicItemAdapter extends MyRecyclerViewAdapter<RecyclerView.ViewHolder> {

	private View footerView;
	private String category;
    Context context;
    List<HomeSongEntity> songs;
    /** whose works these are */
    public String userId;

    public MusicItemAdapter(Context context, String category) {
        this.context = context;
        this.category = category;
        songs = new ArrayList<>();
        // The view is inflated without a parent, so explicit layout params are set: match_parent
        // width (-1) and wrap_content height (-2).
        footerView = LayoutInflater.from(context).inflate(R.layout.footer_music_item, null, false);
        footerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        ImageView footerImage = (ImageView) footerView.findViewById(R.id.personal_footer_image);
        footerImage.setImageResource(R.drawable.personal_work_default);
    }

    // view types: 301 = song item, 302 = footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null for any view type other than 301 or 302.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 301: {

                View view = LayoutInflater.from(context).inflate(R.layout.item_home_page, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                holder = new HomePageViewHolder(view);
                break;
            }
            case 302:
                // Every footer holder wraps the single footerView built in the constructor.
                holder = new SimpleViewHolder(footerView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 301) {
            final HomePageViewHolder homeHolder = (HomePageViewHolder) holder;
            homeHolder.num.setText(songs.get(position).getPlay_count());
            homeHolder.image.setImageURI(Uri.parse(UrlUtils.getPngUrl(songs.get(position).getCode())));
            // The listener captures the position at bind time and uses it to read the song from
            // songs when it fires.
            MusicItemClickListener listener = new MusicItemClickListener(this, holder, position);
            homeHolder.itemView.setOnClickListener(listener);
            homeHolder.itemView.setOnLongClickListener(listener);
            // The resizer is queued on the item view, so it runs in a later UI-thread turn rather
            // than during binding.
            homeHolder.itemView.post(new ItemImageResizer(this, homeHolder));
            homeHolder.name.setText(songs.get(position).title);
            homeHolder.userName.setText(songs.get(position).user_name);
        } else if (getItemViewType(position) == 302) {

        }
    }

    @Override
    public int getItemCount() {
        // The count is the songs plus one for the footer: 4 songs give 5 rows, and a null list
        // still yields the lone footer row.
        return songs == null ? footerView != null ? 1 : 0 : songs.size() + (footerView != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With a footer, the last index songs.size() is the footer. For 4 songs, position 4
        // returns 302 and positions 0 to 3 return 301; an empty list makes position 0 the footer.
        if (position == songs.size() - 1 + (footerView == null ? 0 : 1)) {
            return 302;
        } else {
            return 301;
        }
    }

    @Override
    public int getRowType(int position) {
        // Song cards report row type 1. Among the other rows, type 2 applies only at positions 0
        // or 1 of a non-empty list, and everything else gets 0.
        if (getItemViewType(position) == 301) {
            return 1;
        } else if (songs != null && songs.size() != 0 && (position == 0 || position == 1)) {
            return 2;
        } else {
            return 0;
        }

    }

    /**
     * Stores the given list reference as is. An empty list shows the footer's image and prompt;
     * otherwise the footer content is hidden, though its row stays in the count.
     */
    public void setSongs(List<HomeSongEntity> songs){
        this.songs = songs;
        if (this.songs.size() == 0) {
            footerView.findViewById(R.id.personal_footer_root).setVisibility(View.VISIBLE);
            TextView text = (TextView) footerView.findViewById(R.id.personal_footer_text);
            text.setText("赶快去创作吧");
        } else {
            footerView.findViewById(R.id.personal_footer_root).setVisibility(View.GONE);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns span sizes per row: 1 for a song card, 3 for the footer, and 1 as the fallback for
     * any other type.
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
