/*
 * Gives the banner carousel a new BannerImageHolder each time it asks for one, with createHolder
 * handing off to the typed createView.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import com.altadex.wyxg.app.xieci.view.view.BannerImageHolder;

class BannerViewCreator implements com.bigkoo.convenientbanner.holder.CBViewHolderCreator {

    final BannerHolder holder;

    BannerViewCreator(BannerHolder holder) {
        this.holder = holder;
    }

    // creates the view holder for one banner page
    @Override
    public Object createHolder() {
        return createView();
    }

    public BannerImageHolder createView() {
        return new BannerImageHolder();
    }
}
