/*
 * Lets the user switch the message sound and message vibration on or off. onCreate reads the two
 * stored integers, sets each switch and its label from them, then attaches one listener per switch
 * and a close listener to the back button.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.PurWiperSwitch;
import com.dalvaren.superphone.util.PrefsUtil;

public class SetNotifyActivity extends BaseActivity {

	private ImageView backButton;
	private PurWiperSwitch musicSwitch;
	private PurWiperSwitch vibrateSwitch;
	TextView musicLabel;
	TextView vibrateLabel;

	@Override
	protected final void onStatusChanged(int i) {

	}

	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_set_notify);
		backButton = (ImageView) findViewById(R.id.set_notify_back);
		musicSwitch = (PurWiperSwitch) findViewById(R.id.set_music);
		vibrateSwitch = (PurWiperSwitch) findViewById(R.id.set_verb);
		musicLabel = (TextView)findViewById(R.id.set_music_txt);
		vibrateLabel = (TextView)findViewById(R.id.set_viber_txt);
		// Both switches are reset before their state is set from preferences.
		musicSwitch.reset();
		vibrateSwitch.reset();
		int music = PrefsUtil.getIntOrNegative(SetNotifyActivity.this,
				"super_news_music");
		int vibrate = PrefsUtil.getIntOrNegative(SetNotifyActivity.this,
				"super_News_Viber");
		
		// A stored value of zero or less shows the switch checked, and a positive value shows it
		// unchecked. The label text changes to match.
		if (music <= 0) {
			musicLabel.setText("开启消息提示音");
			musicSwitch.setChecked(true);
		} else {
			musicLabel.setText("关闭消息提示音");
			musicSwitch.setChecked(false);
		}
		if (vibrate <= 0) {
			vibrateLabel.setText("开启消息震动");
			vibrateSwitch.setChecked(true);
		} else {
			vibrateLabel.setText("关闭消息震动");
			vibrateSwitch.setChecked(false);
		}
		
		musicSwitch.setOnChangedListener(new NotifySoundSwitchListener(this));
		vibrateSwitch.setOnChangedListener(new NotifyVibrateSwitchListener(this));
		backButton.setOnClickListener(new SetNotifyCloseListener(this));
	}
}
