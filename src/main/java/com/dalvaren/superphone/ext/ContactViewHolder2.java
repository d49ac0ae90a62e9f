package com.dalvaren.superphone.ext;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Contact view holder.
 */
final class ContactViewHolder2 {
    /**
     * Item layout.
     */
    RelativeLayout itemLayout;
    /**
     * Displayed name.
     */
    XTextView nameView;
    /**
     * Displayed number.
     */
    XTextView numberView;
    /**
     * Displayed badge.
     */
    TextView badgeView;
    /**
     * Displayed status.
     */
    TextView statusView;
    /**
     * Initial.
     */
    TextView initialView;
    /**
     * Contact's image.
     */
    CircleImageView avatarView;
    /**
     * Click target that opens the contact detail screen.
     */
    ImageView avatarImage;

    /**
     * Held per row through the view tag. This class does not read it.
     */
    final ContactAdapter2 adapter;

    ContactViewHolder2(final ContactAdapter2 ownerAdapter) {
        adapter = ownerAdapter;
    }
}
