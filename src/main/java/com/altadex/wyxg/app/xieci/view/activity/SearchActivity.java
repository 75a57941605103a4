/*
 * Search screen: the trimmed text in etSearch is sent as the name parameter of a GET request, and
 * the reply is handed to SearchResultCallback. Matching users and songs are shown in one ListView
 * split into titled sections. ButterKnife.bind fills the @Bind fields through
 * SearchActivity$$ViewBinder and wires the cancel button, and setListeners attaches key,
 * text-change and item-click listeners. SearchAdapter reads the users and songs lists directly and
 * derives every row's type and data index from their sizes on each call, so changing either list
 * changes the whole row layout.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.SongsEntity;
import com.altadex.wyxg.app.xieci.engine.entity.UsersEntity;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    SearchAdapter adapter;
    @Bind({R.id.et_search})
    EditText etSearch;
    Handler handler = new Handler();
    @Bind({R.id.iv_search_search})
    ImageView ivSearchSearch;
    @Bind({R.id.ll_search})
    LinearLayout ll;
    @Bind({R.id.lv_search_user})
    ListView lvSearchUser;
    @Bind({R.id.tv_search_nodata})
    TextView tvNodata;
    @Bind({R.id.tv_search_cancel})
    TextView tvSearchCancel;
    /**
     * Backing data for SearchAdapter; user rows come first, then song rows.
     */
    List<SongsEntity> songs = new ArrayList();
    List<UsersEntity> users = new ArrayList();
    boolean autoSearch = true;
    List<UsersEntity> cachedUsers = new ArrayList();
    List<SongsEntity> cachedSongs = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView, because the binder looks the views up in the inflated
        // layout, and before setListeners, which uses etSearch and lvSearchUser.
        ButterKnife.bind(this);
        setListeners();
    }

    private void setListeners() {
        this.etSearch.setOnKeyListener(new SearchEnterKeyListener(this));
        this.etSearch.addTextChangedListener(new SearchTextWatcher(this));
        this.lvSearchUser.setOnItemClickListener(new SearchItemClickListener(this));
    }

    /**
     * Any request still running under the "searchloading" tag is cancelled before a new one is
     * tagged, so an earlier query's request does not stay pending. Blank or whitespace-only text
     * sends nothing; it hides the results area (8 is View.GONE) and shows the no-data text (0 is
     * View.VISIBLE).
     */
    final void search() {
        OkHttpUtils.getInstance().cancelTag("searchloading");
        String content = this.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            this.ll.setVisibility(8);
            this.tvNodata.setVisibility(0);
            return;
        }
        OkHttpUtils.get().url("https://api.example/core/home/data/search").addParams("name", content).tag("searchloading").build().execute(new SearchResultCallback(this));
    }

    /**
     * With empty text the activity is finished. The reset below still runs in both cases: it
     * clears the field, closes the keyboard and shows the no-data view.
     */
    @OnClick({R.id.tv_search_cancel})
    public void onClick() {
        if (TextUtils.isEmpty(this.etSearch.getText().toString().trim())) {
            finish();
        }
        this.etSearch.setText("");
        hideKeyboard();
        this.ll.setVisibility(8);
        this.tvNodata.setVisibility(0);
    }

    /**
     * Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, and the window token comes from etSearch.
     */
    private void hideKeyboard() {
        InputMethodManager mInputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (mInputMethodManager.isActive()) {
            mInputMethodManager.hideSoftInputFromWindow(this.etSearch.getWindowToken(), 2);
        }
    }

    /**
     * Lays rows out flat, with U users and S songs. Position 0 is the users title and users occupy
     * 1..U. U+1 is a divider, U+2 is the songs title, and songs occupy U+3..U+2+S. getItem returns
     * null for every row.
     */
    class SearchAdapter extends BaseAdapter {

        private class DividerHolder {
            private DividerHolder() {
            }
        }

        /**
         * There are four types: 0 divider, 1 title, 2 user, 3 song. ListView's recycling requires
         * getItemViewType to stay within 0..3.
         */
        @Override
        public int getViewTypeCount() {
            return 4;
        }

        // Rows: user title, users, divider, song title, songs, trailing divider
        @Override
        public int getItemViewType(int position) {
            // The checks run in order. With 2 users and 3 songs, positions 0 and 4 are titles, 1
            // and 2 are users, 3 is the divider, and 5 to 7 fall through to the song type.
            if (position == 0 || position == SearchActivity.this.users.size() + 2) {
                return 1;
            }
            if (position > 0 && position <= SearchActivity.this.users.size()) {
                return 2;
            }
            if (position == SearchActivity.this.users.size() + 1 || position == SearchActivity.this.users.size() + 2 + SearchActivity.this.songs.size() + 1) {
                return 0;
            }
            // Any remaining position outside the song range also maps to the divider type.
            if (position <= SearchActivity.this.users.size() + 2 || position > SearchActivity.this.users.size() + 2 + SearchActivity.this.songs.size()) {
                return 0;
            }
            return 3;
        }

        @Override
        public int getCount() {
            // The count is three fixed rows plus one per user and song. For example, 2 users and 3
            // songs give 8 rows, positions 0 to 7; with both lists empty there are 3 rows.
            return SearchActivity.this.users.size() + SearchActivity.this.songs.size() + 3;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type;
            UserHolder holder;
            // ListView only passes back a recycled convertView made for the same view type, so
            // each case can cast the tag to its own holder class.
            switch (getItemViewType(position)) {
                case 0:
                    if (convertView == null) {
                        DividerHolder dividerHolder = new DividerHolder();
                        convertView = View.inflate(SearchActivity.this.activity, R.layout.item_search_divide, null);
                        convertView.setTag(dividerHolder);
                    }
                    if (position == SearchActivity.this.users.size() + 1) {
                        DividerHolder dividerTag = (DividerHolder) convertView.getTag();
                        break;
                    }
                    break;
                case 1:
                    if (convertView == null) {
                        TitleHolder titleHolder = new TitleHolder();
                        convertView = View.inflate(SearchActivity.this.activity, R.layout.item_search_title, null);
                        titleHolder.titleView = (TextView) convertView.findViewById(R.id.tv_item_search_title);
                        convertView.setTag(titleHolder);
                    }
                    TitleHolder titleTag = (TitleHolder) convertView.getTag();
                    if (position == 0) {
                        titleTag.titleView.setText("用户");
                    }
                    if (position == SearchActivity.this.users.size() + 2) {
                        titleTag.titleView.setText("歌曲");
                        break;
                    }
                    break;
                case 2:
                    if (convertView == null) {
                        holder = new UserHolder();
                        convertView = View.inflate(SearchActivity.this.activity, R.layout.item_search_user, null);
                        holder.headerView = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_search_user_header);
                        holder.genderView = (ImageView) convertView.findViewById(R.id.iv_item_search_user_gender);
                        holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_search_user_name);
                        holder.contentView = (TextView) convertView.findViewById(R.id.tv_item_search_user_content);
                        convertView.setTag(holder);
                    } else {
                        holder = (UserHolder) convertView.getTag();
                    }
                    // User rows start at position 1, so position 1 maps to users.get(0).
                    UsersEntity user = SearchActivity.this.users.get(position - 1);
                    // The header URL is built from the phone number; with no phone, the header
                    // image is not set here.
                    if (!TextUtils.isEmpty(user.getPhone())) {
                        holder.headerView.setImageURI(Uri.parse(UrlUtils.getUserPngUrl(user.getPhone())));
                    }
                    holder.nameView.setText(user.getName());
                    String signature = user.getSignature();
                    // An empty or null signature shows a fixed placeholder text.
                    if (TextUtils.isEmpty(signature)) {
                        signature = "这个家伙很懒，什么也没留下";
                    }
                    holder.contentView.setText(signature);
                    // Gender "1" picks the male icon; any other value, including null, picks the
                    // female icon.
                    if (TextUtils.equals(user.getGender(), "1")) {
                        type = R.drawable.male_home_icon;
                    } else {
                        type = R.drawable.female_home_icon;
                    }
                    holder.genderView.setImageResource(type);
                    break;
                case 3:
                    if (convertView == null) {
                        SongHolder songHolder = new SongHolder();
                        convertView = View.inflate(SearchActivity.this.activity, R.layout.item_search_song, null);
                        songHolder.coverView = (SimpleDraweeView) convertView.findViewById(R.id.iv_item_search_song_cover);
                        songHolder.userView = (TextView) convertView.findViewById(R.id.tv_item_search_song_user);
                        songHolder.nameView = (TextView) convertView.findViewById(R.id.tv_item_search_song_name);
                        convertView.setTag(songHolder);
                    }
                    SongHolder songTag = (SongHolder) convertView.getTag();
                    // Songs start at U+3, so with 2 users position 5 gives index 5-3-2 = 0.
                    SongsEntity song = SearchActivity.this.songs.get((position - 3) - SearchActivity.this.users.size());
                    songTag.nameView.setText(song.getTitle());
                    songTag.userView.setText(song.getUser_name());
                    songTag.coverView.setImageURI(Uri.parse(UrlUtils.getPngUrl(song.getCode())));
                    break;
            }
            return convertView;
        }

        /**
         * Holders keep findViewById results in the row view's tag, so a recycled row skips the
         * lookups.
         */
        private class TitleHolder {
            TextView titleView;

            private TitleHolder() {
            }
        }

        private class UserHolder {
            TextView contentView;
            SimpleDraweeView headerView;
            ImageView genderView;
            TextView nameView;

            private UserHolder() {
            }
        }

        private class SongHolder {
            SimpleDraweeView coverView;
            TextView nameView;
            TextView userView;

            private SongHolder() {
            }
        }
    }
}
