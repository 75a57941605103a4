package com.altadex.wyxg.app.homeV2.viewholder;

/**
 * Forwards a tapped banner page index to the holder, which opens its URL.
 */
class BannerPageListener implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    final BannerHolder holder;

    BannerPageListener(BannerHolder holder) {
        this.holder = holder;
    }

    // called with the index of the tapped banner page
    @Override
    public void onItemClick(int index) {
        holder.openBannerUrl(index);
    }
}
