/*
 * Stand-in for DanmakuFlameMaster's DanmakuView (master.flame.danmaku, com.github.ctiao), which no registry serves.
 * A View that really plays danmaku: its own clock runs while started, each danmaku is shown from its time for its
 * duration in a free row (at most the context's maximum rows for its type), laid out by its type's motion every
 * frame and drawn with the context's cache stuffer. hide()/show() take the layer off and on screen.
 */
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakuIterator;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.AndroidDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

import java.util.ArrayList;
import java.util.List;

public class DanmakuView extends View implements IDanmakuView {
    /**
     * Frames are posted to the main thread every 40 ms, while the library draws on its own handler
     * thread.
     */
    private static final long FRAME_MS = 40;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private final DanmakuTimer timer = new DanmakuTimer();
    /** Waiting and shown danmaku; visible is the part on screen after the last frame. */
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final List<BaseDanmaku> visible = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext context;
    private boolean prepared, paused = true;
    private long lastTick;
    private float lineHeight;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            timer.update(timer.currMillisecond + now - lastTick);
            lastTick = now;
            layoutFrame();
            if (!paused) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        this.context = context;
        // The parser's danmaku are read here on the caller's thread, while the library parses and
        // prepares on its drawing thread before it calls prepared().
        for (IDanmakuIterator it = parser.getDanmakus().iterator(); it.hasNext(); ) {
            addDanmaku(it.next());
        }
        prepared = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (prepared && callback != null) {
                    callback.prepared();
                }
            }
        });
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        // Each frame is drawn straight from the text; there is no cache to switch.
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void start() {
        if (prepared && paused) {
            paused = false;
            lastTick = SystemClock.uptimeMillis();
            handler.post(frame);
        }
    }

    @Override
    public void pause() {
        paused = true;
        handler.removeCallbacks(frame);
    }

    @Override
    public void resume() {
        start();
    }

    @Override
    public void release() {
        // The library also stops its drawing thread here; this stub only pauses and empties its
        // lists.
        pause();
        prepared = false;
        items.clear();
        visible.clear();
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        // Hides the whole View, while the library keeps the View and only stops drawing its
        // danmaku.
        setVisibility(INVISIBLE);
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        item.setTimer(timer);
        items.add(item);
    }

    @Override
    public IDanmakus getCurrentVisibleDanmakus() {
        Danmakus shown = new Danmakus();
        for (BaseDanmaku item : visible) {
            shown.addItem(item);
        }
        return shown;
    }

    @Override
    public long getCurrentTime() {
        return timer.currMillisecond;
    }

    /** Drops the danmaku that have gone by and places the ones due now. */
    private void layoutFrame() {
        long now = timer.currMillisecond;
        AndroidDisplayer displayer = (AndroidDisplayer) context.getDisplayer();
        displayer.resetSize(getWidth(), getHeight());
        boolean hadItems = !items.isEmpty();
        visible.clear();
        for (BaseDanmaku item : new ArrayList<>(items)) {
            if (item.isTimeOut(now)) {
                items.remove(item);
                if (context.cacheStufferProxy != null) {
                    context.cacheStufferProxy.releaseResource(item);
                }
            } else if (item.isShown(now)) {
                if (item.line < 0) {
                    if (context.cacheStufferProxy != null) {
                        context.cacheStufferProxy.prepareDrawing(item, false);
                    }
                    setUpPaint(item);
                    context.cacheStuffer.measure(item, paint, false);
                    lineHeight = Math.max(lineHeight, item.paintHeight);
                    item.line = freeLine(item, now);
                    if (callback != null) {
                        callback.danmakuShown(item);
                    }
                }
                item.layout(displayer, 0, item.line * lineHeight);
                visible.add(item);
            }
        }
        if (callback != null) {
            callback.updateTimer(timer);
            if (hadItems && items.isEmpty()) {
                callback.drawingFinished();
            }
        }
        invalidate();
    }

    /** The first row whose last danmaku has fully come in (rows of the same type), else the emptiest. */
    private int freeLine(BaseDanmaku item, long now) {
        Integer max = context.maximumLines.get(item.getType());
        int lines = max != null ? max : Math.max(1, (int) (getHeight() / Math.max(1, lineHeight)));
        float[] rightEdge = new float[lines];
        for (BaseDanmaku other : visible) {
            if (other.getType() == item.getType() && other.line >= 0 && other.line < lines) {
                rightEdge[other.line] = Math.max(rightEdge[other.line], other.getLeft() + other.paintWidth);
            }
        }
        int best = 0;
        for (int i = 0; i < lines; i++) {
            if (rightEdge[i] < getWidth()) {
                return i;
            }
            if (rightEdge[i] < rightEdge[best]) {
                best = i;
            }
        }
        return best;
    }

    private void setUpPaint(BaseDanmaku item) {
        paint.setTextSize(item.textSize * (context == null ? 1 : context.scaleTextSize));
        paint.setColor(item.textColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BaseDanmaku item : visible) {
            setUpPaint(item);
            canvas.save();
            canvas.translate(item.getLeft(), item.getTop());
            context.cacheStuffer.drawDanmaku(item, canvas, 0, 0, paint);
            canvas.restore();
        }
    }
}
