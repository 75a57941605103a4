/*
 * Draws the items as text rows centred on the view, five rows tall, and turns vertical drags into
 * a pixel offset. selected is the committed index and offset the live drag; indexAt converts any
 * pixel shift into an index clamped to the data, and both drawing and the listener calls go
 * through it. On release selected absorbs the rounded shift and offset drops back to zero.
 */
package com.altadex.wyxg.app.login.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * A vertical picker wheel: the chosen item sits in the middle row, two rows show above and below.
 * Dragging turns the wheel (onSelecting); on release it settles on the nearest item (onSelected).
 */
public class WheelView extends View {
    private static final int ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ArrayList<String> data = new ArrayList<>();
    private int selected;
    /**
     * Pixel shift of the current drag, positive when the finger moves down, which brings earlier
     * items toward the middle; zero when not dragging.
     */
    private float offset;
    private float downY;
    private OnWheelSelectListener listener;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Shows the item at index as chosen without telling the listener. */
    public void setDefault(int index) {
        // Clamps into range: index 10 with four items gives 3; with no data size-1 is -1, and max
        // lifts it to 0.
        selected = Math.max(0, Math.min(index, data.size() - 1));
        invalidate();
    }

    public void setOnSelectListener(OnWheelSelectListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // Before layout the height is 0, so 1 is returned to keep the division in indexAt from
        // being by zero.
        return getHeight() > 0 ? getHeight() / (float) ROWS : 1;
    }

    private int indexAt(float shift) {
        // Rounds the shift to whole rows: with 36 px rows a downward drag of 50 px rounds to 1, so
        // selected 3 gives 2; the result is clamped to the data.
        int index = selected - Math.round(shift / rowHeight());
        return Math.max(0, Math.min(index, data.size() - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of 36 dp, 180 dp in all, unless the parent's spec forces another
        // height.
        int height = (int) (ROWS * 36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        // Text size follows the row height, so the rows scale with the measured view.
        paint.setTextSize(row * 0.45f);
        for (int i = 0; i < data.size(); i++) {
            // Item i sits (i - selected) rows from the vertical centre, moved by the live drag
            // offset.
            float y = getHeight() / 2f + (i - selected) * row + offset;
            // Items more than one row outside the view are skipped; the one-row margin still draws
            // a row that is only partly visible.
            if (y < -row || y > getHeight() + row) continue;
            // The highlight follows the item that a release would pick, so during a drag it moves
            // before selected changes.
            boolean centre = i == indexAt(offset);
            paint.setColor(centre ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline, so the glyphs sit roughly
            // centred on y.
            canvas.drawText(data.get(i), getWidth() / 2f, y + paint.getTextSize() / 3, paint);
        }
        paint.setColor(Color.LTGRAY);
        // The two lines bound the middle row, half a row above and half a row below the centre.
        canvas.drawLine(0, getHeight() / 2f - row / 2, getWidth(), getHeight() / 2f - row / 2, paint);
        canvas.drawLine(0, getHeight() / 2f + row / 2, getWidth(), getHeight() / 2f + row / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no data the touch is left to the parent, and data.get is never reached on an empty
        // list.
        if (data.isEmpty()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // offset is the total drag since the down point, not the last step, so each move
                // replaces it.
                offset = event.getY() - downY;
                if (listener != null) listener.onSelecting(indexAt(offset), data.get(indexAt(offset)));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a tap (no drag) picks the row under the finger
                float shift = Math.abs(event.getY() - downY) < rowHeight() / 4 ? getHeight() / 2f - event.getY() : event.getY() - downY;
                // For a tap the centre-to-finger distance is the shift: with 36 px rows, a tap 72
                // px above the centre gives +72, two rows, so selected 5 becomes 3. A move of a
                // quarter row or more counts as a drag and uses the drag distance.
                selected = indexAt(shift);
                offset = 0;
                invalidate();
                // onSelected fires on every release, including a cancel and a tap on the row that
                // was already chosen.
                if (listener != null) listener.onSelected(selected, data.get(selected));
                break;
        }
        return true;
    }

    /**
     * onSelecting may repeat the same index on successive moves; onSelected comes once per
     * release.
     */
    public interface OnWheelSelectListener {
        void onSelected(int item, String text);

        void onSelecting(int item, String text);
    }
}
