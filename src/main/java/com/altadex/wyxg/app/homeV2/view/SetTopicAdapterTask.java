/*
 * Runs on the UI thread after TopicCallback has filled the lists. It creates a new
 * TopicListAdapter over them and attaches it to lvTopic if the view is still bound.
 */
package com.altadex.wyxg.app.homeV2.view;

class SetTopicAdapterTask implements Runnable {
    final TopicCallback callback;

    SetTopicAdapterTask(TopicCallback topicCallback) {
        this.callback = topicCallback;
    }

    public void run() {
        this.callback.fragment.adapter = this.callback.fragment.new TopicListAdapter();
        if (this.callback.fragment.lvTopic != null) {
            this.callback.fragment.lvTopic.setAdapter(this.callback.fragment.adapter);
        }
    }
}
