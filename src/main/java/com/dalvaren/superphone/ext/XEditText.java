/*
 * EditText that calls an OnRefreshListener after each edit and, on focus changes, swaps the
 * background of an underline view found near it and optionally its own left icon. Every
 * constructor registers the view as its own text and focus listener, so these callbacks need no
 * extra setup.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvaren.superphone.R;

public class XEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {
	/**
	 * A positive resource id also turns on the blur icon swap; 0 keeps only the underline change
	 * on focus.
	 */
	private int focusIconRes = 0;
	private int blurIconRes = 0;
	private OnRefreshListener changeCallback = null;
	
	public XEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setOnFocusChangeListener(this);
		this.addTextChangedListener(this);
	}

	public XEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnFocusChangeListener(this);
		this.addTextChangedListener(this);
	}

	public XEditText(Context context) {
		super(context);
		this.setOnFocusChangeListener(this);
		this.addTextChangedListener(this);
	}

	public final void setChangeCallback(OnRefreshListener callback) {
		this.changeCallback = callback;
	}
	
	public final void setCallbackWithIcons(OnRefreshListener callback, int focusIconResId, int blurIconResId) {
		this.changeCallback = callback;
		this.focusIconRes = focusIconResId;
		this.blurIconRes = blurIconResId;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		try {
			String ws = s.toString().trim();
			
			// Runs after every change to the text, typed or set in code; exceptions from the
			// callback are printed instead of reaching the caller.
			if (changeCallback != null) {				
				changeCallback.onRefresh();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// -2 disables the focus indicator handling
		if (focusIconRes!=-2) {			
			// Precondition: the view's grandparent must be a LinearLayout that holds a view with
			// id edit_layout_line, or the cast fails with ClassCastException.
			LinearLayout parent = (LinearLayout) this.getParent().getParent();
			View container = parent.findViewById(R.id.edit_layout_line);
			if (container != null)
				if (hasFocus) {
					container.setBackgroundResource(R.mipmap.login_input_line_pre);
					if (focusIconRes > 0)
						this.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(focusIconRes), null, null, null);
				} else {
					// On blur the underline goes back to its normal image only when an icon is
					// set.
					if (focusIconRes > 0) {						
						container.setBackgroundResource(R.mipmap.login_input_line_n);
						this.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(blurIconRes), null, null, null);
					}
				}
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
