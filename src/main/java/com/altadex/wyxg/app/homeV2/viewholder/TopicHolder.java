/*
 * Fills a home-page topic floor. For a TopicFloorEntity it rebuilds the container with up to two
 * inflated rows, one per code. Each row shows a cover image at once and starts two asynchronous
 * GET requests, and their callbacks receive this holder and the row's item holder. A tap on a row
 * passes that row's code to its listener, and the more area passes the whole entity.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.homeV2.common.entity.HomePageBaseEntity;
import com.altadex.wyxg.app.homeV2.common.entity.TopicFloorEntity;
import com.altadex.wyxg.utils.ImageUrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

public class TopicHolder extends HomePageBaseHolder {

    public TextView titleView;
    public LinearLayout songContainer;
    public LinearLayout moreLayout;

    public TopicHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.item_title);
        songContainer = (LinearLayout) itemView.findViewById(R.id.item_container);
        moreLayout = (LinearLayout) itemView.findViewById(R.id.ly_more);
    }

    @Override
    public void bindTitle() {
        // The title is a fixed string and is not taken from the entity.
        titleView.setText("青春毕业季");
    }

    @Override
    public void bindData(final HomePageBaseEntity itemEntity) {
        // Any other entity type leaves the views untouched, including earlier rows and listeners.
        if (itemEntity instanceof TopicFloorEntity) {
            // Clearing first keeps a rebound holder from stacking new rows on top of old ones.
            songContainer.removeAllViews();
            // The count is capped at 2, not codeList.size(). Extra codes are never shown, and fewer
            // than two show only those present.
            for (int i = 0; i < Math.min(2, ((TopicFloorEntity) itemEntity).codeList.size()); i++) {
                // The row is inflated with no parent, so it has no layout params of its own. The
                // params set just below make it fill the width and wrap its height.
                final View item = LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_item_topic_item, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(layoutParams);
                final TopicItemHolder holder = new TopicItemHolder(item);

                String code = ((TopicFloorEntity) itemEntity).codeList.get(i);
                //设置封面
                holder.cover.setImageURI(Uri.parse(ImageUrlUtils.getCoverUrl(code)));
                //设置title
                OkHttpUtils.get().url("http://service.songapp.example/core/home/data/getSongByCode")
                        .addParams("code", code)
                        .build()
                        .execute(new TopicSongCallback(this, holder));
                // The two requests run independently, so their callbacks may arrive in either
                // order, after the row is already in the container.
                OkHttpUtils.get().url(ImageUrlUtils.getDataUrl(code)).build().execute(new TopicCoverCallback(this, holder));

                item.setOnClickListener(new TopicItemClickListener(this, code));
                songContainer.addView(item);
            }
            moreLayout.setOnClickListener(new TopicMoreClickListener(this, itemEntity));
        }
    }
}
