/*
 * Horizontal tab strip that paints a sliding bar under its children. A pager position and fraction
 * passed to updateScroll set the bar offset, scroll the strip for far tabs and report color ratios
 * for the two tabs involved to the ScrollListener. dispatchDraw then paints the bar over the
 * children. itemWidth and indicatorHeight stay zero until they are assigned, so no bar is visible
 * before then.
 */
package com.altadex.wyxg.app.personal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.altadex.wyxg.R;
import com.altadex.wyxg.utils.DensityUtils;
import com.altadex.wyxg.utils.LogUtils;

public class PersonalCenterIndicator extends LinearLayout {
	
	public interface ScrollListener {
		void onTabScrolled(View tab, float ratio);
	}
	
	int indicatorHeight;
	int itemWidth;
	private int leftPadding;
	private Paint paint;
	ViewPager viewPager;
	private int currentOffset;
	private ScrollListener scrollListener;

	public PersonalCenterIndicator(Context context) {
		this(context, null);
	}
	
	public PersonalCenterIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public PersonalCenterIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint(context);
	}
	
	private void initPaint(Context context) {
		setOrientation(HORIZONTAL);
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(getResources().getColor(R.color.theme_color_dark));
		paint.setStyle(Paint.Style.FILL);
		
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		canvas.save();
		// Moves the origin to the bar's left edge plus the scroll offset, at the bottom
		// indicatorHeight pixels, so the rectangles below use local coordinates.
		canvas.translate(leftPadding + currentOffset, getHeight() - indicatorHeight);
		// 宽度超过72dp时, 指示条居中绘制72dp宽
		if (itemWidth > DensityUtils.dpToPx(72)) {
			// For example, a 100dp tab gets a bar from 14dp to 86dp.
			canvas.drawRect((float)((itemWidth - DensityUtils.dpToPx(72)) * 1.0/2), 0, (float)((itemWidth + DensityUtils.dpToPx(72)) * 1.0/2), indicatorHeight, paint);
		} else {
			canvas.drawRect(0, 0, itemWidth, indicatorHeight, paint);
		}
		canvas.restore();
	}
	
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		LogUtils.logDebug("PersonalCenterIndicator h:" + height);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		refreshIndicator();
	}
	
	public void refreshIndicator() {
		if (getChildCount() == 0) {
			return;
		}
		post(new IndicatorLayoutRunnable(this));
	}
	
	public void updateScroll(int position, float offset) {
		// Fractional pages are included, so position 1 at offset 0.5 with an itemWidth of 200
		// gives 300px.
		currentOffset = (int) ((position + offset) * itemWidth);
		// The strip itself scrolls only when there are more than six tabs. For example, position 5
		// at offset 0.5 scrolls by 1.5 item widths.
		if (position > 4 && offset > 0 && getChildCount() > 6) { // 第五个元素偏移
			scrollTo((int) (itemWidth * offset + (position - 4) * itemWidth), 0);
		}
		// No ratios are reported at rest. ViewPager reports offset 0 on the last page, so position
		// + 1 is not read past the end.
		if (offset > 0) {
			View curTab = getChildAt(position);
			View nextTab = getChildAt(position + 1);
			if (scrollListener != null) {
				scrollListener.onTabScrolled(curTab, 1 - offset);
				scrollListener.onTabScrolled(nextTab, offset);
			}
		}
		invalidate();
	}
	
	public void setScrollingListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

}
