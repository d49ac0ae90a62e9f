/*
 * Applies a finished sync on the fragment's Handler. On success it reloads super contacts and
 * scrolls to the top; either way it ends the list's loading state and lets another sync start.
 */
package com.dalvaren.superphone.callrecord;

final class SyncResultRunnable implements Runnable {
	
	SyncResultRunnable(SuperSyncCallback callback,
			boolean result) {
		this.callback = callback;
		this.result = result;
	}

	final SuperSyncCallback callback;
	final boolean result;
	
	@Override
	public final void run() {
		// If the activity is gone or finishing, nothing runs, including the loadAllowed reset.
		if(callback.fragment.getActivity() != null && !callback.fragment.getActivity().isFinishing()){
			if(result){
				callback.fragment.loadSuperContacts();
				callback.fragment.contactList.setSelection(0);
				callback.fragment.showToast("更新完成超号通讯录");
			}
			else{
				callback.fragment.showToast("更新超号通讯录失败");
			}
			
			callback.fragment.contactList.stopLoading();
			callback.fragment.loadAllowed = true;
			
			callback.fragment.contactList.setEnabled(true);
		}
	}

}
