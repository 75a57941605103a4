/*
 * Shows every topic activity as a list of cover images and opens TopicDeatilActivity for the one
 * tapped. onViewCreated starts a GET request through TopicCallback, which fills the parallel ids,
 * images and titles lists. The callback then posts SetTopicAdapterTask to the UI thread, and that
 * task builds a TopicListAdapter and sets it on lvTopic. The callback, the adapter and the click
 * handler all share the three lists.
 */
package com.altadex.wyxg.app.homeV2.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import butterknife.Bind;

import com.facebook.drawee.view.SimpleDraweeView;
import com.altadex.wyxg.R;
import com.altadex.wyxg.lib.mvp.presenter.UI.BaseMvpFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

public class NewTopicFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener{
    @Bind(R.id.lv_topic)
    ListView lvTopic;

    /**
     * Null until SetTopicAdapterTask assigns it.
     */
    TopicListAdapter adapter;

    /**
     * TopicCallback fills these in step, so index i of each list describes the same topic.
     */
    List<String> ids;
    List<String> images;
    List<String> titles;

    /**
     * There is no presenter or model; the data is fetched directly with OkHttpUtils.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected Object createModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_topic;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    public static NewTopicFragment newInstance() {
        Bundle args = new Bundle();
        NewTopicFragment fragment = new NewTopicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadTopics();
        // The response arrives later, so the adapter is normally still null here and the list
        // starts empty until SetTopicAdapterTask replaces it.
        lvTopic.setAdapter(adapter);
        lvTopic.setOnItemClickListener(this);
    }


    private void loadTopics(){
        String url = "https://service.lyricapp.example/core/home/data/getAllActivities";
        OkHttpUtils.get().url(url).build().execute(new TopicCallback(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the topic's id, cover URL and title as extras, which TopicDeatilActivity reads in
        // onCreate.
        Intent intent = new Intent(context, TopicDeatilActivity.class);
        intent.putExtra("id", ids.get(position));
        intent.putExtra("img", images.get(position));
        intent.putExtra("title", titles.get(position));
        parent.getContext().startActivity(intent);
    }

    class TopicListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count follows ids while getView indexes images, so both lists need the same
            // length.
            return ids.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the view tag, so findViewById runs only once
            // per inflated row.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(getContext(), R.layout.item_topic_activity, null);
                holder.cover = (SimpleDraweeView) convertView.findViewById(R.id.iv_topic_activity);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.cover.setImageURI(Uri.parse(images.get(position)));
            return convertView;
        }

        class ViewHolder {
            SimpleDraweeView cover;
        }
    }
}
