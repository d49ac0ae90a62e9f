/*
 * Shows a paged list of notification messages. onCreate sets up the list, the image display
 * options and the adapter, then runs NotifySmsLoadTask with an empty string for the first page.
 * When the list footer asks for more, onValidate starts a new task keyed by the ctime of the last
 * loaded record, cancelling any running task first. records holds the loaded rows as
 * ContentValues, and onDestroy cancels the outstanding task.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.image.ImageCacheManager;
import com.dalvaren.superphone.util.PhoneUtils;

import java.util.ArrayList;

public class NotifySmsActivity extends BaseActivity implements ValidateCallback
{
	private LinearLayout titleBar;
	DynamicListView listView;
	com.b.a.a_2 imageLoader;
	com.b.a.a.c_2 displayOptions;
	NotifySmsAdapter adapter;
	private NotifySmsLoadTask loadTask;
	RelativeLayout emptyView;
	ArrayList records;
	
	// Loads the next page of messages, older than the last loaded one.
	@Override
	public final boolean onValidate(boolean flag)
	{
		// Only the footer path, where flag is false, loads anything. With no records yet there is
		// no ctime to page from, so the footer's loading state is stopped instead. Both branches
		// return false.
		if(!flag)
		{
			if(records.size() > 0)
			{
				String s = ((ContentValues) records.get(records.size() - 1)).getAsString("ctime");
				// Cancelling the previous task keeps two page loads from running at once.
				if(loadTask != null)
					loadTask.cancel(true);
				loadTask = new NotifySmsLoadTask(this, (byte)0);
				loadTask.execute(new String[] {
					s
				});
			} else
			{
				listView.stopLoading();
			}
			return false;
		} else
		{
			return false;
		}
	}
	
	public NotifySmsActivity()
	{
		records = new ArrayList();
	}
	private View.OnClickListener backClickListener = new NotifySmsClickListener(this);
	
	@Override
	protected final void onStatusChanged(int i)
	{
	}
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_notify_sms);
		titleBar = (LinearLayout) findViewById(R.id.notify_sms_top);
		ImageView imageview = (ImageView) titleBar.findViewById(R.id.top_back);
		TextView textview = (TextView) titleBar.findViewById(R.id.top_title);
		listView = (DynamicListView) findViewById(R.id.notify_sms_listview);
		emptyView = (RelativeLayout) findViewById(R.id.message_empty);
		textview.setText("\u901A\u77E5\u77ED\u4FE1");
		imageview.setOnClickListener(backClickListener);
		imageLoader = ImageCacheManager.getCache(this);
		displayOptions = new com.b.a.a.c_2();
		displayOptions.b(getResources().getDrawable(R.mipmap.head07));
		displayOptions.a(Bitmap.Config.RGB_565);
		displayOptions.a(getResources().getDrawable(R.mipmap.head07));
		// 50 dp converted to pixels, used as both width and height.
		int i = PhoneUtils.dpToPx(this, 50F);
		displayOptions.a(new com.b.a.a.b.g(i, i));
		listView.setFooterCallback(this);
		// Only the footer callback is set, so the header never calls onValidate.
		listView.setHeaderCallback((ValidateCallback) null);
		adapter = new NotifySmsAdapter(this, (byte)0);
		listView.setAdapter(adapter);
		showProgress("\u6B63\u5728\u83B7\u53D6\u901A\u77E5\u77ED\u4FE1...");
		loadTask = new NotifySmsLoadTask(this, (byte)0);
		loadTask.execute(new String[] {
			""
		});
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(loadTask != null)
			loadTask.cancel(true);
	}
}
