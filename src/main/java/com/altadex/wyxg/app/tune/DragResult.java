/*
 * Holds the result of NoteBlock.onDrag: column deltas of -1, 0 or 1, plus flags for vertical
 * scrolling and for whether the block was hit.
 */
package com.altadex.wyxg.app.tune;

public class DragResult {
    public int leftDelta;
    public int rightDelta;
    public boolean scrolling;
    public boolean touched;
}
