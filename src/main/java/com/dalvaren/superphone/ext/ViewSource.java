/*
 * Supplies a content view paired with an integer index.
 */
package com.dalvaren.superphone.ext;

import android.view.View;

public interface ViewSource {

	public View getContentView();

	public int getIndex();
	
}
