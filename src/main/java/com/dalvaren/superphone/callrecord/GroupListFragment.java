/*
 * Shows the stored groups in a searchable list and owns the group deletion flow. A long press
 * leads to DeleteGroupClickListener, which sends the request and saves deleteGroupId and
 * deletePosition. The reply comes in through onGroupRemoved, which posts GroupRemoveRunnable to
 * act on those fields. Loads run through LoadGroupsTask, with loadTask holding the newest one.
 * They repeat after the detail or create screen returns OK, and when the tab becomes visible with
 * a pending refresh.
 */
package com.dalvaren.superphone.callrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.CategoryAdapter;
import com.dalvaren.superphone.protocol.parse.IntBytesStringParser;
import com.dalvaren.superphone.util.PrefsUtil;

import java.util.HashMap;

public final class GroupListFragment extends BaseFragment {
	
	/**
	 * Must match the code GroupItemClickListener passes when it opens the detail screen.
	 */
	private final int groupDetailRequestCode = 10201;
	private final int groupCreateRequestCode = 10200;
	
	/**
	 * Package-private so GroupSearchWatcher can read the keyword.
	 */
	EditText searchEdit;
	
	
	CategoryAdapter groupAdapter;
	
	private ListView groupList;
	private LoadGroupsTask loadTask;
	
	private Handler handler = new Handler();
	/**
	 * Set by DeleteGroupClickListener and read by GroupRemoveRunnable; only one pending deletion
	 * is tracked at a time.
	 */
	String deleteGroupId;
	int deletePosition;
	
	/**
	 * Static so ContactRemoveRunnable can flag changed groups while this fragment may not be
	 * showing; it is checked when the tab becomes visible.
	 */
	public static boolean needRefresh = false;
	
	private HashMap groupIndexMap;
	
	
	public GroupListFragment(){
		deleteGroupId = "";
		deletePosition = 0;
		
		groupIndexMap = new HashMap();
	}
	
	
	public final void loadGroups(boolean force){
		// Any running task is asked to cancel before a new one starts, so loadTask only ever holds
		// the newest load.
		if(loadTask != null){
			loadTask.cancel(true);
		}
		loadTask = new LoadGroupsTask(this, force);
		loadTask.execute(new String[0]);
	}
	
	
	public final void onGroupRemoved(IntBytesStringParser parser){
		if(handler != null){
			// Posting to the Handler moves the work to the thread that created the fragment, where
			// the list and toasts are touched.
			handler.post(new GroupRemoveRunnable(this, parser));
		}
	}
	
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		getActivity();
		// Results other than OK, such as a cancelled detail screen, leave the list as it is.
		boolean ok = resultCode == Activity.RESULT_OK;
		if(ok){
			if(requestCode == groupCreateRequestCode){
				loadGroups(true);
			}
			else if(requestCode == groupDetailRequestCode){
				loadGroups(true);
			}
		}
	}
	

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_group, container, false);
		
		groupList = (ListView)view.findViewById(R.id.group_listview);
		searchEdit = (EditText)view.findViewById(R.id.group_edit);
		
		groupAdapter = new CategoryAdapter(getActivity());
		groupList.setAdapter(groupAdapter);
		groupList.setOnTouchListener(touchListener);
		groupList.setOnItemClickListener(groupItemClickListener);
		groupList.setOnItemLongClickListener(groupLongClickListener);
		
		
		
		searchEdit.addTextChangedListener(searchWatcher);
		
		
		
		// The first load passes force false, unlike the reloads after a returned result.
		loadTask = new LoadGroupsTask(this, false);
		loadTask.execute(new String[0]);
		
		return view;
	}

	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Clearing loadTask means a later loadGroups has no finished task left to cancel.
		if(loadTask != null){
			loadTask.cancel(true);
			loadTask = null;
		}
	}


	@Override
	public final void onResume() {
		super.onResume();
	}
	
	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// needRefresh wins over the stored preference: it forces a reload, while the
			// preference only starts a normal one. groupAdapter is null until onCreateView runs,
			// so an early hint loads nothing.
			boolean refresh = PrefsUtil.getBooleanValue(getActivity(), "Superphone_is_refresh_group");
			if(needRefresh){
				if(groupAdapter != null){
					loadGroups(true);
				}
			}
			else if(refresh){
				if(groupAdapter != null){
					loadGroups(false);
				}
			}
		}
	}


	
	
	private TextWatcher searchWatcher = new GroupSearchWatcher(this);
	
	
	private AdapterView.OnItemClickListener groupItemClickListener = new GroupItemClickListener(this);
	
	private AdapterView.OnItemLongClickListener groupLongClickListener = new GroupLongClickListener(this);
	
	
	private View.OnClickListener groupTouchListener = new PlaceholderClickListener(this);
	
	
	
}
