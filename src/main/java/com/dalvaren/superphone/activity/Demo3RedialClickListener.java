/*
 * Advances the demo when the hint icon is clicked: state 1 moves to 2, state 3 moves to 4, and
 * other states are ignored. Both steps hide the clicked icon, dismiss the activity's current popup
 * and show the root and header panels. The step from 3 also swaps the control panel for the hint
 * panel and moves startIcon. The state is written to the activity's meetingState, the same field
 * Demo3ToggleClickListener checks next.
 */
package com.dalvaren.superphone.activity;

import android.view.View;
import android.widget.RelativeLayout;
import com.dalvaren.superphone.R;

final class Demo3RedialClickListener
  implements View.OnClickListener
{
  final Demo3ContactAdapter adapter;

  Demo3RedialClickListener(Demo3ContactAdapter paramDemo3ContactAdapter)
  {
    this.adapter = paramDemo3ContactAdapter;
  }

  public final void onClick(View paramView)
  {
    if (this.adapter.activity.meetingState == 1)
    {
      this.adapter.activity.meetingState = 2;
      paramView.setVisibility(View.INVISIBLE);
      this.adapter.activity.meetingController.dismiss();
      this.adapter.activity.rootView.setVisibility(View.VISIBLE);
      this.adapter.activity.headerPanel.setVisibility(View.VISIBLE);
      return;
    }
    if (this.adapter.activity.meetingState == 3)
    {
      this.adapter.activity.meetingState = 4;
      paramView.setVisibility(View.INVISIBLE);
      this.adapter.activity.meetingController.dismiss();
      this.adapter.activity.rootView.setVisibility(View.VISIBLE);
      this.adapter.activity.headerPanel.setVisibility(View.VISIBLE);
      this.adapter.activity.controlPanel.setVisibility(View.GONE);
      this.adapter.activity.hintPanel.setVisibility(View.VISIBLE);
      // Verb 3 is RelativeLayout.BELOW, so startIcon is placed below the view with id
      // demo3_hung_up. The params are set again so that the new rule takes effect.
      RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)this.adapter.activity.startIcon.getLayoutParams();
      localLayoutParams.addRule(3, R.id.demo3_hung_up);
      this.adapter.activity.startIcon.setLayoutParams(localLayoutParams);
    }
  }
}
