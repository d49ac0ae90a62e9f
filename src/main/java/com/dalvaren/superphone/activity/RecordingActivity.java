/*
 * Lists recordings page by page into the recordings list shown by RecordingAdapter, and plays a
 * selected one through AudioPlayer. onCreate turns off pull-to-refresh, turns on load-more and
 * starts the first fetch with an empty cursor. Each load-more then fetches with the last item's id
 * as the cursor. selectItem releases any player, keeps at most one item expanded and resets
 * playback fields on every item. onDestroy releases the player and cancels both tasks.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.audio.AudioPlayer;
import com.dalvaren.superphone.ext.DynamicListView;
import com.dalvaren.superphone.ext.ValidateCallback;
import com.dalvaren.superphone.http.message.QueryItem;
import com.dalvaren.superphone.packet.PacketManager;
import com.dalvaren.superphone.session.SessionRequest;

import java.util.ArrayList;

public class RecordingActivity extends BaseActivity implements ValidateCallback
{

    DynamicListView listView;
    RecordingAdapter adapter;

    private LinearLayout headerBar;

    /**
     * 加载
     */
    private FetchRecordingsTask loadTask;
    private UploadTask refreshTask;
    RecordingViewHolder playTask = null;
    /**
     * Index of the item last passed to selectItem.
     */
    int selectedIndex = 0;
    ArrayList<QueryItem> recordings = new ArrayList<QueryItem>();
    
    int recordCount = 0;
    int pageIndex = 0;
    int totalPages = 0;
    
    AudioPlayer player;
    private View.OnClickListener backClickListener = new RecordingClickListener(this);
    boolean recording;

    /**
     * 选中指定录音，重置其余录音的播放状态
     */
    final void selectItem(int index, boolean wasExpanded)
    {
        // Each selection releases and clears the current player, so switching items stops any
        // playback.
        this.selectedIndex = index;
        if (player != null)
        {
            player.release();
            player = null;
        }
        if (this.recordings != null && recordings.size() > 0)
        {
            for (int i = 0; i < recordings.size(); i++)
            {
                // The chosen item toggles: selecting an expanded item collapses it, leaving none
                // expanded. Every other item is collapsed, and all items go back to stopped with
                // zero progress and duration.
                if (i == index)
                {
                    recordings.get(i).expanded = !wasExpanded;
                }
                else
                {
                    recordings.get(i).expanded = false;
                }
                recordings.get(i).playing = false;
                recordings.get(i).stopped = true;
                recordings.get(i).paused = false;
                recordings.get(i).progress = 0;
                recordings.get(i).duration = 0;
            }
        }
    }

    final void playRecording(String fileId)
    {
        // Playback needs network access and a connected PacketManager; without the connection only
        // the connecting toast shows.
        if (this.checkNetwork())
        {
            if (!PacketManager.getInstance().isConnected())
            {
                showConnectingToast();
            }
            else
            {
                // Newlines and tabs are stripped from the trimmed payload before it is appended to
                // the query string.
                String data = new SessionRequest(fileId, 1).buildPayload().trim().replace("\n", "").replace("\t", "");
                player.play("http://203.0.113.10:8009/interface/appfileresponse?data=" + data);
            }
        }
    }
    
    private void loadRecordings(String time)
    {
    	// A running fetch is cancelled before the new one starts.
    	if(loadTask != null)
    	{
    		loadTask.cancel(true);
    	}
        // An empty time means the first page and shows the progress dialog; a cursor loads
        // quietly.
        if (time.length() <= 0)
        {
            this.showProgress("正在获取录音...");
        }
        loadTask = new FetchRecordingsTask(this);
        loadTask.execute(new String[] { time });
    }
    
    @Override
    protected final void onStatusChanged(int status)
    {
    }

    @Override
    public final boolean onValidate(boolean refresh)
    {
        if (!refresh)
        {
            if (this.recordings != null && recordings.size() > 0)
            {
                // The id of the last loaded item is the cursor for the next page.
                String groupId = recordings.get(recordings.size() - 1).id;
                this.loadRecordings(groupId);
            }
            else
            {
                // With no items loaded, load-more just completes without fetching.
                listView.onLoadMoreComplete();
            }
        }
        return false;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recording);
        headerBar = (LinearLayout)this.findViewById(R.id.recording_top);
        ImageView btnBack = (ImageView)headerBar.findViewById(R.id.top_back);
        TextView tvTitle = (TextView)headerBar.findViewById(R.id.top_title);
        listView = (DynamicListView)this.findViewById(R.id.recording_listview);
        tvTitle.setText("回放录音");
        btnBack.setOnClickListener(backClickListener);
        
        // The cast picks the ValidateCallback overload for the null argument, which turns
        // pull-to-refresh off.
        this.listView.setOnRefreshListener((ValidateCallback)null);
        listView.setOnLoadMoreListener(this);
        
        adapter = new RecordingAdapter(this);
        listView.setAdapter(adapter);
        
        loadRecordings("");
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the player and cancels whichever task references are set.
        if (player != null)
        {
            player.release();
            player = null;
        }
        
        if (this.loadTask != null)
        {
            this.loadTask.cancel(true);
        }
        if(this.refreshTask != null)
        {
        	refreshTask.cancel(true);
        }
    }
}
