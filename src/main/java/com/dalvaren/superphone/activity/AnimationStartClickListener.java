/*
 * Click handler that switches Demo2Activity to its second layout. It shows the header, footer,
 * right image and bottom panel, hides the top panel and left image, and moves the animation from
 * the passed-in drawable to the right image.
 */
package com.dalvaren.superphone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;

final class AnimationStartClickListener
  implements View.OnClickListener
{
	AnimationStartClickListener(Demo2Activity activity, AnimationDrawable animation)
  {
		this.activity = activity;
    this.animation = animation;
  }

  final Demo2Activity activity;

  final AnimationDrawable animation;

  public final void onClick(View paramView)
  {
  	this.activity.headerView.setVisibility(View.VISIBLE);
  	this.activity.footerLayout.setVisibility(View.VISIBLE);
  	this.activity.rightImage.setVisibility(View.VISIBLE);
  	this.activity.bottomPanel.setVisibility(View.VISIBLE);
  	this.activity.topPanel.setVisibility(View.GONE);
  	this.activity.leftImage.setVisibility(View.INVISIBLE);
    // The cast on the following line requires the right image's drawable to be an
    // AnimationDrawable; anything else throws ClassCastException.
    this.animation.stop();
    ((AnimationDrawable)this.activity.rightImage.getDrawable()).start();
  }
}
