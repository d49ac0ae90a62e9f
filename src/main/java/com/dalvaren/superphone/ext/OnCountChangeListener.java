/*
 * Receives the contact-row count, without the two action rows, after ChoiceContactAdapter's rows
 * change.
 */
package com.dalvaren.superphone.ext;

public interface OnCountChangeListener {
	public void onCountChanged(int count);
}
