/*
 * Version check page that hides the version details and update button, shows a progress message,
 * and starts an update-manager check_version task whose listener receives the outcome. showDetails
 * makes the hidden views visible again, and the back icon and update button each get their own
 * click listener.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.update.UpdateManager;

public class VerSionActivity extends BaseActivity {

	TextView titleView, subtitleView, descriptionView;
	Button updateButton;
	private ImageView backIcon; 
	Handler handler;

	/**
	 * Static entry point that lets other classes in the package reveal the four views through the
	 * private setViewsVisible.
	 */
	static void showDetails(VerSionActivity activity) {
		activity.setViewsVisible(true);
	}

	@Override
	protected final void onStatusChanged(int state) {
	}
	
	/**
	 * Shows or hides the title, subtitle, description and update button together, so they change
	 * as a group.
	 */
	private void setViewsVisible(boolean visible) {
		if (visible) {
			this.titleView.setVisibility(View.VISIBLE);
			this.subtitleView.setVisibility(View.VISIBLE);
			this.descriptionView.setVisibility(View.VISIBLE);
			this.updateButton.setVisibility(View.VISIBLE);
		} else {
			this.titleView.setVisibility(View.GONE);
			this.subtitleView.setVisibility(View.GONE);
			this.descriptionView.setVisibility(View.GONE);
			this.updateButton.setVisibility(View.GONE);
		}
	}
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_version);
		handler = new Handler();
		titleView = (TextView) findViewById(R.id.version_info_title);
		subtitleView = (TextView) findViewById(R.id.version_title);
		descriptionView = (TextView) findViewById(R.id.version_info);
		updateButton = (Button) findViewById(R.id.version_btn);
		backIcon = (ImageView) findViewById(R.id.version_back);
		// The views start hidden while the progress message is shown.
		setViewsVisible(false);
		showProgress("正在检查版本...");
		backIcon.setOnClickListener(new CloseClickListener(this));
		updateButton.setOnClickListener(new CheckVersionClickListener(this));
		UpdateManager updateManager = new UpdateManager(this);
		// The listener is attached before the task starts, so the task has a listener from the
		// outset.
		updateManager.setListener(new VersionListenerImpl(this));
		updateManager.startTask("check_version", "");
	}
}
