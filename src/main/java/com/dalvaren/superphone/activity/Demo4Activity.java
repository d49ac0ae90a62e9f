/*
 * Second step of the contact-picking demo, built on the same activity_demo2 layout as
 * Demo2Activity but with its own title. The chosen strip holds only the last avatar, the confirm
 * button shows 1, and the five contacts from the parallel arrays fill a disabled list with fast
 * scroll off. Demo4ScrollToEndTask is posted to run 100 ms later. The leftImage animation starts
 * at once, and a click on it goes to Demo4ConfirmClickListener; rightImage stays hidden and gets
 * no listener here.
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
import android.widget.TextView;

import com.dalvaren.superphone.R;
import com.dalvaren.superphone.db.dbhelper.ContactBean;
import com.dalvaren.superphone.ext.XListViewDemo;

import java.util.ArrayList;

public class Demo4Activity extends BaseActivity {
   
   private RelativeLayout topPanel;
   private XListViewDemo listView;
   private Button confirmButton;
   private View headerView;
   private LinearLayout footerLayout, itemContainer;
   private RelativeLayout bottomPanel;
   private ImageView leftImage, rightImage;
   HorizontalScrollView scroller;
   /**
    * avatarIds is package-private and supplies only its last entry to the strip.
    */
   int[] avatarIds = new int[] {R.mipmap.ys_pho_1, R.mipmap.ys_pho_2, R.mipmap.ys_pho_3, R.mipmap.ys_pho_4, R.mipmap.ys_pho_5};
   private int[] statusIds = new int[] {R.mipmap.ys_select_pho_1, R.mipmap.ys_select_pho_2, R.mipmap.ys_select_pho_3, R.mipmap.ys_select_pho_4, R.mipmap.ys_select_pho_5};
   private String[] names = new String[] {"Cindy", "程明", "曹华", "李伟", "卢强"};
   private String[] types = new String[] {"C", "C", "C", "L", "L"};
   ArrayList contacts = new ArrayList();

   @Override
   protected final void onStatusChanged(int status) {
      
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reuses Demo2's layout, so every view id below is the same one Demo2Activity looks up.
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
      
      this.confirmButton = (Button)this.findViewById(R.id.choice_contact_ok);
      
      TextView title = (TextView)topPanel.findViewById(R.id.demo2_title);
      title.setText("点击确认实现会中加人");

      // The count is fixed at 1, matching the single strip item added below.
      this.confirmButton.setText("确定(" + 1 + ")");
 
      RelativeLayout item;
      LayoutInflater i = LayoutInflater.from(this);

      item = (RelativeLayout) i.inflate(R.layout.demo_contact_layout, null);
      ImageView avatarView = (ImageView)item.findViewById(R.id.contact_listview_item_photo);
      // The index is avatarIds.length - 1, which is 4, the last of the five avatars.
      avatarView.setImageResource(this.avatarIds[avatarIds.length - 1]);
      this.itemContainer.addView(item);
       
      
      // Runs 100 ms later, after onCreate has returned.
      this.handler.postDelayed(new Demo4ScrollToEndTask(this), 100);
      
      
      // The bound is avatarIds.length, so names, types and statusIds must each have at least five
      // entries.
      for(int m=0; m<avatarIds.length; m++) {
         ContactBean c = new ContactBean();
         c.name = this.names[m];
         c.firstLetter = this.types[m];
         c.drawable = this.statusIds[m];
         this.contacts.add(c);
      }
      
      Demo4ContactAdapter adapter = new Demo4ContactAdapter(this, (byte) 0);
      this.listView.setAdapter(adapter);
      // Fast scroll is turned off and the list disabled, so the list cannot be scrolled or tapped.
      this.listView.setFastScrollEnabled(false);
      this.listView.setEnabled(false);
      
      // The cast requires leftImage's drawable to be an AnimationDrawable.
      AnimationDrawable animationDrawable = (AnimationDrawable) leftImage.getDrawable();
      animationDrawable.start();
      
      
      this.headerView.setVisibility(View.GONE);
      this.footerLayout.setVisibility(View.GONE);
      this.bottomPanel.setVisibility(View.GONE);  
      this.rightImage.setVisibility(View.GONE);

      this.leftImage.setOnClickListener(new Demo4ConfirmClickListener(this));
   }
   
   /**
    * Initialized during construction, before onCreate posts on it.
    */
   private Handler handler = new Handler();
}
