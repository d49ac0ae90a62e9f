/*
 * Keeps the letter sidebar in step with the contact list. Whenever the first visible row changes,
 * that row's firstLetter is passed to letterList.scrollToLetter.
 */
package com.dalvaren.superphone.activity;

import android.widget.AbsListView;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

final class ChoiceContactScrollListener implements AbsListView.OnScrollListener {

	ChoiceContactScrollListener(ChoiceContactActivity activity) {
		this.activity = activity;
	}

	final ChoiceContactActivity activity;

	@Override
	public void onScrollStateChanged(AbsListView view, int arg1) {}

	@Override
	public void onScroll(AbsListView view, int arg1, int arg2, int arg3) {
		try {
			int firstVisiblePosition = activity.listView.getFirstVisiblePosition();
			// scrollPosition caches the last first row, so repeated onScroll calls for the same
			// row do nothing. Any exception while reading the adapter's list is printed and
			// ignored.
			if(firstVisiblePosition != activity.scrollPosition) {
				activity.scrollPosition = firstVisiblePosition;
				ContactBean bean = (ContactBean) activity.adapter.getContacts().get(firstVisiblePosition);
				String firstLetter = bean.firstLetter;
				activity.letterList.scrollToLetter(firstLetter);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
}
