package com.dalvaren.superphone.ext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Gallery whose items slide sideways. An AnimationThread moves it step by step while holding
 * animationLock, then posts RestartAnimationTask so the next animation may start.
 */
public class LxGallary extends View {

	/**
	 * True while an AnimationThread is moving a gallery.
	 */
	static boolean animating = false;

	final Object animationLock = new Object();

	/**
	 * Steps of one animation; AnimationThread shortens it when an animation ran too slowly.
	 */
	long animationDuration = 150;

	private double offset = 0;

	public LxGallary(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shifts the items by distance pixels and asks for a redraw; called from the animation thread.
	 */
	void moveBy(double distance) {
		animating = true;
		offset += distance;
		postInvalidate();
	}

	static void restartAnimation() {
		animating = false;
	}
}
