package com.altadex.wyxg.app.homeV2;

import com.altadex.wyxg.lib.mvp.presenter.base.BasePresenter;

/**
 * Description：首页的主持器基类
 */
public class HomePresenterBase extends BasePresenter<HomeView> {
}
