/*
 * Feedback screen: a text field with a text watcher, a count label, and a submit button that
 * shares one click listener with the back button. Results arrive through handle(CodeParser) for
 * success and setIndex for failure. Each is posted to the handler so that the follow-up runs on
 * the UI thread.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.protocol.parse.CodeParser;

public class OpinionActivity extends BaseActivity
{
	private ImageView backButton;
	EditText contentInput;
	private TextWatcher textWatcher;
	TextView countText;
	private Button submitButton;
	private Handler handler;
	private View.OnClickListener clickListener;
	
	private final int maxLength = 120;
	
	public OpinionActivity()
	{
		// Listeners are built in the constructor and attached to their views in onCreate.
		textWatcher = new OpinionTextWatcher(this);
		clickListener = new OpinionClickListener(this);
	}
	
	@Override
	protected final void onStatusChanged(int i)
	{
	}
	
	@Override
	protected void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_opinion);
		// handler only exists from onCreate on; the result callbacks check it for null in case
		// they arrive earlier.
		handler = new Handler();
		backButton = (ImageView) findViewById(R.id.opinion_back);
		contentInput = (EditText) findViewById(R.id.opinion_content);
		countText = (TextView) findViewById(R.id.opinion_len);
		submitButton = (Button) findViewById(R.id.opinion_submit);
		backButton.setOnClickListener(clickListener);
		submitButton.setOnClickListener(clickListener);
		contentInput.addTextChangedListener(textWatcher);
	}
	
	@Override
	public final void handle(CodeParser codeparser)
	{
		super.handle(codeparser);
		if(handler != null)
			handler.post(new OpinionSuccessRunnable(this));
	}
	
	@Override
	public final void setIndex(int i)
	{
		super.setIndex(i);
		if(handler != null)
			handler.post(new OpinionFailRunnable(this, i));
	}
}
