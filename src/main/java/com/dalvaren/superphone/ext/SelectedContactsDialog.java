package com.dalvaren.superphone.ext;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalvaren.superphone.db.dbhelper.ContactBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Dialog listing the contacts picked so far, one "name number" row each, in selection order.
 */
public class SelectedContactsDialog extends Dialog {
	private ListView listView;
	private ArrayAdapter<String> adapter;

	public SelectedContactsDialog(Context context) {
		super(context);
	}

	public void setupViews() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		listView = new ListView(getContext());
		adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1,
				new ArrayList<String>());
		listView.setAdapter(adapter);
		setContentView(listView);
	}

	/**
	 * Fills the list from the selection map (id to ContactBean).
	 */
	public void setSelectedMap(LinkedHashMap selected) {
		adapter.clear();
		for (Object value : selected.values()) {
			ContactBean bean = (ContactBean) value;
			adapter.add(bean.name + "  " + bean.number);
		}
		adapter.notifyDataSetChanged();
	}
}
