/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members
 * the app calls. A holder makes and fills the view of one banner page.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
