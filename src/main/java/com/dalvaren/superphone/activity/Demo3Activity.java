/*
 * Scripted conference-call demo. Five fixed participants fill a disabled grid through
 * Demo3ContactAdapter, each a ContactBean whose number field holds status text. Most panels start
 * hidden. startIcon's animation runs and toggles through Demo3ToggleClickListener, endIcon leads
 * to Demo3ToDemo4ClickListener, and animIcon leads to Demo3EndClickListener. When a REQUEST_CALL
 * request returns RESULT_OK, a sixth participant is added, the icons swap and endPanel moves to
 * the bottom. Any popups still held are dismissed in onDestroy.
 */
package com.dalvaren.superphone.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.PopupDismisser;
import com.dalvaren.superphone.ext.TextPopup;
import com.dalvaren.superphone.ext.XGridViewDemo;

import java.util.ArrayList;

public class Demo3Activity extends BaseActivity {
   
   Demo3ContactAdapter adapter;
   View rootView;
   RelativeLayout headerPanel, controlPanel, hintPanel, endPanel;
   ImageView startIcon, endIcon;
   private ImageView animIcon;
   private XGridViewDemo gridView;
   ArrayList contacts = new ArrayList();
   /**
    * Starts at 1; onActivityResult sets it to 6 after the call request succeeds.
    */
   int meetingState = 1;
   /**
    * Stays null until assigned; onDestroy dismisses it only when non-null.
    */
   TextPopup meetingController = null;
   /**
    * Request code checked in onActivityResult before the sixth participant is added.
    */
   private final int REQUEST_CALL = 10000;
   private PopupDismisser callController = null;
   TextView statusText, countText;
   /**
    * Stopped in onActivityResult when non-null, before animIcon's own animation starts.
    */
   AnimationDrawable animation = null;
   
   private int[] avatarIds = new int[] {R.mipmap.icon_connect_meeting_pho, R.mipmap.ys_select_pho_1, R.mipmap.ys_select_pho_2, R.mipmap.ys_select_pho_3, R.mipmap.ys_select_pho_4};
   private String[] names = new String[] {"我", "Cindy", "程明", "曹华", "李伟"};
   /**
    * Status lines stored in each contact's number field, matched by index to names and avatarIds.
    */
   private String[] statusTexts = new String[] {"发起会议中...", "通话中...", "通话中...", "通话中...", "接通中..."};

   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_demo3);
      
      // The bound is names.length, so statusTexts and avatarIds need at least five entries each.
      for(int m=0; m < names.length; m++) {
         ContactBean c = new ContactBean();
         c.name = this.names[m];
         c.number = this.statusTexts[m];
         c.drawable = this.avatarIds[m];
         this.contacts.add(c);
      }
      
      this.statusText = (TextView)this.findViewById(R.id.confstate_connect_count);
      this.countText = (TextView)this.findViewById(R.id.confstate_unconnect_count);
      this.rootView = this.findViewById(R.id.demo3_clear);
      this.headerPanel = (RelativeLayout)this.findViewById(R.id.demo3_layout);
      this.gridView = (XGridViewDemo)this.findViewById(R.id.confstate_gridview);
      this.gridView.setEnabled(false);
      adapter = new Demo3ContactAdapter(this, (byte) 0);
      this.gridView.setAdapter(adapter);
      this.endIcon = (ImageView)this.findViewById(R.id.icon_hint_gif3);
      this.animIcon = (ImageView)this.findViewById(R.id.icon_hint_gif1);
      this.startIcon = (ImageView)this.headerPanel.findViewById(R.id.icon_hint_gif2);
      this.controlPanel = (RelativeLayout)this.headerPanel.findViewById(R.id.demo3_poplayout);
      this.hintPanel = (RelativeLayout)this.headerPanel.findViewById(R.id.demo3_hung_up);
      this.endPanel = (RelativeLayout)this.findViewById(R.id.demo5_poplayout);
      // Looked up inside controlPanel, so it finds the text view of that popup layout only.
      TextView controlWord = (TextView)this.controlPanel.findViewById(R.id.demo3_poplayout_txt);
      
      
      this.rootView.setVisibility(View.GONE);
      this.headerPanel.setVisibility(View.GONE);
      this.hintPanel.setVisibility(View.GONE);
      this.endPanel.setVisibility(View.GONE);
      // INVISIBLE keeps the two icons' space in the layout, unlike the panels set to GONE above.
      this.endIcon.setVisibility(View.INVISIBLE);
      this.animIcon.setVisibility(View.INVISIBLE);
      controlWord.setText("简洁易用的会议控制");
      
      // startIcon's drawable must be an AnimationDrawable for this cast to succeed.
      AnimationDrawable animationDrawable = (AnimationDrawable) this.startIcon.getDrawable(); 
      animationDrawable.start();
      this.startIcon.setOnClickListener(new Demo3ToggleClickListener(this, animationDrawable));
      this.endIcon.setOnClickListener(new Demo3ToDemo4ClickListener(this));
      this.animIcon.setOnClickListener(new Demo3EndClickListener(this));
   }
   
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode == RESULT_OK) {
         if(requestCode == REQUEST_CALL) {
            this.meetingState = 6;
            ContactBean c = new ContactBean();
            c.name = "卢强";
            c.number = "接通中...";
            c.drawable = R.mipmap.ys_select_pho_5;
            // The list grows from five to six entries; notifyDataSetChanged makes the grid redraw
            // with it.
            this.contacts.add(c);
            if(this.adapter != null)
               this.adapter.notifyDataSetChanged();
            // Fixed demo text; it is not computed from the contact list.
            this.countText.setText("未接人数:2");
            if(this.animation != null)
               this.animation.stop();
            this.endIcon.setVisibility(View.GONE);
            this.animIcon.setVisibility(View.VISIBLE);
            
            TextView endLabel = (TextView)Demo3Activity.this.endPanel.findViewById(R.id.demo5_title);
            endLabel.setText("结束本次多方通话");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) endPanel.getLayoutParams();
            // addRule with anchor 0 drops the ABOVE rule. The panel is then pinned to the parent's
            // bottom, 56 dp up.
            params.addRule(RelativeLayout.ABOVE, 0);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = dpToPx(56);
            endPanel.setLayoutParams(params);
            // animIcon's drawable must also be an AnimationDrawable; it starts here after being
            // made visible.
            AnimationDrawable d = (AnimationDrawable) this.animIcon.getDrawable();
            d.start();
         }
      }
   }
   
   @Override
   protected void onDestroy() {
      super.onDestroy();
      // Dismissing the popups here keeps their windows from outliving the activity.
      if(this.meetingController != null) 
         this.meetingController.dismiss();
      if(this.callController != null) 
         this.callController.dismiss();
   }

}
