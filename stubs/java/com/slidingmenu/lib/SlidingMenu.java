/*
 * Keeps one state number and, on each change, moves the content by the open side's width at once,
 * hides the other menu and calls the listeners around the move. Unlike the library, nothing is
 * animated or dragged with the finger; a swipe only decides a state.
 */
package com.slidingmenu.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Small working replacement for the SlidingMenu library: content with a left and a right menu
 * behind it, opened by calls or by swipes from the edges. States: 0 left open, 1 content, 2 right open.
 */
public class SlidingMenu extends ViewGroup {
	public interface OnOpenListener {
		void onOpen(int side);
	}

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnCloseListener {
		void onClose();
	}

	public interface OnClosedListener {
		void onClosed();
	}

	private View content;
	private View leftContent;
	private View rightContent;
	private int state = 1;
	private int leftBehindWidth;
	private int rightBehindWidth;
	private int leftMarginThreshold;
	private int rightMarginThreshold;
	private int topMarginThreshold;
	private int touchModeAbove;
	private int touchModeBehind;
	private Drawable leftShadow;
	private Drawable rightShadow;
	private int shadowWidth;
	private OnOpenListener onOpenListener;
	private OnOpenedListener onOpenedListener;
	private OnCloseListener onCloseListener;
	private OnClosedListener onClosedListener;
	private final int touchSlop;
	private float downX;
	/**
	 * captured: this press belongs to the menu; tracking: it may still open or close a side.
	 */
	private boolean captured;
	private boolean tracking;

	public SlidingMenu(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public int getState() {
		return state;
	}

	public void showLeftMenu() {
		open(0);
	}

	public void showRightMenu() {
		open(2);
	}

	public void showContent() {
		showContent(true);
	}

	/**
	 * The move is immediate, animated or not.
	 */
	public void showContent(boolean animate) {
		if (state == 1) {
			return;
		}
		state = 1;
		if (onCloseListener != null) {
			onCloseListener.onClose();
		}
		move();
		if (onClosedListener != null) {
			onClosedListener.onClosed();
		}
	}

	private void open(int side) {
		if (state == side) {
			return;
		}
		state = side;
		if (onOpenListener != null) {
			onOpenListener.onOpen(side);
		}
		move();
		if (onOpenedListener != null) {
			onOpenedListener.onOpened();
		}
	}

	/**
	 * Moves the content aside by the open side's behind width and shows only that side's menu.
	 */
	private void move() {
		if (content != null) {
			content.setTranslationX(state == 0 ? leftBehindWidth : state == 2 ? -rightBehindWidth : 0);
		}
		if (leftContent != null) {
			leftContent.setVisibility(state == 0 ? VISIBLE : INVISIBLE);
		}
		if (rightContent != null) {
			rightContent.setVisibility(state == 2 ? VISIBLE : INVISIBLE);
		}
		invalidate();
	}

	private View replace(View old, View view, int index) {
		if (old != null) {
			removeView(old);
		}
		if (view != null) {
			addView(view, index);
		}
		return view;
	}

	public void setContent(View view) {
		content = replace(content, view, -1);
		move();
	}

	public View getContent() {
		return content;
	}

	public void setLeftContent(View view) {
		leftContent = replace(leftContent, view, 0);
		move();
	}

	public View getLeftContent() {
		return leftContent;
	}

	public void setRightContent(View view) {
		rightContent = replace(rightContent, view, 0);
		move();
	}

	public View getRightContent() {
		return rightContent;
	}

	public void setLeftBehindWidth(int width) {
		leftBehindWidth = width;
		requestLayout();
	}

	public void setRightBehindWidth(int width) {
		rightBehindWidth = width;
		requestLayout();
	}

	public void setLeftMarginThreshold(int threshold) {
		leftMarginThreshold = threshold;
	}

	public void setRightMarginThreshold(int threshold) {
		rightMarginThreshold = threshold;
	}

	public void setTopMarginThreshold(int threshold) {
		topMarginThreshold = threshold;
	}

	/**
	 * 0: swipes from the margins open a menu.
	 */
	public void setTouchModeAbove(int mode) {
		// Only 0 enables swipes here, and any other value turns them off. In the SlidingMenu
		// library, 1 is TOUCHMODE_FULLSCREEN and lets swipes start anywhere; this stub gets that
		// from a margin threshold of -1 instead.
		touchModeAbove = mode;
	}

	/**
	 * 0: a tap or swipe back on the content closes an open menu.
	 */
	public void setTouchModeBehind(int mode) {
		touchModeBehind = mode;
	}

	public void setLeftShadowDrawable(Drawable shadow) {
		leftShadow = shadow;
	}

	public void setRightShadowDrawable(Drawable shadow) {
		rightShadow = shadow;
	}

	public void setShadowWidth(int width) {
		shadowWidth = width;
	}

	public void setOnOpenListener(OnOpenListener listener) {
		onOpenListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		onOpenedListener = listener;
	}

	public void setOnCloseListener(OnCloseListener listener) {
		onCloseListener = listener;
	}

	public void setOnClosedListener(OnClosedListener listener) {
		onClosedListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		measureExactly(content, width, height);
		measureExactly(leftContent, leftBehindWidth, height);
		measureExactly(rightContent, rightBehindWidth, height);
	}

	private static void measureExactly(View view, int width, int height) {
		if (view != null) {
			view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		if (content != null) {
			content.layout(0, 0, width, height);
		}
		if (leftContent != null) {
			leftContent.layout(0, 0, leftBehindWidth, height);
		}
		if (rightContent != null) {
			rightContent.layout(width - rightBehindWidth, 0, width, height);
		}
	}

	/**
	 * Draws the open side's shadow against the content's edge.
	 */
	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		Drawable shadow = state == 0 ? leftShadow : state == 2 ? rightShadow : null;
		if (shadow == null || content == null) {
			return;
		}
		int edge = (int) content.getTranslationX() + (state == 0 ? 0 : getWidth());
		int left = state == 0 ? edge - shadowWidth : edge;
		shadow.setBounds(left, 0, left + shadowWidth, getHeight());
		shadow.draw(canvas);
	}

	/**
	 * A side opens from a press within its margin threshold (-1: anywhere, 0: never) at or below the
	 * top threshold, moving away from its edge past the touch slop.
	 */
	private boolean opensFrom(View menu, int threshold, float distance) {
		return menu != null && touchModeAbove == 0 && (threshold == -1 || distance < threshold);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = x;
				if (state == 1) {
					captured = event.getY() >= topMarginThreshold
							&& (opensFrom(leftContent, leftMarginThreshold, x) || opensFrom(rightContent, rightMarginThreshold, getWidth() - x));
				} else {
					captured = touchModeBehind == 0 && (state == 0 ? x >= leftBehindWidth : x <= getWidth() - rightBehindWidth);
				}
				tracking = captured;
				break;
			case MotionEvent.ACTION_MOVE:
				float dx = x - downX;
				if (!tracking || Math.abs(dx) <= touchSlop) {
					break;
				}
				tracking = false;
				if (state != 1) {
					if (state == 0 ? dx < 0 : dx > 0) {
						showContent();
					}
				} else if (dx > 0 && opensFrom(leftContent, leftMarginThreshold, downX)) {
					showLeftMenu();
				} else if (dx < 0 && opensFrom(rightContent, rightMarginThreshold, getWidth() - downX)) {
					showRightMenu();
				}
				break;
			case MotionEvent.ACTION_UP:
				if (tracking && state != 1) {
					showContent();
				}
				break;
		}
		return captured || super.dispatchTouchEvent(event);
	}
}
