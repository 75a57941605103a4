/*
 * Offset-based paging over an HTTP GET that sends activity_id, start, length and any extra params.
 * load and reload rewind to the first offset and mark the next result as a refresh. loadMore asks
 * for the page at the current offset, unless the last page came back short. Results arrive on the
 * main thread, where handleResult chooses between onRefreshed and onLoadMoreResult, and
 * ResponseHandler then advances offset by the item count.
 */
package com.altadex.wyxg.lib.rv;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class PageLoader {
    protected boolean hasData = false;
    protected boolean noMore = false;
    protected boolean loadable = true;
    protected boolean refreshing;
    public String url;
    public HashMap<String, String> params = new HashMap<>();
    public String activityId;
    public int offset;
    /**
     * Offset of the first request; reload asks from there again.
     */
    private int firstOffset = -1;
    public int pageSize;
    boolean loading = false;
    boolean destroyed = false;
    /**
     * The callback of the latest request; an error from an earlier, cancelled one is dropped.
     */
    PageCallback currentCallback;

    private String requestTag = UUID.randomUUID().toString();

    Handler mainHandler = new Handler(Looper.getMainLooper());

    public void resume() {
        if (hasData) {
            loadMore();
        }
    }

    private void reset() {
        OkHttpUtils.getInstance().cancelTag(requestTag);
        noMore = false;
        loadable = true;
        // Cleared at once so request()'s guard does not skip the reload that follows.
        loading = false;
        // Routes the next result to onRefreshed, which replaces the list from the first page.
        refreshing = true;
        if (firstOffset >= 0) {
            offset = firstOffset;
        }
    }

    public void reload() {
        reset();
        loadMore();
    }

    public void load() {
        reload();
    }

    public void loadNextPage() {
        loadMore();
    }

    public void cancel() {
        destroy();
    }

    public synchronized void loadMore() {
        loadable = true;
        if (noMore) {
            return;
        }
        request();
    }

    private void request() {
        // Only one request is in flight at a time; calls made while loading are dropped, not
        // queued.
        if (loading) {
            return;
        }
        loading = true;
        // Recorded on the first request only, so reset() can rewind to it. For example, starting
        // at 0 with pageSize 20, two pages leave offset at 40, and reload asks for start 0 again.
        if (firstOffset < 0) {
            firstOffset = offset;
        }
        onStartLoading();
        GetBuilder builder = OkHttpUtils.get()
                .url(url)
                .addParams("activity_id", activityId)
                .addParams("start", offset + "")
                .addParams("length", pageSize + "");
        if (this.params != null && this.params.size() > 0) {
            for (Map.Entry<String, String> entry : this.params.entrySet()) {
                builder.addParams(entry.getKey(), entry.getValue());
            }
        }
        // The tag lets reset and destroy cancel the request, and storing the callback marks it as
        // the latest.
        builder.tag(requestTag).build().execute(currentCallback = new PageCallback(this));

    }


    final void handleResult(ArrayList<?> list) {
        // Runs before the subclass callbacks so they already see noMore for this page.
        updateNoMore(list);
        boolean rendered;
        if (refreshing) {
            rendered = onRefreshed(list);
        } else {
            rendered = onLoadMoreResult(list);
        }
        if (hasData) {
            onLoadingDone();
        } else {
            onLoadEnd();
        }
        if (rendered && !noMore) {
        }
        refreshing = false;
    }

    protected boolean updateNoMore(List<?> list) {
        // With pageSize 20, a page of 7 sets noMore and makes loadMore return early, while a full
        // page of 20 clears it; a null list also clears it.
        if (list != null && list.size() < pageSize) {
            noMore = true;
        } else {
            noMore = false;
        }
        return noMore;
    }

    public void destroy() {
        destroyed = true;
        // After destroy, ResponseHandler skips the result callbacks and PageCallback the error ones.
        params = new HashMap<>();
        OkHttpUtils.getInstance().cancelTag(requestTag);
    }

    protected abstract ArrayList<?> parseResponse(String response);

    protected abstract void onStartLoading();

    protected abstract boolean onRefreshed(ArrayList<?> list);

    protected abstract void onLoadingDone();

    protected abstract boolean onLoadMoreResult(ArrayList<?> list);

    protected abstract void onLoadEnd();

    protected abstract void onLoadFailed();
}
