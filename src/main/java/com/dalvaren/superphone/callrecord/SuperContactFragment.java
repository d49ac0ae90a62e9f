/*
 * Shows contacts in one of two modes: super contacts read from ContactDao, where onValidate from
 * the DynamicListView can start a server sync, or local contacts from ContactManager. Small
 * listener classes in this package read and write its package-private fields. Deletion runs
 * through ContactLongClickListener and DeleteContactClickListener, then, once onContactRemoved
 * receives the reply, through ContactRemoveRunnable. A sync started in onValidate ends in
 * SyncResultRunnable, which reloads the list and clears the loadAllowed guard.
 */
package com.dalvaren.superphone.callrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.contact.SuperContactSync;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.ContactManager;
import com.dalvaren.superphone.ext.ContactListAdapter;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.FirstLetterListView;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.protocol.parse.IntStringIntParser;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class SuperContactFragment extends BaseFragment implements
		ValidateCallback {
	
	
	/**
	 * Matches the code ContactItemClickListener uses, so onActivityResult can recognise the detail
	 * screen's result.
	 */
	private final int detailRequestCode = 10101;
	
	private final int newRequestCode = 1001;
	
	ContactListAdapter contactAdapter;
	EditText searchEdit;
	DynamicListView contactList;
	FirstLetterListView indexList;
	
	/**
	 * Maps a first letter to the list index of the first contact with it; buildIndex fills it and
	 * ContactIndexListener reads it.
	 */
	HashMap indexPositions;
	
	/**
	 * Defaults to true and is switched by the two loaders; the listeners use it to pick a data
	 * source and to decide whether deletion is offered.
	 */
	boolean superMode;
	
	Handler handler = new Handler();
	
	
	/**
	 * Last top row seen by ContactScrollListener, used to skip repeated letter updates.
	 */
	int firstVisiblePosition;
	/**
	 * Set by DeleteContactClickListener on confirm and read by ContactRemoveRunnable for the cache
	 * entry and the group cleanup.
	 */
	String deleteNumber;


	/**
	 * Adapter index of the row being deleted, which ContactRemoveRunnable removes on success.
	 */
	int deletePosition;


	/**
	 * False while a sync runs, so repeated onValidate calls do not start another;
	 * SyncResultRunnable sets it back.
	 */
	boolean loadAllowed;
	
	
	private String[] indexLetters;
	
	
	public SuperContactFragment(){
		superMode = true;
		deletePosition = 0;
		deleteNumber = "";
		
		loadAllowed = true;
	}

	/**
	 * Scans the list in order and records each index where firstLetter differs from the previous
	 * contact's, so the list is expected to be grouped by letter. Example: letters A, A, B give
	 * positions A to 0 and B to 2, and indexLetters holds A, null, B. An empty list leaves the
	 * previous index in place.
	 */
	private void buildIndex(ArrayList list){
		if(list.size() > 0){
			try{
				indexPositions = new HashMap();
				indexLetters = new String[list.size()];
				
				for(int i = 0;i < list.size();i++){
					ContactBean bean = (ContactBean)list.get(i);
					
					String flag = bean.firstLetter;
					String preLetter = " ";
					// The first contact is compared with a single space, so its letter is recorded
					// unless it is itself a space.
					int prePosition = i - 1;
					if(prePosition >= 0){
						ContactBean preBean = (ContactBean)list.get(prePosition);
						preLetter = preBean.firstLetter;
					}
					if(!preLetter.equals(flag)){
						// If a letter reappears later, as in A, B, A, put replaces its entry with
						// the later index.
						indexPositions.put(flag, i);
						indexLetters[i] = flag;
					}
				}
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	}
	
	public final void onContactRemoved(IntStringIntParser parser){
		if(handler != null){
			// Posting hands the removal to the thread that created the fragment's Handler.
			handler.post(new ContactRemoveRunnable(this, parser));
		}
	}
	
	
	public final void setSuperMode(boolean superMode){
		this.superMode = superMode;
	}
	
	/**
	 * Called before onCreateView, this only switches the mode; onCreateView then sees superMode
	 * false and loads the local list itself.
	 */
	public final void loadLocalContacts(){
		this.superMode = false;
		
		ContactManager.getInstance(getActivity());
		ArrayList contacts = ContactManager.loadContacts(false);
		// A null or empty result from the non-forced load is retried with force true.
		if(contacts == null || contacts.size() <= 0){
			ContactManager.getInstance(getActivity());
			contacts = ContactManager.loadContacts(true);
		}
		
		if(contactAdapter != null){
			// Removing the validate callback stops sync requests in local mode, and onValidate
			// also checks superMode.
			contactList.setValidateCallback(null);
			buildIndex(contacts);
			
			contactAdapter.setContacts(contacts);
			contactAdapter.notifyDataSetChanged();
		}
	}
	

	@Override
	public final boolean onValidate(boolean toEnd) {
		// A sync starts only for the toEnd case, when none is running and the list is in super
		// mode; the method returns false on every path.
		if(toEnd && loadAllowed && superMode){
			int networkType = PhoneUtils.getNetworkType(getActivity());
			// A negative network type is treated as no connection: a toast is shown and the list's
			// loading state is stopped.
			if(networkType < 0){
				showToast("网络已经断开");
				contactList.stopLoading();
			}
			else{
				// The guard and the disabled list block further input until SyncResultRunnable
				// restores both.
				loadAllowed = false;
				
				contactList.setEnabled(false);
				
				
				PrefsUtil.saveInt(getActivity(), "super_access_super_contact", 0);
				
				
				SuperContactSync task = new SuperContactSync(getActivity());
				task.forceSync();
				// SuperSyncCallback forwards the sync result to the fragment's Handler.
				task.setListener(new SuperSyncCallback(this));
			}
		}
		
		return false;
	}
	
	
	public final void loadSuperContacts(){
		this.superMode = true;
		ArrayList contacts = ContactDao.getInstance(getActivity()).loadContacts(false);
		if(contacts == null || contacts.size() <= 0){
			contacts = ContactDao.getInstance(getActivity()).loadContacts(true);
		}
		
		if(contactAdapter != null){
			contactList.setValidateCallback(this);
			buildIndex(contacts);
			
			contactAdapter.setContacts(contacts);
			contactAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Only closes the progress dialog; the list is not reloaded here.
	 */
	public final void refresh(){
		dismissProgressDialog();
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		getActivity();
		boolean ok = resultCode == Activity.RESULT_OK;
		// Only the detail screen's OK result reloads, and only in super mode; local contacts are
		// left as they are.
		if(ok && requestCode == detailRequestCode){
			if(superMode){
				loadSuperContacts();
			}
		}
	}
	
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contact, container, false);
		
		searchEdit = (EditText)view.findViewById(R.id.contact_edit);
		contactList = (DynamicListView)view.findViewById(R.id.contact_listview);
		indexList = (FirstLetterListView)view.findViewById(R.id.firstLetterListView);
		indexList.setResultCallback(new ContactIndexListener(this));
		
		searchEdit.addTextChangedListener(searchWatcher);
		contactList.setOnScrollListener(scrollListener);
		contactList.setOnTouchListener(touchListener6);
		contactList.setOnItemClickListener(itemClickListener);
		contactList.setOnItemLongClickListener(longClickListener);
		
		
		
		contactAdapter = new ContactListAdapter(getActivity());
		contactAdapter.initImageOptions();
		contactAdapter.setCheckMode(false);
		
		// The list's callbacks are cleared and it is reset before the adapter is attached; the
		// mode branch below sets the validate callback again for super mode.
		contactList.setValidateCallback(null);
		contactList.setOnRefreshListener(null);
		contactList.reset();
		contactList.setAdapter(contactAdapter);
		
		
		// superMode may have been changed by setSuperMode or loadLocalContacts before the view
		// existed, and it picks which loader fills the list.
		if(superMode){
			contactList.setValidateCallback(this);
			loadSuperContacts();
		}
		else{
			contactList.setValidateCallback(null);
			loadLocalContacts();
		}
		
		
		return view;
	}


	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Hints can arrive before onCreateView, while the views are still null, so both branches
		// return early then.
		if (isVisibleToUser) {
			if(indexList == null || searchEdit == null){
				return;
			}
		} else {
			if(indexList == null || searchEdit == null){
				return;
			}
			
			// When the page is hidden, clearing the text fires ContactSearchWatcher, which
			// restores the full list before the user comes back.
			String keyword = searchEdit.getText().toString().trim();
			if(keyword.length() > 0){
				searchEdit.setText("");
			}
		}

		indexList.setVisibility(View.VISIBLE);
	}
	
	
	/**
	 * The listener fields are created together with the fragment and attached in onCreateView.
	 */
	private TextWatcher searchWatcher = new ContactSearchWatcher(this);
	
	
	private AdapterView.OnItemClickListener itemClickListener = new ContactItemClickListener(this);
	
	private AdapterView.OnItemLongClickListener longClickListener = new ContactLongClickListener(this);
	
	private AbsListView.OnScrollListener scrollListener = new ContactScrollListener(this);

	private View.OnTouchListener touchListener6 = new ContactTouchListener(this);
	
}
