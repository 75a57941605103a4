/*
 * Base presenter that keeps its view only through a weak reference and receives RequestData events
 * from the default EventBus. The constructor registers it and runs init(). attachView stores the
 * view once and calls onViewAttached. reset calls onReset and allows a new attach, and detachView
 * drops the reference, calls onViewDetached and unregisters from the bus.
 */
package com.altadex.wyxg.lib.mvp.presenter.base2;

import com.altadex.wyxg.lib.mvp.presenter.UI.ViewCallback;
import com.altadex.wyxg.lib.mvp.request.RequestData;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<UI extends ViewCallback> {

    private WeakReference<UI> viewRef = null;

    protected boolean attached = false;

    public BasePresenter() {

        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);

        }

        // Runs inside the base constructor, so an override in a subclass sees that subclass's
        // field initializers not yet applied.
        init();

    }

    protected void init() {

    }

    public synchronized void attachView(UI view) {

        // A second attach is ignored until reset() clears the flag.
        if (view == null || attached) {

            return;

        }

        this.viewRef = new WeakReference<>(view);

        attached = true;

        onViewAttached(view);

    }

    protected abstract void onViewAttached(UI view);

    public void reset() {

        onReset();

        if (attached) {

            attached = false;

        }

    }

    protected abstract void onReset();

    public synchronized void detachView(UI view) {

        if (view == null) {

            return;

        }

        if (viewRef != null) {

            viewRef.clear();

        }

        viewRef = null;

        onViewDetached(view);

        EventBus.getDefault().unregister(this);

    }

    protected abstract void onViewDetached(UI view);

    public UI getView() {

        // Returns createView() while no view is held; while attached, this is null once the view
        // has been garbage-collected.
        return viewRef == null ? createView() : viewRef.get();

    }

    public abstract UI createView();

    public void onEvent(RequestData data) {

    }

    public void onEventMainThread(RequestData event) {

    }

}
