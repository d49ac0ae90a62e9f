/*
 * Posted by AnimationThread after its moves finish; running it calls the static
 * LxGallary.restartAnimation.
 */
package com.dalvaren.superphone.ext;

final class RestartAnimationTask implements Runnable {
	
	final AnimationThread thread;

	RestartAnimationTask(AnimationThread animationThread) {
		this.thread = animationThread;
	}

	@Override
	public final void run() {
		LxGallary.restartAnimation();
	}
}
