/*
 * Click handler attached to the playlist row's more button; it keeps a reference to that row.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

class GedanMoreClickListener implements View.OnClickListener {

    final GedanHolder holder;

    GedanMoreClickListener(GedanHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
    }
}
