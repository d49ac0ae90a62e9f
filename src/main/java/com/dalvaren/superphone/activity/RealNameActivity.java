/*
 * Collects three identity photos, one per panel, and enables the next button only when all three
 * are present. Clicks on panels, back and next go to RealNameClickListener. A successful result
 * brings a "path" extra, and its request code decides which slot gets a new PhotoLoader with style
 * 0, 1 or 2. onDestroy cancels the upload and submit tasks if they exist and drops the photo
 * loaders.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.PhotoLoader;

public class RealNameActivity extends BaseActivity
{
    private LinearLayout titleBar;
    private LinearLayout frontPhotoPanel;
    private LinearLayout backPhotoPanel;
    private LinearLayout handPhotoPanel;
    private ImageView frontImage;
    private ImageView backImage;
    private ImageView handImage;
    PhotoLoader frontPhoto;
    PhotoLoader backPhoto;
    PhotoLoader handPhoto;
    private final int frontRequestCode = 10000;
    private final int backRequestCode = 10001;
    private final int handRequestCode = 10002;
    Button nextButton;
    private String pendingPath = "";
    /**
     * Starts true and is set to false in onDestroy, but only when an upload task exists.
     */
    boolean active = true;
    UploadRealNameImagesTask uploadTask;
    SubmitRealNameTask loadTask;
    ArrayList uploadList = null;
    /**
     * Taken from the "IdentityInfoId" extra in onCreate; the launching intent must carry extras.
     */
    String identityInfoId = "";

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick leaves every slot as it was.
        if (RESULT_OK == resultCode)
        {
            // data and its extras are assumed present whenever the result is OK.
            String path = data.getExtras().getString("path");
            if (path != null && path.length() > 0)
            {
                if (requestCode == frontRequestCode)
                {
                    // Picking again for a slot replaces its PhotoLoader with a new one on the same
                    // ImageView.
                    frontPhoto = new PhotoLoader(this, frontImage, path);
                    frontPhoto.setStyle(0);
                }
                else
                {
                    if (requestCode == backRequestCode)
                    {
                        backPhoto = new PhotoLoader(this, backImage, path);
                        backPhoto.setStyle(1);
                    }
                    else
                    {
                        if (requestCode == handRequestCode)
                        {
                            handPhoto = new PhotoLoader(this, handImage, path);
                            handPhoto.setStyle(2);
                        }
                    }
                }
                // Checked after each successful pick. With only the front and back loaded,
                // handPhoto is still null, so the button stays gray and disabled; the third pick
                // turns it purple and enables it.
                if (frontPhoto == null || backPhoto == null || handPhoto == null)
                {
                    nextButton.setBackgroundResource(R.drawable.bd_gray_bg);
                    nextButton.setEnabled(false);
                }
                else
                {
                    nextButton.setBackgroundResource(R.drawable.bd_purple);
                    nextButton.setEnabled(true);
                }
            }
            else
            {
                // A null or empty path only shows an error toast, and no slot or button state
                // changes.
                showToast("添加图片失败");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        identityInfoId = getIntent().getExtras().getString("IdentityInfoId");
        frontImage = (ImageView) findViewById(R.id.real_name_positive_img);
        backImage = (ImageView) findViewById(R.id.real_name_reverse_img);
        handImage = (ImageView) findViewById(R.id.real_name_headphoto_img);
        titleBar = (LinearLayout) findViewById(R.id.real_name_top);
        nextButton = (Button) findViewById(R.id.real_name_next);
        frontPhotoPanel = (LinearLayout) findViewById(R.id.real_name_positive);
        backPhotoPanel = (LinearLayout) findViewById(R.id.real_name_reverse);
        handPhotoPanel = (LinearLayout) findViewById(R.id.real_name_headphoto);
        ImageView backButton = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView captionView = (TextView) titleBar.findViewById(R.id.top_title);
        frontImage = (ImageView) findViewById(R.id.real_name_positive_img);
        captionView.setText("实名认证");
        nextButton.setText("下一步");
        frontImage.setTag("");
        backImage.setTag("");
        handImage.setTag("");
        // Next starts disabled, matching the state in which no photo slot is filled.
        nextButton.setEnabled(false);
        nextButton.setBackgroundResource(R.drawable.bd_gray_bg);
        nextButton.setOnClickListener(clickListener);
        frontPhotoPanel.setOnClickListener(clickListener);
        backPhotoPanel.setOnClickListener(clickListener);
        handPhotoPanel.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (uploadTask != null)
        {
            // active is cleared before the cancel, so it is already false by the time the upload
            // task is told to stop.
            active = false;
            uploadTask.cancel(true);
        }
        if (loadTask != null)
        {
            loadTask.cancel(true);
        }
        if (frontPhoto != null)
        {
            frontPhoto = null;
        }
        if (backPhoto != null)
        {
            backPhoto = null;
        }
        if (handPhoto != null)
        {
            handPhoto = null;
        }
    }

    private View.OnClickListener clickListener = new RealNameClickListener(this);
}
