/*
 * Hosts the topic list screen. It wires the back arrow to onBackPressed and puts a
 * NewTopicFragment into the lv_topic container; the fragment shows the list and handles its
 * clicks.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.jump.PageJumper;
import com.altadex.wyxg.lib.mvp.BaseActivity;

import java.util.List;

public class NewTopicActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    ImageView backButton;
    RelativeLayout topicContainer;
    private List<String> ids;
    private List<String> images;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        initViews();
        // replace swaps out any fragment already in the container. commitAllowingStateLoss lets
        // the transaction proceed even after state has been saved, at the cost of losing it on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.lv_topic, new NewTopicFragment()).commitAllowingStateLoss();
    }

    private void initViews(){
        backButton = (ImageView)findViewById(R.id.title_back);
        topicContainer = (RelativeLayout)findViewById(R.id.lv_topic);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes three parallel lists, which must line up entry for entry.
        PageJumper.openTopicDetail(parent.getContext(), ids.get(position), images.get(position), titles.get(position));
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }
}
