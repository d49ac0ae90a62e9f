/*
 * Moves an LxGallary by a total distance in steps spaced one millisecond apart on a background
 * thread, then posts a RestartAnimationTask. It holds the gallery's animationLock the whole time,
 * so threads locking the same object never interleave their steps.
 */
package com.dalvaren.superphone.ext;

final class AnimationThread extends Thread {
	
	final double distance;
	final int index;
	final LxGallary gallery;

	AnimationThread(LxGallary gallery, double v, int index) {
		this.gallery = gallery;
		this.distance = v;
		this.index = index;
	}

	@Override
	public final void run() {
		synchronized(gallery.animationLock) {
			
			long time = gallery.animationDuration;
			// The distance is spread over animationDuration steps; e.g. distance 300 with duration
			// 150 gives 2.0 per step, and the 150 steps add back up to 300.
			double v = 1D * distance / time;
			long start = System.currentTimeMillis();
			for(long index = 0; index < time; index ++ ) {
				gallery.moveBy(v);
				try {
					this.sleep(1);
				} catch (Exception e) {
					
				}
			}
			long total = System.currentTimeMillis() - start;
			// shorten later animations when this one ran too slowly
			if(total >= 1000) gallery.animationDuration /= 4;
			gallery.postDelayed(new RestartAnimationTask(this), 0);
		}
	}
}
