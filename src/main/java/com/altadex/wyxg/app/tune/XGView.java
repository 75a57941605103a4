/*
 * Custom view that draws a 16 by 16 editing grid with the NoteBlocks on top. Each cell is one
 * thirteenth of the screen width, so the grid is wider than the screen; the view measures itself
 * to the full grid plus 4 px for the thick border. Up and cancel events clear every block's drag
 * state before all events go to a GestureDetector. pushLeft and pushRight make room among
 * neighbouring blocks, treating the list as ordered by column.
 */
package com.altadex.wyxg.app.tune;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.altadex.wyxg.utils.ScreenUtils;

import java.util.ArrayList;

public class XGView extends View {
    private Paint paint;
    /**
     * Set from the screen width in onSizeChanged, and zero until then.
     */
    public float cellSize;
    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener;
    /**
     * After setNotes this is the caller's own list. pushLeft and pushRight rely on its order,
     * treating neighbours by index as neighbours by column.
     */
    ArrayList<NoteBlock> notes = new ArrayList<>();
    public int gridOffset;
    public XGView(Context context) {
        this(context, null, 0);
    }

    public XGView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XGView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    private void init(Context ctx){
        setClickable(true);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        gestureListener = new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onDown(MotionEvent event) {
                for (NoteBlock n : notes) {
                    n.onTouchDown(event);
                }

                return true;
            }
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return true;
            }
            @Override
            public boolean onScroll(MotionEvent sourceEvent, MotionEvent targetEvent, float distanceX, float distanceY) {
                for (NoteBlock n : notes) {
                    n.onDragMove(sourceEvent, targetEvent, distanceX, distanceY);
                }

                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
            }
        };
        // XGGestureListener also makes room among the neighbours when a block moves or grows.
        gestureDetector = new GestureDetector(getContext(), new XGGestureListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int screenWidth = ScreenUtils.getScreenWidth();
        // For example, a 1040 px screen gives cellSize 80 and a grid 1280 px wide.
        cellSize = (int) (screenWidth / 13);

        // Only here is the view's cellSize pushed into the blocks; blocks handed to setNotes later
        // keep whatever cellSize they already hold.
        for(NoteBlock block : notes){
            block.setCellSize(cellSize);
        }
        // The screen width is passed on as the new width in place of w.
        super.onSizeChanged(screenWidth, h, oldw, oldh);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking the action drops the pointer index bits. Blocks are cleared before the detector
        // sees the event, and the method always consumes the event so that later moves keep
        // arriving.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP ||
                (event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
            for (NoteBlock n : notes) {
                n.onTouchUp(event);
            }
        }

        gestureDetector.onTouchEvent(event);
        return true;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The 2 px shift keeps the 4 px outer lines from being clipped at the left and top edges.
        canvas.translate(2, 2);

        drawGrid(canvas);
        drawNotes(canvas);

        canvas.restore();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);

        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        // The measure specs are ignored; the size always comes from the screen width.
        width = ScreenUtils.getScreenWidth();

        float size = 1.0f * width / 13;
        // The height is 16 cells plus 4 px for the border strokes; the measured width leaves those
        // 4 px out.
        height = (int) (16 * size + 4);

        setMeasuredDimension((int) (16 * size), height);
    }

    private void drawGrid(Canvas canvas) {
        paint.setColor(Color.parseColor("#262e36"));

        // 17 lines bound the 16 rows, and only the two outer lines are 4 px thick.
        for (int i = 0; i < 17; i++) {
            if (i % 16 == 0) {
                paint.setStrokeWidth(4);
            } else {
                paint.setStrokeWidth(1);
            }
            canvas.drawLine(0, cellSize * i, cellSize * 16, cellSize * i, paint);
        }

        for (int i = 0; i < 17; i++) {
            // Every fourth column line is drawn thick, grouping the columns in fours.
            if (i % 4 == 0) {
                paint.setStrokeWidth(4);
            } else {
                paint.setStrokeWidth(1);
            }

            canvas.drawLine(cellSize * i, 0, cellSize * i, cellSize * 16, paint);
        }
    }

    private void drawNotes(Canvas canvas) {
        for (NoteBlock note : notes) {
            note.draw(canvas);
        }
    }

    /**
     * The view keeps the given list itself rather than a copy.
     */
    public void setNotes(ArrayList<NoteBlock> n) {
        notes = n;
        invalidate();
    }

    /**
     * Makes room before block `selected` when its left neighbour's end, shifted by delta, would
     * pass the block's column. It first shrinks the neighbour by delta if it stays at least one
     * cell wide; otherwise it recursively pushes further left, then shifts the neighbour left by
     * delta. Index 0, and a chain that cannot make room, return false. For example, a neighbour at
     * col 2 with span 3, a block at col 5 and delta 1 give an end of 6, past 5, so the neighbour
     * shrinks to span 2.
     */
    boolean pushLeft(int selected, int delta) {
        if (selected - 1 >= 0) {
            int position = notes.get(selected - 1).getCol() +
                    notes.get(selected - 1).getSpan() + delta;

            if (position <= notes.get(selected).getCol()) {
                return true;
            }

            // Can we make our preceding neighbor small enough to fit in this new room?
            if (notes.get(selected - 1).getSpan() - delta >= 1) {
                notes.get(selected - 1).resize(notes.get(selected - 1).getSpan() - delta);
                return true;
            }

            if (pushLeft(selected - 1, delta)) {
                notes.get(selected - 1).moveToCol(notes.get(selected - 1).getCol() - delta);
                return true;
            }
        }

        return false;
    }

    /**
     * Mirrors pushLeft on the right side: the block's end shifted by delta must not pass the next
     * block's column. Otherwise the next block shrinks by delta and shifts right by delta, keeping
     * its right end, or recursively pushes its own neighbours and then shifts. For example, a
     * block at col 4 with span 2, next at col 6 with span 3, and delta 1 give an end of 7, past 6,
     * so next becomes col 7 span 2, still ending at 9.
     */
    final boolean pushRight(int selected, int delta) {
        if (selected + 1 < notes.size()) {
            int position = notes.get(selected).getCol() +
                    notes.get(selected).getSpan() + delta;

            if (position <= notes.get(selected + 1).getCol()) {
                return true;
            }

            // Can we make our succeeding neighbor small enough to fit in this new room?
            if (notes.get(selected + 1).getSpan() - delta >= 1) {
                notes.get(selected + 1).resize(notes.get(selected + 1).getSpan() - delta);
                notes.get(selected + 1).moveToCol(notes.get(selected + 1).getCol() + delta);
                return true;
            }

            if (pushRight(selected + 1, delta)) {
                notes.get(selected + 1).moveToCol(notes.get(selected + 1).getCol() + delta);
                return true;
            }
        }

        // Only the last block reaches this check, which bounds its shifted end by the grid's 16
        // columns.
        if (selected == notes.size() - 1) {
            int position = notes.get(selected).getCol() +
                    notes.get(selected).getSpan() + delta;

            if (position <= 16) {
                return true;
            }
        }

        return false;
    }

    public static int lookupNote(boolean reversed, int position) {
        // Rows are bounds-checked against the length of flippedNotes for both tables; outside that
        // range the result is 0.
        if (position >= 0 && position < NoteTables.flippedNotes.length) {
            return reversed ? NoteTables.flippedNotes[position] : NoteTables.defaultNotes[position];
        }

        return 0;
    }

    public int getContentWidth() {
        // Matches the measured height: 16 cells plus 4 px of border.
        return (int) (16 * cellSize + 4);
    }
}
