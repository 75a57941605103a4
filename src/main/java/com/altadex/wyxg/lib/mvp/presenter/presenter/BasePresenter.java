/*
 * Base presenter that owns a weakly held UI and an EventBus subscription. The constructor
 * registers the instance on the default bus and then runs initDependency. attachUI keeps the UI
 * only while it is not already shown, suspend reopens attaching, and detachUI clears the reference
 * and unregisters. getUI returns the subclass's null-object UI when no reference is held.
 */
package com.altadex.wyxg.lib.mvp.presenter.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.altadex.wyxg.lib.mvp.BaseApplication;
import com.altadex.wyxg.lib.mvp.common.constants.BaseEvent;
import com.altadex.wyxg.lib.mvp.presenter.UI.IBaseUI;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

/**
 * this layer manages the View/UI, holding it in a WeakReference and handles the logic of
 * passing data to it
 */
public abstract class BasePresenter<UI extends IBaseUI> {

    protected boolean isShow=false;


    private WeakReference<UI> mUI = null;

    public BasePresenter() {
        // Guards against registering the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs from the base constructor, before any subclass field initializers.
        initDependency();
    }


    protected void initDependency() {
    }


    public boolean handleIntent(Intent intent){
        return false;
    }

    /**
     * attach to new ui
     */
    public synchronized void attachUI(UI ui) {
        // A second attach while isShow is true is ignored, so suspend or setIsShow(false) must
        // come first.
        if (ui != null && !isShow) {
            mUI = new WeakReference<UI>(ui);
            isShow=true;
            onAttach(ui);
        }
    }

    /**
     * set whether ui is shown
     */
    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    /**
     * whether isShow
     */
    public boolean isShow() {
        return isShow;
    }


    /**
     * suspend ui
     */
    public void suspend() {
        onSuspend();
        if(isShow){
            isShow=false;
        }
    }

    /**
     * detach ui
     */
    public synchronized void detachUI(UI ui) {
        // A null ui skips teardown entirely, leaving the bus registration in place.
        if (ui != null) {
            if(mUI!=null) {
                mUI.clear();
            }
            mUI = null;
            onDetach(ui);
            EventBus.getDefault().unregister(this);
        }
    }

    public Context getContext() {
        return BaseApplication.getContext();
    }

    protected abstract void onSuspend();

    protected abstract void onAttach(UI ui);

    protected abstract void onDetach(UI ui);

    @NonNull
    public abstract UI getNullUI();

    public UI getUI() {
        return mUI == null ? getNullUI() : mUI.get();
    }


    public void onEvent(BaseEvent event) {

    }

    public void onEventMainThread(BaseEvent event) {
    }


}
