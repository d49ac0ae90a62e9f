/*
 * Applies the server's reply to a group deletion on the fragment's Handler thread, using the id
 * and row that DeleteGroupClickListener stored.
 */
package com.dalvaren.superphone.callrecord;

import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.SuperGroupDao;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.util.SignChecker;

final class GroupRemoveRunnable implements Runnable {

	GroupRemoveRunnable(GroupListFragment fragment,
			IntBytesStringParser parser) {
		this.fragment = fragment;
		this.parser = parser;
	}

	final GroupListFragment fragment;
	final IntBytesStringParser parser;
	
	
	@Override
	public final void run() {
		// The progress dialog closes first, whatever the outcome.
		fragment.dismissProgressDialog();
		
		// If SignChecker rejects the result code, the server's note is shown and nothing local
		// changes.
		if(!SignChecker.isNonNegative(parser.result)){
			fragment.showToast(parser.resultNote);
		}
		else{
			SuperGroupDao.getInstance(fragment.getActivity());
			// The database delete comes first; the cache entry and list row are removed only if it
			// succeeds.
			boolean succ = SuperGroupDao.deleteGroup(fragment.deleteGroupId);
			if(succ){
				ContactCache.getInstance(fragment.getActivity());
				ContactCache.removeEntry(fragment.deleteGroupId);
				
				fragment.groupAdapter.getItems().remove(fragment.deletePosition);
				fragment.groupAdapter.notifyDataSetChanged();
				
				fragment.showToast("删除群组成功");
			}
			else{
				fragment.showToast("删除群组失败");
			}
		}
	}

}
