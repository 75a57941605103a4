/*
 * Fragment version of the MVP screen base. onCreateView inflates, binds, builds the model and then
 * the presenter, attaches a BasePresenter presenter, and then runs the view, listener and data
 * hooks in that order. The presenter and model live only as long as the fragment's view.
 * onDestroyView detaches and resets them and clears both fields, so a re-created view gets new
 * ones.
 */
package com.altadex.wyxg.lib.mvp.presenter.UI;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.altadex.wyxg.lib.mvp.BaseFragment;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.lib.mvp.presenter.base.MvpPresenter;

/**
 * Fragment of an MVP screen: inflates getLayoutId() with its views bound, makes the model and the
 * presenter through the hooks, and keeps this view attached to the presenter until the view goes.
 */
public abstract class BaseMvpFragment extends BaseFragment implements ViewCallback {

    public Activity activity;
    private MvpPresenter presenter;
    private Object model;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept public for subclasses and callers; nothing in this class clears it again.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // A fragment has no content view of its own, so views are bound against the inflated root.
        ButterKnife.bind(this, view);
        model = createModel();
        presenter = createPresenter();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        initView();
        initListener();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected MvpPresenter createPresenter() {
        return providePresenter();
    }

    protected MvpPresenter providePresenter() {
        return null;
    }

    protected Object createModel() {
        return provideModel();
    }

    protected Object provideModel() {
        return null;
    }

    protected void initView() {
    }

    protected void initListener() {
    }

    protected void initData() {
    }

    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onDestroyView() {
        // Detaching also takes the presenter and the model off the event bus.
        for (Object o : new Object[]{presenter, model}) {
            if (o instanceof BasePresenter) {
                ((BasePresenter) o).detachView(this);
                ((BasePresenter) o).reset();
            }
        }
        // Cleared so that getPresenter returns null once the view is gone and the next
        // onCreateView starts from new objects.
        presenter = null;
        model = null;
        super.onDestroyView();
    }
}
