/*
 * Shows the calls of one conference bill. The bill's time and its detail string arrive as the
 * intent extras "time" and "billdetailstr". The time is shown in the header as a Chinese-formatted
 * date, and the detail string is parsed by CallRecordTask.parseCallDetails into details for the
 * ConfBillDetailAdapter.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public class ConfBillDetailActivity extends BaseActivity {

	int start = 0;
	int count = 0;
	ArrayList details = new ArrayList();
	private ConfBillDetailAdapter detailAdapter;
	private ListView detailList;
	ContactCache dbHelper;
	private TextView timeText;
	private ImageView backButton;
	@Override
	protected final void onStatusChanged(int status) {
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conf_bill_detail);
		dbHelper = ContactCache.getInstance(this);
		
		timeText = (TextView) findViewById(R.id.conf_bill_detail_time);
		backButton = (ImageView) findViewById(R.id.conf_bill_detail_back);

		// getExtras() is dereferenced directly, so the activity must be started with an extras
		// bundle that holds both keys.
		String time = getIntent().getExtras().getString("time");
		String detailStr = getIntent().getExtras().getString("billdetailstr");
		timeText.setText(PhoneUtils.formatChineseDate(time));
		backButton.setOnClickListener(clickListener);
		// details is replaced before the adapter is created and attached below.
		details = CallRecordTask.parseCallDetails(detailStr);
	
		detailList = (ListView) findViewById(R.id.conf_bill_detail_listview);
		detailAdapter = new ConfBillDetailAdapter(this, (byte) 0);
		detailList.setAdapter(detailAdapter);


	}

	private View.OnClickListener clickListener = new ConfBillDetailClickListener(this);

}
