/*
 * Fills one ranked song row from either a Top10ItemEntity or a RankItemEntity. The constructor
 * caches the row's child views once; bind then writes song name, user name, count and rank, loads
 * an image from a URL built from the code, picks the crown through updateCrown and installs a
 * click listener that opens the song by code. For both handled types, bind resets background,
 * texts, crown visibility and listener, so a recycled holder does not keep the previous row's
 * state.
 */
package com.altadex.wyxg.app.rank.viewholder;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.rank.entity.RankBaseEntity;
import com.altadex.wyxg.app.rank.entity.RankItemEntity;
import com.altadex.wyxg.app.rank.entity.Top10ItemEntity;
import com.altadex.wyxg.utils.UrlUtils;

/**
 * Top 10 item holder
 */
public class Top10ItemHolder extends RankBaseHolder {

    public View rootView;
    public SimpleDraweeView songImage;
    public TextView songName;
    public TextView userName;
    public TextView num;
    public TextView rankNum;
    public ImageView crownView;

    /**
     * Child views are looked up once here so bind does no view lookups; rootView is the row itself
     * and takes the background color and click listener.
     */
    public Top10ItemHolder(View itemView) {
        super(itemView);
        songImage = (SimpleDraweeView) itemView.findViewById(R.id.song_img);
        songName = (TextView) itemView.findViewById(R.id.song_name);
        userName = (TextView) itemView.findViewById(R.id.user_name);
        num = (TextView) itemView.findViewById(R.id.num);
        rootView = itemView;
        rankNum = (TextView) itemView.findViewById(R.id.rank_num);
        crownView = (ImageView) itemView.findViewById(R.id.crown);
    }

    /**
     * Shows crown_1, crown_2 or crown_3 for ranks 1 to 3 and sets the crown GONE otherwise.
     * Example: "2" shows crown_2; "12" parses but hits the final else; "1a" fails isDigitsOnly; an
     * empty string passes isDigitsOnly but Integer.parseInt throws, as does "99999999999" by
     * overflow, and the caught exception leaves visible false.
     */
    private void updateCrown(String rank) {
        boolean visible = false;
        if (TextUtils.isDigitsOnly(rank)) {
            try {
                int r = Integer.parseInt(rank);
                // Set before the branches so a matched rank keeps it; the final else clears it
                // again.
                visible = true;
                if (r == 1) {
                    crownView.setVisibility(View.VISIBLE);
                    crownView.setImageResource(R.drawable.crown_1);
                } else if (r == 2) {
                    crownView.setVisibility(View.VISIBLE);
                    crownView.setImageResource(R.drawable.crown_2);
                } else if (r == 3) {
                    crownView.setVisibility(View.VISIBLE);
                    crownView.setImageResource(R.drawable.crown_3);
                } else {
                    visible = false;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Single hide point for every non-crown outcome, needed because a recycled row may still
        // show a crown from an earlier bind.
        if (!visible) {
            crownView.setVisibility(View.GONE);
        }
    }

    /**
     * Entity types other than the two handled ones fall through with r and c left empty, so the
     * rank text is cleared, the crown hidden and the listener gets an empty code.
     */
    @Override
    public void bind(RankBaseEntity entity) {
        String r = "";
        String c = "";
        if (entity instanceof Top10ItemEntity) {
            // White marks top 10 rows; the RankItemEntity branch uses light gray so the two
            // sections look different.
            rootView.setBackgroundColor(itemView.getResources().getColor(R.color.white));
            songImage.setImageURI(Uri.parse(UrlUtils.getPngUrl(((Top10ItemEntity) entity).code)));
            songName.setText(((Top10ItemEntity) entity).songName);
            userName.setText(((Top10ItemEntity) entity).userName);
            rankNum.setText(((Top10ItemEntity) entity).rank);
            num.setText(((Top10ItemEntity) entity).num);
            r = ((Top10ItemEntity) entity).rank;
            c = ((Top10ItemEntity) entity).code;
        } else if (entity instanceof RankItemEntity) {
            rootView.setBackgroundColor(itemView.getResources().getColor(R.color.background_light_gray));
            songImage.setImageURI(Uri.parse(UrlUtils.getPngUrl(((RankItemEntity) entity).code)));
            songName.setText(((RankItemEntity) entity).songName);
            userName.setText(((RankItemEntity) entity).userName);
            num.setText(((RankItemEntity) entity).num);
            c = ((RankItemEntity) entity).code;
            r = ((RankItemEntity) entity).rank;
        }
        // Written after the branches so every path ends with rankNum showing r.
        rankNum.setText(r);
        updateCrown(r);
        // A new listener per bind captures this row's code, so a recycled holder opens the song it
        // now shows rather than an earlier one.
        rootView.setOnClickListener(new Top10ItemClickListener(this, c));
    }
}
