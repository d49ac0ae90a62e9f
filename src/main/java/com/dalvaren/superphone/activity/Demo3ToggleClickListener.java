/*
 * Advances the demo on click: state 2 moves to 3, state 4 moves to 5, and other states are
 * ignored. Each step hides the root and header panels and sets the two counter texts to fixed
 * values. The step to 5 also stops the drawable given at construction and shows and starts the end
 * icon's animation.
 */
package com.dalvaren.superphone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class Demo3ToggleClickListener
  implements View.OnClickListener
{
  final Demo3Activity activity;
  final AnimationDrawable drawable;

  Demo3ToggleClickListener(Demo3Activity paramDemo3Activity, AnimationDrawable paramAnimationDrawable)
  {
    this.activity = paramDemo3Activity;
    this.drawable = paramAnimationDrawable;
  }

  public final void onClick(View paramView)
  {
    if (this.activity.meetingState == 2)
    {
      this.activity.meetingState = 3;
      // Refreshing after the state is set makes the adapter rebind the third cell with its state-3
      // look and popup.
      this.activity.adapter.notifyDataSetChanged();
      this.activity.rootView.setVisibility(View.GONE);
      this.activity.headerPanel.setVisibility(View.GONE);
      this.activity.statusText.setText("接通人数:3");
      this.activity.countText.setText("未接人数:2");
      return;
    }
    if (this.activity.meetingState == 4)
    {
      this.activity.meetingState = 5;
      this.drawable.stop();
      this.activity.rootView.setVisibility(View.GONE);
      this.activity.headerPanel.setVisibility(View.GONE);
      this.activity.endIcon.setVisibility(View.VISIBLE);
      // The end animation is kept in the activity's animation field so that the activity can reach
      // it later.
      this.activity.animation = ((AnimationDrawable)this.activity.endIcon.getDrawable());
      this.activity.animation.start();
      this.activity.endPanel.setVisibility(View.VISIBLE);
      // In state 5 none of the adapter's state-specific branches apply, so this rebind clears the
      // hint from the third cell.
      this.activity.adapter.notifyDataSetChanged();
      this.activity.statusText.setText("接通人数:4");
      this.activity.countText.setText("未接人数:1");
    }
  }
}
