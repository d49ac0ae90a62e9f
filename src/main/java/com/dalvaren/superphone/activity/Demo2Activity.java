/*
 * Scripted demo of picking contacts. A disabled list shows five fixed contacts, built by index m
 * from names, types and statusIds, and a horizontal strip shows the first four avatars as already
 * chosen. Demo2ScrollToEndTask is posted to run 100 ms later. Most panels start hidden, and the
 * animation on leftImage starts at once. A click on leftImage goes to AnimationStartClickListener
 * with that same animation, and a click on rightImage, hidden at first, goes to
 * Demo2NextClickListener.
 */
package com.dalvaren.superphone.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.XListViewDemo;

import java.util.ArrayList;

public class Demo2Activity extends BaseActivity {
   
   private LinearLayout itemContainer;
   /**
    * avatarIds feed the chosen-contact strip and statusIds the list rows; both have five entries,
    * in the same order as names.
    */
   int[] avatarIds = new int[] {R.mipmap.ys_pho_1, R.mipmap.ys_pho_2, R.mipmap.ys_pho_3, R.mipmap.ys_pho_4, R.mipmap.ys_pho_5};
   private int[] statusIds = new int[] {R.mipmap.ys_select_pho_1, R.mipmap.ys_select_pho_2, R.mipmap.ys_select_pho_3, R.mipmap.ys_select_pho_4, R.mipmap.ys_select_pho_5};
   private String[] names = new String[] {"Cindy", "程明", "曹华", "李伟", "卢强"};
   /**
    * Used as each contact's firstLetter.
    */
   private String[] types = new String[] {"C", "C", "C", "L", "L"};
   private XListViewDemo listView;
   private Button confirmButton;
   HorizontalScrollView scroller;
   /**
    * Filled once in onCreate; package-private, so other classes in this package can read it.
    */
   ArrayList contacts = new ArrayList();
   ImageView leftImage, rightImage; 
   View headerView;
   LinearLayout footerLayout;
   RelativeLayout topPanel, bottomPanel;
   
   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_demo2);
      
      this.headerView = this.findViewById(R.id.demo2_top);
      this.footerLayout = (LinearLayout)this.findViewById(R.id.choiced_contact_layout);
      this.topPanel = (RelativeLayout)this.findViewById(R.id.demo2_poplayout);
      this.bottomPanel = (RelativeLayout)this.findViewById(R.id.demo2_dialog);
      this.leftImage = (ImageView)this.findViewById(R.id.icon_hint_gif);
      this.rightImage = (ImageView)this.findViewById(R.id.icon_hint_gif1);
      
      this.scroller = (HorizontalScrollView)this.findViewById(R.id.choice_contact_scroll);
      this.itemContainer = (LinearLayout)this.findViewById(R.id.choice_contact);
      this.listView = (XListViewDemo)this.findViewById(R.id.contact_listview);
      this.listView.setEnabled(false);
      
      this.confirmButton = (Button)this.findViewById(R.id.choice_contact_ok);
      // The count is avatarIds.length - 1, which is 4 and matches the four strip items added by
      // the next loop.
      this.confirmButton.setText("确定(" + (this.avatarIds.length-1) + ")");
 
      RelativeLayout item;
      LayoutInflater i = LayoutInflater.from(this);
      // The loop stops before the last avatar, so five ids give four strip items.
      for(int o=0; o<avatarIds.length - 1; o++) {
         item = (RelativeLayout) i.inflate(R.layout.demo_contact_layout, null);
         ImageView avatarView = (ImageView)item.findViewById(R.id.contact_listview_item_photo);
         avatarView.setImageResource(this.avatarIds[o]);
         this.itemContainer.addView(item);
      }
       
      // Posting with a 100 ms delay means the task runs after onCreate has returned, not during
      // it.
      this.handler.postDelayed(new Demo2ScrollToEndTask(this), 100);
      
      // The bound is avatarIds.length, so names, types and statusIds must each have at least that
      // many entries.
      for(int m=0; m<avatarIds.length; m++) {
         ContactBean c = new ContactBean();
         c.name = this.names[m];
         c.firstLetter = this.types[m];
         c.drawable = this.statusIds[m];
         this.contacts.add(c);
      }
      
      Demo2ContactAdapter adapter = new Demo2ContactAdapter(this, (byte) 0);
      this.listView.setAdapter(adapter);
      // The cast requires leftImage's drawable to be an AnimationDrawable; any other drawable
      // throws ClassCastException.
      AnimationDrawable animationDrawable = (AnimationDrawable) leftImage.getDrawable();
      animationDrawable.start();
      
      
      this.headerView.setVisibility(View.GONE);
      this.footerLayout.setVisibility(View.GONE);
      this.bottomPanel.setVisibility(View.GONE);  
      this.rightImage.setVisibility(View.GONE);

      // Receives the same animation object that was just started.
      this.leftImage.setOnClickListener(new AnimationStartClickListener(this, animationDrawable));
      this.rightImage.setOnClickListener(new Demo2NextClickListener(this));
      
   }
   
   /**
    * Initialized during construction, before onCreate posts the scroll task on it.
    */
   private Handler handler = new Handler();
   
 
}
