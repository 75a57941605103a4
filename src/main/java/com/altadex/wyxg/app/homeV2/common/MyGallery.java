/*
 * Horizontal carousel that lays out every adapter view in one row, scales each child from 0.7 to
 * 1.0 by its distance from the viewport center, snaps to the nearest item when a touch ends, and
 * auto-advances every 4 seconds. setAdapter fills the row and posts a ScaleTask; onLayout records
 * the item width and center and scrolls the closest item to center; onScrollChanged records
 * direction and rescales. The handler and autoScrollTask are shared with AutoScrollTask, and touch
 * down, detach and every restart clear pending ticks so at most one loop is queued.
 */
package com.altadex.wyxg.app.homeV2.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 首頁熱門歌手Gallery
 */
public class MyGallery extends HorizontalScrollView {
	/**
	 * Package-visible so AutoScrollTask can read count, columns and item width; null until
	 * setAdapter.
	 */
	GalleryAdapter adapter;
	private LinearLayout container;

	/**
	 * Horizontal midpoint of the padded area in viewport coordinates, compared against
	 * getItemCenter results.
	 */
	private int center;
	/**
	 * Index of the item found closest to center at layout; snapToNearestItem estimates the current
	 * item from it.
	 */
	private int currentIndex;
	private int itemWidth;
	/**
	 * Layout scroll offset, floored at 0, subtracted from the current scroll so snapping measures
	 * only the drag.
	 */
	private int startOffset;

	Handler handler;
	Runnable autoScrollTask;
	/**
	 * Set on each scroll change; snapping uses it to move one item further in the drag direction.
	 */
	private boolean scrollingRight = false;

	public MyGallery(Context context) {
		super(context);
		init(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);

	}

	private void init(Context context) {
		setHorizontalScrollBarEnabled(false);
		handler = new Handler();
		autoScrollTask = new AutoScrollTask(this);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		if (container != null && container.getChildCount() > 0) {
			// Every child is assumed to share the first child's width.
			itemWidth = container.getChildAt(0).getMeasuredWidth();
			center = getPaddingLeft()
					+ (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;

			// 初始化居中 item
			int visibleItems = Math.round((float) getWidth() / itemWidth);
			int minDiff = Integer.MAX_VALUE;
			int initScroll = 0;

			// Only about one screenful of children is searched, e.g. a 1080-wide view with
			// 360-wide items checks three; the closest sets currentIndex and the offset that
			// centers it.
			for (int i = 0; i < Math.min(visibleItems, container.getChildCount()); i++) {
				View child = container.getChildAt(i);
				int childCenter = getItemCenter(child);
				int diff = Math.abs(childCenter - center);
				if (diff < minDiff) {
					minDiff = diff;
					currentIndex = i;
					// 计算初始偏移量
					initScroll = childCenter - center;
				}
			}

			scrollTo(initScroll, 0);
			// Negative offsets are stored as 0, so snapping measures the drag from the unscrolled
			// position.
			startOffset = initScroll > 0 ? initScroll : 0;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

			// Lifting the finger snaps and restarts the 4-second timer; returning true keeps the
			// up event from the scroll view's own handling.
			case MotionEvent.ACTION_UP:
				snapToNearestItem();
				startAutoScroll(); // 重启自动滚动
				return true;
			// Falls through to the superclass so the drag still starts normally.
			case MotionEvent.ACTION_DOWN:// 按下时暂停自动滚动
				stopAutoScroll();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		// An unchanged x counts as not rightward.
		scrollingRight = x > oldx;
		updateItemScales();
	}

	final void updateItemScales() {
		// Needs the container created by setAdapter; called from onScrollChanged and ScaleTask.
		int childCount = container.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = container.getChildAt(i);

			int childCenter = getItemCenter(child);
			int distance = Math.abs(childCenter - center);

			// 缩放比例计算
			float scale = 0.7f;
			// Scale grows linearly within one item width of center: width 360 and distance 90 give
			// ratio 0.75 and scale 0.925; farther items stay at 0.7.
			if (distance <= itemWidth) {
				float ratio = (float) (itemWidth - distance) / itemWidth;
				scale = 0.7f + 0.3f * ratio;
			}

			// X/Y 轴缩放及锚点
			child.setPivotX(child.getWidth() / 2);
			child.setPivotY(child.getHeight() / 2);
			child.setScaleX(scale);
			child.setScaleY(scale);
		}
	}

	private int getItemCenter(View child) {
		// Child center in viewport coordinates: layout left minus scroll plus half the width.
		return child.getLeft() - getScrollX() + child.getWidth() / 2;
	}

	private void snapToNearestItem() {
		// Before a layout with children itemWidth is 0, so there is nothing to snap and the
		// division below is avoided.
		if (itemWidth == 0) {
			return;
		}
		int minDiff = Integer.MAX_VALUE;
		int targetIndex = currentIndex;
		int childScrollDx = 0;

		// 计算实际滚动后的索引位置
		int scroll = getScrollX() - startOffset; // 实际滚动像素
		// Integer division truncates, e.g. a 500-pixel drag with 360-wide items moves the estimate
		// one item on.
		int itemIndexOffset = scroll / itemWidth; // 滚动的item数量
		int middleIndex = currentIndex + itemIndexOffset;

		// 在目标位置增加或减少 1 个item的范围内查找最近的item
		for (int i = middleIndex - 1; i <= middleIndex + 1; i++) {
			// Only the estimate and its two neighbours are checked, skipping indices outside the
			// row.
			if (i >= 0 && i < container.getChildCount()) {
				View child = container.getChildAt(i);
				int childCenter = getItemCenter(child);
				int diff = Math.abs(childCenter - center);
				if (diff < minDiff) {
					minDiff = diff;
					targetIndex = i;
					childScrollDx = childCenter - center;
				}
			}
		}
		// 滚动到最接近的 item 的偏移量
		if (childScrollDx < 0) {
			// Nearest item lies left of center: a rightward drag goes one item further unless that
			// reaches the last child, otherwise it settles on the nearest.
			if (scrollingRight) {
				targetIndex++;
				if (targetIndex < container.getChildCount() - 1) {
					//这里-1是因为尾部计算越界
					smoothScrollBy(childScrollDx + itemWidth, 0);
				} else {
					smoothScrollBy(childScrollDx, 0);
				}
			} else {
				smoothScrollBy(childScrollDx, 0);
			}
		} else {
			// Nearest item lies at or right of center: a leftward drag goes one item back unless
			// that reaches index 0.
			if (scrollingRight) {
				smoothScrollBy(childScrollDx, 0);
			} else {
				targetIndex--;
				if (targetIndex > 0) {
					smoothScrollBy(childScrollDx - itemWidth, 0);
				} else {
					smoothScrollBy(childScrollDx, 0);
				}
			}
		}


	}

	public GalleryAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(GalleryAdapter adapter) {
		this.adapter = adapter;
		// The row is created once; later calls reuse it and replace its children.
		if (container == null) {
			container = new LinearLayout(getContext());
			container.setOrientation(LinearLayout.HORIZONTAL);
			container.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT
			));
			addView(container);
		}

		container.removeAllViews();
		// Every view is built up front with no recycling, so the item count sets the child count.
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(container, i);
			container.addView(item);
		}
		requestLayout();
		invalidate();
		// Scaling is posted because child sizes are known only after the requested layout.
		post(new ScaleTask(this)); // 确保在下一帧执行缩放
	}

	private void stopAutoScroll() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Clearing first means repeated starts never queue two loops.
	 */
	final void startAutoScroll() {
		handler.removeCallbacksAndMessages(null);
		handler.postDelayed(autoScrollTask, 4000); // 4秒自动滚动
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startAutoScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing on detach stops ticks for a gallery that has left the window.
		stopAutoScroll();
	}
}
