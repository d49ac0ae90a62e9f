/*
 * List screen that inflates activity_bill, binds a BillListAdapter built with this activity and a
 * byte argument of 0 to bill_listview, and hands bill_back clicks to a BillCloseListener.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalvaren.superphone.R;

public class BillActivity extends BaseActivity {
	private BillListAdapter billAdapter;
	private ListView billList;
	private ImageView closeButton;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.activity_bill);
		billList = (ListView) findViewById(R.id.bill_listview);
		closeButton = (ImageView) findViewById(R.id.bill_back);
		closeButton.setOnClickListener(closeClickListener);
		billAdapter = new BillListAdapter(this, (byte) 0);
		billList.setAdapter(billAdapter);
	}

	@Override
	protected final void onStatusChanged(int originId) {
	};

	/**
	 * Set during construction, so it already exists when onCreate attaches it.
	 */
	private View.OnClickListener closeClickListener = new BillCloseListener(this);
}
