/*
 * Adapter showing the dialog's numbers array as radio rows. It reads numbers and selectedIndex
 * from the dialog on every call, so notifyDataSetChanged is enough to show new data or a new
 * selection.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvaren.superphone.R;

final class NumberAdapter extends BaseAdapter {
	final SuperNumberDialog dialog;

	NumberAdapter(SuperNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final int getCount() {
		// A null array gives zero rows, so the list stays empty until a fetch fills numbers.
		return dialog.numbers == null ? 0 : dialog.numbers.length;
	}

	@Override
	public final Object getItem(int index) {
		// Returns a boxed 0 when there is no array; otherwise the number string.
		return dialog.numbers == null ? 0 : dialog.numbers[index];
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		NumberViewHolder holder = null;
		if (convertView == null) {
			holder = new NumberViewHolder(this);
			convertView = LayoutInflater.from(dialog.context).inflate(
					R.layout.choiceno_listview_item, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.choice_listitem_number);
			holder.iconView = (ImageView) convertView
					.findViewById(R.id.choice_listitem_img);
			convertView.setTag(holder);
		} else {
			holder = (NumberViewHolder) convertView.getTag();
		}
		holder.titleView.setText(dialog.numbers[index]);
		// Both branches set color and icon because a recycled row keeps whatever its previous
		// position set; the selected row gets yellow text and the filled radio icon.
		if (dialog.selectedIndex == index) {
			holder.titleView.setTextColor(Color.parseColor("#F2C400"));
			holder.iconView.setImageDrawable(dialog.context.getResources()
					.getDrawable(R.mipmap.radiobox_selected));
		} else {
			holder.titleView.setTextColor(Color.parseColor("#2F2F2F"));
			holder.iconView.setImageDrawable(dialog.context.getResources()
					.getDrawable(R.mipmap.radiobox));
		}
		return convertView;
	}
}
