/*
 * Floating TextView that lives in a WindowManager window and can be dragged or tapped. On touch
 * down it records the raw pointer position, the window's x and y and the time. Each move shifts
 * the window by the pointer's offset from the down point. On release, a short, nearly still touch
 * counts as a tap, and mode decides the screen to return to. In the 单人通话 mode a tap opens
 * CallOutActivity. In the 多人通话 mode it opens the conference state screen and may first send a
 * throttled broadcast. setMode must be called before a tap does anything.
 */
package com.dalvaren.superphone.ext;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.activity.CallOutActivity;
import com.dalvaren.superphone.activity.ConfStateActivity;
import com.dalvaren.superphone.activity.SuperApplication;
import com.dalvaren.superphone.util.ActionType;
import com.dalvaren.superphone.util.PhoneUtils;

public final class FloatingReturnButton extends TextView {
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private final String label;
    private String mode;
    private Context context;
    int downX;
    int downY;
    int startX;
    int startY;
    private boolean moved;
    private long downTime;
    /**
     * Time of the last CALLERBROADCAST. It limits that broadcast to one per 3000 ms.
     */
    private long lastBroadcastTime;

    public FloatingReturnButton(Context context) {
        super(context);
        this.mode = "";
        this.label = "回到会议";
        this.moved = false;
        this.lastBroadcastTime = 0L;
        this.context = context;
        this.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.bd_purple));
        this.setText(this.label);
        this.setTextSize(14.0F);
        // Gravity 17 is Gravity.CENTER, and text color -1 is opaque white.
        this.setGravity(17);
        this.setTextColor(-1);
        this.windowManager = (WindowManager)this.context.getSystemService("window");
        // The params come from the application object, and dragging writes straight into them. The
        // view must already be added to windowManager with these params, or updateViewLayout
        // fails.
        this.layoutParams = SuperApplication.getInstance().getWindowParams();
        // Starting the clock at construction means no broadcast is sent within the first 3 seconds
        // after the button is created.
        this.lastBroadcastTime = System.currentTimeMillis();
    }

    public void setMode(String str) {
        this.mode = str;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()) {
        // Action 0 is ACTION_DOWN. The pointer and window positions stored here are the bases for
        // later move offsets.
        case 0:
            this.downX = (int)event.getRawX();
            this.downY = (int)event.getRawY();
            this.startX = this.layoutParams.x;
            this.startY = this.layoutParams.y;
            this.downTime = System.currentTimeMillis();
            this.moved = false;
            break;
        // Action 1 is ACTION_UP. For example, a touch that moves 6 and 4 pixels and is released
        // after 500 ms counts as a tap. A 30-pixel drag, or a hold of 1300 ms, does not.
        case 1:
            // Treat as a tap only if the button was not dragged away and was released quickly
            if ((!this.moved || Math.abs(this.downX - (int)event.getRawX()) <= 10 && Math.abs(this.downY - (int)event.getRawY()) <= 10) && System.currentTimeMillis() - this.downTime <= 1200L) {
                try {
                    // A null or empty mode makes a tap do nothing.
                    if (this.mode != null && this.mode.length() > 0) {
                        if (this.mode.equals(ActionType.单人通话.toString())) {
                            Intent intent = new Intent(this.context, CallOutActivity.class);
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which lets startActivity work
                            // from a context that is not an Activity.
                            intent.addFlags(268435456);
                            this.context.startActivity(intent);
                        } else if (this.mode.equals(ActionType.多人通话.toString())) {
                            if (SuperApplication.getInstance().getTopActivity() instanceof ConfStateActivity && PhoneUtils.isAppInBackground(this.context)) {
                                long currentTime = System.currentTimeMillis();
                                // Example: with the last broadcast at t=0, a tap at 2000 ms sends
                                // nothing, and a tap at 3500 ms sends one and resets the time to
                                // 3500.
                                if (currentTime - this.lastBroadcastTime >= 3000L) {
                                    this.lastBroadcastTime = currentTime;
                                    Intent intent = new Intent("com.dalvaren.superphone.BroadcastReceiver.CALLERBROADCAST");
                                    this.context.sendBroadcast(intent);
                                }
                            }

                            // The conference state screen opens on every tap in this mode, whether
                            // or not a broadcast went out.
                            PhoneUtils.startConferenceState(this.context);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            break;
        // Action 2 is ACTION_MOVE. Example: the window starts at x=100 and the touch goes down at
        // rawX=300. Moving to rawX=340 sets x=140.
        case 2:
            int moveX = (int)event.getRawX() - this.downX;
            int moveY = (int)event.getRawY() - this.downY;
            this.layoutParams.x = moveX + this.startX;
            this.layoutParams.y = moveY + this.startY;
            this.windowManager.updateViewLayout(this, this.layoutParams);
            this.moved = true;
        }

        // Returning true for every event, ACTION_DOWN included, keeps the later move and up events
        // coming to this view.
        return true;
    }
}
