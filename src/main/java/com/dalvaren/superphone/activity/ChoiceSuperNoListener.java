/*
 * Starts ChoiceSuperNoActivity by name with a null bundle on each click, on any view this listener
 * is attached to.
 */
package com.dalvaren.superphone.activity;

import android.os.Bundle;
import android.view.View;

/**
 * 跳转加号界面
 * 
 */
final class ChoiceSuperNoListener implements android.view.View.OnClickListener{
	final ChoiceActivity activity;

	ChoiceSuperNoListener(ChoiceActivity choiceactivity) {
		super();
		activity = choiceactivity;
	}
	
	@Override
	public void onClick(View view) {
		activity.startActivityNamed("ChoiceSuperNoActivity", (Bundle) null);
	}
}
