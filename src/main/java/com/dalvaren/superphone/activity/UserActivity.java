/*
 * Shows the user's settings page. It reads the host phone, user name and avatar path from
 * preferences, masks the name, fills the item titles and right-aligned status texts, and wires one
 * shared click listener. A newly picked avatar comes back through onActivityResult, which stores
 * the path, reloads the image and sets resultChanged. finishWithResult, called on back, returns
 * RESULT_OK only when that flag is set, so the caller learns whether the avatar changed.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.image.ImageLoader;
import com.dalvaren.superphone.util.PrefsUtil;

public class UserActivity extends BaseActivity {

	/**
	 * Matched in onActivityResult, where a parameter of the same name shadows this field, so the
	 * comparison reads it through this.
	 */
	private final int requestCode = 10001;
	private RelativeLayout rootLayout;
	private LinearLayout settingsLayout, nameLayout, phoneLayout, superListLayout, messageSettingsLayout, passwordLayout;
	private CircleImageView avatarView;
	private String userName = "";
	private String hostPhone = "";
	/**
	 * One listener instance serves every clickable view wired in onCreate: the back icon, the root
	 * layout and three of the item rows.
	 */
	private View.OnClickListener clickListener = new UserMenuClickListener(this);
	/**
	 * Set once an avatar change has been stored and read by finishWithResult; nothing in this
	 * class resets it to false.
	 */
	boolean resultChanged = false;
	
	@Override
	protected final void onStatusChanged(int state) {
	}
	
	/**
	 * Without a change no result is set, so the caller receives the default cancelled result.
	 */
	final void finishWithResult() {
		if (resultChanged) {
			Intent resultIntent = new Intent();
			setResult(RESULT_OK, resultIntent);
		}
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
		super.onActivityResult(requestCode, resultCode, resultIntent);
		// Only a RESULT_OK return for request 10001 is handled; every other result is ignored.
		if (resultCode == RESULT_OK && requestCode == this.requestCode) {
			Intent intent = resultIntent;
			Bundle bundle = intent.getExtras();
			String newPath = bundle.getString("name");
			// A null or empty name extra leaves the avatar, the stored path and the flag
			// unchanged.
			if (newPath != null && newPath.length() > 0) {
				String name = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
				ContactCache.getInstance(this);
				// The new path is stored under the host phone in the contact cache together with
				// the current user name, then saved to preferences, and the avatar view reloads
				// from it.
				ContactCache.setEntry(name, userName, newPath);
				PrefsUtil.saveString(this, "superphone_user_header_img", newPath);
				new ImageLoader(this, avatarView, newPath);
				resultChanged = true;
			}
		}
	}
	
	
	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_user);
		// The host phone and super list value come from the application-wide context, while the
		// user name and avatar path are read through this activity's context.
		this.hostPhone = PrefsUtil.getString2(SuperApplication.getInstance(), "super_host_phone");
		this.userName = PrefsUtil.getString2(this, "super_app_uer_name");
		avatarView = (CircleImageView) this.findViewById(R.id.set_user_photo);
		rootLayout = (RelativeLayout) this.findViewById(R.id.set_user_layout);
		settingsLayout = (LinearLayout) this.findViewById(R.id.user_top);
		nameLayout = (LinearLayout) this.findViewById(R.id.real_name);
		phoneLayout = (LinearLayout) this.findViewById(R.id.tel_layout);
		superListLayout = (LinearLayout) this.findViewById(R.id.superno_layout);
		messageSettingsLayout = (LinearLayout) this.findViewById(R.id.newsset_layout);
		passwordLayout = (LinearLayout) this.findViewById(R.id.editcode_layout);
		TextView settingsTitle = (TextView) settingsLayout.findViewById(R.id.top_title);
		TextView nameTitle = (TextView) nameLayout.findViewById(R.id.me_item_account);
		TextView phoneTitle = (TextView) phoneLayout.findViewById(R.id.me_item_account);
		TextView superListTitle = (TextView) superListLayout.findViewById(R.id.me_item_account);
		TextView messageSettingsTitle = (TextView) messageSettingsLayout.findViewById(R.id.me_item_account);
		TextView passwordTitle = (TextView) passwordLayout.findViewById(R.id.me_item_account);
		ImageView settingsIconView = (ImageView) settingsLayout.findViewById(R.id.top_back);
		ImageView nameIconView = (ImageView) nameLayout.findViewById(R.id.me_item_layout_right);
		ImageView phoneIconView = (ImageView) phoneLayout.findViewById(R.id.me_item_layout_right);
		ImageView superListIconView = (ImageView) superListLayout.findViewById(R.id.me_item_layout_right);
		TextView nameStatusText = (TextView) nameLayout.findViewById(R.id.me_item_layout_content);
		TextView phoneStatusText = (TextView) phoneLayout.findViewById(R.id.me_item_layout_content);
		TextView superListStatusText = (TextView) superListLayout.findViewById(R.id.me_item_layout_content);
		settingsTitle.setText("设置");
		nameTitle.setText("姓名");
		phoneTitle.setText("手机号码");
		superListTitle.setText("超号列表");
		messageSettingsTitle.setText("消息设置");
		passwordTitle.setText("修改密码");
		// Masking keeps the first character and turns each later one into '*', so "Wang" becomes
		// "W***"; a single-character name is shown unchanged.
		if (userName != null && userName.length() > 0) {
			StringBuffer stringBuffer = new StringBuffer();
			if (userName.length() >= 2) {
				for (int i = 0; i < userName.length(); i++) {
					if (i == 0) {
						stringBuffer.append(userName.charAt(0));
					} else {
						stringBuffer.append('*');
					}
				}
			} else {
				stringBuffer.append(userName);
			}
			nameStatusText.setText(stringBuffer.toString());
		} else {
			// With no stored name, a real-name state of 1 shows the verified label, and any other
			// value shows the unverified label.
			if (PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "superphone_realname_state") == 1) {
				nameStatusText.setText("已实名");
			} else {
				nameStatusText.setText("未实名");
			}
		}
		phoneStatusText.setText(this.hostPhone);
		superListStatusText.setText(PrefsUtil.getString2(SuperApplication.getInstance(), "super_phone"));
		nameStatusText.setVisibility(View.VISIBLE);
		phoneStatusText.setVisibility(View.VISIBLE);
		superListStatusText.setVisibility(View.VISIBLE);
		// The arrow icons on these three rows are hidden, and their status texts are pinned
		// instead to the parent's right edge with a 20 dp margin.
		nameIconView.setVisibility(View.GONE);
		phoneIconView.setVisibility(View.GONE);
		superListIconView.setVisibility(View.GONE);
		// Each of the three status views gets its own copy of the params, since a RelativeLayout
		// keeps a child's measured bounds in them.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) nameStatusText.getLayoutParams();
		// A value of -1 is RelativeLayout.TRUE, so this turns the alignment rule on.
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		layoutParams.rightMargin = dpToPx(20);
		nameStatusText.setLayoutParams(layoutParams);
		phoneStatusText.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams));
		superListStatusText.setLayoutParams(new RelativeLayout.LayoutParams(layoutParams));
		settingsIconView.setOnClickListener(clickListener);
		rootLayout.setOnClickListener(clickListener);
		messageSettingsLayout.setOnClickListener(clickListener);
		passwordLayout.setOnClickListener(clickListener);
		superListLayout.setOnClickListener(clickListener);
		String headerPath = PrefsUtil.getString2(this, "superphone_user_header_img");
		// The avatar loads from the stored path at start, and onActivityResult repeats this
		// whenever a new path is picked.
		new ImageLoader(this, avatarView, headerPath);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event of a press finishes with the result, and the event still goes
		// on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
