/*
 * Turns touch gestures on the owning XGView into edits of its note blocks. A press and a tap are
 * forwarded to every block. A scroll first asks each block, through onDrag, how its left and right
 * edges want to move. The view then decides whether that edge may push its neighbours. Only
 * approved blocks apply the move, and the view is redrawn after each gesture.
 */
package com.altadex.wyxg.app.tune;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

class XGGestureListener extends GestureDetector.SimpleOnGestureListener {
    final XGView view;

    XGGestureListener(XGView tuneEditView) {
        view = tuneEditView;
    }

    @Override
    public boolean onScroll(MotionEvent motionevent, MotionEvent motionevent1,
                            float f, float f1) {
        Log.d("XGView", (new StringBuilder()).append("onScroll distanceX:")
                .append(f).append(" distanceY:").append(f1).toString());
        // Each block judges the drag itself, so every block is asked and only the ones being
        // dragged report edge deltas.
        for (int i = 0; i < view.notes.size(); i++) {
            DragResult result = ((NoteBlock) view.notes.get(i)).onDrag(motionevent,
                    motionevent1, f, f1);

            boolean canMove = false;

            // A negative left delta pushes left by its size. A positive one pushes right, except
            // for the first note, which cannot. Failing both, a growing right edge pushes right,
            // while plain scrolling or a shrinking right edge moves freely.
            if(result.leftDelta < 0){
                canMove = view.pushLeft(i, -result.leftDelta);
            }else if(result.leftDelta > 0){
                if(i == 0)
                    canMove = false;
                else
                    canMove = view.pushRight(i, result.leftDelta);

            }else if(result.rightDelta > 0)
                canMove = view.pushRight(i, result.rightDelta);
            else
                canMove = result.scrolling || result.rightDelta < 0;


            // onDragMove runs only after the push check, so a blocked push leaves that block where
            // it was.
            if(canMove)
                ((NoteBlock) view.notes.get(i)).onDragMove(
                        motionevent, motionevent1, f, f1);
        }

        view.invalidate();
        return super.onScroll(motionevent, motionevent1, f, f1);
    }

    @Override
    public boolean onDown(MotionEvent motionevent) {
        Log.d("XGView", "onDown ");
        // Every block sees the press so each can record whether it was hit before a scroll
        // arrives.
        for (Iterator iterator = view.notes.iterator(); iterator.hasNext();) {
            NoteBlock block = (NoteBlock) iterator.next();
            block.onTouchDown(motionevent);
        }
        view.invalidate();
        return super.onDown(motionevent);
    }

    @Override
    public boolean onFling(MotionEvent motionevent, MotionEvent motionevent1,
                           float f, float f1) {
        Log.d("XGView", "onFling ");
        return super.onFling(motionevent, motionevent1, f, f1);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        Log.d("XGView", "onSingleTapUp");
        for (Iterator iterator = view.notes.iterator(); iterator.hasNext();) {
            NoteBlock block = (NoteBlock) iterator.next();
            block.onTouchUp(motionevent);
        }
        view.invalidate();
        return super.onSingleTapUp(motionevent);
    }
}
