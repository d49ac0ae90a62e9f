package com.dalvaren.superphone.ext;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvaren.superphone.R;

public final class TextPopup {
    private Context context;
    private String text;
    private PopupWindow popupWindow;

    public TextPopup(Context context) {
        super();
        this.context = context;
    }

    /**
     * Nulling the field makes this safe to call repeatedly, and show calls it first.
     */
    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
            this.popupWindow = null;
        }
    }

    /**
     * Any earlier popup is closed first, so this object shows at most one window at a time. The
     * label is read from text at this moment, so setText2 must be called before show. If it never
     * was, the label gets null. Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT.
     */
    public final void show(ImageView locView) {
        dismiss();
        View contentView = LayoutInflater.from(this.context).inflate(R.layout.demo3_poplayout, null);
        this.popupWindow = new PopupWindow(contentView, -1, -2, true);
        ((TextView) contentView.findViewById(R.id.demo3_poplayout_txt)).setText(this.text);
        this.popupWindow.setFocusable(false);
        this.popupWindow.setOutsideTouchable(false);
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.showAsDropDown(locView, 0, 0);
    }

    /**
     * Only the next show picks this up. A popup already showing keeps its old text.
     */
    public final void setText2(String textLabel) {
        this.text = textLabel;
    }
}
