/*
 * Confirm-button handler that checks the dialog's selection and stores it as selectedNumber before
 * dismissing.
 */
package com.dalvaren.superphone.ext;

import android.view.View;
import android.widget.Toast;

final class ConfirmClickListener implements View.OnClickListener {
	final SuperNumberDialog dialog;

	ConfirmClickListener(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// Checks run in order: empty list, then no selection (index -1), then a null, empty or
		// literal "null" entry; each failure shows a toast and keeps the dialog open.
		if (dialog.numbers != null && dialog.numbers.length > 0) {
			if (dialog.selectedIndex < 0) {
				Toast.makeText(dialog.context, "请选择超号", Toast.LENGTH_SHORT).show();
			} else {
				final String tempNumber = dialog.numbers[dialog.selectedIndex];
				if (tempNumber != null && !tempNumber.equals("null")
						&& tempNumber.length() > 0) {
					dialog.selectedNumber = tempNumber;
					dialog.dismiss();
				} else {
					Toast.makeText(dialog.context, "超号号码不正确",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else {
			Toast.makeText(dialog.context, "超号列表为空", Toast.LENGTH_SHORT).show();
		}
	}
}
