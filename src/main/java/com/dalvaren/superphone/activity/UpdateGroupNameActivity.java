/*
 * Screen to rename a group. onCreate reads the current name and group id from the Intent. The
 * shared click listener handles back and save and may call updateGroupName, which sends a
 * ContactUploadRequest. The reply reaches handle(ItemPairParser), which posts
 * UpdateGroupNameResultRunnable to the handler so the result is applied on the main thread.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.ItemPairParser;
import com.dalvaren.superphone.protocol.request.ContactUploadRequest;

public class UpdateGroupNameActivity extends BaseActivity {
	@Override
	protected final void onStatusChanged(int i) {
	}
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.activity_update_group_name);
		nameInput = (EditText) findViewById(R.id.update_group_name_edit);
		backButton = (ImageView) findViewById(R.id.update_group_name_back);
		saveButton = (TextView) findViewById(R.id.update_group_name_save);
		
		// Back and save share one listener, which tells them apart.
		backButton.setOnClickListener(clickListener);
		saveButton.setOnClickListener(clickListener);
		// Missing extras throw inside the try and are only printed, leaving originalName and
		// groupId at their empty defaults.
		try {
			originalName = getIntent().getExtras().getString("name");
			groupId = getIntent().getExtras().getString("groupid");
			// The current name is shown as a hint only for a non-empty id. Otherwise a toast warns
			// that the group id is empty.
			if (groupId != null && groupId.length() > 0){
				nameInput.setHint(originalName);
			}else{
				showToast("群组id为空！");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String originalName = "";

	String groupId = "";

	private ImageView backButton;

	private TextView saveButton;

	EditText nameInput;
	
	private Handler handler = new Handler();

	String newName = "";

	private View.OnClickListener clickListener = new UpdateGroupNameClickListener(
			this);

	final void updateGroupName(String name) {
		showProgress("正在更新群组名称...");
		// The request pairs the stored group id with the new name.
		ContactUploadRequest request = new ContactUploadRequest(groupId, name);
		if (!PacketManager.getInstance().sendPacket(request.build())) {
			dismissProgress();
			showConnectingToast();
		}
	}
	
	@Override
	public final void handle(ItemPairParser parser) {
		super.handle(parser);

		if (handler != null) {
			// The parser is passed on, so the runnable can read the server's answer.
			handler.post(new UpdateGroupNameResultRunnable(UpdateGroupNameActivity.this, parser));
		}
	}
}
