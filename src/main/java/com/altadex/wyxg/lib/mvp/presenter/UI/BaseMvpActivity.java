/*
 * Base activity that runs an MVP screen's set-up in a fixed order inside onCreate: layout, view
 * binding, model, presenter, attach, then the initViews and initData hooks. Subclasses override
 * createPresenter and getModel, or the layers above them. Both default to null, which leaves the
 * screen without a presenter.
 */
package com.altadex.wyxg.lib.mvp.presenter.UI;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.altadex.wyxg.lib.mvp.BaseActivity;
import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;
import com.altadex.wyxg.lib.mvp.presenter.base.MvpPresenter;

/**
 * Activity of an MVP screen: shows getLayoutId() with its views bound, makes the model and the
 * presenter through the hooks, and keeps this screen attached to the presenter until onDestroy.
 */
public abstract class BaseMvpActivity extends BaseActivity implements ViewCallback {

    private MvpPresenter presenter;
    private Object model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is set.
        ButterKnife.bind(this);
        model = initModel();
        presenter = initPresenter();
        // A presenter that is not a BasePresenter is kept but never attached. Attaching before
        // initViews lets those hooks already use getPresenter.
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachView(this);
        }
        initViews();
        initData();
    }

    protected abstract int getLayoutId();

    protected MvpPresenter initPresenter() {
        return createPresenter();
    }

    protected MvpPresenter createPresenter() {
        return null;
    }

    protected Object initModel() {
        return createPresenterModel();
    }

    protected Object createPresenterModel() {
        return getModel();
    }

    protected Object getModel() {
        return null;
    }

    protected void initViews() {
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
    protected void onDestroy() {
        // Detaching also takes the presenter and the model off the event bus.
        for (Object o : new Object[]{presenter, model}) {
            // instanceof is false for null, so a missing presenter or model is simply skipped.
            if (o instanceof BasePresenter) {
                ((BasePresenter) o).detachView(this);
                ((BasePresenter) o).reset();
            }
        }
        super.onDestroy();
    }
}
