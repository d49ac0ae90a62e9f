/*
 * Shows the progress of a real-name check from a stored status code and loads the identity details
 * in the background. onCreate reads the status saved under "superphone_realname_state" and turns
 * it into the title with ReplyStatusHelper.getVerifyText. It also picks the three step icons from
 * that status, then starts RealNameLoadTask when the network is available. A dialog offers a retry
 * when loading fails, and a first back-key press ends the screen with RESULT_OK through
 * finishWithResult.
 */
package com.dalvaren.superphone.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.util.PrefsUtil;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;

public class RealNameStateActivity extends BaseActivity
{
    /**
     * Stays null when there is no network, so onDestroy then has nothing to cancel.
     */
    RealNameLoadTask loadTask;
    private LinearLayout titleBar;
    private ImageView firstIcon;
    private ImageView secondIcon;
    private ImageView thirdIcon;
    RelativeLayout statusRowOne;
    RelativeLayout statusRowTwo;
    RelativeLayout statusRowThree;
    ImageView avatarIcon;
    ImageView frontPhotoIcon;
    ImageView backPhotoIcon;
    TextView nameText;
    TextView idText;

    public RealNameStateActivity()
    {
        loadTask = null;
    }

    /**
     * Retry dialog: the positive button goes to RetryRealNameStateListener, the negative to
     * DismissDialogListener3.
     */
    static void showLoadFailedDialog(RealNameStateActivity activity)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示：");
        builder.setMessage("获取实名信息失败，请重新获取");
        builder.setPositiveButton("获取", new RetryRealNameStateListener(activity));
        builder.setNegativeButton("取消", new DismissDialogListener3(activity));
        builder.create().show();
    }

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_state);
        firstIcon = (ImageView) findViewById(R.id.real_name_position_state);
        secondIcon = (ImageView) findViewById(R.id.real_name_reverse_state);
        thirdIcon = (ImageView) findViewById(R.id.header_check_state);
        avatarIcon = (ImageView) findViewById(R.id.real_name_state_position_img);
        frontPhotoIcon = (ImageView) findViewById(R.id.real_name_reverse_img);
        backPhotoIcon = (ImageView) findViewById(R.id.real_name_headphoto_img);
        statusRowOne = (RelativeLayout) findViewById(R.id.position_state_layout);
        statusRowTwo = (RelativeLayout) findViewById(R.id.reverse_layout);
        statusRowThree = (RelativeLayout) findViewById(R.id.header_layout);
        nameText = (TextView) findViewById(R.id.real_name);
        idText = (TextView) findViewById(R.id.real_idcard);
        titleBar = (LinearLayout) findViewById(R.id.top_Layout);
        ImageView backButton = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView title = (TextView) titleBar.findViewById(R.id.top_title);
        // Read through the application instance, so the value is whatever was last stored under
        // that key, not something passed in by the caller.
        int status = PrefsUtil.getIntOrNegative(SuperApplication.getInstance(), "superphone_realname_state");
        String statusText = ReplyStatusHelper.getVerifyText(status);
        title.setText(statusText);
        backButton.setOnClickListener(clickListener);
        // Statuses 2, 4 and 7 show the check icons, 1 shows the success icons, and any other value
        // keeps the layout's icons. For example, status 4 sets all three icons to the check set,
        // while status 3 changes none.
        if (status != 2 && status != 4 && status != 7)
        {
            if (status == 1)
            {
                firstIcon.setImageResource(R.mipmap.login_icon_success_1);
                secondIcon.setImageResource(R.mipmap.login_icon_success_1);
                thirdIcon.setImageResource(R.mipmap.login_icon_success_2);
            }
        }
        else
        {
            firstIcon.setImageResource(R.mipmap.login_icon_check_1);
            secondIcon.setImageResource(R.mipmap.login_icon_check_1);
            thirdIcon.setImageResource(R.mipmap.login_icon_check_2);
        }
        // With no network the screen shows only the stored status, and nothing is loaded.
        if (checkNetwork())
        {
            loadTask = new RealNameLoadTask(this, (byte) 0);
            loadTask.execute(new String[0]);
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

    private View.OnClickListener clickListener = new RealNameStateClickListener(this);

    /**
     * Returns an empty intent with RESULT_OK, so the caller learns only that this screen closed.
     */
    final void finishWithResult()
    {
        Intent data = new Intent();
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        int repeatCount = event.getRepeatCount();
        // Only the first down event of a back press finishes the screen, and key repeats from
        // holding the button are skipped. super.onKeyDown still runs afterwards, so the default
        // back handling applies as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && repeatCount == 0)
        {
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }
}
