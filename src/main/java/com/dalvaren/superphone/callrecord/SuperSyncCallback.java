/*
 * Receives the end of a super-contact sync and posts the outcome to the fragment's Handler, where
 * SyncResultRunnable updates the list.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.contact.SuperContactListener;

final class SuperSyncCallback implements SuperContactListener {

	SuperSyncCallback(SuperContactFragment fragment){
		this.fragment = fragment;
	}
	
	final SuperContactFragment fragment;
	
	@Override
	public final void onResult(boolean completed) {
		if(fragment.handler != null){
			fragment.handler.post(new SyncResultRunnable(this, completed));
		}
	}

}
