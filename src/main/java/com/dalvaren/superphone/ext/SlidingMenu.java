/*
 * Slides a content view sideways with a finger to uncover a left or right menu beneath it, then
 * settles the slide with an animation. A negative horizontal scroll of contentView uncovers the
 * left menu and a positive one uncovers the right menu. onInterceptTouchEvent decides when a
 * horizontal drag belongs to this layout, onTouchEvent moves contentView and shadowLayout
 * together, and on release it starts scroller, which computeScroll then steps frame by frame.
 * leftMenuEnabled and rightMenuEnabled choose which side responds.
 */
package com.dalvaren.superphone.ext;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

public class SlidingMenu extends RelativeLayout {
	private RelativeLayout shadowLayout;
	private View leftMenu;
	private View contentView;
	private View rightMenu;
	private int screenWidth;
	private int screenHeight;
	private Scroller scroller;
	private Context context;
	private VelocityTracker velocityTracker;
	/**
	 * Set by onInterceptTouchEvent once a horizontal drag qualifies; onTouchEvent moves or settles
	 * the content only while it is true.
	 */
	private boolean isDragging = true;
	private int touchSlop;
	private float lastX;
	private float lastY;
	private boolean leftEnabledSaved = true;
	private boolean rightEnabledSaved = false;
	/**
	 * When set, closing the left menu restores the saved enable flags and clears it; rightPending
	 * does the same for the right side.
	 */
	private boolean leftPending = false;
	private boolean rightPending = false;
	private boolean leftMenuEnabled = true;
	private boolean rightMenuEnabled = false;
	
	public SlidingMenu(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	private void setMenuEnabled(boolean leftEnabled, boolean rightEnabled){
		leftMenuEnabled = leftEnabled;
		rightMenuEnabled = rightEnabled;
	}
	
	private int getLeftWidth() {
		return (leftMenu == null) ? 0 : leftMenu.getWidth();
	}

	private int getRightWidth() {
		return (rightMenu == null) ? 0 : rightMenu.getWidth();
	}
	
	private void init(Context context) {
		this.context = context;
		shadowLayout = new RelativeLayout(context);
		scroller = new Scroller(getContext());
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		
		// The shadow layer covers the whole screen and is centered in the parent
		Display display = ((Activity)context).getWindow().getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		LayoutParams layoutParams = new LayoutParams(screenWidth, screenHeight);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		shadowLayout.setLayoutParams(layoutParams);
	}
	
	@Override
	public void computeScroll() {
		if (scroller.isFinished() == false) {
			// Each frame applies the scroller's next position and invalidates again, so the
			// animation keeps stepping until the scroller finishes.
			if (scroller.computeScrollOffset()) {
				int oldX = contentView.getScrollX();
				int oldY = contentView.getScrollY();
				int x = scroller.getCurrX();
				int y = scroller.getCurrY();
				
				if (oldX != x || oldY != y) {
					if (contentView != null) {
						contentView.scrollTo(x, y);
						if (x<0){
							// The shadow layer is offset 20 px closer to zero than the content, on
							// either side.
							shadowLayout.scrollTo(x+20, y);
						}else{
							shadowLayout.scrollTo(x-20, y);
						}
					}
				}
				
				invalidate();
			}
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		float eventX = ev.getX();
		float eventY = ev.getY();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					lastX = eventX;
					lastY = eventY;
					isDragging = false;
					if(leftMenuEnabled){
						leftMenu.setVisibility(VISIBLE);
						rightMenu.setVisibility(INVISIBLE);
					}
					// This check runs second, so if both flags were set the right menu would be
					// the visible one.
					if(rightMenuEnabled){
						leftMenu.setVisibility(INVISIBLE);
						rightMenu.setVisibility(VISIBLE);
					}
					break;
				
				case MotionEvent.ACTION_MOVE:
					float disX = Math.abs(eventX - lastX);
					float deltaX = eventX - lastX;
					float disY = Math.abs(eventY - lastY);
					
					// Only horizontal drags beyond the touch slop are intercepted
					if (disX > touchSlop && disX > disY) {
						// With the left menu enabled, the drag is taken when that menu is already
						// partly open or the finger moves right; the right menu mirrors this.
						if (leftMenuEnabled) {
							if (contentView.getScrollX() < 0) {
								isDragging = true;
								lastX = eventX;
							} else if (deltaX > 0) {
								isDragging = true;
								lastX = eventX;
							}
						} else if (rightMenuEnabled) {
							if (contentView.getScrollX() > 0) {
								isDragging = true;
								lastX = eventX;
							} else if (deltaX < 0) {
								isDragging = true;
								lastX = eventX;
							}
						}
					}

					break;

			}
		// Returning true hands the rest of the gesture to onTouchEvent instead of the children.
		return isDragging;
	}
	
	@SuppressLint("Recycle") @Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		int action = ev.getAction();
		float eventX = ev.getX();
		float eventY = ev.getY();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				if (scroller.isFinished() == false) {
					scroller.abortAnimation();
				}
				lastX = eventX;
				lastY = eventY;
				// When a menu is fully open, a press on the menu itself is declined, e.g. with
				// left width 200, scroll -200 and a press at x 150 this returns false.
				if (contentView.getScrollX() == -getLeftWidth()
						&& lastX < getLeftWidth()) {
					return false;
				} else if (contentView.getScrollX() == getRightWidth()
						&& lastX > getWidth() - getRightWidth()) {
					return false;
				}
					break;
			case MotionEvent.ACTION_MOVE:
				if (isDragging == true) {
					// deltaX is positive when the finger moves left, which raises scrollX and
					// moves the content left.
					float deltaX = lastX - eventX;
					lastX = eventX;
					float oldScrollX = contentView.getScrollX();
					float scrollX = oldScrollX + deltaX;
					if (leftMenuEnabled && scrollX > 0)
						scrollX = 0;
					if (rightMenuEnabled && scrollX < 0)
						scrollX = 0;
					float leftBorder = 0;
					float rightBorder = 0;
					// Clamps to the open menu width: left width 200, scroll -190 and a 30 px move
					// right give -220, which is held at -200.
					if (deltaX < 0 && oldScrollX < 0) {
						leftBorder = -getLeftWidth();
						if (scrollX > 0) {
							scrollX = 0;
						} else if (scrollX < leftBorder) {
							scrollX = leftBorder;
						}
					} else if (deltaX > 0 && oldScrollX > 0) {
						rightBorder = getRightWidth();
						if (scrollX < 0) {
							scrollX = 0;
						} else if (scrollX > rightBorder) {
							scrollX = rightBorder;
						}
					}
					if (contentView != null) {
						contentView.scrollTo((int) (scrollX),
								contentView.getScrollY());
						if (scrollX<0){
							shadowLayout.scrollTo((int) (scrollX)+20, contentView.getScrollY());
						}else{
							shadowLayout.scrollTo((int) (scrollX)-20, contentView.getScrollY());
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isDragging == true) {
					VelocityTracker velocityTracker = this.velocityTracker;
					// Velocity in px per 100 ms, so the threshold of 50 below means a fling
					// decides the direction and a slower release snaps to the nearer half.
					velocityTracker.computeCurrentVelocity(100);
					float vX = velocityTracker.getXVelocity();
					int finalX = 0;
					int scrollX = contentView.getScrollX();
					if (scrollX <= 0 && leftMenuEnabled) {
						if (vX > 50) {
							finalX = -getLeftWidth() - scrollX;
						} else if (vX < -50) {
							finalX = -scrollX;
							if(leftPending){
								leftPending=false;
								setMenuEnabled(leftEnabledSaved, rightEnabledSaved);
							}
						} else {
							// Example: left width 200, scroll -120 and no fling: -120 is past
							// -100, so finalX is -80 and the menu ends fully open at -200.
							if (scrollX < -getLeftWidth() / 2) {
								finalX = -getLeftWidth() - scrollX;
							} else if (scrollX >= -getLeftWidth() / 2) {
								finalX = -scrollX;
								if(leftPending){
									leftPending=false;
									setMenuEnabled(leftEnabledSaved, rightEnabledSaved);
								}							
							}
						}
					}
					if (scrollX >= 0 && rightMenuEnabled) {
						if (vX < -50) {
							finalX = getRightWidth() - scrollX;
						} else if (vX > 50) {
							finalX = -scrollX;
							if(rightPending){
								rightPending=false;
								setMenuEnabled(leftEnabledSaved, rightEnabledSaved);
							}							
						} else {
							if (scrollX > getRightWidth() / 2) {
								finalX = getRightWidth() - scrollX;
							} else if (scrollX <= getRightWidth() / 2) {
								finalX = -scrollX;
								if(rightPending){
									rightPending=false;
									setMenuEnabled(leftEnabledSaved, rightEnabledSaved);
								}
							}
						}
					}
					int startX = contentView.getScrollX();
					int startY = contentView.getScrollY();
					// finalX is a distance from the current scroll, not a target, because
					// startScroll takes a delta; the animation lasts 500 ms.
					int dX = finalX;
					int dY = contentView.getScrollY();
					int durmillis = 500;
					scroller.startScroll(startX, startY, dX, dY, durmillis);
					invalidate();
					}
				break;
			default:
				break;
		}
		return true;
	}
	
	@Override
	public void scrollTo(int x, int y) {
		// Posting an invalidate makes each new scroll position get drawn.
		super.scrollTo(x, y);
		postInvalidate();
	}
}
