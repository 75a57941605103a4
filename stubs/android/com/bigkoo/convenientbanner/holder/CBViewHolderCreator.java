/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner), which no registry serves: the members
 * the app calls. Gives a new page holder each time the banner asks.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
