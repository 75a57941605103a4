/*
 * Shows the saved user's site messages. onCreate wires the views and reads the saved user id, then
 * onPostCreate requests the message list for that id and hands this activity to the list callback.
 * Tapping a row reads the messages array at that position and, by its type field, opens the
 * sender's page, does nothing, or requests the song. loadUser requests one user by id and passes
 * the adapter and the target views to UserInfoCallback.
 */
package com.altadex.wyxg.app.personal.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.app.login.UserSession;
import com.altadex.wyxg.app.message.MsgAdapter;
import com.altadex.wyxg.app.message.MsgFocusSongCallback;
import com.altadex.wyxg.app.message.UserInfoCallback;
import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    ListView messageList;
    ImageView backButton;
    TextView titleView;
    ImageView closeButton;
    RelativeLayout emptyLayout;
    String userId;

    JSONArray messages;
    MsgAdapter adapter;
    String response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        backButton = (ImageView) findViewById(R.id.iv_back);
        messageList = (ListView) findViewById(R.id.list_message);
        titleView = (TextView) findViewById(R.id.tv_base_title);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty);
        titleView.setText("站内信");
        closeButton.setImageResource(R.mipmap.web_close);
        closeButton.setOnClickListener(this);
        messageList.setOnItemClickListener(this);
        UserSession.getInstance();
        userId = UserSession.getSavedUserId();
        LogUtils.logDebug("userId:"+userId);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // This runs after onCreate has finished, so userId has already been read when the request
        // is built.
        loadMessages(userId);
    }

    private void loadMessages(String receiveId) {
        OkHttpUtils.get().url("http://service.songapp.example/core/home/data/getMessageByReceiveId")
                .addParams("receive_id", receiveId)
                .build()
                .execute(new MessageListCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so its id is the only one handled.
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The tapped position indexes messages directly, so list rows and array entries must
            // share the same order.
            JSONObject jsonObject = messages.getJSONObject(position);
            // optString yields an empty string for a missing key. A row with no type therefore
            // falls to the default case and loads by song_id, which may itself be empty.
            String type = jsonObject.optString("type");
            String songId = jsonObject.optString("song_id");
            String sendId  = jsonObject.optString("send_id");
            switch (type){
                // Type "2" opens the sender's personal center by send_id, and type "4" rows do
                // nothing on tap.
                case "2":
                    PageJumper.openPersonalCenterById(activity,sendId);
                    break;
                case "4":
                    break;
                default:
                    loadSong(songId);
                    break;
            }
        } catch (JSONException e) {
            // A malformed entry at this position is only printed, and the tap has no other effect.
            e.printStackTrace();
        }
    }

    private void loadSong(String songId) {
        // The song is looked up by its id, and MsgFocusSongCallback receives this activity for the
        // result.
        OkHttpUtils.get().url("http://service.songapp.example/core/home/data/getSongById").addParams("id", songId)
                .build()
                .execute(new MsgFocusSongCallback(this));
    }

    final void loadUser(final String userId, final TextView textView, final SimpleDraweeView simpleDraweeView, final TextView viewCount_tv, final String content) {
        String url = "http://service.songapp.example/core/home/data/getUserById";
        // Only the id goes into the request. The adapter, the views, content and an empty string
        // in the slot before content are handed to the callback.
        OkHttpUtils.get().url(url)
                .addParams("id", userId)
                .build().execute(new UserInfoCallback(adapter, textView, simpleDraweeView, viewCount_tv, "", content, userId));
    }

}
