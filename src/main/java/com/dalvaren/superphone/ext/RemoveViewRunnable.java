/*
 * Removes the ActionSheetBuilder's rootView from that builder's decorView when run.
 */
package com.dalvaren.superphone.ext;

final class RemoveViewRunnable implements Runnable {
	
	final ActionSheetBuilder owner;

	RemoveViewRunnable(ActionSheetBuilder owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.decorView.removeView(owner.rootView);
	}
}
