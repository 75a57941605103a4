/*
 * View holder for one draft row. It looks up the row's time, title, lyric and delete views, the
 * lyric container and the swipe layout once, so binding only has to set text and listeners.
 */
package com.altadex.wyxg.app.draft;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.altadex.wyxg.R;

public class DraftHolder extends RecyclerView.ViewHolder {
    public TextView timeView;
    public TextView titleView;
    public TextView lyricView;
    public TextView deleteView;
    public SwipeLayout swipeLayout;
    public RelativeLayout lyricContainer;

    public DraftHolder(View itemView) {
        super(itemView);
        timeView = (TextView) itemView.findViewById(R.id.draft_time);
        titleView = (TextView) itemView.findViewById(R.id.draft_title);
        lyricView = (TextView) itemView.findViewById(R.id.draft_lyric);
        deleteView = (TextView) itemView.findViewById(R.id.draft_del);
        lyricContainer = (RelativeLayout) itemView.findViewById(R.id.item_draft_lyric_container);
        swipeLayout = (SwipeLayout) itemView.findViewById(R.id.draft_swipe);
        // LayDown keeps the delete view lying still under the surface while the surface slides off
        // it. The adapter sets the same mode again on each bind.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
    }

}
