/*
 * Shows the details of one call record, identified by the "recordid" extra, in a grid and a list,
 * each filled by its own background task. onCreate sets up GroupListAdapter's image options,
 * attaches it to the grid, and attaches RecordConfDetailAdapter to the list. It then starts
 * RecordConfDetailContactsTask and RecordConfDetailMembersTask one after the other. onDestroy
 * cancels both tasks and clears their fields.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.XGridView;
import com.dalvaren.superphone.ext.XListView;
import com.dalvaren.superphone.ext.GroupListAdapter;
import com.dalvaren.superphone.ext.ValidateCallback;

import java.util.ArrayList;

public class RecordConfDetailActivity extends BaseActivity implements ValidateCallback
{
    private LinearLayout titleBar;
    private RelativeLayout headerLayout;
    private ImageButton callButton;
    private ImageButton smsButton;
    private final int requestCode = 1112;
    private XGridView gridView;
    private XListView listView;
    GroupListAdapter gridAdapter;
    RecordConfDetailAdapter listAdapter;
    /**
     * Set from the "recordid" extra in onCreate; the launching intent must carry extras.
     */
    String recordId = "";
    private RecordConfDetailContactsTask detailTask;
    private RecordConfDetailMembersTask memberTask;
    private int pageIndex;
    private ArrayList members;
    private ArrayList attachments;
    String name = "";

    public RecordConfDetailActivity()
    {
        recordId = "";
        name = "";
        pageIndex = 0;
        members = new ArrayList();
        attachments = new ArrayList();
    }

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    /**
     * Returns false whatever isRefresh is; no check is made here.
     */
    @Override
    public final boolean onValidate(boolean isRefresh)
    {
        return false;
    }

    /**
     * Only passes the result on to BaseActivity; no request code is handled here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_conf_detail);
        name = getIntent().getExtras().getString("name");
        recordId = getIntent().getExtras().getString("recordid");
        titleBar = (LinearLayout) findViewById(R.id.record_call_top);
        ImageView backButton = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView title = (TextView) titleBar.findViewById(R.id.top_title);
        gridView = (XGridView) findViewById(R.id.record_detail_call_gridview);
        listView = (XListView) findViewById(R.id.conf_detail_listview);
        headerLayout = (RelativeLayout) findViewById(R.id.record_call_detail_bottom);
        callButton = (ImageButton) headerLayout.findViewById(R.id.record_call_detail_call);
        smsButton = (ImageButton) headerLayout.findViewById(R.id.record_call_detail_msg);
        callButton.setOnClickListener(clickListener);
        smsButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        title.setText("通话详情");
        gridAdapter = new GroupListAdapter(this);
        // Image options are set up before the adapter is attached to the grid.
        gridAdapter.initImageOptions();
        gridView.setAdapter(gridAdapter);
        listAdapter = new RecordConfDetailAdapter(this, (byte) 0);
        listView.setAdapter(listAdapter);
        // Each task is kept in its own field so that onDestroy can cancel it on its own.
        detailTask = new RecordConfDetailContactsTask(this, (byte) 0);
        detailTask.execute(new String[0]);
        memberTask = new RecordConfDetailMembersTask(this, (byte) 0);
        memberTask.execute(new String[0]);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (detailTask != null)
        {
            detailTask.cancel(true);
            // After cancelling, the field is cleared, so a later onDestroy finds nothing left to
            // cancel.
            detailTask = null;
        }
        if (memberTask != null)
        {
            memberTask.cancel(true);
            memberTask = null;
        }
    }

    private View.OnClickListener clickListener = new RecordConfDetailClickListener(this);
}
