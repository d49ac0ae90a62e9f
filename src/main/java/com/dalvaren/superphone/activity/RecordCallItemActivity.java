/*
 * Shows a contact's name and number from the launching intent, with two image buttons and a back
 * control that all use RecordCallItemClickListener.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.dalvaren.superphone.R;

public class RecordCallItemActivity extends BaseActivity
{
    private ImageButton callButton;
    private ImageButton smsButton;
    private ImageView backButton;
    private TextView nameText;
    private TextView numberText;
    /**
     * Empty until onCreate reads the "name" extra, and it stays empty if that read throws.
     */
    String contactName = "";
    String contactNumber = "";

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_call_item);
        nameText = (TextView) findViewById(R.id.record_call_item_name);
        numberText = (TextView) findViewById(R.id.record_call_item_number);
        backButton = (ImageView) findViewById(R.id.record_call_item_back);
        callButton = (ImageButton) findViewById(R.id.record_call_item_chat);
        smsButton = (ImageButton) findViewById(R.id.record_call_item_call);
        callButton.setOnClickListener(clickListener);
        smsButton.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        // If getExtras() returns null, the NullPointerException is caught and printed. The fields
        // keep their empty defaults and the text views keep their layout text.
        try
        {
            contactName = getIntent().getExtras().getString("name");
            contactNumber = getIntent().getExtras().getString("number");
            nameText.setText(contactName);
            numberText.setText(contactNumber);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private View.OnClickListener clickListener = new RecordCallItemClickListener(this);
}
