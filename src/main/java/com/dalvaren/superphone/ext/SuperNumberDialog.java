/*
 * Dialog without a title that lists candidate numbers; the one confirmed by the user is kept for
 * getSelectedNumber. The constructor wires views, adapter and listeners, disables confirm and
 * refresh, and immediately starts a FetchNumberTask. The helper classes share state through the
 * package-private fields. dismiss also cancels any running fetch.
 */
package com.dalvaren.superphone.ext;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvaren.superphone.R;

public final class SuperNumberDialog extends Dialog {
	private ImageButton closeButton;
	private ListView listView;
	/**
	 * Stays null until a fetch returns a non-empty vids list.
	 */
	String[] numbers = null;
	/**
	 * Stays empty unless a confirm succeeds, so closing with the close button leaves
	 * getSelectedNumber returning the empty string.
	 */
	String selectedNumber = "";
	/**
	 * -1 means nothing selected; ItemClickListener toggles it and NumberAdapter highlights the
	 * matching row.
	 */
	int selectedIndex = -1;
	Button confirmButton, refreshButton;
	Context context;
	NumberAdapter adapter;
	FetchNumberTask fetchTask;
	ProgressBar progressBar;
	TextView statusText;
	/**
	 * 0 until the first fetch completes; refresh clicks compare the current time against it.
	 */
	long lastFetchTime = 0;

	public SuperNumberDialog(final Context context) {
		super(context);
		this.context = context;

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_super_no);

		closeButton = (ImageButton) findViewById(R.id.dial_close);
		confirmButton = (Button) findViewById(R.id.dialog_super_no_ok);
		refreshButton = (Button) findViewById(R.id.dialog_super_no_change);
		listView = (ListView) findViewById(R.id.dialog_super_no_listview);
		progressBar = (ProgressBar) findViewById(R.id.dialog_super_no_progressBar);
		statusText = (TextView) findViewById(R.id.dialog_super_no_msg);
		// Both stay disabled until the first fetch completes, so neither confirm nor refresh works
		// before a result arrives.
		confirmButton.setEnabled(false);
		refreshButton.setEnabled(false);
		adapter = new NumberAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this));

		closeButton.setOnClickListener(new CancelClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
		fetchTask = new FetchNumberTask(this);
		fetchTask.execute();
	}

	public final String getSelectedNumber() {
		return selectedNumber;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		if (fetchTask != null) {
			// A task cancelled before it finishes does not run onPostExecute, so it cannot update
			// the closed dialog's views.
			fetchTask.cancel(true);
		}
	}
}
