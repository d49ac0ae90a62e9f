/*
 * Shows one contact's call details: the name and number from the launching intent, an avatar when
 * a path is given, and a list of call records. RecordCallDetailLoadTask fills records, which
 * RecordCallDetailAdapter shows. The back, call, message and info buttons share one click
 * listener, and history rows have their own item listener. Results for request codes 10110 and
 * 10111 update the name and number shown on screen.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.image.ImageLoader;

import java.util.ArrayList;

public class RecordCallDetailActivity extends BaseActivity
{
    private LinearLayout titleBar;
    private RelativeLayout headerLayout;
    private ImageButton callButton;
    private ImageButton smsButton;
    private final int nameRequestCode = 10100;
    /**
     * Results with this request code are ignored by onActivityResult.
     */
    final int recordRequestCode = 1112;
    RecordCallDetailAdapter historyAdapter;
    private CircleImageView avatarView;
    private TextView nameText;
    private TextView numberText;
    private ListView historyList;
    /**
     * Backing list for historyAdapter; empty until the load task fills it.
     */
    ArrayList records = new ArrayList();
    String contactNumber = "";
    String contactName = "";
    String photoPath = "";
    private RecordCallDetailLoadTask loadTask;

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode)
        {
            // Code 1112 is skipped, 10110 updates only the name, and 10111 updates both name and
            // number. Any other code, nameRequestCode (10100) included, has no effect.
            if (recordRequestCode != requestCode)
            {
                if (10110 == requestCode)
                {
                    // The result's extras are assumed present for these codes.
                    contactName = data.getExtras().getString("name");
                    nameText.setText(contactName);
                }
                else if (10111 == requestCode)
                {
                    contactName = data.getExtras().getString("name");
                    contactNumber = data.getExtras().getString("number");
                    nameText.setText(contactName);
                    numberText.setText(contactNumber);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_call_detail);
        // The launching intent must carry extras. These three keys fill the header, and the path
        // decides below whether an avatar is loaded.
        contactName = getIntent().getExtras().getString("name");
        contactNumber = getIntent().getExtras().getString("number");
        photoPath = getIntent().getExtras().getString("path");
        headerLayout = (RelativeLayout) findViewById(R.id.record_call_detail_bottom);
        callButton = (ImageButton) headerLayout.findViewById(R.id.record_call_detail_call);
        smsButton = (ImageButton) headerLayout.findViewById(R.id.record_call_detail_msg);
        avatarView = (CircleImageView) findViewById(R.id.record_call_center);
        nameText = (TextView) findViewById(R.id.record_call_name);
        numberText = (TextView) findViewById(R.id.record_call_number);
        historyList = (ListView) findViewById(R.id.record_call_list);
        titleBar = (LinearLayout) findViewById(R.id.record_call_top);
        ImageView backButton = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView title = (TextView) titleBar.findViewById(R.id.top_title);
        ImageButton infoButton = (ImageButton) titleBar.findViewById(R.id.top_right_imgbtn);
        infoButton.setVisibility(View.VISIBLE);
        nameText.setText(contactName);
        numberText.setText(contactNumber);
        title.setText("通话详情");
        callButton.setOnClickListener(clickListener);
        smsButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        infoButton.setOnClickListener(clickListener);
        historyAdapter = new RecordCallDetailAdapter(this, (byte) 0);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new RecordCallHistoryItemListener(this));
        // The task starts after the adapter is attached to the list, and its reference is kept so
        // onDestroy can cancel it.
        loadTask = new RecordCallDetailLoadTask(this, (byte) 0);
        loadTask.execute(new String[0]);
        // The avatar is loaded only for a non-null, non-empty path, and otherwise the view keeps
        // its layout image. The ImageLoader receives the view and path in its constructor and is
        // not kept afterwards.
        if (photoPath != null && !photoPath.equals(""))
        {
            new ImageLoader(this, avatarView, photoPath);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (loadTask != null)
        {
            loadTask.cancel(true);
        }
    }

    private View.OnClickListener clickListener = new RecordCallDetailClickListener(this);
    private View.OnClickListener historyClickListener = new RecordCallDetailMessageListener(this);
}
