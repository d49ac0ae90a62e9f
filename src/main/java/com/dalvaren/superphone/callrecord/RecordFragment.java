/*
 * Fragment showing the call-record list, whose first three entries are tab placeholders built by
 * initTabs and followed by records from RecordDao. Loads go through a single RecordLoadTask via
 * startLoad, which does nothing while a search keyword is set; a non-empty search runs a
 * LoadThread instead. Server results arrive through onCallLogResult and onSuperNumberResult, which
 * save records and post UI work to uiHandler. The dial-pad input owned by MainActivity feeds a
 * second ListView of matches, and the visibility methods switch between that list and the record
 * list.
 */
package com.dalvaren.superphone.callrecord;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.MainActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.db.dbhelper.ContactDao;
import com.dalvaren.superphone.db.dbhelper.RecordDao;
import com.dalvaren.superphone.ext.DialPadController;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.protocol.parse.CallLogParser;
import com.dalvaren.superphone.protocol.parse.TypedStringParser;
import com.dalvaren.superphone.protocol.request.ProfileRequest2;
import com.dalvaren.superphone.util.PhoneUtils;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.ArrayList;

public final class RecordFragment extends BaseFragment implements
		ValidateCallback {
	@SuppressLint("HandlerLeak")
	Handler uiHandler;
	/**
	 * Records saved from server batches in onCallLogResult; each batch is inserted at the front,
	 * so later batches come first.
	 */
	ArrayList newRecords;
	/**
	 * Set by showRecordOptions when the record's number matches a stored contact; selectedNumber
	 * then holds that number.
	 */
	boolean hasSelectedContact;
	String selectedNumber;
	/**
	 * Last keyword given to search; while it is non-empty, startLoad does nothing.
	 */
	String searchKeyword;
	int tabIndex;
	String lastQuery;
	DynamicListView listView;
	private ListView resultList;
	private LinearLayout searchBar;
	RecordAdapter adapter;
	/**
	 * At most one load task is tracked; startLoad cancels and replaces it.
	 */
	private RecordLoadTask loadTask;

	com.b.a.a_2 imageLoader;

	com.b.a.a.c_2 displayOptions;

	String lastFilter;

	/**
	 * Indexes 0 to 2 hold the tab entries from initTabs; real records start at index 3, which
	 * mergeRecords and onValidate rely on.
	 */
	ArrayList<ContentValues> records = new ArrayList<ContentValues>();

	ContactCache recordDb;

	/**
	 * Natural height measured in onCreateView, used as the slide distance by showSearchBar and
	 * hideSearchBar.
	 */
	private int searchBarHeight;
	private final String notifyTab;
	private final String meetingTab;
	private final String demoTab;
	private BroadcastReceiver offhookReceiver;
	private AdapterView.OnItemLongClickListener contactLongClickListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private AdapterView.OnItemLongClickListener rowLongClickListener;
	private Thread searchThread;
	private EditText searchInput;

	public RecordFragment() {
		notifyTab = "tab_notify";
		meetingTab = "tab_meeting";
		demoTab = "tab_demo";
		// Registered for the offhook action in onCreateView and unregistered in onDestroy.
		offhookReceiver = new RefreshReceiver(this);
		contactLongClickListener = new RecordLongClickListener(this);
		selectedNumber = "";
		hasSelectedContact = false;
		itemClickListener = new RecordItemClickListener(this);
		rowLongClickListener = new DeleteLongClickListener(this);
		newRecords = new ArrayList();
		searchKeyword = "";
		searchThread = null;
		tabIndex = 0;
		recordDb = null;
		lastFilter = "";
		lastQuery = "";
		searchBarHeight = 0;
		uiHandler = new ResultHandler(this);
	}

	/**
	 * Keeps the first record and every later record whose number and record
	 * type are not already kept.
	 */
	static ArrayList<ContentValues> removeDuplicateRecords(ArrayList<ContentValues> list) {
		ArrayList<ContentValues> result = new ArrayList<ContentValues>();
		// Precondition: list must be non-empty, since index 0 is read without a check. Example:
		// (A,0),(B,0),(A,0),(A,1) keeps (A,0),(B,0),(A,1).
		result.add(list.get(0));
		for (int i = 1; i < list.size(); i++) {
			String number = ((ContentValues) list.get(i)).getAsString("number");
			// Unboxing getAsInteger into int means a record without a recordtype value throws
			// NullPointerException.
			int recordType = ((ContentValues) list.get(i)).getAsInteger("recordtype");
			boolean duplicate = false;
			for (int j = 0; j < result.size(); j++) {
				String keptNumber = ((ContentValues) result.get(j)).getAsString("number");
				int keptType = ((ContentValues) result.get(j)).getAsInteger("recordtype");
				if (keptNumber.equals(number) && keptType == recordType) {
					duplicate = true;
				}
			}
			if (!duplicate) {
				result.add(list.get(i));
			}
		}
		return result;
	}

	/**
	 * Builds the options dialog for one record: it first looks up the number among stored
	 * contacts, then chooses the first menu item from the record type and that lookup, and hands
	 * the record's fields to RecordDialogListener.
	 */
	static void showRecordOptions(RecordFragment fragment, String ctime,
			String name, String number, int recordType, String groupId) {
		fragment.hasSelectedContact = false;
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setTitle("提示：");
		if (!TextUtils.isEmpty(number)) {
			ContactDao contactDao = ContactDao.getInstance(fragment.getActivity());
			// Falls back to loadContacts(true) when the false variant gives null or an empty list.
			ArrayList contacts = contactDao.loadContacts(false);
			if (contacts == null || contacts.size() <= 0) {
				contacts = contactDao.loadContacts(true);
			}
			for (int i = 0; i < contacts.size(); i++) {
				// Matches on the contact's number field and keeps it as selectedNumber.
				if (((ContactBean) contacts.get(i)).number.equals(number)) {
					fragment.hasSelectedContact = true;
					fragment.selectedNumber = ((ContactBean) contacts.get(i)).number;
					break;
				}
			}
		}
		// Item 0 is filled below; items 1 and 2 are delete record and cancel, and
		// RecordDialogListener acts on the chosen index.
		CharSequence[] items = { "", "删除记录", "取消" };
		// Record type 1 offers group creation whether or not a contact matched; otherwise a
		// matched contact gets the backup option and an unmatched number the new-contact option.
		if (1 == recordType) {
			items[0] = "创建群组";
		} else if (fragment.hasSelectedContact) {
			items[0] = "备份联系人";
		} else {
			items[0] = "新建联系人";
		}
		builder.setItems(items, new RecordDialogListener(fragment,
				recordType, groupId, name, number, ctime));
		builder.create().show();
	}

	/**
	 * Builds a ProfileRequest2 from the session id, phone and host phone stored in preferences
	 * plus ctime and type, and sends its packet through PacketManager.
	 */
	private static void sendRequest(String ctime, int type) {
		ProfileRequest2 request = new ProfileRequest2(PrefsUtil.getString2(
				SuperApplication.getInstance(), "super_sessionid"),
				PrefsUtil.getString2(SuperApplication.getInstance(),
						"super_phone"), PrefsUtil.getString2(
						SuperApplication.getInstance(), "super_host_phone"),
				ctime, type);
		PacketManager.getInstance().sendPacket(request.buildPacket());
	}

	/**
	 * Appends new records behind the three tab entries, skipping records whose
	 * number and record type are already listed.
	 */
	static void mergeRecords(ArrayList list, ArrayList newList) {
		// Size 3 means only the tab entries are present, so nothing can collide and the whole
		// batch is appended unfiltered.
		if (3 == list.size()) {
			list.addAll(newList);
		} else {
			for (int i = 0; i < newList.size(); i++) {
				String number = ((ContentValues) newList.get(i)).getAsString("number");
				int recordType = ((ContentValues) newList.get(i)).getAsInteger("recordtype");
				boolean duplicate = false;
				// Scanning starts past the tabs and skips entries with a tab key; because appended
				// records join the scanned range, repeats inside newList are also dropped in this
				// branch.
				for (int j = 3; j < list.size(); j++) {
					if (!((ContentValues) list.get(j)).containsKey("tab")) {
						String listedNumber = ((ContentValues) list.get(j)).getAsString("number");
						int listedType = ((ContentValues) list.get(j)).getAsInteger("recordtype");
						if (number.equals(listedNumber) && recordType == listedType) {
							duplicate = true;
						}
					}
				}
				if (!duplicate) {
					list.add(newList.get(i));
				}
			}
		}
	}

	/**
	 * Runs only when no search keyword is active; any earlier task is cancelled with interruption
	 * and dropped before a new one gets query as its argument.
	 */
	void startLoad(String query) {
		if (TextUtils.isEmpty(searchKeyword)) {
			if (loadTask != null) {
				loadTask.cancel(true);
				loadTask = null;
			}
			loadTask = new RecordLoadTask(this);
			loadTask.execute(new String[] { query });
		}
	}

	/**
	 * Replaces records with a new list holding only the three tab entries, in the order notify,
	 * meeting, demo; callers append records after them.
	 */
	final void initTabs() {
		records = new ArrayList<ContentValues>();
		ContentValues notifyCv = new ContentValues();
		notifyCv.put("tab", "tab_notify");
		records.add(notifyCv);
		ContentValues meetingCv = new ContentValues();
		meetingCv.put("tab", "tab_meeting");
		records.add(meetingCv);
		ContentValues demoCv = new ContentValues();
		demoCv.put("tab", "tab_demo");
		records.add(demoCv);
	}

	/**
	 * Synchronized so concurrent search calls cannot both replace searchThread; any running
	 * LoadThread is interrupted before a new one starts.
	 */
	private synchronized void restartSearchThread() {
		try {
			if (searchThread != null) {
				searchThread.interrupt();
				searchThread = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		searchThread = new LoadThread(this);
		searchThread.start();
	}

	/**
	 * The parsed result is handled by a runnable posted to uiHandler, so its work runs on the
	 * handler's thread; without a handler the result is dropped.
	 */
	public final void onSuperNumberResult(TypedStringParser parser) {
		if (uiHandler != null) {
			uiHandler.post(new AddSuperNumberRunnable(this, parser));
		}
	}

	/**
	 * Saves a batch of server call-log records, stores the last ctime, and either requests the
	 * next batch or reloads recent records.
	 */
	public final void onCallLogResult(CallLogParser parser) {
		if (parser != null) {
			if (parser.values.size() > 0) {
				RecordDao.getInstance(getActivity());
				// For type 1 the group records are deleted first; if that fails the method
				// returns, skipping both the save and the UI post.
				if (parser.type == 1 && !RecordDao.deleteGroupRecords()) {
					return;
				}
				if (RecordDao.saveRecordsBatch(getActivity(),
						parser.values)) {
					// The last record's ctime is saved as record_after_time and becomes the ctime
					// of the next request.
					String ctime = ((ContentValues) parser.values.get(parser.values.size() - 1))
							.getAsString("ctime");
					if (!ctime.equals("")) {
						PrefsUtil.saveString(getActivity(),
								"record_after_time", ctime);
						// Worked mapping: types 1, 2 and 3 give request type 3; any other type
						// gives 0.
						int n = 0;
						if ((parser.type != 1) && (parser.type != 3)) {
							if (parser.type == 2) {
								n = 3;
							}
						} else {
							n = 3;
						}
						// With status 2 no further request is sent and recent records are reloaded
						// with loadRecentRecords(true); any other status requests again after
						// ctime.
						if (parser.status != 2) {
							sendRequest(ctime, n);
						} else {
							RecordDao.getInstance(getActivity());
							RecordDao.loadRecentRecords(true);
						}
					}
					// Added whenever the batch was saved, even when ctime is empty.
					newRecords.addAll(0, parser.values);
				}
			}
			// The UI update is posted only for status 2, including when the batch was empty.
			if ((parser.status == 2) && (uiHandler != null)) {
				uiHandler.post(new UpdateRecordRunnable(this, parser));
			}
		}
	}

	/**
	 * Passing this fragment as listener enables its load-more callback (onValidate); null disables
	 * it.
	 */
	public final void setLoadMoreEnabled(boolean enable) {
		if (listView != null) {
			if (enable) {
				listView.setOnLoadMoreListener(this);
			} else {
				listView.setOnLoadMoreListener(null);
			}
		}
	}

	/**
	 * searchBar is assigned after both lists in onCreateView, so its null check also covers
	 * listView and resultList.
	 */
	public final void setSearchBarHidden(boolean doRefresh) {
		if (searchBar != null) {
			if (doRefresh) {
				// true shows the record list and clears the
				// search text.
				searchBar.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				resultList.setVisibility(View.GONE);
				clearSearchText();
			} else {
				searchBar.setVisibility(View.VISIBLE);
				listView.setVisibility(View.GONE);
				resultList.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * An empty or null keyword rebuilds records as the tabs plus RecordDao's recent records and
	 * refreshes the adapter; any other keyword restarts the search thread.
	 */
	public final void search(String keyword) {
		// Stored before branching, so a non-empty keyword blocks startLoad until search is called
		// again with an empty one.
		searchKeyword = keyword;
		RecordDao.getInstance(getActivity());
		if ((keyword == null) || (keyword.length() <= 0)) {
			initTabs();
			ArrayList list = RecordDao.loadRecentRecords(false);
			records.addAll(list);
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		} else {
			restartSearchThread();
		}
	}

	public final void setRecordListShown(boolean flag) {
		if ((listView != null) && (resultList != null)) {
			if (flag) {
				listView.setVisibility(View.VISIBLE);
				resultList.setVisibility(View.GONE);
				clearSearchText();
			} else {
				listView.setVisibility(View.GONE);
				resultList.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Slides the bar from searchBarHeight below its place to its resting position over 500 ms;
	 * returns false when the view is not created yet.
	 */
	public final boolean showSearchBar() {
		if (searchBar != null) {
			searchBar.setVisibility(View.VISIBLE);
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					0.0F, 0.0F, searchBarHeight, 0.0F);
			translateAnimation.setDuration(500L);
			set.addAnimation(translateAnimation);
			searchBar.startAnimation(set);
			return true;
		}
		return false;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		getActivity();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// While super_access_record is false, each creation sends a request with an empty ctime
		// and type 1.
		boolean accessed = PrefsUtil.getBooleanValue(getActivity(),
				"super_access_record");
		if (!accessed) {
			sendRequest("", 1);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_record, container, false);
		initTabs();
		resultList = (ListView) v.findViewById(R.id.record_contact_listview);
		listView = (DynamicListView) v.findViewById(R.id.record_listview);
		searchBar = (LinearLayout) v
				.findViewById(R.id.record_layout_dial);

		searchBar.setVisibility(View.GONE);
		adapter = new RecordAdapter(this);
		imageLoader = ImageCacheManager.getCache(getActivity());

		displayOptions = new com.b.a.a.c_2();
		displayOptions.a(Bitmap.Config.RGB_565);
		displayOptions.b(getActivity().getResources().getDrawable(
				R.mipmap.icon_list_head));
		displayOptions.a(getActivity().getResources()
				.getDrawable(R.mipmap.icon_list_head));
		// 50 dp is converted to pixels and used for both dimensions.
		int aH = PhoneUtils.dpToPx(getActivity(), 50.0F);
		displayOptions.a(new com.b.a.a.b.g(aH, aH));

		listView.setAdapter(adapter);
		listView.enableLoadMore();
		// Pull-to-refresh gets no callback, while load-more calls back into this fragment.
		listView.setOnRefreshListener((ValidateCallback) null);
		listView.setOnLoadMoreListener(this);

		listView.setOnTouchListener(new TouchListener(this));
		// Mode 0 is MeasureSpec.UNSPECIFIED, so the bar reports its natural height even though it
		// is GONE; that height drives the slide animations.
		int specW = View.MeasureSpec.makeMeasureSpec(0, 0);
		int specH = View.MeasureSpec.makeMeasureSpec(0, 0);
		searchBar.measure(specW, specH);
		searchBarHeight = searchBar.getMeasuredHeight();

		// The text field belongs to MainActivity; the DialPadController that fills resultList from
		// it is built only when both the bar and the field exist.
		searchInput = MainActivity.getInstance().getNumberInput();
		if ((searchBar != null) && (searchInput != null)) {
			DialPadController dpController = new DialPadController(
					getActivity(), searchInput, resultList);
			dpController.setImageLoader(imageLoader);
			dpController.setDisplayOptions(displayOptions);
			dpController.bindViews(searchBar);
			dpController.setCallback(new MainStateListener(this));
		}

		recordDb = ContactCache.getInstance(getActivity());
		try {
			IntentFilter offhookIntent = new IntentFilter();
			offhookIntent
					.addAction("com.dalvaren.superphone.BroadcastReceiver.OFFHOOKBROADCAST");
			// Maximum priority puts this receiver first among receivers of this action for ordered
			// broadcasts; a registration failure is printed and the view is still returned.
			offhookIntent.setPriority(Integer.MAX_VALUE);
			getActivity().registerReceiver(offhookReceiver, offhookIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that was never
		// registered, as when registration in onCreateView failed, so the call is wrapped.
		try {
			if (offhookReceiver != null) {
				getActivity().unregisterReceiver(offhookReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final boolean onValidate(boolean isValid) {
		// With isValid false and at least one record past the three tabs, the last listed record's
		// ctime starts the next load; for example, size 23 uses index 22. Otherwise load-more is
		// detached and completed. Both branches return false.
		if (!isValid) {
			if ((records != null) && (records.size() > 3)) {
				startLoad(((ContentValues) records.get(records.size() - 1))
						.getAsString("ctime"));
			} else {
				listView.setOnLoadMoreListener(null);
				listView.onLoadMoreComplete();
			}
			return false;
		}
		return false;
	}

	@Override
	public final void onResume() {
		super.onResume();
		// listView is null until onCreateView runs, so a reload with an empty query starts only
		// once the view exists.
		if (listView != null) {
			startLoad("");
		}
	}

	public final boolean hideSearchBar() {
		if (searchBar != null) {
			// Slides the bar down by searchBarHeight over 500 ms; visibility becomes GONE right
			// after the animation starts.
			AnimationSet set = new AnimationSet(true);
			TranslateAnimation translateAnimation = new TranslateAnimation(
					0.0F, 0.0F, 0.0F, searchBarHeight);
			translateAnimation.setDuration(500L);
			set.addAnimation(translateAnimation);
			searchBar.startAnimation(set);
			searchBar.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/**
	 * Shows the bar together with the record list, hides the match list and clears the search
	 * text.
	 */
	public final void showSearchBarAndList() {
		if (searchBar != null) {
			searchBar.setVisibility(View.VISIBLE);
			listView.setVisibility(View.VISIBLE);
			resultList.setVisibility(View.GONE);
			clearSearchText();
		}
	}

	public final void clearSearchText() {
		// Writes only when text is present, so an empty field gets no setText call and no
		// text-change callbacks.
		if ((searchInput != null)
				&& (!TextUtils.isEmpty(searchInput.getText().toString()))) {
			searchInput.setText("");
		}
	}

	/**
	 * Both refresh and reload start a load with an empty query, and both do nothing while a search
	 * keyword is active.
	 */
	public final void refresh() {
		startLoad("");
	}

	public final void reload() {
		startLoad("");
	}
}
