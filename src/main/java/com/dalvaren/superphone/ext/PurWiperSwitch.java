/*
 * Draws an on/off slider from six bitmaps and lets the user drag its thumb, snapping it to the
 * nearer end when the finger lifts. onTouch updates checked, touching and currentX and then
 * invalidates, and onDraw reads those fields to pick a label and place the thumb. Until
 * PacketManager reports ready and SuperApplication reports loaded, touches are swallowed and a
 * short toast is shown instead. The listener hears only flips caused by touch, while setChecked
 * and refresh move the thumb silently.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.Toast;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.packet.PacketManager;

public class PurWiperSwitch extends View implements View.OnTouchListener {
	private Context context;
	private boolean checked = false;
	/**
	 * True between an accepted ACTION_DOWN and the next UP or CANCEL; while it is set, onDraw
	 * follows currentX instead of the committed state.
	 */
	private boolean touching = false;
	private boolean pendingChange = false;
	private boolean toggleRequested;
	
	private float downX;
	/**
	 * Finger x in view pixels during a drag; after release it holds a snapped value whose side of
	 * the track midpoint picks the label onDraw shows.
	 */
	private float currentX;

	private Bitmap onLabelBitmap;
	private Bitmap offLabelBitmap;
	private Bitmap frameBitmap;
	private Bitmap trackBitmap;
	private Bitmap thumbBitmap;
	private Bitmap thumbPressedBitmap;
	
	private Rect thumbStartRect;
	private Rect thumbEndRect;
	
	private int thumbTop = 0;
	private int onLabelTop = 0;
	private int offLabelTop = 0;
	private int offLabelLeft = 0;
	private int thumbInset = 0;
	
	private boolean enabled = true;

	private OnToggleListener toggleListener;
	
	public PurWiperSwitch(Context context) {
		super(context);
		this.context = context;
		initBitmaps();
	}

	public PurWiperSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initBitmaps();
	}

	public PurWiperSwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initBitmaps();
	}
	
	private void initBitmaps() {
		onLabelBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.on);
		offLabelBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.off);
		trackBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.on_button_bg);
		frameBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.off_button_bg);
		thumbBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.on_button001);
		thumbPressedBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.off_button001);
		
		thumbStartRect = new Rect(0, 0, thumbBitmap.getWidth(), thumbBitmap.getHeight());
		thumbEndRect = new Rect(frameBitmap.getWidth() - thumbBitmap.getWidth(), 0, frameBitmap.getWidth(), thumbBitmap.getHeight());

		// Example: an 80 px wide thumb gives an inset of 10, so the labels sit 20 px in from the
		// track edges.
		thumbInset = thumbBitmap.getWidth() /8;

		// onDraw draws the thumb at half of this difference, which centres it vertically, e.g.
		// track 60 and thumb 50 give 10 and a y of 5.
		thumbTop = trackBitmap.getHeight() - thumbBitmap.getHeight();
		onLabelTop = (trackBitmap.getHeight() - onLabelBitmap.getHeight()) / 2;
		offLabelTop = (frameBitmap.getHeight() - offLabelBitmap.getHeight()) / 2;
		offLabelLeft = frameBitmap.getWidth() - offLabelBitmap.getWidth() - thumbInset*2;
		
		setOnTouchListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (null != trackBitmap) {
			Matrix matrix = new Matrix();
			Paint paint = new Paint();

			canvas.drawBitmap(trackBitmap, matrix, paint);
			float left = 0;
			// The label depends only on which half of the track currentX is in, e.g. with a 200 px
			// track x 99 shows the off label and 100 the on label.
			if(currentX < trackBitmap.getWidth() / 2){
				left = trackBitmap.getWidth() - thumbBitmap.getWidth();
				canvas.drawBitmap(offLabelBitmap, offLabelLeft, offLabelTop, paint);
			}else{				
				left = trackBitmap.getWidth() - thumbBitmap.getWidth();
				canvas.drawBitmap(onLabelBitmap, thumbInset*2, onLabelTop, paint);
			}
			
			if (touching) {
				if(currentX >= trackBitmap.getWidth()){
					left = trackBitmap.getWidth() - thumbBitmap.getWidth()/2;
				}else if (currentX < 0) {
					left = 0;
				} else {
					left = currentX - thumbBitmap.getWidth()/2;
				}
								
			} else {
				if (checked) {
					left = thumbEndRect.left;
					canvas.drawBitmap(onLabelBitmap, thumbInset*2, onLabelTop, paint);
				} else {
					left = thumbStartRect.left;
				}
			}
			
			if(toggleRequested){		
				canvas.drawBitmap(onLabelBitmap, thumbInset*2, onLabelTop, paint);
				left = thumbEndRect.left;
				toggleRequested = !toggleRequested;
			}
			
			if (left < 0) {
				left = 0;
			} else if (left > trackBitmap.getWidth() - thumbBitmap.getWidth()) {
				left = trackBitmap.getWidth() - thumbBitmap.getWidth();
			} 
			// The image depends on whether the thumb is past half its travel, e.g. track 200,
			// thumb 80, inset 10: travel 120, half 60, so left 75 gives 65 and thumbBitmap, while
			// left 60 gives 50 and thumbPressedBitmap.
			if((left - thumbInset) >= (trackBitmap.getWidth() - thumbBitmap.getWidth())/2){
				canvas.drawBitmap(thumbBitmap, left - thumbInset, thumbTop / 2, paint);
			}else{				
				if(left <= thumbInset*2){
					canvas.drawBitmap(thumbPressedBitmap, thumbInset, thumbTop / 2, paint);
				}else{
					canvas.drawBitmap(thumbPressedBitmap, left - thumbInset, thumbTop / 2, paint);
				}
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The size comes only from the track bitmap, so layout size requests have no effect once
		// it is loaded.
		if (null != trackBitmap) {
			setMeasuredDimension(trackBitmap.getWidth(), trackBitmap.getHeight());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean result = false;
		// Until both checks pass, every event is consumed and the state cannot change.
		if (!PacketManager.getInstance().isReady()||!SuperApplication.getInstance().isLoaded()) {
			Toast.makeText(context, "正在连接服务器...", Toast.LENGTH_SHORT).show();
			result = true;
		}else{
			ViewParent viewParent = v.getParent();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (null != viewParent) {
					// Stops an enclosing scroller from taking over a horizontal drag; the flag is
					// cleared again on ACTION_UP.
					viewParent.requestDisallowInterceptTouchEvent(true);
				}
				
				// A press outside the track bitmap returns false, so this view declines the rest
				// of the gesture.
				if (event.getX() > trackBitmap.getWidth() || event.getY() > trackBitmap.getHeight()) {
					return false;
				}
				touching = true;
				downX = event.getX();
				currentX = downX;
				break;
			case MotionEvent.ACTION_MOVE:
				currentX = event.getX();
				break;
			case MotionEvent.ACTION_CANCEL:
				touching = false;
				boolean lastChecked = checked;
				if(currentX >= trackBitmap.getWidth()/2){
					currentX = trackBitmap.getWidth() - thumbBitmap.getWidth()/2;
					checked = true;
				}else{
					currentX -= thumbBitmap.getWidth()/2;
					checked = false;
				}
				// The listener runs only when one is set and the state actually flipped, so a drag
				// that ends on the same side reports nothing.
				if (pendingChange && (lastChecked != checked)) {
					toggleListener.onToggle(checked);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (null != viewParent) {
					viewParent.requestDisallowInterceptTouchEvent(false);
				}
				
				touching = false;
				boolean wasChecked = checked;
				// Release snaps from the up event's x: with a 200 px track, lifting at 100 or more
				// checks the switch and lifting at 99 unchecks it.
				if(event.getX() >=  trackBitmap.getWidth()/2){
					currentX = trackBitmap.getWidth() - thumbBitmap.getWidth()/2;
					checked = true;
				}else{
					currentX -= thumbBitmap.getWidth()/2;
					checked = false;
				}
				if (pendingChange && (wasChecked != checked)) {
					toggleListener.onToggle(checked);
				}
				break;
			}
		
			invalidate();
			result = true;
		}
		return result;
	}

	/**
	 * Sets the state and moves the thumb to match, without calling the listener.
	 */
	public void setChecked(boolean checked) {
		this.checked = checked;
		refresh();
	}

	/**
	 * Places the thumb at the end matching the current state.
	 */
	public void refresh() {
		touching = false;
		// Checked puts currentX past the midpoint, and unchecked puts it at 0, so onDraw picks the
		// matching label.
		currentX = checked ? trackBitmap.getWidth() - thumbBitmap.getWidth() / 2 : 0;
		invalidate();
	}

	/**
	 * Back to unchecked with the thumb at the start.
	 */
	public void reset() {
		setChecked(false);
	}

	public void setOnToggleListener(OnToggleListener listener) {
		toggleListener = listener;
		// Passing null turns notifications off instead of failing later in onTouch.
		pendingChange = listener != null;
	}

	public void setOnChangedListener(OnToggleListener listener) {
		setOnToggleListener(listener);
	}
}
