/*
 * Steps through a fixed ladder of sizes starting at 4; next and previous move one rung at a time
 * and stop at 16 and at 2.
 */
package com.altadex.wyxg.app.xieci.common.utils;

public class ZoomLevels {
    @SuppressWarnings("MagicNumber")
    private static int[] sizes = new int[]{2, 3, 4, 5, 6, 8, 10, 12, 16};
    private int index = 2;

    public int getCurrent() {
        return sizes[index];
    }

    public int next() {
        index++;
        if (index > sizes.length - 1) {
            index = sizes.length - 1;
        }
        return sizes[index];
    }

    public int previous() {
        index--;
        if (index < 0) {
            index = 0;
        }
        return sizes[index];
    }

    public boolean isMax() {
        return getCurrent() == sizes[sizes.length - 1];
    }

    public boolean isMin() {
        return getCurrent() == sizes[0];
    }

    public void setCurrent(int spanCount) {
        // A value that is not in the list leaves the current rung unchanged, so 7, for example,
        // keeps the index where it was.
        for (int i = 0; i < sizes.length; i++) {
            if (spanCount == sizes[i]) {
                this.index = i;
                break;
            }
        }
    }
}
