/*
 * Implements a vertical wheel picker that draws a list of bitmaps around a fixed centre slot and
 * lets the user drag through them. setData fills the bitmap list and a parallel list of original
 * indices. Each drag moves scrollOffset, and whenever it passes half a step the two lists are
 * rotated together, so the centre slot stays at selectedPosition while each item keeps its
 * original index. onDraw paints only after onMeasure has taken item sizes from the first bitmap.
 * On finger up a ScrollTask on the shared Timer posts messages to the handler, and notifySelected
 * reports the original index of the centre item.
 */
package com.altadex.wyxg.app.xieci.view.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

    private List<Bitmap> bitmaps; // 所有要绘制的项

    private int selectedPosition;       // 哪个数据是选中的
    /**
     * Holds, for each slot in bitmaps, that bitmap's position in the list given to setData; it is
     * rotated in step with bitmaps so the two stay aligned.
     */
    private ArrayList<Integer> dataIndexes;  // 当前数据的索引

    private float itemHeight = 80;  // 默认项目高度
    private float itemUnit = 40;    // 单位高度
    private float lastTouchY;       // 最后触摸的位置
    private Paint paint;            // 画笔
    private float maxAlpha = 255;   // 最大透明度
    private float minAlpha = 120;   // 最小透明度
    private int textColor = 0x333333;  // 默认绘制颜色
    private int measuredHeight;     // 实际高度
    private int measuredWidth;      // 实际宽度
    /**
     * Drag distance not yet turned into a rotation, kept within about plus or minus 1.4 * itemUnit
     * by handleMove.
     */
    float scrollOffset = 0;         // 滚动偏移

    private boolean measured = false;               // 是否已经测量完成

    /**
     * Receives the empty messages sent by ScrollTask every 10 ms once a drag ends.
     */
    Handler handler = new PickerScrollHandler(this);  // 自动滚动使用的handler
    ScrollTask scrollTask;                                   // 自动滚动的定时任务
    private Timer timer;                                     // 定时器，用于自动滚动

    public PickerView(Context context) {
        super(context);
        initView();
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    ///////////////////////////////  公共方法 开始  ///////////////////////////////

    public interface OnPickListener {
        public void onPicked(int index);
    }

    private OnPickListener listener;

    public void setOnSelectListener(OnPickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the centre slot in dataIndexes, so the listener gets the bitmap's index in the list
     * given to setData, not its current rotated slot.
     */
    final void notifySelected() {
        if (listener != null) {
            listener.onPicked(dataIndexes.get(selectedPosition));
        }
    }

    /**
     * 设置数据
     *
     * @param bitmapList 图片数据
     */
    public void setData(List<Bitmap> bitmapList) {
        bitmaps = bitmapList;
        // Starts with the middle item selected, e.g. 5 bitmaps gives slot 2, 4 gives slot 2.
        selectedPosition = bitmaps.size() / 2;

        dataIndexes = new ArrayList<Integer>();
        for (int i = 0; i < bitmaps.size(); ++i) {
            dataIndexes.add(i);
        }
        invalidate();
    }

    /**
     * 设置选中哪一个数据
     *
     * @param selected 位置
     */
    public void setSelected(int selected) {
        // Rotates the lists until the requested item sits in the middle slot. Example with 5 items
        // and selected = 4: p = 2 - 4 = -2, so two backward rotations each move every item one
        // slot up, the item moves from 4 to 2, and selectedPosition ends at 2.
        selectedPosition = selected;
        int p = bitmaps.size() / 2 - selectedPosition;
        if (p < 0) {
            for (int i = 0; i < -p; i++) {
                rotateBackward();
                selectedPosition--;
            }
        } else if (p > 0) {
            for (int i = 0; i < p; i++) {
                rotateForward();
                selectedPosition++;
            }
        }
        invalidate();
    }

    public void setSelected(String selectedName) {
        for (int i = 0; i < bitmaps.size(); ++i) {
            Bitmap b = bitmaps.get(i);
            if (b.equals(selectedName)) {
                setSelected(i);
                break;
            }
        }
    }

    ///////////////////////////////  公共方法 结束  ///////////////////////////////


    ///////////////////////////////  私有方法, 有关数据操作  开始  ///////////////////////////////

    /**
     * 数据向后转动一格
     */
    private void rotateBackward() {
        // Moves the first item to the end, so every other item's slot drops by one; dataIndexes is
        // rotated the same way to keep the pairs aligned.
        Bitmap rotated;

        rotated = bitmaps.get(0);
        bitmaps.remove(0);
        bitmaps.add(rotated);

        Integer rotatedIndex = dataIndexes.get(0);
        dataIndexes.remove(0);
        dataIndexes.add(rotatedIndex);
    }

    /**
     * 数据向前转动一格
     */
    private void rotateForward() {
        Bitmap rotated;

        // Moves the last item to the front; by the time dataIndexes is touched the bitmap list is
        // back to full size, so bitmaps.size() - 1 is the last slot of dataIndexes too.
        rotated = bitmaps.get(bitmaps.size() - 1);
        bitmaps.remove(bitmaps.size() - 1);
        bitmaps.add(0, rotated);

        Integer rotatedIndex = dataIndexes.get(bitmaps.size() - 1);
        dataIndexes.remove(bitmaps.size() - 1);
        dataIndexes.add(0, rotatedIndex);
    }

    ///////////////////////////////  私有方法, 有关数据操作  结束  ///////////////////////////////

    ///////////////////////////////  View生命周期  开始  ///////////////////////////////

    /**
     * 测量View的尺寸
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measuredHeight = getMeasuredHeight();
        measuredWidth = getMeasuredWidth();
        // Needs at least one bitmap before the first measure pass; the half-height itemUnit sets
        // both the drag step (2.8 * itemUnit) and the fade spacing.
        itemHeight = bitmaps.get(0).getHeight();
        itemUnit = itemHeight / 2;
        // onDraw skips drawing until this flag is set, because the layout math needs the measured
        // size.
        measured = true;
        invalidate();
    }

    /**
     * 初始化画笔和定时器
     */
    private void initView() {

        timer = new Timer();
        bitmaps = new ArrayList<Bitmap>();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
    }

    /**
     * 绘制自身
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (measured) {
            drawItems(canvas);
        }
    }

    /**
     * 绘制所有的数据项
     *
     * @param canvas 画布
     */
    private void drawItems(Canvas canvas) {
        // 绘制选中的项目  中心位置的项目
        float factor = computeScale(measuredHeight / 4.0f, scrollOffset);
        // computeScale gives 1 at the centre and falls to 0 as the item moves away; e.g. with a
        // view 400 px high the range is 100, and scrollOffset 50 gives factor 0.75, so alpha = 120
        // + 135 * 0.75 = 221.
        float textSize = itemUnit + (itemHeight - itemUnit) * factor;
        paint.setTextSize(textSize);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * factor));

        float baseline = (float) (measuredHeight / 3.0 + scrollOffset);

        Bitmap imageSelect = bitmaps.get(0);
        int bitmapWidth = imageSelect.getWidth();
        float startX = (measuredWidth - bitmapWidth) / 2.0f;

        // Centres the selected bitmap vertically and moves it with the drag; the first bitmap
        // supplies the width and height used for this placement.
        float startY = scrollOffset + (measuredHeight) / 2.0f - imageSelect.getHeight() / 2.0f;
        canvas.drawBitmap(bitmaps.get(selectedPosition), startX, startY, paint);

        // 绘制中心之上的内容
        for (int i = 1; (selectedPosition - i) >= 0; ++i) {
            drawItem(canvas, i, -1);
        }

        // 绘制中心之下的内容
        for (int i = 1; (selectedPosition + i) < bitmaps.size(); ++i) {
            drawItem(canvas, i, 1);
        }
    }

    private void drawItem(Canvas canvas, int indexOffset, int sign) {
        // Distance from the centre in drag units; items drifting toward the centre get a larger
        // factor and so a higher alpha.
        float offset = 2.8f * itemUnit * indexOffset + sign * scrollOffset;
        float factor = computeScale(measuredHeight / 5.0f, offset);
        float size = itemUnit + (itemHeight - itemUnit) * factor;
        paint.setTextSize(size);
        paint.setAlpha((int) (minAlpha + (maxAlpha - minAlpha) * factor));
        Bitmap imageOriginal = bitmaps.get(selectedPosition + sign * indexOffset);
        int width = imageOriginal.getWidth();
        int height = imageOriginal.getHeight();
        float scaleWidth = (width * 0.8f) / width;
        float scaleHeight = (height * 0.8f) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // Draws a copy scaled to 80 percent, made anew on each draw.
        Bitmap imageSelected = Bitmap.createBitmap(imageOriginal, 0, 0, width, height, matrix, true);

        int bitmapWidth2 = imageSelected.getWidth();
        float startX2 = (measuredWidth - bitmapWidth2) / 2.0f;

        float centerY = measuredHeight * 0.5f;
        float diameterY = measuredHeight * 0.5f - itemHeight * 0.5f;
        float selectedHeight = itemHeight * 0.8f;
        // Example with height 400 and itemHeight 80: diameterY = 160, selectedHeight = 64, gap =
        // 48. The first item above is then drawn at y = 48 + scrollOffset and the first item below
        // at 400 - 48 - 64 = 288 + scrollOffset. Each further item is 112 px farther out.
        float gapHeight = (diameterY - selectedHeight) * 0.5f;
        float startY2 = centerY;
        switch (sign) {
            case -1:
                startY2 = scrollOffset + gapHeight - (gapHeight + selectedHeight)*(indexOffset - 1);
                break;
            case 1:
                startY2 = measuredHeight - gapHeight - selectedHeight + scrollOffset + (gapHeight + selectedHeight)*(indexOffset - 1);
                break;
        }

        canvas.drawBitmap(imageSelected, startX2, startY2, paint);
    }

    /**
     * 计算缩放值
     *
     * @param xRange 范围
     * @param xOffset 偏移
     * @return 缩放系数，不小于0
     */
    private float computeScale(float xRange, float xOffset) {
        // Inverted parabola of the offset relative to the range, clamped at 0 once the offset goes
        // past the range.
        float factor = (float) (1 - Math.pow((xOffset / xRange), 2));
        factor = factor < 0 ? 0 : factor; // 容错
        return factor;
    }

    ///////////////////////////////  View生命周期  结束  ///////////////////////////////

    /**
     * 接受触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;

            case MotionEvent.ACTION_UP:
                handleUp(event);
                break;

            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
        }

        // Always consuming the event makes sure the view also gets the MOVE and UP events that
        // follow DOWN.
        return true;
    }

    ///////////////////////////////  处理触摸事件  开始  ///////////////////////////////

    /**
     * 手指按下事件，停止滚动
     */
    private void handleDown(MotionEvent event) {
        // Stops any scroll still running so the finger takes over from the current offset.
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    /**
     * 手指移动事件处理，计算滚动距离；并处理滚动到界限情况。
     */
    private void handleMove(MotionEvent event) {
        float offset = event.getY() - lastTouchY;
        scrollOffset += offset;

        // Once the drag passes half a step (1.4 * itemUnit, 56 px when itemUnit is 40) the lists
        // rotate one slot and a full step is taken off. A drag to 60 leaves -52, so the content
        // keeps moving without a jump.
        if (scrollOffset > itemUnit * 2.8f / 2) {
            rotateForward();
            scrollOffset -= itemUnit * 2.8f;
        } else if (scrollOffset < -2.8f * itemUnit / 2) {
            rotateBackward();
            scrollOffset += itemUnit * 2.8f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    /**
     * 手指抬起，启动自动滚动
     */
    private void handleUp(MotionEvent event) {
        // A near-zero offset just snaps to rest. Otherwise a new task starts on the shared timer
        // at once and repeats every 10 ms, and any earlier task is cancelled first so that two
        // never run together.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
        } else {
            if (scrollTask != null) {
                scrollTask.cancel();
                scrollTask = null;
            }
            scrollTask = new ScrollTask(handler);
            timer.schedule(scrollTask, 0, 10);
        }
    }

    ///////////////////////////////  处理触摸事件  结束  ///////////////////////////////

    ///////////////////////////////  自定义类  开始  ///////////////////////////////

    // 滚动任务
    class ScrollTask extends TimerTask {
        Handler handler;

        public ScrollTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            // Runs on the Timer thread and only posts an empty message, so any work on the view
            // happens on the handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    ///////////////////////////////  自定义类  结束  ///////////////////////////////
}
