/*
 * A ViewGroup that lays out only its first child at its measured size and lets the user drag it
 * sideways by scrolling the group's own content. Touch moves are summed in rightX and applied with
 * scrollBy, and any drag that would go right of where the gesture began is refused. toLeftScroll
 * and toRightScroll animate to scroll 0 or to about minus one screen width through the Scroller.
 * computeScroll steps that animation each frame and sets isOpen when it reaches either end. init
 * must run before toRightScroll, because init supplies mScreenWidth.
 */
package com.melsatia.anhui.test;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

public class LauncherOverlayView extends ViewGroup{

	//屏幕宽高
	private int mScreenWidth;
	private int mScreenHeight;

	//本次按下后累计的拖动距离
	private int rightX;

	//记录手指按下时的横坐标。
	private float mXDown;
	//记录手指移动时的横坐标。
	private float mXMove;
	//记录上一次手指移动时的横坐标。
	private float mXLastMove;


	//滑动的最小距离
	private int mTouchSlop;
	//速度追踪器
	private VelocityTracker mVelocityTracker;
	//滑动状态的变量
	private Scroller mScroller;
	/**
	 * True after toRightScroll starts an animation and false after toLeftScroll.
	 */
	private boolean isltr;

	//是否打开view
	boolean isOpen;

	/**
	 * Caches the display size in pixels; until it runs, mScreenWidth is 0 and toRightScroll
	 * targets scroll 0.
	 */
	public void init(){
		mScreenWidth = getResources()
				.getDisplayMetrics().widthPixels;
		mScreenHeight = getResources()
				.getDisplayMetrics().heightPixels;
	}
	public LauncherOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//初始化滚动
		mScroller = new Scroller(context);
		//获取事件最小间距
		mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the first child is measured, using the parent's specs unchanged.
		measureChild(getChildAt(0), widthMeasureSpec, heightMeasureSpec);

	}


	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The child is placed only when the group's bounds change, at the top-left at its measured
		// size, whatever l and t are.
		if (changed) {

			Log.d("dev","l:" + l + ",t:" + t + ",r:" + r + ",b:" + b);

			View child = getChildAt(0);
			child.layout(0, 0, child.getMeasuredWidth(),
					child.getMeasuredHeight());

			Log.d("dev","l:" + 0 + ",t:" + 0 + ",r:" + child.getMeasuredWidth() + ",b:" + child.getMeasuredHeight());

		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is obtained once per gesture and recycled on ACTION_UP only if the finger
		// moved.
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		//添加滑动事件
		mVelocityTracker.addMovement(event);
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mXDown = event.getRawX();
				mXLastMove = mXDown;
				rightX = 0;

				Log.d("dev","ACTION_DOWN    mXDown:" + mXDown);
				break;
			case MotionEvent.ACTION_MOVE:
				mXMove =  event.getRawX();
				//其中 scrolledXDistance 实现滑动效果
				int scrolledXDistance = (int) (mXLastMove - mXMove);
				rightX = rightX - scrolledXDistance;

				// The event is consumed without scrolling and mXLastMove is not updated, so the
				// next move is measured from the last accepted position.
				if (rightX > 0 ){
					return true;
				}
				scrollBy(scrolledXDistance, 0);

				//计算移动距离占整屏宽度的比例
				float progress = Math.abs((float) getScrollX() / getMeasuredWidth());
				try {
					Log.d("dev","LauncherOverlayView    ACTION_MOVE    progress:" + progress +",scrolledX:" + scrolledXDistance +
							",getScrollx:" + getScrollX() + ",rightX:" + rightX);
				}catch (Exception e){
					e.printStackTrace();
				}

				mXLastMove = mXMove;
				break;
			case MotionEvent.ACTION_UP:
				// The velocity in pixels per second is read and logged only; no scroll starts
				// here, so the content stays where the drag left it.
				if (rightX != 0) {

					// 计算手指松开时手机的抛出速度
					final VelocityTracker velocityTracker = mVelocityTracker;
					velocityTracker.computeCurrentVelocity(1000);
					int initVelocity = (int) velocityTracker.getXVelocity();
					Log.d("dev","ACTION_UP  initVelocity:" + initVelocity + ",rightX:" + rightX);
					//回收释放内存
					recycleVelocityTracker();
				}


				break;

		}
		// Moves and the up event reach this view only if super returns true for ACTION_DOWN, which
		// View does when the view is clickable.
		return super.onTouchEvent(event);
	}

	/**
	 * 回收VelocityTracker对象。
	 */
	private void recycleVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			// Set to null so the next ACTION_DOWN obtains a fresh tracker.
			mVelocityTracker = null;
		}
	}

	/**
	 * 获取被child view划出的距离
	 */
	public int getScrollx() {
		return getScrollX();
	}


	/**
	 * Shifts the content by x px at once, with no animation and no change to isOpen.
	 */
	public void scroll(int x){
		//横向滚动
		scrollBy(x, 0);
	}

	/**
	 * 切换到左边控制界面。
	 */
	public void toLeftScroll(){
		isltr = false;
		// Animates from the current scroll back to 0; from -1080, dx is 1080.
		int dx = - getScrollX();
		Log.d("dev","toLeftScroll    from:" + getScrollX() + ",dx:" + dx + ",mScroller.getFinalX():"+mScroller.getFinalX());
		//x,y正的，取反
		mScroller.startScroll(getScrollX(),0, dx, 0);
		invalidate();
	}

	/**
	 * 切换到右边内容界面。
	 */
	public void toRightScroll() {
		isltr = true;
		// Targets -mScreenWidth; with a width of 1080 at scroll 0, dx is -1080, and the +1 below
		// ends the animation at -1079.
		int dx = - mScreenWidth	- getScrollX();
		Log.d("dev","toRightScroll    from:" + getScrollX() + ",dx:" + dx + ",mScroller.getFinalX():" + mScroller.getFinalX());
		//x,y正的，取反
		mScroller.startScroll(getScrollX(), 0, dx +1, 0);
		invalidate();
	}


	@Override
	public void computeScroll() {
		// True while an animation is running; each step jumps to the Scroller's current position
		// and posts another invalidate to request the next frame.
		if (mScroller.computeScrollOffset()){
			float progress = 0;
			if (isltr){
				progress = Math.abs((float)mScroller.getCurrX() /getMeasuredWidth());
				Log.d("dev","computeScroll--getCurrX():" + mScroller.getCurrX() + ",getFinalX():" + mScroller.getFinalX()
						+ ",getStartX():" + mScroller.getStartX() + ",progress:" + progress);

			}else {
				progress = Math.abs((float)mScroller.getCurrX() / getMeasuredWidth());
				Log.d("dev","computeScroll--getCurrX():" + mScroller.getCurrX() + ",getFinalX():" + mScroller.getFinalX()
						+ ",getStartX():" + mScroller.getStartX() + ",progress:" + progress);
			}
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();

			try {

				// Treated as fully open when progress lies in [0.998, 0.999) of the measured
				// width; the animation is then cut short.
				if (Math.floor(1000*progress/1) == 998){
					//scroll动画结束
					mScroller.abortAnimation();
					Log.d("dev","scroll end mScroller.getFinalX():" + mScroller.getFinalX() +",getScrollX():" + getScrollX());
					isOpen = true;
				}else if (progress==0.0f){
					mScroller.abortAnimation();
					Log.d("dev","-scroll end mScroller.getFinalX():" + mScroller.getFinalX() +",getScrollX():" + getScrollX());
					isOpen = false;

				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取是否打开
	 */
	public boolean getIsOpenView(){
		return isOpen;
	}


}
