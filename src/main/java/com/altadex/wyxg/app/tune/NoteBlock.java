/*
 * Represents one note as a coloured block on a 16 by 16 cell grid. The row picks pitch and colour,
 * col and span give start and length in cells, and bounds holds the pixel rectangle derived from
 * these and cellSize. Touch handling runs onTouchDown, then onDrag or onDragMove for each scroll
 * step, then onTouchUp; the down event decides whether the body or the right edge is held.
 * Vertical moves retune the linked track and timeline elements and play the new pitch, while
 * horizontal moves change only the geometry.
 */
package com.altadex.wyxg.app.tune;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.altadex.wyxg.lib.midi.event.NoteElement;
import com.altadex.wyxg.lib.midi.event.RestElement;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.ScreenUtils;

public class NoteBlock {
    private float cellSize;
    private int row;
    private int col;
    private int span = 1;
    public boolean flipped;
    public int gridSize;
    public String label;

    /**
     * Finger position at the last applied step. Deltas are measured from here, and it advances
     * only when a step is actually applied.
     */
    private float lastX;
    private float lastY;

    public RestElement timeline;
    public NoteElement track;
    public NoteSequence scroller;

    boolean selected;
    boolean draggingBody;
    boolean draggingRight;

    /**
     * Indexed by row, so the row must stay within 0..15 to find a colour.
     */
    public static int[] palette = new int[] {
            Color.parseColor("#d51338"),
            Color.parseColor("#d92e5e"),
            Color.parseColor("#eb517d"),
            Color.parseColor("#ff6867"),
            Color.parseColor("#ff9d4d"),
            Color.parseColor("#ffc64d"),
            Color.parseColor("#ffe960"),
            Color.parseColor("#f6ff92"),
            Color.parseColor("#91ffb1"),
            Color.parseColor("#5efce3"),
            Color.parseColor("#6ae8ff"),
            Color.parseColor("#31c5ee"),
            Color.parseColor("#1f88c5"),
            Color.parseColor("#4e599e"),
            Color.parseColor("#934e8d"),
            Color.parseColor("#7d3b76"),
    };

    public static int defaultColor = Color.GRAY;
    private int startCol;
    RectF bounds = new RectF();
    private Paint paint = new Paint();

    public NoteBlock() {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);

        paint.setTextSize(DensityUtils.spToPx(28));

        drawRect = new RectF();
    }

    public void onTouchDown(MotionEvent event) {
        // Every block receives every down event; only the block under the finger becomes selected,
        // and the others are cleared.
        selected = bounds.contains(event.getX(), event.getY());

        if (selected) {
            // The block's last cell is the resize grip and the rest is the body. For span 1 the
            // body range is empty, so a one-cell block is always grabbed by its edge.
            draggingBody = event.getX() > bounds.left && event.getX() < bounds.right - cellSize;
            if (!draggingBody) {
                draggingRight = event.getX() >= bounds.right - cellSize;
            }

            lastX = event.getX();
            lastY = event.getY();
            startCol = col;
        }
    }

    public DragResult onDrag(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        DragResult result = new DragResult();
        result.touched = selected;

        if (selected) {
            if (Math.abs(dy) < Math.abs(dx)) {
                // The division truncates toward zero, so a full cell of travel is needed before
                // the result is clamped to one step. With cellSize 80, 60 px gives 0 and 200 px
                // gives 1.
                int delta = (int) ((e2.getX() - lastX) / cellSize);

                if (delta > 0) {
                    delta = 1;
                } else if (delta < 0){
                    delta = -1;
                }

                if (draggingBody) {
                    result.leftDelta = delta;
                } else if (draggingRight) {
                    result.rightDelta = delta;

                    // a single-cell note dragged leftward by its edge is moved instead of resized
                    if (span == 1 && e2.getX() - e1.getX() < 0) {
                        result.leftDelta = delta;
                        result.rightDelta = 0;
                        draggingBody = true;
                        draggingRight = false;
                    }
                }
            } else {
                // Mostly vertical motion is reported as scrolling, with no column change.
                result.scrolling = true;
            }
        }

        return result;
    }

    public void onDragMove(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        if (selected) {
            if (Math.abs(dy) < Math.abs(dx)) {
                if (draggingBody) {
                    int delta = (int) ((e2.getX() - lastX) / cellSize);
                    if (delta > 0) {
                        delta = 1;
                    } else if (delta < 0){
                        delta = -1;
                    }

                    // Keeps the start column within 0..15; the span is not checked on this path.
                    if (col + delta < 16 && col + delta >= 0 && delta != 0) {
                        moveToCol(col + delta);
                        // lastX moves only after a step is taken, so travel shorter than one cell
                        // adds up toward the next step.
                        lastX = e2.getX();
                    }
                } else if (draggingRight) {
                    // The sign is reversed here: dragging left gives a positive delta, which
                    // shrinks the block.
                    int delta = (int) ((lastX - e2.getX()) / cellSize);
                    if (delta > 0) {
                        delta = 1;
                    } else if (delta < 0){
                        delta = -1;
                    }

                    // delta>0:缩小, delta<0:放大
                    if (span - delta > 0 && span - delta <= 16 - col) {

                        if(delta != 0){
                            resize(span - delta);
                            lastX = e2.getX();
                        }
                    }
                }
            } else { // vertical
                // Vertical moves start only once the finger leaves the block's own row, then step
                // by whole cells from lastY. Unlike horizontal moves, delta is not clamped, so one
                // step can jump several rows.
                if (e2.getY() > bounds.bottom) {
                    int delta = (int) ((e2.getY() - lastY) / cellSize);
                    // Moving down checks only the upper limit of 16; moving up checks only the
                    // lower limit of 0.
                    if(row + delta < 16 && delta != 0){
                        moveToRow(row + delta);
                        lastY = e2.getY();

                        // moveToRow has already updated row, so the new pitch is the one that
                        // plays.
                        SoundPlayer.play(XGView.lookupNote(flipped, row));
                    }
                } else if (e2.getY() < bounds.top) {
                    int delta = (int) ((lastY - e2.getY()) / cellSize);
                    if (row - delta >= 0 && delta != 0) {
                        moveToRow(row - delta);
                        lastY = e2.getY();

                        SoundPlayer.play(XGView.lookupNote(flipped, row));
                    }
                }
            }
        }
    }

    public void onTouchUp(MotionEvent event) {
        selected = false;
        draggingBody = false;
        draggingRight = false;
        lastX = 0;
        lastY = 0;
    }

    private RectF drawRect;
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(palette[row]);

        drawRect.top = bounds.top;
        drawRect.left = bounds.left;
        // Trimming one pixel leaves a visible gap between adjacent blocks.
        drawRect.right = bounds.right - 1;
        drawRect.bottom = bounds.bottom;

        canvas.drawRoundRect(drawRect, 2, 2, paint);

        if (selected) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(drawRect, 2, 2, paint);
        }

        // The label is centred using ScreenUtils text metrics. The fill style is set again because
        // a selected block left the paint in stroke mode.
        if (!TextUtils.isEmpty(label)) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#001122"));

            float textWidth = ScreenUtils.measureTextWidth(paint, label);
            float textHeight = ScreenUtils.getTextHeight(paint);

            float x = bounds.left + (bounds.width() - textWidth) / 2;
            float y = bounds.top + (bounds.height() - textHeight) / 2 + ScreenUtils.getTextOffsetTop(paint);
            canvas.drawText(label, x, y, paint);
        }
        
        // Draws a short black bar over the middle third, 4 px in from the right edge, inside the
        // cell that onTouchDown treats as the resize grip.
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1.5f);
        canvas.drawLine(drawRect.right - 4, drawRect.top + drawRect.height()/3,
                drawRect.right - 4, drawRect.top + drawRect.height()/3*2, paint);
    }

    /**
     * Rebuilds bounds from the stored row, span and col. setCol runs last, so both left and right
     * use the new size.
     */
    public void setCellSize(float size) {
        cellSize = size;
        setRow(row);
        setSpan(span);
        setCol(col);
    }

    public void setRow(int row) {
        this.row = row;
        bounds.top = cellSize * row;
        bounds.bottom = cellSize * (row + 1);
    }

    /**
     * Unlike setRow, this also retunes the linked track and timeline elements, so both must be set
     * before any vertical drag.
     */
    public void moveToRow(int row){
        setRow(row);
        int midiNote = XGView.lookupNote(flipped, row);
        track.setMidiNote(midiNote);
        timeline.setMidiNote(midiNote);
    }

    /**
     * The right edge depends on span, so set the span before col, or call setSpan again
     * afterwards.
     */
    public void setCol(int col) {
        this.col = col;
        bounds.left = cellSize * col;
        bounds.right = cellSize * (col + span);
    }

    public void moveToCol(int col) {
        setCol(col);
    }

    public void setSpan(int s) {
        span = s;
        bounds.right = cellSize * (col + span);
    }

    public void resize(int span) {
        setSpan(span);
    }

    public int getSpan() {
        return span;
    }

    public int getCol() {
        return col;
    }

    /**
     * Positions this block from its note's duration, offset in the
     * {@link NoteSequence} and pitch.
     */
    public void snapToNote() {
        // One cell is half of gridSize in duration units. For example, gridSize 240 gives 120, so
        // a duration of 480 spans 4 cells.
        int span = (int) (timeline.getDuration() / (gridSize / 2));
        setSpan(span);

        int offset = 0;
        // The sequence's first block always sits at column 0.
        if (scroller.isAtStart(this)) {
            offset = 0;
        } else {
            offset = (int) scroller.getOffset(this);
            offset /= (gridSize / 2);
        }

        setCol(offset);

        int midiNote = track.getMidiNote();
        int[] actualNotes = (flipped) ? NoteTables.flippedNotes : NoteTables.defaultNotes;
        // There is no break, so the last matching entry wins; if the pitch is absent, the row
        // keeps its previous value.
        for (int i = 0; i < actualNotes.length; i++) {
            if (actualNotes[i] == midiNote) {
                setRow(i);
            }
        }
    }
}
