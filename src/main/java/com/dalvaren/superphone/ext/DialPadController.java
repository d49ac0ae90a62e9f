/*
 * Drives a dial pad that edits an EditText and lists matching contacts in a ListView. The
 * constructor attaches the text watcher. bindViews must then be called with the root view to wire
 * the twelve key layouts and the delete, call and hide buttons to one shared click listener,
 * create the ContactAdapter2 and attach the touch listener. The static helpers inputKey and
 * searchContacts take the controller as an argument and work on its package-private fields. The
 * listener objects created here also hold a reference back to the controller.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.b.a.a_2;
import com.b.a.a.c_2;
import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 拨号盘控制
 */
public final class DialPadController {

	// 安卓上下文
	Context context;

	//返回按钮
	private ImageButton hideButton;

	// 呼叫按钮
	private ImageButton callButton;

	// 回退按钮
	private ImageButton deleteButton;

	/**
	 * Bound in bindViews to dial_1 through dial_9, dial_mi, dial_0 and dial_jim; all twelve share
	 * clickListener.
	 */
	private LinearLayout keyRow1;
	private LinearLayout keyRow2;
	private LinearLayout keyRow3;
	private LinearLayout keyRow4;
	private LinearLayout keyRow5;
	private LinearLayout keyRow6;
	private LinearLayout keyRow7;
	private LinearLayout keyRow8;
	private LinearLayout keyRow9;
	private LinearLayout keyRow10;
	private LinearLayout keyRow11;
	private LinearLayout keyRow12;

	//输入框
	EditText searchInput;

	//搜索结果展现列表
	ListView resultList;

	//搜索结果列表适配器
	ContactAdapter2 searchAdapter;

	a_2 imageLoader;
	c_2 displayOptions;

	//键盘输入匹配结果
	ArrayList<ContactBean> searchResults;

	/**
	 * Starts as null and is replaced only through setCallback.
	 */
	OnSwitchChangeListener callback;

	//触屏监听器
	private View.OnTouchListener touchListener;

	//输入框内容监听器
	private TextWatcher textWatcher;

	//键盘按钮点击监听器
	private View.OnClickListener clickListener;

	/**
	 * Each listener is created with a reference back to this controller. Only the text watcher is
	 * attached here; the others are attached in bindViews.
	 */
	public DialPadController(Context context, EditText input, ListView resultView) {
		this.searchResults = new ArrayList<ContactBean>();
		this.callback = null;
		this.touchListener = new ToggleTouchListener(this);
		this.textWatcher = new InputTextWatcher(this);
		this.clickListener = new DialpadClickListener(this);
		this.context = context;
		this.searchInput = input;
		this.resultList = resultView;
		searchInput.addTextChangedListener(textWatcher);
	}

	/**
	 * 在光标处插入按键文字；空字符串表示删除光标前的一个字符
	 */
	static void inputKey(DialPadController controller, String key) {
		// Edits at the selection start. With text 123 and the cursor at 2, key 5 gives 1253, while
		// an empty key deletes the 2 and gives 13. At position 0 an empty key does nothing.
		int selectionStart = controller.searchInput.getSelectionStart();
		Editable text = controller.searchInput.getText();
		if (key.equals("")) {
			if (selectionStart != 0) {
				text.delete(selectionStart - 1, selectionStart);
			}
		} else {
			text.insert(selectionStart, key);
		}
	}

	/**
	 * 按输入内容匹配号码或拼音索引，刷新搜索结果列表
	 */
	static void searchContacts(DialPadController controller) {
		// The input is trimmed and every space is removed, so " 1 38" searches for 138.
		String input = controller.searchInput.getText().toString().trim().replace(" ", "");
		// Empty input clears the results and hides the list.
		if (input.length() <= 0) {
			controller.searchResults.clear();
			controller.resultList.setVisibility(View.GONE);
		} else {
			ArrayList matches = new ArrayList();
			LinkedHashMap contactMap = ContactCache.getInstance(controller.context).loadContacts(false);
			if (!contactMap.isEmpty()) {
				// A contact matches if its number contains the input anywhere, or if its subtitle,
				// with the semicolons removed, starts with it. For example, number 5138 matches
				// 138, and subtitle a;b;c becomes abc, which matches ab.
				for (Object item : contactMap.entrySet()) {
					Map.Entry entry = (Map.Entry) item;
					ContactBean contact = (ContactBean) entry.getValue();
					String number = contact.number;
					String searchKey = contact.subtitle.replace(";", "");
					if (!number.contains(input) && !searchKey.startsWith(input)) {
						continue;
					}
					matches.add(entry.getValue());
				}
			}
			// Results are published only after bindViews has created the adapter. Before that, the
			// matches are discarded and searchResults keeps its old contents.
			if (controller.searchAdapter != null) {
				// searchResults is replaced by the new list rather than refilled.
				controller.searchResults = matches;
				controller.resultList.setVisibility(View.VISIBLE);
				controller.searchAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 注册事件，加载控件
	 * 
	 * @param v
	 *            根视图
	 */
	public final void bindViews(View v) {
		deleteButton = (ImageButton) v.findViewById(R.id.dial_del);// 删除按键

		keyRow1 = (LinearLayout) v.findViewById(R.id.dial_1);
		keyRow2 = (LinearLayout) v.findViewById(R.id.dial_2);
		keyRow3 = (LinearLayout) v.findViewById(R.id.dial_3);
		keyRow4 = (LinearLayout) v.findViewById(R.id.dial_4);
		keyRow5 = (LinearLayout) v.findViewById(R.id.dial_5);
		keyRow6 = (LinearLayout) v.findViewById(R.id.dial_6);
		keyRow7 = (LinearLayout) v.findViewById(R.id.dial_7);
		keyRow8 = (LinearLayout) v.findViewById(R.id.dial_8);
		keyRow9 = (LinearLayout) v.findViewById(R.id.dial_9);
		keyRow10 = (LinearLayout) v.findViewById(R.id.dial_mi);
		keyRow11 = (LinearLayout) v.findViewById(R.id.dial_0);
		keyRow12 = (LinearLayout) v.findViewById(R.id.dial_jim);

		callButton = (ImageButton) v.findViewById(R.id.dial_callphone);// 呼叫按键
		hideButton = (ImageButton) v.findViewById(R.id.dial_choice_contact);// 返回

		keyRow1.setOnClickListener(clickListener);
		keyRow2.setOnClickListener(clickListener);
		keyRow3.setOnClickListener(clickListener);
		keyRow4.setOnClickListener(clickListener);
		keyRow5.setOnClickListener(clickListener);
		keyRow6.setOnClickListener(clickListener);
		keyRow7.setOnClickListener(clickListener);
		keyRow8.setOnClickListener(clickListener);
		keyRow9.setOnClickListener(clickListener);
		keyRow10.setOnClickListener(clickListener);
		keyRow11.setOnClickListener(clickListener);
		keyRow12.setOnClickListener(clickListener);

		deleteButton.setOnClickListener(clickListener);
		callButton.setOnClickListener(clickListener);
		hideButton.setOnClickListener(clickListener);

		deleteButton.setOnLongClickListener(new ClearOnLongClickListener(this));

		PhoneUtils.disableSoftInput(searchInput);

		// Once the adapter exists here, searchContacts begins publishing results. The same touch
		// listener then goes on both the result list and the input field.
		searchAdapter = new ContactAdapter2(this);
		resultList.setAdapter(searchAdapter);
		resultList.setOnTouchListener(touchListener);
		searchInput.setOnTouchListener(touchListener);
	}

	public final void setDisplayOptions(c_2 options) {
		displayOptions = options;
	}

	public final void setImageLoader(a_2 loader) {
		imageLoader = loader;
	}

	public final void setCallback(OnSwitchChangeListener callback) {
		this.callback = callback;
	}

}
