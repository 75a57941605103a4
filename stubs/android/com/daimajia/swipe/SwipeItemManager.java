/*
 * Part of the stand-in for AndroidSwipeLayout (see SwipeLayout): keeps which rows of a RecyclerSwipeAdapter are
 * open, so a recycled row shows its own state; in Single mode opening one row closes the others.
 */
package com.daimajia.swipe;

import android.view.View;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemManager {
    private final RecyclerSwipeAdapter<?> adapter;
    private final Set<Integer> openPositions = new HashSet<>();
    private final Set<SwipeLayout> layouts = Collections.newSetFromMap(new WeakHashMap<SwipeLayout, Boolean>());
    public Attributes.Mode mode = Attributes.Mode.Multiple;

    public SwipeItemManager(RecyclerSwipeAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /** Called from onBindViewHolder with the row's view. */
    public void bind(View itemView, int position) {
        SwipeLayout layout = (SwipeLayout) itemView.findViewById(adapter.getSwipeLayoutResourceId(position));
        layout.manager = this;
        layout.position = position;
        layouts.add(layout);
        layout.show(openPositions.contains(position));
    }

    void changed(SwipeLayout layout, boolean open) {
        if (open && mode == Attributes.Mode.Single) closeAllItems();
        if (open) {
            openPositions.add(layout.position);
        } else {
            openPositions.remove(layout.position);
        }
    }

    public void closeAllItems() {
        openPositions.clear();
        for (SwipeLayout layout : layouts) layout.show(false);
    }
}
