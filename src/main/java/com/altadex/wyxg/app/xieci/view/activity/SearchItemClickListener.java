/*
 * Maps a tapped row of the combined search list to either a user page or a song's play page.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.altadex.wyxg.app.jump.PageJumper;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Open another activity; user rows follow a header row, song rows follow two more rows
        if (position > 0 && position <= activity.users.size()) {
            PageJumper.openPersonalCenterById(activity.activity, activity.users.get(position - 1).getId());
        }
        // Songs start three rows after the last user. Example: with 2 users and 3 songs, rows 5 to
        // 7 are songs, and row 5 gives index 5 - 2 - 3 = 0. Header rows and rows past the songs do
        // nothing.
        if (position > activity.users.size() + 2 && position <= activity.users.size() + 2 + activity.songs.size()) {
            PageJumper.openPlayPageByCode(activity.activity, activity.songs.get(position - activity.users.size() - 3).getCode());
        }
    }
}
