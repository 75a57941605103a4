/*
 * Handles taps and long presses on one song card. A tap opens the play page for the song and logs
 * an analytics event; a long press posts a UserEvent on the EventBus to request the more menu.
 */
package com.altadex.wyxg.app.personal.adapter;

import android.support.v7.widget.RecyclerView;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.personal.common.UserEvent;
import com.altadex.wyxg.app.xieci.engine.entity.HomeSongEntity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import com.altadex.wyxg.app.jump.PageJumper;

class MusicItemClickListener implements View.OnClickListener, View.OnLongClickListener {
    final  MusicItemAdapter adapter;
    final  RecyclerView.ViewHolder holder;
    final  int position;

    MusicItemClickListener(MusicItemAdapter adapter,RecyclerView.ViewHolder holder,int position) {
        this.adapter=adapter;
        this.holder=holder;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        // Reads the song through the adapter's current list at the stored position, so the list
        // must still hold that index.
        PageJumper.openPlayPageByCode(holder.itemView.getContext(), adapter.songs.get(position).getCode());
        // The event id carries the position, so position 2 logs home_song2.
        MobclickAgent.onEvent(adapter.context, "home_song" + position);

    }

    /**
     * A long press opens the work's "more" menu (download, ringtone, delete) on the personal page.
     */
    @Override
    public boolean onLongClick(View v) {
        HomeSongEntity song = adapter.songs.get(position);
        UserEvent event = new UserEvent("BTN_MORE", song.getCode(), adapter.userId);
        event.extras = new Bundle();
        event.extras.putString("songName", song.title);
        event.extras.putString("userName", song.user_name);
        // TextUtils.equals tolerates null, so two null ids count as equal. The result is true when
        // the shown works belong to the saved session user.
        event.extras.putBoolean("isLoginUser", TextUtils.equals(adapter.userId, UserSession.getSavedUserId()));
        EventBus.getDefault().post(event);
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
