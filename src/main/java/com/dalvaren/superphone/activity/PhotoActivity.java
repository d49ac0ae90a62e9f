/*
 * Shows a grid of image items and lets the user take a new photo, then hands a result back to the
 * activity that opened it. onCreate sizes the grid cells and puts a placeholder entry first in the
 * item list. It then wires the title bar and grid listeners, and starts LoadAlbumTask to fill the
 * list in the background. When a camera capture succeeds, onActivityResult either returns the
 * saved path directly or passes it to CropActivity, and later relays the crop's "name" extra to
 * the caller. onDestroy cancels the load task.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.image.ImageCacheManager;

public class PhotoActivity extends BaseActivity
{
    private LinearLayout titleBar;
    private GridView photoGrid;
    PhotoGridAdapter imageAdapter;
    TextView hintText;
    Button confirmButton;
    /**
     * Backing list for the grid; its first entry is the placeholder string added in onCreate
     * before the load task starts.
     */
    ArrayList items;
    ImageView backButton;
    com.b.a.a_2 imageLoader;
    private final String placeholderTag = "#%拍摄照片%#";
    private final int cropRequestCode = 10001;
    /**
     * Request code that camera results are matched against; the constructor sets it to 10000, so
     * it differs from cropRequestCode (10001).
     */
    int cameraRequestCode;
    private com.b.a.a.c_2 loaderConfig;
    private LoadAlbumTask loadTask;
    private Point gridItemSize;
    /**
     * Read from the launching intent's "type" extra: 1 returns the captured photo's path as it is,
     * and any other value sends the photo through CropActivity first.
     */
    int photoType;
    /**
     * Path of the photo being captured; starts empty, and a null or empty value when a camera
     * result arrives only produces an error toast.
     */
    String photoPath;
    int selectedIndex;

    public PhotoActivity()
    {
        cameraRequestCode = 10000;
        items = new ArrayList();
        loadTask = null;
        gridItemSize = new Point(0, 0);
        selectedIndex = -1;
        photoType = 0;
        photoPath = "";
    }

    @Override
    protected final void onStatusChanged(int statuscode)
    {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so the screen stays open after a cancelled
        // capture or crop.
        if (RESULT_OK == resultCode)
        {
            if (cameraRequestCode == requestCode)
            {
                if (photoPath != null && photoPath.length() > 0)
                {
                    String filePath = photoPath;
                    // Sends a media-scanner request for the new file so that it is added to the
                    // device's media store.
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + filePath)));
                    if (photoType == 1)
                    {
                        Intent intent1 = new Intent();
                        intent1.putExtra("path", photoPath);
                        // -1 is RESULT_OK; the caller gets the uncropped photo under "path".
                        setResult(-1, intent1);
                        finish();
                    }
                    else
                    {
                        Bundle extras = new Bundle();
                        extras.putString("path", photoPath);
                        extras.putInt("type", photoType);
                        // The literal 10001 equals cropRequestCode, so the crop screen's answer
                        // comes back through the branch below.
                        startActivityNamedForResult("CropActivity", 10001, extras);
                    }
                }
                else
                {
                    showToast("图片路径错误");
                }
            }
            else
            {
                if (cropRequestCode == requestCode)
                {
                    // Assumes the crop result carries extras; the value under "name" is passed to
                    // this activity's caller under the same key.
                    String path = data.getExtras().getString("name");
                    Intent intent = new Intent();
                    intent.putExtra("name", path);
                    setResult(-1, intent);
                    finish();
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        // The launching intent must carry extras here, or getExtras() returns null.
        photoType = getIntent().getExtras().getInt("type");
        items.add("#%拍摄照片%#");
        // Three columns, each the display width over three minus 4 px: a 1080 px wide display
        // gives (1080 / 3) - 4 = 356, so every cell is 356 x 356.
        int unit = (getWindowManager().getDefaultDisplay().getWidth() / 3) - 4;
        gridItemSize.set(unit, unit);
        titleBar = (LinearLayout) findViewById(R.id.photo_top);
        ImageView backView = (ImageView) titleBar.findViewById(R.id.top_back);
        TextView title = (TextView) titleBar.findViewById(R.id.top_title);
        hintText = (TextView) findViewById(R.id.photo_gridview_view);
        View rightButtonsLayout = findViewById(R.id.photo_top);
        confirmButton = (Button) ((LinearLayout) rightButtonsLayout).findViewById(R.id.top_right);
        photoGrid = (GridView) findViewById(R.id.photo_gridview);
        imageAdapter = new PhotoGridAdapter(this, (byte) 0);
        photoGrid.setAdapter(imageAdapter);
        title.setText("图片");
        backView.setOnClickListener(clickListener);
        photoGrid.setOnItemClickListener(itemClickListener);
        confirmButton.setOnClickListener(clickListener);
        hintText.setOnClickListener(clickListener);
        confirmButton.setBackgroundResource(R.drawable.bd_gray_bg);
        confirmButton.setVisibility(View.VISIBLE);
        loaderConfig = new com.b.a.a.c_2();
        loaderConfig.a(Bitmap.Config.RGB_565);
        loaderConfig.a(com.b.a.a.b_2.a(this));
        imageLoader = ImageCacheManager.getCache(this);
        // The scroll listener is built around the same imageLoader that ImageCacheManager.getCache
        // returned just above.
        photoGrid.setOnScrollListener(new com.b.a.a.f(imageLoader));
        loadTask = new LoadAlbumTask(this, (byte) 0);
        // The task reference is kept so that onDestroy can cancel it.
        loadTask.execute(new String[0]);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (loadTask != null)
        {
            // Cancels with interruption allowed, so a load still running when the screen closes is
            // stopped.
            loadTask.cancel(true);
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new PhotoItemClickListener(this);
    private View.OnClickListener clickListener = new PhotoClickListener(this);
}
