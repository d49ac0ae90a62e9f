package com.dalvaren.superphone.ext;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalvaren.superphone.R;

/**
 * TextView that shows a text with the first occurrence of a search keyword coloured.
 */
public class XTextView extends TextView {

	public XTextView(Context context) {
		super(context);
	}

	public XTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shows text; an empty or absent keyword shows it plain.
	 */
	public void setHighlightText(String text, String keyword) {
		if (text == null) {
			text = "";
		}
		int start = (keyword == null || keyword.length() == 0) ? -1 : text.indexOf(keyword);
		if (start < 0) {
			setText(text);
			return;
		}
		SpannableString span = new SpannableString(text);
		span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.purple_txt)), start,
				start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		setText(span);
	}

	public void setTextWithKeyword(String text, String keyword) {
		setHighlightText(text, keyword);
	}
}
