/*
 * Shows the contact list. onCreate attaches a ContactListAdapter, shows the loading message from
 * LoadingMessages and starts a BackgroundTask with contactListener, a ContactLoadTask bound to
 * this activity. handler8 is a ContactHandler bound to this activity.
 */
package com.dalvaren.superphone.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.model.VoidCallback;
import com.dalvaren.superphone.task.BackgroundTask;
import com.dalvaren.superphone.util.LoadingMessages;

import java.util.ArrayList;

public class ContactActivity extends BaseActivity {

	private ListView listView;
	ContactListAdapter contactAdapter;
	ArrayList contacts = new ArrayList();

	@Override
	protected final void onStatusChanged(int status) {
	}

	private VoidCallback contactListener = new ContactLoadTask(this);
	/**
	 * HandlerLeak is suppressed for handler8, a Handler created as a field, so it binds to the
	 * looper of the thread that constructs the activity.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler8 = new ContactHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);

		listView = (ListView) findViewById(R.id.contact_listview);
		contactAdapter = new ContactListAdapter(this, (byte) 0);
		listView.setAdapter(contactAdapter);
		// The progress is shown before the task starts and is not dismissed anywhere in this
		// class.
		showProgress(LoadingMessages.ContactType.LOADING);
		new BackgroundTask(contactListener).execute(new String[0]);
	}

}
