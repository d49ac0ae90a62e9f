/*
 * Shows an advanced-options menu with a back icon and two tappable rows, senior_click and
 * senior_bill_click. All three views share one SeniorClickListener, so any difference in behaviour
 * depends on which view the listener receives. Status changes from BaseActivity are ignored.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;

public class SeniorActivity extends BaseActivity {
    /**
     * The listener is built at field initialisation, so it holds this activity before onCreate
     * runs.
     */
    private View.OnClickListener clickListener = new SeniorClickListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_senior);
        RelativeLayout lockRelative = (RelativeLayout) findViewById(R.id.senior_click);
        RelativeLayout problemRelative = (RelativeLayout) findViewById(R.id.senior_bill_click);
        LinearLayout titleBar = (LinearLayout) findViewById(R.id.senior_top);
        ImageView backImage = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView titleText = (TextView) titleBar.findViewById(R.id.top_title);
        titleText.setText("高级选项");
        backImage.setOnClickListener(this.clickListener);
        problemRelative.setOnClickListener(this.clickListener);
        lockRelative.setOnClickListener(this.clickListener);
    }

    @Override
    protected final void onStatusChanged(int status) {

    }
}
