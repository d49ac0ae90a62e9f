/*
 * Binds the controller's search results into dial-pad list rows. Each row shows either an initial
 * on a random coloured background or a loaded avatar, the name with its matched prefix
 * highlighted, and the number highlighted against the typed key. The key is the dial input with
 * spaces removed, so it ignores the spaces InputTextWatcher inserts. Row taps call the contact and
 * taps on the row image open contact details, both through listeners that look the result up by
 * position.
 */
package com.dalvaren.superphone.ext;

import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Contact list adapter.
 */
final class ContactAdapter2 extends BaseAdapter {
    final DialPadController panel;

    ContactAdapter2(final DialPadController controller) {
        panel = controller;
    }

    @Override
    public final int getCount() {
        // An absent result list reads as empty.
        return (panel.searchResults == null) ? 0 : panel.searchResults.size();
    }

    @Override
    public final Object getItem(int position) {
        return (panel.searchResults == null) ? 0 : panel.searchResults
                .get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final ContactViewHolder2 holder;

        // New rows inflate the layout and cache their views in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            holder = new ContactViewHolder2(this);
            convertView = LayoutInflater.from(panel.context).inflate(
                    R.layout.dial_listview, null);
            holder.initialView = (TextView) convertView
                    .findViewById(R.id.record_listview_item_flag);
            holder.nameView = (XTextView) convertView
                    .findViewById(R.id.record_listview_item_name);
            holder.numberView = (XTextView) convertView
                    .findViewById(R.id.record_listview_item_content);
            holder.badgeView = (TextView) convertView
                    .findViewById(R.id.record_listview_item_count);
            holder.statusView = (TextView) convertView
                    .findViewById(R.id.record_listview_item_time);
            holder.avatarView = (CircleImageView) convertView
                    .findViewById(R.id.record_listview_item_photo);
            holder.avatarImage = (ImageView) convertView
                    .findViewById(R.id.record_listview_item_img);
            holder.itemLayout = (RelativeLayout) convertView
                    .findViewById(R.id.record_listview_item_layout);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder2) convertView.getTag();
        }

        // A recycled row can still show the previous contact's badge, status, drawable or avatar,
        // so each is reset before binding.
        holder.badgeView.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        holder.numberView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                null, null);

        holder.initialView.setVisibility(View.VISIBLE);
        holder.avatarView.setVisibility(View.INVISIBLE);
        holder.avatarView.setImageBitmap(null);
        String displayName = panel.searchResults.get(position).name;
        final String number = panel.searchResults.get(position).number;
        String avatarPath = panel.searchResults.get(position).imagePath;
        if (displayName != null && displayName.length() > 0) {
            holder.initialView.setText(String.valueOf(displayName.charAt(0)));
        } else {
            holder.initialView.setText("");
        }

        // set random background
        int avatarId = panel.searchResults.get(position).drawable;
        // Zero means no background has been picked yet; the random choice is written back to the
        // result so the row keeps the same colour on later binds.
        if (avatarId == 0) {
            avatarId = ReplyStatusHelper.randomIconResId();
            panel.searchResults.get(position).drawable = avatarId;
        }
        holder.initialView.setBackgroundResource(avatarId);
        // Spaces are stripped so that "138 1" matches as "1381".
        String key = panel.searchInput.getText().toString().trim().replace(" ", "");
        XTextView nameviw = holder.nameView;
        String simbleName = panel.searchResults.get(position).subtitle;
        String strpf = panel.searchResults.get(position).sortKey;
        if (displayName.length() <= 0 || key.length() <= 0 || simbleName.length() <= 0 || strpf.length() <= 0) {
            nameviw.setText(displayName);
        }

        // Highlight one name character per ';'-separated part the key reaches.
        if (displayName.length() > 0 && simbleName.replace(";", "").startsWith(key)) {
            String hightLightTemp = key;
            ArrayList<Integer> aLocations = new ArrayList<Integer>();
            for (int i = 0; i < simbleName.length(); i++) {
                if (simbleName.charAt(i) == ';') {
                    aLocations.add(i);
                }
            }
            // s starts at 1 and grows by one for each ';' whose index the key copy's length
            // exceeds. With subtitle "z;s" and key "zs", the ';' is at index 1 and the key length
            // 2 exceeds it, so s becomes 2 and two name characters are highlighted; key "z" leaves
            // s at 1. Each reached ';' is appended to the copy, because the later separator
            // indices count the earlier separators.
            int s = 1;
            if (aLocations.size() <= 0) {
                s = 1;
            } else {
                for (int m = 0; m < aLocations.size(); m++) {
                    if (hightLightTemp.length() > aLocations.get(m)) {
                        s++;
                        hightLightTemp = hightLightTemp + ";";
                    }
                }
            }
            SpannableString msp2 = new SpannableString(displayName);
            msp2.setSpan(new ForegroundColorSpan(nameviw.getResources().getColor(R.color.purple_txt)), 0,
                    s, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            nameviw.setText(msp2);
        } else {
            nameviw.setText(displayName);
        }

        holder.numberView.setHighlightText(panel.searchResults.get(position).number, key);

        // With no stored image, the path is looked up by number in the phone info map, whose value
        // holds the path at element 1.
        if (avatarPath == null || avatarPath.equals("")) {
            ContactCache.getInstance(panel.context);
            HashMap<String, String[]> phoneinfo = ContactCache
                    .loadPhoneInfo(false);
            if (phoneinfo.containsKey(number)) {
                ContactCache.getInstance(panel.context);
                phoneinfo = ContactCache.loadPhoneInfo(false);
                avatarPath = phoneinfo.get(number)[1];
            }
        }
        if (avatarPath != null && !avatarPath.equals("")) {
            // Storing the path lets the detail listener pass it on and skips the lookup on the
            // next bind.
            panel.searchResults.get(position).imagePath = avatarPath;
            Bitmap bitmap = panel.imageLoader.a(avatarPath, panel.displayOptions);

            // A bitmap from the first call replaces the initial at once; otherwise the view, path
            // and options go to the second call along with a listener bound to this holder.
            if (bitmap != null) {
                holder.initialView.setVisibility(View.INVISIBLE);
                holder.avatarView.setVisibility(View.VISIBLE);
                holder.avatarView.setImageBitmap(bitmap);
            } else {
                panel.imageLoader.a(holder.avatarView, avatarPath,
                        panel.displayOptions, new AvatarLoadListener2(this, holder));
            }
        }

        // New listeners are created on each bind so that a recycled row acts on its current
        // position.
        holder.itemLayout.setOnClickListener(new ContactItemClickListener(this, position));

        holder.avatarImage.setOnClickListener(new ContactDetailClickListener2(this, displayName, number, position));

        return convertView;
    }
}
