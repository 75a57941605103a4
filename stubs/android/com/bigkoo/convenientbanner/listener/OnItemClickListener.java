/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members
 * the app calls. Told the index of a tapped page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
