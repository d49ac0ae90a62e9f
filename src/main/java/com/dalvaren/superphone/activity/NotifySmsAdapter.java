/*
 * Lists the notify-SMS activity's records, each a ContentValues holding name, number and ctime.
 * Rows reuse a RecordViewHolder kept in the view tag. Each row first shows a placeholder with the
 * name's first letter on a background, then switches to a round avatar when the contact cache
 * holds an image path for the number. The adapter also writes into the records, storing the chosen
 * background under "drawable" and the image path under "path"; RecordMsgClickListener later reads
 * that path.
 */
package com.dalvaren.superphone.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactCache;
import com.dalvaren.superphone.ext.CircleImageView;
import com.dalvaren.superphone.ext.XTextView;
import com.dalvaren.superphone.protocol.parse.ReplyStatusHelper;
import com.dalvaren.superphone.util.PhoneUtils;

final class NotifySmsAdapter extends BaseAdapter {
    final NotifySmsActivity activity;

    private NotifySmsAdapter(NotifySmsActivity notifySmsActivityInstance) {
        activity = notifySmsActivityInstance;
    }

    NotifySmsAdapter(NotifySmsActivity notifySmsActivityInstance, byte unused) {
        this(notifySmsActivityInstance);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, and getItem then returns a boxed 0 instead of a record.
        return activity.records == null ? 0 : activity.records.size();
    }

    @Override
    public final Object getItem(int position) {
        return activity.records == null ? Integer.valueOf(0) : activity.records.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View convertView2;
        RecordViewHolder holder;
        int resource;
        // A new row is inflated and its child views are looked up once; recycled rows get them
        // back from the tag.
        if (convertView == null) {
            holder = new RecordViewHolder(this);
            convertView2 = LayoutInflater.from(activity).inflate(R.layout.record_listview_item, null);
            holder.titleText = (TextView) convertView2.findViewById(R.id.record_listview_item_flag);
            holder.nameText = (XTextView) convertView2.findViewById(R.id.record_listview_item_name);
            holder.numberText = (XTextView) convertView2.findViewById(R.id.record_listview_item_content);
            holder.dateText = (TextView) convertView2.findViewById(R.id.record_listview_item_time);
            holder.countText = (TextView) convertView2.findViewById(R.id.record_listview_item_count);
            holder.avatar = (CircleImageView) convertView2.findViewById(R.id.record_listview_item_photo);
            holder.layout = (RelativeLayout) convertView2.findViewById(R.id.record_listview_item_layout);
            holder.thumb = (ImageView) convertView2.findViewById(R.id.record_listview_item_img);
            convertView2.setTag(holder);
        } else {
            convertView2 = convertView;
            holder = (RecordViewHolder) convertView.getTag();
        }
        // Recycled rows keep the previous record's state, so visibility, the avatar bitmap and the
        // number drawables are reset before binding. Without this reset, a row could show another
        // contact's photo.
        holder.countText.setVisibility(View.GONE);
        holder.titleText.setVisibility(View.VISIBLE);
        holder.avatar.setVisibility(View.INVISIBLE);
        holder.avatar.setImageBitmap(null);
        String name = ((ContentValues) activity.records.get(position)).getAsString("name");
        String number = ((ContentValues) activity.records.get(position)).getAsString("number");
        String ctime = ((ContentValues) activity.records.get(position)).getAsString("ctime");
        holder.numberText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // An empty name leaves the placeholder blank; otherwise it shows the first character, so a
        // name beginning with "L" shows "L".
        holder.titleText.setText(name.equals("") ? "" : String.valueOf(name.charAt(0)));
        // The background is chosen at random once per record and stored in it, so scrolling does
        // not change a contact's color.
        if (((ContentValues) activity.records.get(position)).containsKey("drawable")) {
            resource = ((ContentValues) activity.records.get(position)).getAsInteger("drawable");
        } else {
            resource = ReplyStatusHelper.randomIconResId();
            ((ContentValues) activity.records.get(position)).put("drawable", Integer.valueOf(resource));
        }
        holder.titleText.setBackgroundResource(resource);
        holder.nameText.setText(name);
        holder.numberText.setText(number);
        holder.dateText.setText(PhoneUtils.formatFriendlyDate(ctime));
        ContactCache.getInstance(activity);
        String path;
        // The cache maps a number to a String array whose second element is the image path;
        // numbers missing from the cache get an empty path.
        if (ContactCache.loadPhoneInfo(false).containsKey(number)) {
            ContactCache.getInstance(activity);
            path = ((String[]) ContactCache.loadPhoneInfo(false).get(number))[1];
        } else {
            path = "";
        }
        // Only a non-empty path is stored in the record and loaded; otherwise any earlier "path"
        // in the record is left unchanged.
        if (!(path == null || path.equals(""))) {
            ((ContentValues) activity.records.get(position)).put("path", path);
            Bitmap bitmap = activity.imageLoader.a(path, activity.displayOptions);
            // With a bitmap already returned, the letter is hidden and the avatar shown. Otherwise
            // the avatar view, the path and an ImageLoadListener holding this holder go to the
            // loader.
            if (bitmap != null) {
                holder.titleText.setVisibility(View.INVISIBLE);
                holder.avatar.setVisibility(View.VISIBLE);
                holder.avatar.setImageBitmap(bitmap);
            } else {
                activity.imageLoader.a(holder.avatar, path, activity.displayOptions,
                        new ImageLoadListener(this, holder));
            }
        }
        // New listeners are made on every bind, so recycled rows always carry the current
        // position, name and number.
        holder.layout.setOnClickListener(new RecordMsgClickListener(this, position, name, number));
        holder.thumb.setOnClickListener(new RecordDetailClickListener(this, position, name, number));
        return convertView2;
    }
}
