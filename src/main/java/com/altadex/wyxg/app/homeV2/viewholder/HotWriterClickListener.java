/*
 * Click listener that keeps a reference to the HotWriterHolder it was created for.
 */
package com.altadex.wyxg.app.homeV2.viewholder;

import android.view.View;

class HotWriterClickListener implements View.OnClickListener{
    final HotWriterHolder holder;
    HotWriterClickListener(HotWriterHolder holder){
        this.holder=holder;
    }
    @Override
    public void onClick(View v) {

    }
}
