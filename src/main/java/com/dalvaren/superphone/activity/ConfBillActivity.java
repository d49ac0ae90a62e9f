/*
 * Shows the conference bill list and keeps it in step with the server. onCreate binds a
 * DynamicListView to this activity as both its validate and its load callback, then starts a
 * ConfBillLoadTask with an empty time. Pulling to refresh sends a flag-2 request keyed by the
 * first bill's startTime. Loading more starts a ConfBillLoadTask keyed by the last bill's
 * startTime. Replies arrive in handle(CallRecordTask), which saves the records with BillDao and
 * then, by the reply's flag, posts a runnable to handler7 so that list changes run on the main
 * thread. A flag-2 reply outside mode 2 chains a flag-3 request from its last record.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.BillDao;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.BillItem;
import com.dalvaren.superphone.protocol.parse.CallRecordTask;
import com.dalvaren.superphone.protocol.request.MemberRoleRequest;
import com.dalvaren.superphone.protocol.request.PacketResult;

import java.util.ArrayList;

public class ConfBillActivity extends BaseActivity implements
		ValidateCallback {
	
	DynamicListView billList;
	ConfBillAdapter billAdapter;
	/**
	 * Index 0 supplies the startTime for refresh requests and for the mode-2 database query, and
	 * the last index supplies the startTime for load-more.
	 */
	ArrayList bills = new ArrayList();
	private ImageView backButton;
	/**
	 * Set to true only when a flag-1 reply arrives.
	 */
	boolean loading = false;
	/**
	 * onValidate sets this to false on refresh and to true on load-more.
	 */
	boolean hasMore = false;
	/**
	 * Created in onCreate; until then handle skips every post.
	 */
	private Handler handler7;

	@Override
	protected final void onStatusChanged(int status) {
	}


	/**
	 * 发送账单查询请求
	 */
	final void loadBillDetail(String time, int flag) {
		// The reply comes back through handle(CallRecordTask). If the send fails, no reply will
		// come, so the toast, progress dismissal and the end of the load happen here instead.
		PacketResult packet = new MemberRoleRequest(time, flag).build();
		if (!PacketManager.getInstance().sendPacket(packet)) {
			showConnectingToast();
			dismissProgress();
			finishLoad(false);
		}
	}
	
	private AdapterView.OnItemClickListener itemClickListener = new BillItemClickListener(this);

	/**
	 * Stops the loading animation and re-enables the list; finish=true also removes the load
	 * callback, so the list stops asking this activity for more pages.
	 */
	final void finishLoad(boolean finish) {
		billList.stopLoadingAnimation();
		if (finish) {
			billList.setLoadCallback(null);
		}
		billList.setEnabled(true);
	}
	/**
	 * Used when a refresh has no startTime to send: it empties the list, drops the validate
	 * callback and re-enables the list.
	 */
	final void resetList() {
		billList.clearItems();
		billList.setValidateCallback(null);
		billList.setEnabled(true);
	}


	/**
	 * 根据返回结果的类型保存账单并刷新列表
	 */
	@Override
	public final void handle(CallRecordTask result) {
		super.handle(result);
		// In every branch a non-empty reply posts only after BillDao.saveBills returns true; if
		// the save fails nothing is posted.
		if (result.flag == 1) {
			loading = true;
			if (result.records != null && result.records.size() > 0) {
				boolean saveResult = BillDao.saveBills(this, result.records);
				if (saveResult) {
					if(handler7 != null){
						handler7.post(new ConfBillRefreshRunnable(this, result));
						
					}
				}
			} else {
				if(handler7 != null){
					handler7.post(new ConfBillEmptyRunnable(this));
				}
			}
		} else if (result.flag == 2) {
			if (result.records != null && result.records.size() > 0) {
				boolean saveResult = BillDao.saveBills(this, result.records);
				if (saveResult) {
					// Outside mode 2 the refresh keeps going: the last record's startTime is sent
					// as a flag-3 request, whose reply reaches the flag-3 branch below. An empty
					// startTime ends the chain with nothing posted.
					if (result.mode != 2) {
						BillItem itemx = (BillItem) result.records
								.get(result.records.size() - 1);
						String id = itemx.startTime;
						if (id != null && id.length() > 0) {
							loadBillDetail(id, 3);
						} 
					} else {
						// In mode 2 the rows are read back from the database by the first shown
						// bill's startTime, so bills must hold at least one item here.
						ArrayList query = BillDao.queryBills(this, ((BillItem) bills.get(0)).startTime,
								2);
						if(handler7 != null){
							handler7.post(new ConfBillPrependRunnable(this, query));
						}
					}
				}
			} else {
				if(handler7 != null){
					handler7.post(new ConfBillNoNewRecordRunnable(this));
				}
			}
			
		} else if (result.flag == 3) {
			if (result.records != null && result.records.size() > 0) {
				boolean saveResult = BillDao.saveBills(this, result.records);
				if (saveResult) {
					if(handler7 != null){
						handler7.post(new ConfBillResultRunnable(this, result));
					}
				}
			} else {
				if(handler7 != null){
					handler7.post(new ConfBillAllLoadedRunnable(this));
				}
			}
		} else if (result.flag == 4) {
			if (result.records != null && result.records.size() > 0) {
				boolean saveResult = BillDao.saveBills(this, result.records);
				if (saveResult) {
					if(handler7 != null){
						handler7.post(new ConfBillPageLoadRunnable(this, result));
					}
				} 
			} else {
				if(handler7 != null){
					handler7.post(new ConfBillEndOfListRunnable(this));
				}
			}
		}
	}

	ArrayList billItems = new ArrayList();

	/**
	 * Disables the list; within this class only finishLoad and resetList turn it back on. A bill
	 * without a startTime, or an empty list, ends the load-more with finishLoad(true), which stops
	 * further load-more calls. Always returns false.
	 */
	@Override
	public final boolean onValidate(boolean isRefresh) {
		billList.setEnabled(false);
		if (isRefresh) {
			hasMore = false;
			if (bills != null && bills.size() > 0) {
				String id = ((BillItem) bills.get(0)).startTime;
				if (id != null && id.length() > 0) {
					loadBillDetail(id, 2);
				} else {
					resetList();
				}
			} else {
				resetList();
			}
		} else {
			hasMore = true;
			if (bills != null && bills.size() > 0) {
				String id = ((BillItem) bills.get(bills.size() - 1)).startTime;
				if (id != null && id.length() > 0) {
					new ConfBillLoadTask(this, (byte) 0).execute(new String[] { id });
				} else {
					finishLoad(true);
				}
			} else {
				finishLoad(true);
			}
		}
		return false;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Handler() binds to the looper of the thread running onCreate, the main thread, so
		// runnables posted from handle run there whatever thread handle is called on.
		handler7 = new Handler();
		setContentView(R.layout.activity_conf_bill);
		backButton = (ImageView) findViewById(R.id.confbill_back);
		billList = (DynamicListView) findViewById(R.id.conf_bill_listview);
		
		billAdapter = new ConfBillAdapter(this, (byte) 0);
		billList.setAdapter(billAdapter);
		// Kept disabled until the first load ends.
		billList.setEnabled(false);
		billList.setup();

		billList.setValidateCallback(this);
		billList.setLoadCallback(this);
		billList.setOnItemClickListener(itemClickListener);
		backButton.setOnClickListener(clickListener);
		// An empty time string starts the first load; later pages pass a real startTime from
		// onValidate.
		new ConfBillLoadTask(this, (byte) 0).execute(new String[] { "" });
	}

	private View.OnClickListener clickListener = new ConfBillClickListener(this);

}
