/*
 * Presenter for the home page grid; it keeps no state and does no work in its attach, suspend or
 * detach hooks. Its one real job is getHomePageEntities, which returns a fixed list of card
 * entries built in code rather than loaded from anywhere.
 */
package com.altadex.wyxg.app.xieci.presenter.presenter;

import android.support.annotation.NonNull;

import com.altadex.wyxg.R;
import com.altadex.wyxg.app.xieci.engine.entity.HomePageEntity;
import com.altadex.wyxg.app.xieci.presenter.ui.IHomePageUI;
import com.altadex.wyxg.lib.mvp.presenter.presenter.BasePresenter;

import java.util.ArrayList;

public class HomePagePresenter extends BasePresenter<IHomePageUI> {

    @Override
    @NonNull
    public IHomePageUI getNullUI() {
        return null;
    }

    /**
     * Nothing needs setting up or releasing because the presenter holds no view state.
     */
    @Override
    protected void onAttach(IHomePageUI view) {

    }

    @Override
    protected void onSuspend() {

    }

    @Override
    protected void onDetach(IHomePageUI view) {

    }

    /**
     * A new list and new entities are built on every call, so a caller may change the result
     * without affecting later calls. Every entry uses the name "test" and the count 685, and only
     * the drawable differs.
     */
    public ArrayList<HomePageEntity> getHomePageEntities() {
        // Fixed sample entries; HomePagePresenter does not read the titles, images or counts from
        // DemoMusicInfo.
        ArrayList<HomePageEntity> entities = new ArrayList<>();

        HomePageEntity homePageEntity1 = new HomePageEntity();
        homePageEntity1.setImg(R.drawable.t6);
        homePageEntity1.setName("test");
        homePageEntity1.setNum(685);

        HomePageEntity homePageEntity2 = new HomePageEntity();
        homePageEntity2.setImg(R.drawable.t2);
        homePageEntity2.setName("test");
        homePageEntity2.setNum(685);

        HomePageEntity homePageEntity3 = new HomePageEntity();
        homePageEntity3.setImg(R.drawable.t3);
        homePageEntity3.setName("test");
        homePageEntity3.setNum(685);

        HomePageEntity homePageEntity4 = new HomePageEntity();
        homePageEntity4.setImg(R.drawable.t4);
        homePageEntity4.setName("test");
        homePageEntity4.setNum(685);

        HomePageEntity homePageEntity5 = new HomePageEntity();
        homePageEntity5.setImg(R.drawable.t5);
        homePageEntity5.setName("test");
        homePageEntity5.setNum(685);

        HomePageEntity homePageEntity6 = new HomePageEntity();
        homePageEntity6.setImg(R.drawable.t1);
        homePageEntity6.setName("test");
        homePageEntity6.setNum(685);

        HomePageEntity homePageEntity7 = new HomePageEntity();
        homePageEntity7.setImg(R.drawable.t7);
        homePageEntity7.setName("test");
        homePageEntity7.setNum(685);

        // The list order is t6, t2, t3, t4, t5, t1; it follows the order of these add calls, not
        // the variable numbers.
        entities.add(homePageEntity1);
        entities.add(homePageEntity2);
        entities.add(homePageEntity3);
        entities.add(homePageEntity4);
        entities.add(homePageEntity5);
        entities.add(homePageEntity6);
        return entities;
    }
}
